/*
 * Shows attached files in a RecyclerView as image thumbnails, each with a delete button. The
 * adapter inflates service_image_item for every row, and the holder binds its views through
 * ButterKnife in its constructor. In bind, the holder picks an image source from the file's local
 * path and wires the delete button to report the row's position and file to the host's listener.
 * The adapter never removes items itself; deleting is left to the listener's owner.
 */
package vn.com.bramevik.bramevik_android.ui.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;

public class AttachFileAdapter extends RecyclerView.Adapter<AttachFileAdapter.AttachFileViewHolder> {

    private AttachFileViewHolderListener onItemClickListener;
    /**
     * Holds the caller's list itself, so changes made through the caller's reference appear here.
     * The caller must notify the adapter after such changes for the rows to refresh.
     */
    private final List<EFile> fileList;
    private Context context;

    public AttachFileAdapter(Context context, AttachFileViewHolderListener listener, List<EFile> feedInfos) {
        this.onItemClickListener = listener;
        fileList = feedInfos;
        this.context = context;
    }

    @Override
    public AttachFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_image_item, parent, false);
        return new AttachFileViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(AttachFileViewHolder holder, int position) {
        // The same listener given to the constructor is passed again, and bind uses this argument
        // rather than the holder's stored copy.
        holder.bind(position, fileList.get(position), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    public class AttachFileViewHolder extends RecyclerView.ViewHolder {

        private AttachFileViewHolderListener onItemClickListener;

        @BindView(R.id.imgFile)
        ImageView imgFile;

        @BindView(R.id.btnDelete)
        Button btnDelete;

        public AttachFileViewHolder(View view, AttachFileViewHolderListener listener) {
            super(view);

            this.onItemClickListener = listener;
            ButterKnife.bind(this, view);
        }

        /**
         * The local path picks the source. An empty or null path shows the gray placeholder, and
         * the literal "default" shows the bundled default avatar via Picasso. A path to an
         * existing file loads that file via Glide with no transformation and the gray placeholder
         * as fallback. A path to a missing file shows the gray placeholder.
         */
        public void bind(final int position, final EFile infoModel, final AttachFileViewHolderListener recyclerItemListener) {
            if (!TextUtils.isEmpty(infoModel.getLocalPath())) {
                if (infoModel.getLocalPath().equals("default")) {
                    Picasso.get().load(R.drawable.ic_avatar_default).into(imgFile);
                } else {
                    File imgFileCheck = new File(infoModel.getLocalPath());
                    if (imgFileCheck.exists()) {
                        RequestOptions options = new RequestOptions()
                                .error(R.drawable.placeholder_gray)
                                .placeholder(R.drawable.placeholder_gray)
                                .dontTransform();

                        Glide.with(context).load(imgFileCheck).apply(options).into(imgFile);
                    } else {
                        Glide.with(context)
                                .load(R.drawable.placeholder_gray)
                                .into(imgFile);
                    }
                }
            } else {
                Glide.with(context)
                        .load(R.drawable.placeholder_gray)
                        .into(imgFile);
            }

            // The click listener is replaced on every bind. The position it reports is the one
            // passed at bind time, and it only changes when the row is bound again.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, tapping delete does nothing.
                    if (recyclerItemListener != null) {
                        recyclerItemListener.onDeleteFile(position, infoModel);
                    }
                }
            });

        }
    }

    /**
     * Implemented by the host to act on a delete tap, for example by removing the file from the
     * list and notifying the adapter.
     */
    public interface AttachFileViewHolderListener {
        void onDeleteFile(int pos, EFile file);
    }
}
