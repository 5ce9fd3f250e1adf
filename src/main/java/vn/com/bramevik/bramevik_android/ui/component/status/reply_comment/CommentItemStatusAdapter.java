/*
 * Feeds a list of comments into a RecyclerView. Each holder gets one inflated comment_item row,
 * and all drawing is left to CommentItemStatusViewHolder.bind. The selected index and the image
 * click listener are handed to each holder when it is created, and the selected index is passed
 * again on every bind.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.reply_comment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;

public class CommentItemStatusAdapter extends RecyclerView.Adapter<CommentItemStatusViewHolder>{
    /**
     * Kept by reference, not copied, so the item count and the bound items follow this list as it
     * stands when the list asks for them.
     */
    private final List<Comment> commentList;

    private int selectedItem = 0;
    private ItemClickListener mClickListener;
    private Activity activity;

    public CommentItemStatusAdapter(List<Comment> commentList, Activity activity) {
        this.commentList = commentList;
        this.activity = activity;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public int getSelectedItem() {
        return this.selectedItem;
    }

    @Override
    public CommentItemStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.comment_item, parent, false);
        // The holder keeps the listener it is given here, so setClickListener must run before the
        // list creates its holders for image taps to reach it.
        return new CommentItemStatusViewHolder(view, activity,
                selectedItem, mClickListener);
    }

    @Override
    public void onBindViewHolder(CommentItemStatusViewHolder holder, int position) {
        holder.bind(position, selectedItem, commentList.get(position));
    }

    @Override
    public int getItemCount() {
         return commentList.size();
    }

    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void onImageClickSelected(Comment comment, int position);
    }
}
