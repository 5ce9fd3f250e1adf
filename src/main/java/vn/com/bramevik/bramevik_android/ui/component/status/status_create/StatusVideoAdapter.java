/*
 * Lists the chosen videos as thumbnail tiles that are half as tall as they are wide. The list
 * handling is the same as the image adapter's: setList stores the reference and refreshes, and a
 * null list counts as empty. The spinner follows linkThumbnail and hides once a thumbnail link
 * exists. A local path loads the local file; otherwise the server thumbnail is loaded from
 * URL_SERVER followed by linkThumbnail. Only the delete icon removes an item, through
 * onRevmoveVideo with the bound position.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_create;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class StatusVideoAdapter extends RecyclerView.Adapter<StatusVideoAdapter.ViewHolder> {

    Context context;
    /**
     * The list starts empty, so getItemCount is 0 before setList is called.
     */
    List<EFile> eFiles = new ArrayList<>();
    private LayoutInflater inflater = null;
    StatusCreateActivity statusCreateActivity;

    public StatusVideoAdapter(Activity context, StatusCreateActivity statusCreateActivity) {
        this.context = context;
        this.statusCreateActivity = statusCreateActivity;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The caller's list is kept by reference, not copied.
     */
    public void setList(List<EFile> eFiles) {
        this.eFiles = eFiles;
        notifyDataSetChanged();
    }

    public List<EFile> getList() {
        return eFiles;
    }

    @Override
    public StatusVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            final int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_video_status, parent, false);
        return new StatusVideoAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final StatusVideoAdapter.ViewHolder holder, final int i) {
        holder.setItem(eFiles.get(i), i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return eFiles == null ? 0 : eFiles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlImage;
        ImageView imgStatus, imgDelete;
        ProgressBar pb;

        public ViewHolder(View itemView) {
            super(itemView);
            rlImage = itemView.findViewById(R.id.rlImage);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            pb = itemView.findViewById(R.id.pb);
        }

        /**
         * position is captured at bind time for the delete handler.
         */
        public void setItem(EFile eFile, final int position) {
            // The spinner depends on the thumbnail link, not the video link, so it stays visible
            // until the thumbnail upload sets linkThumbnail.
            if (!ObjectUtil.isEmptyStr(eFile.getLinkThumbnail())) {
                pb.setVisibility(View.GONE);
            } else {
                pb.setVisibility(View.VISIBLE);
            }
            // A local path takes priority over the server thumbnail.
            if (!ObjectUtil.isEmptyStr(eFile.getLocalPath())) {
                File file = new File(eFile.getLocalPath());
                // The placeholder is loaded first, so a recycled tile stops showing the previous
                // item.
                Glide.with(context)
                        .load(R.drawable.placeholder_gray)
                        .into(imgStatus);
                // If the file is missing, the placeholder stays and no toast is shown.
                if (file.exists()) {
                    RequestOptions requestOptions = new RequestOptions()
                            .error(R.drawable.placeholder_gray)
                            .placeholder(R.drawable.placeholder_gray)
                            .dontTransform();
                    Glide.with(context)
                            .load(file)
                            .apply(requestOptions)
                            .into(imgStatus);
                }
            } else {
                if (!ObjectUtil.isEmptyStr(eFile.getLinkThumbnail())) {
                    RequestOptions requestOptions = new RequestOptions()
                            .error(R.drawable.placeholder_gray)
                            .placeholder(R.drawable.placeholder_gray)
                            .dontTransform();
                    // URL_SERVER and linkThumbnail are joined directly, with no "/" added between
                    // them.
                    Glide.with(context)
                            .load(Settings.URL_SERVER + eFile.getLinkThumbnail())
                            .apply(requestOptions)
                            .into(imgStatus);
                }
            }
            // Height is half the width once the width is known
            rlImage.post(new Runnable() {
                @Override
                public void run() {
                    // This runs after layout so the width is measured; a tile 400 px wide gets a
                    // height of 200.
                    int width = rlImage.getWidth();
                    ViewGroup.LayoutParams layoutParams = rlImage.getLayoutParams();
                    layoutParams.height = width / 2;
                    layoutParams.width = width;
                    rlImage.requestLayout();
                }
            });
            // Only the delete icon triggers removal; tapping the rest of the tile does nothing.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusCreateActivity.onRevmoveVideo(position);
                }
            });
        }
    }
}
