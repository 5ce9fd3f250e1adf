/*
 * Shows a post's image thumbnails in a RecyclerView, capped at four cells. The fourth cell
 * overlays a "+N" count of the images that do not fit. Each cell is made square after layout and
 * loads its thumbnail from Settings.URL_SERVER joined to the thumbnail path. Any tap on a cell
 * calls StatusDetailActivity.navigateToImageList. setList swaps the backing list and redraws every
 * cell.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_detail;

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

public class ImageDetailAdapter extends RecyclerView.Adapter<ImageDetailAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Starts empty so getItemCount returns 0 before setList is called.
     */
    List<Avatar> imgList = new ArrayList<>();
    Context context;

    StatusDetailActivity statusDetailActivity;


    public ImageDetailAdapter(Activity context, StatusDetailActivity statusDetailActivity) {
        this.context = context;
        this.statusDetailActivity =statusDetailActivity;
        inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    /**
     * Keeps the caller's list by reference; notifyDataSetChanged rebinds every visible cell.
     */
    public void setList(List<Avatar> imgList) {
        this.imgList = imgList;
        notifyDataSetChanged();
    }

    public List<Avatar> getList() {
        return imgList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img_status_main, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.setItem(imgList.get(i),i);
    }

    @Override
    public int getItemCount() {
        // Caps the grid: 7 images give 4 cells, 3 images give 3.
        if (imgList.size() > 4)
            return 4;
        else
            return imgList == null ? 0 : imgList.size();
    }

    /**
     * An inner, non-static class, so setItem can read the adapter's imgList to size the overflow
     * count.
     */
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

        public void setItem(Avatar avatar,int position) {

            // the fourth item shows how many images are not displayed
            if (position == 3) {
                // With 7 images, the cell at position 3 still shows image 3 and overlays "+3" for
                // images 4–6; exactly 4 images show no overlay.
                if (imgList.size() > 4) {
                    int number = imgList.size() - 4;
                    tvMoreImg.setText("+" + number);
                    lnMore.setVisibility(View.VISIBLE);
                } else {
                    lnMore.setVisibility(View.GONE);
                }
            }else {
                // Reset explicitly because a recycled holder may have shown the overlay at
                // position 3 before.
                lnMore.setVisibility(View.GONE);
            }
            // make the item square once its width is known
            lnItem.post(new Runnable() {
                @Override
                public void run() {
                    int width = lnItem.getWidth();
                    ViewGroup.LayoutParams layoutParams = lnItem.getLayoutParams();
                    layoutParams.height = width;
                    layoutParams.width = width;
                    lnItem.requestLayout();
                }
            });


            // Without a thumbnail path, clearing the Glide target stops an earlier request from
            // landing in this recycled view before the placeholder is set.
            if (!ObjectUtil.isEmptyStr(avatar.getUrl_thumb())) {
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.placeholder_gray)
                        .placeholder(R.drawable.placeholder_gray)
                        .dontTransform();
                Glide.with(context)
                        .load(Settings.URL_SERVER + "/" + avatar.getUrl_thumb()).apply(options)
                        .into(imgItem);
            } else {
                Glide.with(context).clear(imgItem);
                imgItem.setImageResource(R.drawable.placeholder_gray);
            }

            // Every cell, including the "+N" one, opens the same full image list regardless of
            // position.
            lnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusDetailActivity.navigateToImageList();
                }
            });
        }

    }
}
