/*
 * RecyclerView adapter that shows a grid of attached images from a list of EFile entries and
 * reports taps to an ItemClickListener. The adapter keeps the caller's list itself rather than a
 * copy, so it reflects any change the caller makes once notified. Each row is rendered in one of
 * three ways chosen by the entry's local path, and the row's delete button is hidden only for the
 * "default" add slot. A tap on the image reports an add at the row's position; a tap on the delete
 * button reports a delete.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_tech;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;

public class ServiceImageAdapter extends RecyclerView.Adapter<ServiceImageAdapter.ViewHolder>
{
    public interface ItemClickListener {
        void onItemClickAdd(int position);
        void onItemClickDelete(int position);
    }

    /**
     * Same list instance as the caller's, so the caller must call the notify methods after
     * changing it.
     */
    private final List<EFile> fileList;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context context;

    // data is passed into the constructor
    ServiceImageAdapter(Context context, List<EFile> mData) {
        this.mInflater = LayoutInflater.from(context);
        this.fileList = mData;
        this.context = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.attached_file_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // Three cases follow. An empty local path gives a gray placeholder with delete shown. The
        // path "default" gives the camera icon with delete hidden. Any other path loads that file.
        EFile file = fileList.get(position);
        // Không có đường dẫn local
        if(TextUtils.isEmpty(file.getLocalPath()))
        {
            // set ảnh mặc định
            holder.btnDelete.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(R.drawable.placeholder_gray)
                    .into(holder.imgFile);
        }
        // Nếu là local
        else
        {
            // Checked only after the emptiness test, so a null path never reaches equals.
            if(file.getLocalPath().equals("default"))
            {
                holder.btnDelete.setVisibility(View.GONE);
                Picasso.get()
                        .load(R.drawable.camera_active_ic)
                        .into(holder.imgFile);
            }
            else
            {
                holder.btnDelete.setVisibility(View.VISIBLE);
                File localImg = new File(file.getLocalPath());
                // A path whose file no longer exists falls back to the gray placeholder instead of
                // failing the load.
                if(localImg.exists())
                {
                    // dontTransform loads the photo without Glide's default fit transformation.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder_gray)
                            .dontTransform();
                    Glide.with(context)
                            .load(localImg)
                            .apply(options)
                            .into(holder.imgFile);
                }
                else
                {
                    Glide.with(context)
                            .load(R.drawable.placeholder_gray)
                            .into(holder.imgFile);
                }
            }
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return fileList.size();
    }

    // stores and recycling views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
       ImageView imgFile, btnDelete;

        ViewHolder(View itemView) {
            super(itemView);
            imgFile = itemView.findViewById(R.id.imgFile);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            btnDelete.setOnClickListener(this);
            imgFile.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null)
            {
                // Any view other than the image, which in this layout is only the delete button,
                // is treated as a delete.
                if(view.getId() == imgFile.getId())
                {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during layout
                    // changes, and that value is passed on unchecked.
                    mClickListener.onItemClickAdd(getAdapterPosition());
                }
                else
                {
                    mClickListener.onItemClickDelete(getAdapterPosition());
                }
            }

        }
    }

    // convenience method for getting data at click position
    EFile getItem(int id) {
        return fileList.get(id);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


}
