/*
 * Shows Avatar images in a RecyclerView, loading each one from the server base address plus the
 * avatar's relative url. Tapping an image opens SlidingImageActivity. setList keeps two parallel
 * lists: the Avatar objects, used for binding, and their url strings. Every tap passes the whole
 * url list to the slider with the tapped position, so the slider can open at that image.
 */
package vn.com.bramevik.bramevik_android.ui.component.image_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Avatar;
import vn.com.bramevik.bramevik_android.ui.component.sliding_image.SlidingImageActivity;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    Context context;
    private LayoutInflater inflater;
    List<Avatar> imgList = new ArrayList<>();
    /**
     * Url strings in the same order as imgList. It is created as an ArrayList because the click
     * handler casts it to put it into the intent.
     */
    List<String> srcList = new ArrayList<>();

    public ImageAdapter(Activity context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Replaces the shown list and rebuilds srcList from it. srcList is cleared first, so urls from
     * an earlier list never remain. The passed list itself is stored, so later changes to it show
     * through the adapter.
     */
    public void setList(List<Avatar> imgList1) {
        this.imgList = imgList1;
        srcList.clear();
        for (int i = 0; i < imgList.size(); i++) {
            srcList.add(imgList.get(i).getUrl());
        }
        notifyDataSetChanged();
    }

    public List<Avatar> getList() {
        return imgList;
    }

    @Override
    public ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_image_list, parent, false);
        return new ImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(imgList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Reports zero items when imgList is null.
        return imgList == null ? 0 : imgList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            imvStatus = itemView.findViewById(R.id.imvStatus);
        }

        public void setItem(Avatar imgItem, int position) {
            // For an avatar url "a.jpg" this loads Settings.URL_SERVER + "/a.jpg".
            Glide.with(context).load(Settings.URL_SERVER + "/" + imgItem.getUrl()).into(imvStatus);
            imvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SlidingImageActivity.class);
                    // srcList holds the relative urls without the URL_SERVER prefix that Glide
                    // uses above. position is the index captured when this holder was bound.
                    intent.putStringArrayListExtra("EXTRA_IMAGE_LIST", (ArrayList<String>) srcList);
                    intent.putExtra("CURRENT_IMAGE", position);
                    context.startActivity(intent);
                }
            });
        }
    }
}
