/*
 * Shows technician rows in a RecyclerView: each row is inflated from item_list_tech, and
 * TechItemViewHolder binds the TechnicalItem at its position. Both listeners are given to each
 * holder when it is created, and the row listener is also passed to each bind together with the
 * position. The item count is read from the host's list on every call, so notifying after a change
 * is enough to show it.
 */
package vn.com.bramevik.bramevik_android.ui.component.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;

/**
 * Technician rows of the home list. The list is held by reference, so the host changes it in
 * place and then notifies.
 */
public class TechItemAdapter extends RecyclerView.Adapter<TechItemViewHolder> {

    /**
     * Never copied or replaced here; the adapter only reads it by position.
     */
    private final List<TechnicalItem> technicalItemList;
    private final Activity activity;
    private final CustomRecyclerItemListener onItemClickListener;
    private final TechItemViewHolder.TechItemListener techItemListener;

    public TechItemAdapter(Activity activity, List<TechnicalItem> technicalItemList, CustomRecyclerItemListener onItemClickListener, TechItemViewHolder.TechItemListener techItemListener) {
        this.activity = activity;
        this.technicalItemList = technicalItemList;
        this.onItemClickListener = onItemClickListener;
        this.techItemListener = techItemListener;
    }

    @Override
    public TechItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_tech, parent, false);
        return new TechItemViewHolder(v, onItemClickListener, activity, techItemListener);
    }

    @Override
    public void onBindViewHolder(TechItemViewHolder holder, int position) {
        // The position is passed to the holder so a click can report which row was chosen.
        holder.bind(position, technicalItemList.get(position), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return technicalItemList.size();
    }

    /**
     * Receives the adapter position of the tapped row, an index into the host's list.
     */
    public interface CustomRecyclerItemListener {
        void onItemSelected(int position);
    }
}
