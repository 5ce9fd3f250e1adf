/*
 * RecyclerView adapter that shows one tab per ServiceItem and tracks which position is
 * highlighted. The adapter holds the list, the selected position, the host Activity and the click
 * listener. onCreateViewHolder passes the last three into each new ServiceItemViewHolder, and
 * onBindViewHolder hands the holder the current selection and item so it can pick its look.
 * setClickListener must be called before holders are created, because each holder keeps the
 * listener it received when it was built.
 */
package vn.com.bramevik.bramevik_android.ui.component.service_info;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceItem;

public class ServiceItemAdapter extends RecyclerView.Adapter<ServiceItemViewHolder> {

    private final List<ServiceItem> serviceItemList;
    private ItemClickListener mClickListener;
    /**
     * The default of 0 highlights the first row until another position is set.
     */
    private int selectedItem = 0;
    private Activity activity;

    //region *** CONSTRUCTOR ***
    public ServiceItemAdapter(List<ServiceItem> groupList, Activity activity) {
        this.serviceItemList = groupList;
        this.activity = activity;
    }

    /**
     * Only stores the position; no notify call is made here, so the highlight on screen changes
     * only when rows are rebound.
     */
    public void setSelectedItem(int position) {
        selectedItem = position;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    //endregion

    //region *** OVERRIDE ***
    @Override
    public ServiceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_service_item_info, parent, false);
        // The selection passed here only seeds the holder; bind replaces it with the current value
        // each time the row is bound.
        return new ServiceItemViewHolder(v, activity, selectedItem, mClickListener);
    }

    @Override
    public void onBindViewHolder(ServiceItemViewHolder holder, final int position) {
        holder.bind(position, selectedItem, serviceItemList.get(position));
    }

    @Override
    public int getItemCount() {
        return serviceItemList.size();
    }
    //endregion

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClickSelected(int pos);
    }


}
