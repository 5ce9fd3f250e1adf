/*
 * Lists comments in a RecyclerView, one comment_item row per Comment, with CommentItemViewHolder
 * doing the filling. The selected index and the click listener are passed into each holder. The
 * ItemClickListener declared here reports reply taps by position and image taps by comment and
 * image index.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;

public class CommentItemAdapter extends RecyclerView.Adapter<CommentItemViewHolder> {

    /**
     * Read directly, not copied; adding or removing comments needs a notify call on the adapter
     * before the rows match.
     */
    private final List<Comment> commentList;
    private int selectedItem = 0;
    private Activity activity;
    private ItemClickListener mClickListener;

    public CommentItemAdapter(List<Comment> serviceItemList, Activity activity) {
        this.commentList = serviceItemList;
        this.activity = activity;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    public CommentItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comment_item, parent, false);
        // Holders take the listener at creation, so setClickListener must run before the
        // RecyclerView creates its first rows or those rows keep null.
        return new CommentItemViewHolder(view, activity, selectedItem, mClickListener);
    }

    @Override
    public void onBindViewHolder(final CommentItemViewHolder holder, int position) {
        // The holder clears and refills its containers on each bind, so a recycled row shows only
        // this comment's data.
        holder.bind(position, selectedItem, commentList.get(position));
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // Does not notify the adapter; rows already created keep the listener they were built
        // with.
        this.mClickListener = itemClickListener;
    }


    /**
     * onCommentClickSelected receives the row's adapter position; onImageClickSelected receives
     * the comment and the image's index in its list_img.
     */
    public interface ItemClickListener {
        void onCommentClickSelected(int pos);
        void onImageClickSelected(Comment comment, int position);
    }
}
