/*
 * Feeds a list of ServiceChildItem records into a RecyclerView by inflating service_item rows.
 * Each new holder gets the shared activity, detail flag and click listener. Binding hands the row
 * position and its item to ServiceChildItemViewHolder.bind. The list is held by reference, so
 * changes to it only appear after the owner notifies the adapter.
 */
package vn.com.bramevik.bramevik_android.ui.component.service_info;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceChildItem;

public class ServiceChildItemAdapter extends RecyclerView.Adapter<ServiceChildItemViewHolder> {

    /**
     * Kept by reference rather than copied, so getItemCount and onBindViewHolder always read the
     * caller's current list.
     */
    private final List<ServiceChildItem> serviceItemList;
    /**
     * Set once in the constructor and then passed both to each new holder and to every bind call,
     * so all rows use the same layout mode.
     */
    private boolean isDetail = false;
    private Activity activity;
    private ItemClickListener iCallBack;

    public ServiceChildItemAdapter(List<ServiceChildItem> serviceItemList, Activity activity, boolean isDetail, ItemClickListener callBack) {
        this.serviceItemList = serviceItemList;
        this.activity = activity;
        this.isDetail = isDetail;
        this.iCallBack = callBack;
    }

    @NonNull
    @Override
    public ServiceChildItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_item, parent, false);
        return new ServiceChildItemViewHolder(view, activity, isDetail, iCallBack);
    }

    @Override
    public void onBindViewHolder(@NonNull final ServiceChildItemViewHolder holder, final int position) {
        holder.bind(position, serviceItemList.get(position), isDetail);
    }

    @Override
    public int getItemCount() {
        return serviceItemList.size();
    }

    /**
     * The positions passed here are the ones captured when the row was last bound.
     */
    public interface ItemClickListener {
        void onItemChecked(int position, boolean isChecked);

        void onClickZoomImage(int position);
    }
}
