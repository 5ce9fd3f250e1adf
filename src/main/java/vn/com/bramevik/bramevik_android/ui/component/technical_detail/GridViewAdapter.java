/*
 * Supplies Comment.Image thumbnails to an AdapterView such as a GridView, loading each image with
 * Glide. New cells are square, sized to a third of the screen width. Recycled cells are reused as
 * they are and only get a new image. The list passed to the constructor is read directly, and its
 * size sets the cell count.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<Comment.Image> imgList = new ArrayList<>();

    private final int length = 9;

    public GridViewAdapter(Context context, List<Comment.Image> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell cells apart.
        return 0;
    }


    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Comment.Image getItem(int position) {
        return imgList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Comment.Image item = getItem(position);
        ImageView imageView;
        if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View gridView = inflater.inflate(R.layout.gridview_item, null);
                // Only the singlePhoto ImageView is kept and returned as the cell; the rest of the
                // inflated layout is not used.
                imageView = gridView.findViewById(R.id.singlePhoto);
                // three square cells per screen width
                int iconSize = context.getResources().getDisplayMetrics().widthPixels/3;
                imageView.setLayoutParams(new AbsListView.LayoutParams(iconSize, iconSize));
            } else {
                // This cast assumes every recycled view came from this adapter, which always
                // returns an ImageView.
                imageView = (ImageView) convertView;
            }
        // A null item makes no request, so a recycled cell keeps the image it showed before.
        if (!ObjectUtil.isNull(item))
            {
                Glide.with(context)
                        .load(item.getImage_src())
                        .into(imageView);
            }

        return imageView;
    }
}
