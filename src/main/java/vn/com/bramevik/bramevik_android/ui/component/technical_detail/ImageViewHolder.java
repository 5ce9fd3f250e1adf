/*
 * Holds one image cell for CommentImageAdapter and loads a Comment.Image into singlePhoto with
 * Glide, showing a gray placeholder while loading and on error. The selected index and listener
 * are stored at creation; bind itself uses only the image.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;

public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.singlePhoto)
    ImageView singlePhoto;

    int selectedItem = 0;
    private Activity activity;
    private CommentItemAdapter.ItemClickListener mClickListener;

    public ImageViewHolder(View itemView, Activity activity, int selectedItem,
                                        CommentItemAdapter.ItemClickListener itemClickListener
    ) {
        super(itemView);
        this.activity = activity;
        this.selectedItem = selectedItem;
        this.mClickListener = itemClickListener;
        // The singlePhoto field is null until this bind runs, so it must happen before bind.
        ButterKnife.bind(this, itemView);
    }

    public void bind(int position, int selectedItem, Comment.Image obj) {
        // A null image makes no request, so a recycled cell keeps its previous picture.
        if (obj != null) {
            RequestOptions pictureRequestOptions = new RequestOptions()
                    .error(R.drawable.placeholder_gray)
                    .placeholder(R.drawable.placeholder_gray)
                    .dontTransform();
            Glide.with(activity)
                    .load(obj.getImage_src())
                    .apply(pictureRequestOptions)
                    .into(singlePhoto);
        }
    }

    @Override
    public void onClick(View view) {
    }
}
