/*
 * Shows at most four image thumbnails from a list of Avatar items in a RecyclerView. When there
 * are more than four, the fourth cell gets a "+N" overlay for the rest. setList replaces the list
 * the adapter holds and redraws, and getItemCount limits the cells to four. onBindViewHolder
 * passes each avatar and its position to ViewHolder.setItem. setItem reads the adapter's list size
 * to decide on the overlay, loads the thumbnail with Glide, and makes the cell square after
 * layout.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Avatar;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;

// Adapter bind mỗi item là một hình trong ds img
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private LayoutInflater inflater = null;
    List<Avatar> imgList = new ArrayList<>();
    Context context;

    public ImageAdapter(Activity activity) {
        this.context = activity;
        inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The caller's list is kept by reference, not copied. Passing null is allowed, since
     * getItemCount then returns 0.
     */
    public void setList(List<Avatar> avatarList) {
        this.imgList = avatarList;
        notifyDataSetChanged();
    }

    public List<Avatar> getList() {
        return imgList;
    }

    @Override
    public ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img_status_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageAdapter.ViewHolder holder, final int i) {
        // The position is passed on so setItem can tell when it is drawing index 3, the last
        // visible cell.
        holder.setItem(imgList.get(i), i);
    }

    @Override
    public int getItemCount() {
        // nếu hơn 4 hình thì chỉ hiển thị tối đa là 4
        if (imgList == null) {
            return 0;
        } else if (imgList.size() > 4) {
            // For example, with 7 images only 4 cells are created, and the rest are counted in the
            // overlay.
            return 4;
        }
        return imgList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgItem;
        LinearLayout lnMore;
        TextView tvMoreImg;
        LinearLayout lnItem;

        public ViewHolder(View itemView) {
            super(itemView);
            imgItem = itemView.findViewById(R.id.imgItem);
            lnMore = itemView.findViewById(R.id.lnMore);
            tvMoreImg = itemView.findViewById(R.id.tvMoreImg);
            lnItem = itemView.findViewById(R.id.lnItem);
        }

        public void setItem(Avatar avatar, int item) {
            // Index 3 is the fourth and last visible cell. With 7 images, quantity is 7 - 4 = 3,
            // so it shows "+3".
            if (item == 3) {
                // nếu hơn 4 hình thì vẽ nút "+" lên và set số hình còn lại.
                if (imgList.size() > 4) {
                    int quantity = imgList.size() - 4;
                    tvMoreImg.setText("+" + quantity);
                    lnMore.setVisibility(View.VISIBLE);
                } else {
                    lnMore.setVisibility(View.GONE);
                }
            } else {
                // Holders are reused, so the overlay must be hidden on every other cell, or a "+N"
                // from an earlier bind would stay.
                lnMore.setVisibility(View.GONE);
            }

            if (!ObjectUtil.isEmptyStr(avatar.getUrl_thumb())) {
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.placeholder_gray)
                        .placeholder(R.drawable.placeholder_gray)
                        .dontTransform();
                // The thumbnail field is a relative path, joined to the server base with "/". The
                // same gray drawable is used while loading and on error.
                Glide.with(context).load(Settings.URL_SERVER + "/" + avatar.getUrl_thumb()).apply(options).into(imgItem);

            } else {
                // Clearing cancels any Glide load still pending on this reused view, so a late
                // image cannot replace the placeholder.
                Glide.with(context).clear(imgItem);
                imgItem.setImageResource(R.drawable.placeholder_gray);
            }

            /*
            Chuyển item thành dạng hình vuông (chiều cao bằng chiều rộng)
             */
            lnItem.post(new Runnable() {
                @Override
                public void run() {
                    // Running this inside post() delays it until after layout, when getWidth
                    // returns the real width. Before layout the width would be 0 and the cell
                    // would collapse.
                    int lnHeight = lnItem.getWidth();

                    ViewGroup.LayoutParams params = lnItem.getLayoutParams();
                    params.height = lnHeight;
                    params.width = lnHeight;
                    lnItem.requestLayout();
                }
            });
        }
    }
}
