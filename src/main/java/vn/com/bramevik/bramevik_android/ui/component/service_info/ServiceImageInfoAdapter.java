/*
 * Shows a list of attached files as image thumbnails in a RecyclerView, each with a delete button.
 * The image for each row comes from EFile.getLocalPath. The literal "default" marks an add tile
 * with no delete button, and a path that exists on the device loads that local file. Any other
 * non-empty path is fetched from Settings.URL_SERVER plus that path, and an empty path shows a
 * grey placeholder. Taps go through the ViewHolder to the listener given to setClickListener,
 * split into add or delete by which view was tapped.
 */
package vn.com.bramevik.bramevik_android.ui.component.service_info;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class ServiceImageInfoAdapter extends RecyclerView.Adapter<ServiceImageInfoAdapter.ViewHolder> {

    private final List<EFile> fileList;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    /**
     * Used for every Glide call in onBindViewHolder.
     */
    private Context context;


    // data is passed into the constructor
    ServiceImageInfoAdapter(Context context, List<EFile> files) {
        this.mInflater = LayoutInflater.from(context);
        fileList = files;
        this.context = context;
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.attached_file_detail_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the image to the ImageView in each row
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final EFile file = fileList.get(position);
        if (!TextUtils.isEmpty(file.getLocalPath())) {
            // The add tile is drawn with Picasso, so the Glide request left on this recycled image
            // view is cleared first. Otherwise a late Glide result could replace the icon.
            if (file.getLocalPath().equals("default")) {
                holder.btnDelete.setVisibility(View.GONE);
                Glide.with(context).clear(holder.imgFile);
                Picasso.get().load(R.mipmap.ic_add).into(holder.imgFile);
            } else {

                holder.btnDelete.setVisibility(View.VISIBLE);
                File imgFile = new File(file.getLocalPath());

                // Shows the grey placeholder at once. The load below targets the same view, so
                // Glide replaces this request with it.
                Glide.with(context).load(R.drawable.placeholder_gray).into(holder.imgFile);
                // Images are decoded at 200 by 150 pixels and shown untransformed, with the grey
                // placeholder while loading.
                RequestOptions options = new RequestOptions().override(200, 150).placeholder(R.drawable.placeholder_gray).dontTransform();

                if (imgFile.exists()) {
                    Glide.with(context).load(imgFile).apply(options).into(holder.imgFile);
                } else {
                    // The path is added to the server URL as it is. For example, a path of
                    // uploads/a.jpg becomes URL_SERVER followed by uploads/a.jpg.
                    Glide.with(context).load(Settings.URL_SERVER + file.getLocalPath()).apply(options).into(holder.imgFile);
                }
            }
        } else {
            Glide.with(context).load(R.drawable.placeholder_gray).into(holder.imgFile);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return fileList.size();
    }

    /**
     * Reads straight from the list, so an index outside 0 to size-1 throws as List.get does.
     */
    EFile getItem(int id) {
        return fileList.get(id);
    }

    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView btnDelete;
        ImageView imgFile;

        ViewHolder(View itemView) {
            super(itemView);
            imgFile = itemView.findViewById(R.id.imgFile);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            // Both views share this one listener, and onClick tells them apart by view id.
            btnDelete.setOnClickListener(this);
            imgFile.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until setClickListener has been called. getAdapterPosition can
            // return NO_POSITION (-1) while a row is being removed or rebound.
            if (mClickListener != null) {
                if (view.getId() == imgFile.getId()) {
                    mClickListener.onItemClickAdd(getAdapterPosition());
                } else {
                    mClickListener.onItemClickDelete(getAdapterPosition());
                }
            }
        }
    }

    public interface ItemClickListener {
        void onItemClickAdd(int position);

        void onItemClickDelete(int position);
    }
}
