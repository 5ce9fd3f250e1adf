/*
 * Fills one comment row with the author name, a localized creation time, the text and avatar, a
 * preview of the comment returned by getComment_child, a count of further replies, and attached
 * images split across two rows. Holders are recycled, so bind first empties the three containers
 * it adds views to; otherwise views from an earlier comment would pile up. Taps on an image or on
 * the reply area go to the adapter's ItemClickListener, which is checked for null at click time.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_detail;

import android.app.Activity;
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

import java.util.List;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.TimeUtils;

public class CommentStatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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

    @BindView(R.id.llChildComment)
    LinearLayout llChildComment;

    @BindView(R.id.rlReply)
    LinearLayout rlReply;

    @BindView(R.id.gvImage)
    GridView gvImage;

    @BindView(R.id.llImageList1)
    LinearLayout llImageList1;
    @BindView(R.id.llImageList2)
    LinearLayout llImageList2;

    int selectedItem = 0;
    private Activity activity;
    private CommentStatusAdapter.ItemClickListener mClickListener;

    public CommentStatusViewHolder(View itemView, Activity activity, int selectedItem, CommentStatusAdapter.ItemClickListener itemClickListener) {
        super(itemView);
        this.activity = activity;
        this.selectedItem = selectedItem;
        this.mClickListener = itemClickListener;

        // Assigns the @BindView fields from itemView; bind dereferences them, so this must run
        // before any bind.
        ButterKnife.bind(this, itemView);
    }

    /**
     * position is captured for the reply callback and stays as it was at bind time until the next
     * bind.
     */
    public void bind(final int position, int selectedItem, Comment comment) {
        // Clearing first keeps a recycled holder from showing child views added for a previous
        // comment.
        llImageList1.removeAllViews();
        llImageList2.removeAllViews();
        llChildComment.removeAllViews();
        this.selectedItem = selectedItem;
        String name = comment.getAccount().getFullname();
        String urlAvatar = comment.getAccount().getAvatar();
        List<Comment.Image> images = comment.getList_img();
        // Holds a number as text; Long.parseLong below throws NumberFormatException if it is null
        // or not numeric.
        String time = comment.getCreate_time_mi();
        String content = comment.getComment();
        int totalComment = comment.getTotal_comment_child();


        // A positive child count requires getComment_child to return a non-null comment with an
        // account, since both are dereferenced without checks.
        if (totalComment > 0) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");

            final View business = inflater.inflate(R.layout.child_comment_status_item, null);
            final ImageView avatarViewComment = business.findViewById(R.id.imgAvatar);
            final TextView tvName = business.findViewById(R.id.tvUsername);
            // Local tvContent shadows the field: the reply preview text goes into the inflated
            // child view, while the field is set later with the main comment.
            final TextView tvContent = business.findViewById(R.id.tvContent);

            String commentChildUrlAvatar = comment.getComment_child().getAccount().getAvatar();
            String commentChildUsername = comment.getComment_child().getAccount().getFullname();
            String commentChildContent = comment.getComment_child().getComment();
            List<Comment.Image> imageCommentChild = comment.getComment_child().getList_img();

            tvName.setText(commentChildUsername);
            // A non-empty image list replaces the reply text with the "has image" note.
            if (!ObjectUtil.isEmptyList(imageCommentChild)) {
                tvContent.setText(activity.getString(R.string.text_note_have_image));
            } else
                tvContent.setText(commentChildContent);

            llChildComment.addView(business);
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_avatar_default)
                    .placeholder(R.drawable.ic_avatar_default)
                    .dontTransform();
            Glide.with(activity).load(commentChildUrlAvatar).apply(options).into(avatarViewComment);
        }


        // One reply is already previewed, so the label counts the rest: totalComment 3 formats 2
        // into comment_status_another; 0 or 1 hides the label.
        if (totalComment - 1 > 0) {
            tvTotalComment.setVisibility(View.VISIBLE);
            String str = String.format(activity.getString(R.string.comment_status_another), totalComment - 1);
            tvTotalComment.setText(str);
        } else {
            tvTotalComment.setVisibility(View.GONE);
        }

        tvUsername.setText(name);
        // The time string is shown unchanged for "en"; for other languages every "thg" in it is
        // replaced by R.string.month.
        if (App.getInstance().getLanguageCurrent().equals("en"))
            tvDateTime.setText(TimeUtils.convertLongToTimeStringStatus(Long.parseLong(time)));
        else
            tvDateTime.setText(TimeUtils.convertLongToTimeStringStatus(Long.parseLong(time)).replace("thg", activity.getString(R.string.month)));

        tvContent.setText(content);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_avatar_default)
                .placeholder(R.drawable.ic_avatar_default)
                .dontTransform();
        Glide.with(activity).load(urlAvatar).apply(options).into(imgAvatar);


        // The image rows are shown or hidden on every bind, so a recycled row never keeps another
        // comment's visibility.
        if (!ObjectUtil.isEmptyList(images)) {
            llImageList1.setVisibility(View.VISIBLE);
            llImageList2.setVisibility(View.VISIBLE);
            // With 5 images, indices 0–2 go into the first row at slots 0–2 and indices 3–4 into
            // the second at slots 0–1. Indexed addView is valid only because the rows were emptied
            // and are filled in order. The second row has no upper limit.
            for (int i = 0; i < images.size(); i++) {
                Comment.Image imageItem = images.get(i);
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
                final View business = inflater.inflate(R.layout.grid_item_img_status, null);
                ImageView image = business.findViewById(R.id.singlePhoto);
                RequestOptions optionsImg = new RequestOptions()
                        .error(R.drawable.placeholder_gray)
                        .placeholder(R.drawable.placeholder_gray)
                        .dontTransform();
                Glide.with(activity).load(imageItem.getImage_src()).apply(optionsImg).into(image);

                // first three images go to the first row, the rest to the second
                if (i <= 2)
                    llImageList1.addView(business, i);
                else
                    llImageList2.addView(business, i - 3);

                // Copy of the loop index: the anonymous listener can only capture an effectively
                // final variable, and each image must report its own index.
                int finalI = i;
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mClickListener != null)
                            mClickListener.onImageClickSelected(comment, finalI);
                    }
                });
            }
        } else {
            llImageList1.setVisibility(View.GONE);
            llImageList2.setVisibility(View.GONE);
        }


        // Replaced on each bind, so the reply tap reports the position of the comment currently
        // shown.
        rlReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null)
                    mClickListener.onCommentClickSelected(position);
            }
        });
    }

    @Override
    public void onClick(View view) {
    }
}
