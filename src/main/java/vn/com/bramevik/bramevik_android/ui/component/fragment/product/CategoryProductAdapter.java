/*
 * Shows ServiceSellItem entries as tabs inflated from tab_service_product_item and highlights the
 * tab whose position equals the stored selection index. The adapter owns that index and four extra
 * position values. It hands them to each new CategoryProductViewHolder and again on every bind, so
 * recycled holders pick up the current values. Clicks come back from the holder through
 * ItemClickListener, which must be set before holders are created, because only the holder
 * constructor receives it.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceSellItem;

public class CategoryProductAdapter extends RecyclerView.Adapter<CategoryProductViewHolder>{
    private List<ServiceSellItem> serviceItemList;
    private Activity activity;

    /**
     * Called with the clicked row's adapter position and the list size at click time.
     */
    public interface ItemClickListener {
        void onItemClickSelected(int position, int itemCount);
    }
    private ItemClickListener mClickListener;

    /**
     * Index of the highlighted tab; it starts at 0, so the first tab is selected until
     * setSelectedItem changes it.
     */
    private int selectedItem = 0;
    int selectedItemMidleLeft = -1;
    int selectedItemMidleRight = -1;
    int selectedItemMarginLeft = -1;
    int selectedItemMarginRight = -1;

    private final int VIEW_ITEM_CENTER = 1;
    private final int VIEW_ITEM_MIDLE = 2;
    private final int VIEW_ITEM_MARGIN = 3;

    public CategoryProductAdapter(List<ServiceSellItem> mItemList, Activity activity) {
        this.serviceItemList = mItemList;
        this.activity = activity;
    }

    /**
     * These setters only store values and never call notifyDataSetChanged, so rows already on
     * screen keep their old style until they are rebound.
     */
    public void setSelectedItem(int _selectedItem){
        selectedItem = _selectedItem;
    }

    public void setItemChange(int _selectedItemMidleLeft, int _selectedItemMidleRight, int _selectedItemMarginLeft, int _selectedItemMarginRight){
        selectedItemMidleLeft = _selectedItemMidleLeft;
        selectedItemMidleRight = _selectedItemMidleRight;
        selectedItemMarginLeft = _selectedItemMarginLeft;
        selectedItemMarginRight = _selectedItemMarginRight;
    }

    public int getSelectedItem(){
        return selectedItem;
    }

    @Override
    public CategoryProductViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_service_product_item, parent, false);
        // The new holder captures the selection values and the listener here; later binds refresh
        // the positions but never the listener.
        return new CategoryProductViewHolder(view, activity, selectedItem, selectedItemMidleLeft, selectedItemMidleRight, selectedItemMarginLeft, selectedItemMarginRight, mClickListener);
    }

    @Override
    public void onBindViewHolder(final CategoryProductViewHolder holder, final int position) {
        final ServiceSellItem menuItem = serviceItemList.get(position);

         holder.bind(position, selectedItem, selectedItemMidleLeft, selectedItemMidleRight, selectedItemMarginLeft, selectedItemMarginRight, menuItem, serviceItemList);

    }


    @Override
    public int getItemCount() {
        return serviceItemList.size();
    }

    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Every sixth position after 0 gets VIEW_ITEM_MIDLE and all others get VIEW_ITEM_CENTER: 0 →
     * 1, 6 → 2, 7 → 1, 12 → 2. onCreateViewHolder inflates the same layout for either type.
     */
    @Override
    public int getItemViewType(int position) {
        return ((position) % 6 == 0 && position != 0)  ? VIEW_ITEM_MIDLE : VIEW_ITEM_CENTER;
    }
}
