/*
 * Lists ServiceItem entries in a RecyclerView, one tab_service_item per entry, with
 * ServiceItemViewHolder doing the binding. Besides the selected index the adapter holds four more
 * indices set together through setItemChange. All five are passed both when a holder is created
 * and on every bind. Neither setter notifies the adapter, so the caller has to refresh rows for
 * new values to show.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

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
    private int selectedItem = 0;
    /**
     * Stay -1 until setItemChange is called.
     */
    int selectedItemMidleLeft = -1, selectedItemMidleRight = -1;
    int selectedItemMarginLeft = -1, selectedItemMarginRight = -1;
    private Activity activity;
    private ItemClickListener mClickListener;
    private final int VIEW_ITEM_CENTER = 1;
    private final int VIEW_ITEM_MIDLE = 2;
    private final int VIEW_ITEM_MARGIN = 3;

    public ServiceItemAdapter(List<ServiceItem> serviceItemList, Activity activity) {
        this.serviceItemList = serviceItemList;
        this.activity = activity;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * All four are replaced together, so a caller changing one must pass the current values of the
     * other three.
     */
    public void setItemChange(int selectedItemMidleLeft, int selectedItemMidleRight, int selectedItemMarginLeft, int selectedItemMarginRight) {
        this.selectedItemMidleLeft = selectedItemMidleLeft;
        this.selectedItemMidleRight = selectedItemMidleRight;
        this.selectedItemMarginLeft = selectedItemMarginLeft;
        this.selectedItemMarginRight = selectedItemMarginRight;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    public ServiceItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tab_service_item, parent, false);
        // viewType is not read, so both view types use the same layout; the type only keeps their
        // holders in separate recycle pools.
        return new ServiceItemViewHolder(view, activity, selectedItem,selectedItemMidleLeft,selectedItemMidleRight ,selectedItemMarginLeft, selectedItemMarginRight, mClickListener);
    }

    @Override
    public void onBindViewHolder(final ServiceItemViewHolder holder, int position) {
        // The whole list is also passed, so the holder can look at entries other than its own.
        holder.bind(position, selectedItem, selectedItemMidleLeft,selectedItemMidleRight, selectedItemMarginLeft, selectedItemMarginRight, serviceItemList.get(position), serviceItemList);
    }

    @Override
    public int getItemCount() {
        return serviceItemList.size();
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        // Holders get the listener at creation, so it must be set before the first rows are built.
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClickSelected(int position, int index);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 6, 12 and 18 get type 2; position 0 and every other position get type 1.
        if ((position % 6 == 0) && (position != 0))
        {
            return VIEW_ITEM_MIDLE;
        }
        else return VIEW_ITEM_CENTER;
    }
}
