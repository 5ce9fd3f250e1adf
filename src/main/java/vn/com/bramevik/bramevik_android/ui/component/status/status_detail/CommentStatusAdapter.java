/*
 * Backs a RecyclerView of Comment rows: each row inflates comment_status_item and is filled by
 * CommentStatusViewHolder.bind. The click listener and the selected index are handed to each
 * holder when it is created. Only selectedItem is handed over again on every bind, so
 * setClickListener must be called before the first holders are created, or those holders keep a
 * null listener.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;

public class CommentStatusAdapter extends RecyclerView.Adapter<CommentStatusViewHolder> {
    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read the caller's list
     * directly, so its current size decides the row count.
     */
    private final List<Comment> commentList;
    private ItemClickListener mClickListener;
    private int selectedItem = 0;
    private Activity activity;

    public CommentStatusAdapter(List<Comment> commentList, Activity activity) {
        this.commentList = commentList;
        this.activity=activity;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    public CommentStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_status_item, parent, false);


        return new CommentStatusViewHolder(view,activity, selectedItem, mClickListener);
    }

    @Override
    public void onBindViewHolder(CommentStatusViewHolder holder, final int position) {
        // Passes the adapter's current selectedItem, not the one captured at creation, so a later
        // setSelectedItem reaches rows as they rebind.
        holder.bind(position,selectedItem, commentList.get(position));

    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * onCommentClickSelected receives the row's adapter position from bind. onImageClickSelected
     * receives the whole comment plus the index of the tapped image within its image list.
     */
    public interface ItemClickListener {
        void onCommentClickSelected(int id);

        void onImageClickSelected(Comment image, int position);
    }
}
