/*
 * Shows a list of video thumbnails in a RecyclerView, where tapping an item opens
 * VideoDetailActivity with that item's URL. setList replaces the backing list and redraws
 * everything. Each bound row loads its thumbnail with Glide from the server base URL plus the
 * item's relative path. After layout it resizes its container to half its width.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Avatar;
import vn.com.bramevik.bramevik_android.ui.component.video_detail.VideoDetailActivity;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class VideoDetailAdapter extends RecyclerView.Adapter<VideoDetailAdapter.ViewHolder > {
    private LayoutInflater inflater = null;
    /**
     * Replaced wholesale by setList, and getList returns the same reference, so changes made
     * through it are visible to the adapter.
     */
    List<Avatar> imgList=new ArrayList<>();
    Context context;
    public VideoDetailAdapter(Activity acti) {
        this.context=acti;
        inflater = (LayoutInflater)context.
                getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }
    public void setList( List<Avatar> imgList) {
        this.imgList = imgList;
        // Redraws every row because the whole list is swapped, not just some items.
        notifyDataSetChanged();
    }
    public List<Avatar> getList(){
        return  imgList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated from item_video_status without attaching to the parent, as
        // RecyclerView requires.
        View itemView = inflater.from(context).inflate(R.layout.item_video_status, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setItem(imgList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Allows setList(null), which leaves an empty list instead of a crash.
        return imgList == null? 0 : imgList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imgStatus, imgDelete;
        RelativeLayout rlImage;
        ProgressBar pb;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlImage= itemView.findViewById(R.id.rlImage);
            imgStatus=itemView.findViewById(R.id.imgStatus);
            imgDelete= itemView.findViewById(R.id.imgDelete);
            pb= itemView.findViewById(R.id.pb);
        }

        public void setItem(Avatar avatar, int pos) {
            // Thumbnails only load when url_thumb is non-empty; the value is appended to
            // Settings.URL_SERVER, so it is a path on that server.
            if (!ObjectUtil.isEmptyStr(avatar.getUrl_thumb())){
                pb.setVisibility(View.GONE);
                RequestOptions requestOptions= new RequestOptions().
                        error(R.drawable.placeholder_gray).
                        placeholder(R.drawable.placeholder_gray).
                        dontTransform();
                Glide.with(context).load(Settings.URL_SERVER+  avatar.getUrl_thumb()).apply(requestOptions).into(imgStatus);
            } else {
                // For recycled rows with no thumbnail, the pending Glide request is cancelled and
                // the image cleared, so an earlier item's picture is not left showing.
                Glide.with(context).clear(imgStatus);
                imgStatus.setImageDrawable(null);
            }
            // The delete icon from the shared layout is always hidden in this list.
            imgDelete.setVisibility(View.GONE);
            // Keep the thumbnail at a 2:1 width-to-height ratio once laid out
            rlImage.post(new Runnable() {
                @Override
                public void run() {
                    int width=rlImage.getWidth();
                    ViewGroup.LayoutParams params= rlImage.getLayoutParams();
                    // For example, a container laid out 720 px wide gets a height of 360.
                    params.height=width/2;
                    params.width=width;
                    rlImage.requestLayout();
                }
            });
            rlImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the player with the item's full URL, not the thumbnail path.
                    Intent intent= VideoDetailActivity.getStartIntent(context, avatar.getUrl());
                    context.startActivity(intent);
                }
            });

        }
    }


}
