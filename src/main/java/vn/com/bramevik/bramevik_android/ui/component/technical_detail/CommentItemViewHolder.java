/*
 * Fills one comment row: the author's name and avatar, the time, the text, up to two rows of image
 * thumbnails and a preview of the first reply. bind is called on each (re)use, so it first empties
 * the three containers it fills and then rebuilds them from the Comment. Taps on a thumbnail
 * report the comment and image index to CommentItemAdapter.ItemClickListener, and taps on the
 * reply area report the row position. The views are bound by ButterKnife in the constructor, so
 * the layout must contain the ids the fields name.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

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

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.TimeUtils;

public class CommentItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
     * Overwritten on each bind; nothing in this class reads it afterwards.
     */
    int selectedItem = 0;
    private Activity activity;
    private CommentItemAdapter.ItemClickListener mClickListener;

    public CommentItemViewHolder(View itemView, Activity activity, int selectedItem,
                                 CommentItemAdapter.ItemClickListener itemClickListener) {
        super(itemView);
        this.activity = activity;
        this.selectedItem = selectedItem;
        this.mClickListener = itemClickListener;
        // Binding must happen here before bind runs, since bind uses the annotated fields.
        ButterKnife.bind(this, itemView);
    }

    public void bind(int position, int selectedItem, Comment comment) {
        // Recycled rows still hold the previous comment's views, so all three containers are
        // emptied before anything is added.
        llImageList1.removeAllViews();
        llImageList2.removeAllViews();
        llChildComment.removeAllViews();
        this.selectedItem = selectedItem;
        // getAccount must be non-null for every comment, or this throws.
        String commentName = comment.getAccount().getFullname();
        String commentAvatar = comment.getAccount().getAvatar();
        List<Comment.Image> list_img = comment.getList_img();
        String commentTime = comment.getCreate_time_mi();
        String commentContent = comment.getComment();
        int totalCommentChild = comment.getTotal_comment_child();

        // The reply preview is built only when the count is positive, and getComment_child must
        // then be non-null.
        if (totalCommentChild > 0) {
            LayoutInflater inflater = (LayoutInflater)activity.
                    getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout parameters from the root of
            // child_comment_item are not applied until addView.
            View contactView = inflater.inflate(R.layout.child_comment_item, null);
            ImageView imgChild = contactView.findViewById(R.id.imgAvatar);
            TextView tvName = contactView.findViewById(R.id.tvUsername);
            TextView tvContent = contactView.findViewById(R.id.tvContent);

            String commentChildAvatar = comment.getComment_child().getAccount().getAvatar();
            String commentChildName = comment.getComment_child().getAccount().getFullname();
            String commentChildContent = comment.getComment_child().getComment();
            List<Comment.Image> list_img_child = comment.getComment_child().getList_img();
            tvName.setText(commentChildName);
            // A non-empty image list replaces the reply text with the image note.
            if(!ObjectUtil.isEmptyList(list_img_child))
            {
                tvContent.setText(activity.getString(R.string.text_note_have_image));
            }
            else
            {
                tvContent.setText(commentChildContent);
            }
            llChildComment.addView(contactView);
            RequestOptions pictureRequestOptions = new RequestOptions()
                    .error(R.drawable.ic_avatar_default)
                    .dontTransform();
            Glide.with(activity)
                    .load(commentChildAvatar)
                    .apply(pictureRequestOptions)
                    .into(imgChild);
        }
        // The counter shows the replies beyond the previewed one: 3 replies show "2 more" through
        // comment_another, while 1 reply hides it.
        if (totalCommentChild-1 > 0) {
            tvTotalComment.setVisibility(View.VISIBLE);
            String format =  String.format(activity.getString(R.string.comment_another),
                    totalCommentChild-1
                    );
            tvTotalComment.setText(format);
        }
        else
        {
            tvTotalComment.setVisibility(View.GONE);
        }

        tvUsername.setText(commentName);
        // The creation time is a string of epoch milliseconds; a non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        tvDateTime.setText(TimeUtils.convertLongToTimeString(Long.parseLong(commentTime)));
        tvContent.setText(commentContent);
        // These options are also reused for the thumbnails below, so images that fail show the
        // default avatar.
        RequestOptions pictureRequestOptions = new RequestOptions()
                .error(R.drawable.ic_avatar_default)
                .placeholder(R.drawable.placeholder_gray)
                .dontTransform();

        Glide.with(activity)
                .load(commentAvatar)
                .apply(pictureRequestOptions)
                .into(imgAvatar);

        if (!ObjectUtil.isEmptyList(list_img)) {
            llImageList1.setVisibility(View.VISIBLE);
            llImageList2.setVisibility(View.VISIBLE);
            // Each image gets its own inflated view and Glide load; list order decides which row
            // it lands in.
            for(int i = 0; i < list_img.size(); i++) {
                Comment.Image obj = list_img.get(i);
                LayoutInflater inflater = (LayoutInflater)activity.
                        getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.gridview_item, null);
                ImageView imageView = view.findViewById(R.id.singlePhoto);
                Glide.with(activity)
                        .load(obj.getImage_src())
                        .apply(pictureRequestOptions)
                        .into(imageView);
                // first three images go in the first row, the rest in the second
                if(i <= 2) {
                    llImageList1.addView(view, i);
                }
                else
                {
                    // Index 4 goes to slot 1 of the second row; the adds run in order, so each
                    // index passed to addView already fits.
                    llImageList2.addView(view, i-3);
                }
                // A copy of the loop index is needed because the anonymous listener can only
                // capture effectively final variables.
                int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Called without a null check, so a listener must be set before any
                        // thumbnail is tapped.
                        mClickListener.onImageClickSelected(comment, finalI);
                    }
                });
            }
        }
        else
        {
            llImageList1.setVisibility(View.GONE);
            llImageList2.setVisibility(View.GONE);
        }
        rlReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value bind got, captured when the listener is attached, and is
                // reported only if a listener is set.
                if (mClickListener != null) mClickListener.onCommentClickSelected(position);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
