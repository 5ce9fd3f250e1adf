/*
 * Shows a comment's images in a RecyclerView, one gridview_item per Comment.Image, with the
 * binding done by ImageViewHolder. The selected index and click listener are handed to each holder
 * when it is created.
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

public class CommentImageAdapter
        extends RecyclerView.Adapter<ImageViewHolder> {

    /**
     * Starts at 0 and is passed to holders both at creation and on every bind; setting it does not
     * refresh rows by itself.
     */
    private int selectedItem = 0;
    List<Comment.Image> imageList;
    private Activity activity;
    private CommentItemAdapter.ItemClickListener mClickListener;

    public CommentImageAdapter(List<Comment.Image> serviceItemList, Activity activity) {
        this.imageList = serviceItemList;
        this.activity = activity;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gridview_item, parent, false);
        // The listener is captured by value here, so holders built before setClickListener keep a
        // null listener.
        return new ImageViewHolder(view, activity, selectedItem, mClickListener);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        // The position must be within imageList; rows come from getItemCount, which reads the same
        // list.
        holder.bind(position, selectedItem, imageList.get(position));
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    // allows clicks events to be caught
    void setClickListener(CommentItemAdapter.ItemClickListener itemClickListener) {
        // Only holders created after this call receive the listener, because it reaches them
        // through their constructor.
        this.mClickListener = itemClickListener;
    }


    public interface ItemClickListener {
        void onCommentClickSelected(int pos);
    }
}
