/*
 * Binds a list of relative image paths to square banner tiles in a RecyclerView, loading each
 * through Glide from the server base URL. setList replaces the list and redraws, getItemCount caps
 * the shown tiles at four, and each bind hides the left spacer on the first tile only and then
 * resizes the tile to a square once it has been laid out.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.store;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class ImageBannerAdapter extends RecyclerView.Adapter<ImageBannerAdapter.ViewHolder>{
    Context context;
    /**
     * Held by reference, so changes the caller makes to the passed list show up on the next
     * redraw; null is tolerated because getItemCount returns 0 for it.
     */
    List<String> imgList = new ArrayList<>();
    private LayoutInflater inflater = null;


    public ImageBannerAdapter(Activity context){
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * notifyDataSetChanged rebinds every visible tile, so no per-item diffing is needed when the
     * list is swapped.
     */
    public void setList(List<String> list) {
        this.imgList = list;
        notifyDataSetChanged();
    }

    public List<String> getList() {
        return imgList;
    }

    @Override
    public ImageBannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.from(context).inflate(R.layout.item_img_banner, parent, false);

        return new ImageBannerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageBannerAdapter.ViewHolder holder, int position) {
        holder.setItem(imgList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The banner shows at most four images
        if (imgList != null && imgList.size() > 4) {
            // For example a list of six paths yields 4, so onBindViewHolder never asks for
            // positions 4 and 5.
            return 4;
        }
        // A list of three paths gives 3, and a null list gives 0, so the banner is empty without
        // any error.
        return imgList == null ? 0 : imgList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgItem;
        LinearLayout lnItem, lnMarginLeft;

        
        public ViewHolder(View v) {
            super(v);
            imgItem = v.findViewById(R.id.imgItem);
            lnItem = v.findViewById(R.id.lnItem);
            lnMarginLeft = v.findViewById(R.id.lnMarginLeft);
        }

        public void setItem(String imgPath, int position) {
            if (!ObjectUtil.isEmptyStr(imgPath)) {
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.placeholder_gray)
                        .placeholder(R.drawable.placeholder_gray)
                        .dontTransform();
                // The stored path is relative, so a path "a/b.jpg" is requested as URL_SERVER +
                // "/a/b.jpg"; the gray placeholder shows while loading and stays if the load
                // fails.
                Glide.with(context).load(Settings.URL_SERVER + "/" + imgPath).apply(options).into(imgItem);
            }

            // Only the first tile drops its left spacer so the row starts flush with the edge,
            // while later tiles keep the gap between them.
            if (position == 0) {
                lnMarginLeft.setVisibility(View.GONE);
            } else {
                lnMarginLeft.setVisibility(View.VISIBLE);
            }
            // Make the item square once its width is known
            lnItem.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after the layout pass, when getWidth is no longer 0; a tile laid out
                    // 300 px wide becomes 300 by 300.
                    int size = lnItem.getWidth();
                    ViewGroup.LayoutParams layoutParams = lnItem.getLayoutParams();
                    layoutParams.height = size;
                    layoutParams.width = size;
                    lnItem.requestLayout();
                }
            });
        }
    }
}
