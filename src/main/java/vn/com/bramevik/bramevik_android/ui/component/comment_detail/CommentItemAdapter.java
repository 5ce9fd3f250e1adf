package vn.com.bramevik.bramevik_android.ui.component.comment_detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;

/**
 * Shows one row per comment. The list is held by reference, so changes to it show only after a
 * notify call.
 */
public class CommentItemAdapter extends RecyclerView.Adapter<CommentItemViewHolder> {
    private final List<Comment> commentList;
    private Activity activity;
    /**
     * Passed to holders when they are created and when they are bound. Calling setSelectedItem
     * alone does not redraw rows.
     */
    private int selectedItem = 0;

    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public CommentItemAdapter(List<Comment> commentList, Activity activity) {
        this.commentList = commentList;
        this.activity = activity;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    // inflates the row layout from xml when needed
    @Override
    public CommentItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        // The click listener is captured when the holder is created. Rows created before
        // setClickListener keep the earlier listener, which may be null.
        return new CommentItemViewHolder(view, activity, selectedItem, mClickListener);
    }

    // binds the comment at this position to its row
    @Override
    public void onBindViewHolder(CommentItemViewHolder holder, int position) {
        holder.bind(position, selectedItem, commentList.get(position));
    }

    // total number of comments
    @Override
    public int getItemCount() {
        return commentList.size();
    }


    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // receives taps on a comment's images
    public interface ItemClickListener {

        void onImageClickSelected(Comment comment, int index);
    }
}
