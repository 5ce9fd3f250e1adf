/*
 * Shows the chosen images as square tiles, each with an upload spinner. setList replaces the list
 * by reference and refreshes, and getList returns that same list. A tile loads the local file when
 * a local path is set, otherwise the server copy named by link. The spinner for a local file stays
 * visible until link is filled. Tapping a tile calls the activity's onRevmoveImage with the
 * position the tile was bound at.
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
import android.widget.Toast;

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

public class StatusImageAdapter extends RecyclerView.Adapter<StatusImageAdapter.ViewHolder> {

    Context context;
    /**
     * The list starts empty, so getItemCount is 0 before setList is called.
     */
    List<EFile> eFiles = new ArrayList<>();
    private LayoutInflater inflater = null;
    StatusCreateActivity statusCreateActivity;

    public StatusImageAdapter(Activity context, StatusCreateActivity statusCreateActivity) {
        this.context = context;
        this.statusCreateActivity = statusCreateActivity;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The caller's list is kept, not copied, so the caller's later changes show after the next
     * notify.
     */
    public void setList(List<EFile> eFiles) {
        this.eFiles = eFiles;
        notifyDataSetChanged();
    }

    public List<EFile> getList() {
        return eFiles;
    }

    @Override
    public StatusImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            final int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_image_status, parent, false);
        return new StatusImageAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final StatusImageAdapter.ViewHolder holder, final int i) {
        holder.setItem(eFiles.get(i), i);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setList counts as empty.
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
         * position is captured for the click handler at bind time.
         */
        public void setItem(EFile eFile, final int position) {
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.placeholder_gray)
                    .placeholder(R.drawable.placeholder_gray)
                    .dontTransform();
            // A local path takes priority, so the picked file shows while its upload is still
            // running.
            if (!ObjectUtil.isEmptyStr(eFile.getLocalPath())) {
                File file = new File(eFile.getLocalPath());
                // The placeholder is loaded first, so a recycled tile stops showing the previous
                // item before the real load replaces it.
                Glide.with(context)
                        .load(R.drawable.placeholder_gray)
                        .into(imgStatus);
                if (file.exists()) {
                    Glide.with(context)
                            .load(file)
                            .apply(requestOptions)
                            .into(imgStatus);
                } else {
                    // If the file is missing, a short toast appears and the tile keeps the
                    // placeholder.
                    Toast.makeText(context, "not exists", Toast.LENGTH_SHORT).show();
                }
                // A filled link means the upload has finished, so the spinner hides.
                if (!ObjectUtil.isEmptyStr(eFile.getLink())) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setVisibility(View.VISIBLE);
                }
            } else {
                // With no local path, the image comes from the server at URL_SERVER + "/" + link.
                if (!ObjectUtil.isEmptyStr(eFile.getLink())) {
                    pb.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(Settings.URL_SERVER + "/" + eFile.getLink())
                            .apply(requestOptions)
                            .into(imgStatus);
                }
            }
            // Make the item square once its width is known
            rlImage.post(new Runnable() {
                @Override
                public void run() {
                    // This runs after layout so the width is measured; a tile 300 px wide gets a
                    // height of 300.
                    int width = rlImage.getWidth();
                    ViewGroup.LayoutParams layoutParams = rlImage.getLayoutParams();
                    layoutParams.height = width;
                    layoutParams.width = width;
                    rlImage.requestLayout();
                }
            });
            // The whole tile acts as the remove target.
            rlImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusCreateActivity.onRevmoveImage(position);
                }
            });
        }
    }
}
