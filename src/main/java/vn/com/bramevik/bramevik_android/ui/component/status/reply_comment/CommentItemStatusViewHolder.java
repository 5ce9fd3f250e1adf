/*
 * Fills one comment row with the author's name, time, text and avatar, plus a preview of one reply
 * when the comment has replies. It adds a count line when there is more than one reply, and up to
 * two rows of image thumbnails. The adapter creates each holder with the activity, the selected
 * index and the image click listener, then calls bind for every position. bind first empties the
 * containers it fills, so a recycled row shows nothing from its previous comment. Tapping a
 * thumbnail reports the comment and that image's index through the listener.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.reply_comment;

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

public class CommentItemStatusViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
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
     * Overwritten with the adapter's value on each bind.
     */
    int selectedItem = 0;

    private CommentItemStatusAdapter.ItemClickListener mClickListener;
    private Activity activity;

    public CommentItemStatusViewHolder(View itemView, Activity activity,
                                       int selectedItem, CommentItemStatusAdapter.ItemClickListener mClickListener) {
        super(itemView);
        this.activity = activity;
        this.selectedItem = selectedItem;
        this.mClickListener = mClickListener;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Expects comment.getAccount() to be non-null. Whenever the reply count is above zero,
     * comment.getComment_child() and its account must also be non-null, because both are
     * dereferenced without checks.
     */
    public void bind(int position, int selectedItem, Comment comment) {
        llImageList1.removeAllViews();
        llImageList2.removeAllViews();
        llChildComment.removeAllViews();

        this.selectedItem = selectedItem;

        String fullname = comment.getAccount().getFullname();
        String avatar = comment.getAccount().getAvatar();
        List<Comment.Image> list_img = comment.getList_img();

        String create_time_mi = comment.getCreate_time_mi();

        String content = "";
        if (comment.getComment() != null) {
            content = comment.getComment();
        }

        int totalCommentChild = comment.getTotal_comment_child();
        // Only the one reply returned by getComment_child is shown, however many replies there
        // are. With a count of 3, this adds one reply view here and the count line below.
        if (totalCommentChild > 0) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewAdd = inflater.inflate(R.layout.child_comment_item, null);
            ImageView avatarImg = viewAdd.findViewById(R.id.imgAvatar);
            TextView tvUsername = viewAdd.findViewById(R.id.tvUsername);
            TextView tvContent = viewAdd.findViewById(R.id.tvContent);

            String childAvatar = comment.getComment_child().getAccount().getAvatar();
            String childUsername = comment.getComment_child().getAccount().getFullname();
            String childContent = "";
            if (comment.getComment_child().getComment() != null) {
                childContent = comment.getComment_child().getComment();
            }

            tvUsername.setText(childUsername);
            // The reply view is freshly inflated, so an empty reply text just leaves the layout's
            // own text in place.
            if(childContent != null && !childContent.isEmpty()) {
                tvContent.setText(childContent);
            }

            llChildComment.addView(viewAdd);

            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.ic_avatar_default)
                    .placeholder(R.drawable.ic_avatar_default)
                    .dontTransform();
            Glide.with(activity)
                    .load(childAvatar)
                    .apply(requestOptions)
                    .into(avatarImg);


        }

        // A count of 1 is already fully shown by the reply preview, so the count line appears only
        // from 2 upward, formatted with the comment_another string.
        if(totalCommentChild > 1) {
            tvTotalComment.setVisibility(View.VISIBLE);
            String s=String.format(activity.getString(R.string.comment_another), totalCommentChild);
            tvTotalComment.setText(s);
        } else {
            tvTotalComment.setVisibility(View.GONE);
        }

        tvUsername.setText(fullname);
        // create_time_mi must be a decimal long; Long.parseLong throws NumberFormatException on
        // null or any other text.
        tvDateTime.setText(TimeUtils.convertLongToTimeString(Long.parseLong(create_time_mi)));
        if(content != null && !content.isEmpty()) {
            tvContent.setText(content);
        } else {
            // Clear text left over from a recycled view
            tvContent.setText("");
        }
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.ic_avatar_default)
                .placeholder(R.drawable.ic_avatar_default)
                .dontTransform();
        Glide.with(activity)
                .load(avatar)
                .apply(requestOptions)
                .into(imgAvatar);

        // Both rows are made visible together, so with one to three images the second row is shown
        // but stays empty.
        if(list_img != null && list_img.size() != 0) {
            llImageList1.setVisibility(View.VISIBLE);
            llImageList2.setVisibility(View.VISIBLE);

            for(int i = 0; i < list_img.size(); i++) {
                Comment.Image image = list_img.get(i);

                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View viewAdd = inflater.inflate(R.layout.gridview_item, null);
                ImageView imageView = viewAdd.findViewById(R.id.singlePhoto);
                // With no source, the thumbnail keeps whatever the gridview_item layout shows.
                if(image.getImage_src() != null && !image.getImage_src().isEmpty()) {
                    Picasso.get().load(image.getImage_src())
                            .placeholder(R.drawable.placeholder_gray)
                            .into(imageView);
                }

                // First three images go to the first row, the rest to the second
                if(i <= 2) {
                    // With five images, indexes 0 to 2 fill the first row, and 3 and 4 go to
                    // positions 0 and 1 of the second row. There is no third row, so every image
                    // past the third lands in the second row.
                    llImageList1.addView(viewAdd, i);
                } else {
                    llImageList2.addView(viewAdd, i - 3);
                }

                // The index reported is the position in list_img, not the position within a row,
                // so the fifth image reports 4.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mClickListener.onImageClickSelected(comment, finalI);
                    }
                });

            }
        } else {
            llImageList1.setVisibility(View.GONE);
            llImageList2.setVisibility(View.GONE);
        }
    }
}
