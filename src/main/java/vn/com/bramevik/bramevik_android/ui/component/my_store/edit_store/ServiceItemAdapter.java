/*
 * Feeds a RecyclerView with one tab per ServiceItem and tracks a selected position. That position
 * is passed to each holder on every bind, so only that row is highlighted. The click listener
 * reaches holders only when they are created, so setClickListener has to be called before the list
 * creates its views.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.edit_store;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceItem;

public class ServiceItemAdapter extends RecyclerView.Adapter<ServiceItemViewHolder> {
    private Activity activity;
    /**
     * Position of the highlighted tab, defaulting to the first row. Changing it does not notify
     * the adapter, so callers must refresh the rows for the change to repaint.
     */
    private int selectedItem = 0;
    private ItemClickListener mClickListener;
    private final List<ServiceItem> serviceItemList;

    public ServiceItemAdapter(List<ServiceItem> serviceItemList, Activity mActivity) {
        this.serviceItemList = serviceItemList;
        this.activity = mActivity;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    public ServiceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.tab_service_item_info, parent, false);
        // The listener is captured once at creation, so a listener set later never reaches holders
        // that already exist; the selection, by contrast, is refreshed on every bind.
        return new ServiceItemViewHolder(view, activity, selectedItem, mClickListener);
    }


    @Override
    public void onBindViewHolder(ServiceItemViewHolder holder, int position) {
        holder.bind(position, selectedItem, serviceItemList.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, not copied, so outside edits change the count, but the
        // rows update only after a notify.
        return serviceItemList.size();
    }

    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClickSelected(int position);
    }
}
