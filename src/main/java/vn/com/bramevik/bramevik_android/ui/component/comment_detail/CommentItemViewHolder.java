/*
 * Holds one row of the comment list and fills it from a Comment each time the adapter binds it.
 * ButterKnife sets the view fields in the constructor; bind then clears the row's containers,
 * shows the author, time and text, previews one reply when the comment has replies, shows a reply
 * counter when there are several, and lays out attached images in two rows. Image taps are
 * reported to the listener with the comment and the image's index.
 */
package vn.com.bramevik.bramevik_android.ui.component.comment_detail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.utils.TimeUtils;

public class CommentItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    int selectedItem = 0;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTotalComment)
    TextView tvTotalComment;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.llItem)
    LinearLayout llItem;
    @BindView(R.id.llImageList1)
    LinearLayout llImageList1;
    @BindView(R.id.llImageList2)
    LinearLayout llImageList2;
    @BindView(R.id.llChildComment)
    LinearLayout llChildComment;
    @BindView(R.id.rlReply)
    LinearLayout rlReply;
    @BindView(R.id.gvImage)
    GridView gvImage;

    /**
     * Listener captured at creation from the adapter; setting a new listener on the adapter later
     * does not reach holders already created.
     */
    private CommentItemAdapter.ItemClickListener mClickListener;
    private Activity activity;

    public CommentItemViewHolder(View itemView, Activity activity, int selectedItem, CommentItemAdapter.ItemClickListener itemClickListener) {
        super(itemView);
        this.activity = activity;
        this.selectedItem = selectedItem;
        this.mClickListener = itemClickListener;
        // Fills the @BindView fields from itemView; views missing from the row layout stay null.
        ButterKnife.bind(this, itemView);
    }

    public void bind(int pos, int selectedItem, Comment comment) {
        // Holders are recycled, so the containers are emptied first; otherwise images and reply
        // previews of an earlier comment would pile up.
        llImageList1.removeAllViews();
        llImageList2.removeAllViews();
        llChildComment.removeAllViews();
        this.selectedItem = selectedItem;

        // The comment's account must be non-null; it is dereferenced without a check.
        String userName = comment.getAccount().getFullname();
        String avatar = comment.getAccount().getAvatar();
        List<Comment.Image> images = comment.getList_img();
        String createTime = comment.getCreate_time_mi();
        String content = (comment.getComment() == null) ? "" : comment.getComment();
        int totalComment = comment.getTotal_comment_child();
        // Any reply count above zero adds exactly one preview, built from comment_child, which
        // must then be present.
        if (totalComment > 0) {
            LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View childView = li.inflate(R.layout.child_comment_item, null);
            ImageView img = childView.findViewById(R.id.imgAvatar);
            TextView tvUserName = childView.findViewById(R.id.tvUsername);
            TextView tvContent = childView.findViewById(R.id.tvContent);

            String childAvatar = comment.getComment_child().getAccount().getAvatar();
            String childFullName = comment.getComment_child().getAccount().getFullname();
            String childContent = (comment.getComment_child().getComment() == null) ? "" : comment.getComment_child().getComment();
            tvUserName.setText(childFullName);
            // An empty reply text leaves the freshly inflated view's layout text in place.
            if (childContent != null && !childContent.isEmpty()) {
                tvContent.setText(childContent);
            }
            llChildComment.addView(childView);
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_avatar_default)
                    .placeholder(R.drawable.ic_avatar_default)
                    .dontTransform();
            Glide.with(activity).load(childAvatar).apply(options).into(img);
        }
        // Example: 1 reply shows the preview and hides the counter; 3 replies show the preview and
        // the comment_another text formatted with 3.
        if (totalComment > 1) {
            tvTotalComment.setVisibility(View.VISIBLE);
            String comment_another = String.format(activity.getString(R.string.comment_another), totalComment);
            tvTotalComment.setText(comment_another);
        } else {
            tvTotalComment.setVisibility(View.GONE);
        }
        tvUsername.setText(userName);
        // create_time_mi must be a decimal long string; Long.parseLong throws
        // NumberFormatException otherwise.
        tvDateTime.setText(TimeUtils.convertLongToTimeString(Long.parseLong(createTime)));
        if (content != null && !content.isEmpty()) {
            tvContent.setText(content);
        } else {
            // Explicitly blanked so a recycled row does not keep the previous comment's text.
            tvContent.setText("");
        }

        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_avatar_default)
                .placeholder(R.drawable.ic_avatar_default)
                .dontTransform();
        Glide.with(activity).load(avatar).apply(options).into(imgAvatar);
        // Both rows are shown together; with no images both are hidden.
        if (images != null && images.size() != 0) {
            llImageList1.setVisibility(View.VISIBLE);
            llImageList2.setVisibility(View.VISIBLE);
            for (int j = 0; j < images.size(); j++) {
                Comment.Image item = images.get(j);
                LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View childView = li.inflate(R.layout.gridview_item, null);
                ImageView img = childView.findViewById(R.id.singlePhoto);
                String urlImg = item.getImage_src();
                // A missing or empty URL skips loading, but the image view is still added and
                // clickable.
                if (urlImg != null && !urlImg.isEmpty()) {
                    Picasso.get()
                            .load(urlImg)
                            .placeholder(R.drawable.placeholder_gray)
                            .into(img);
                }
                // first three images go in the first row, the rest in the second
                if (j <= 2) {
                    // Index j is in range because the row was cleared and fills in order; e.g. 5
                    // images put 0, 1, 2 in row one and 3, 4 at positions 0, 1 of row two.
                    llImageList1.addView(childView, j);
                } else {
                    llImageList2.addView(childView, j - 3);
                }
                // A final copy of j for the listener, which reports the image's index in list_img.
                int finalJ = j;
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mClickListener.onImageClickSelected(comment, finalJ);
                    }
                });
            }

        } else {
            llImageList1.setVisibility(View.GONE);
            llImageList2.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
    }
}
