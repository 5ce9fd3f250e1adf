/*
 * Shows the store's images in a grid of square cells for EditStoreFragment. Position 0 is always
 * the add-image cell; every later position shows an image with a delete button and a progress bar.
 * An image is loaded from its local file when it has a local path, otherwise from
 * Settings.URL_SERVER plus its link. The progress bar stays until a link is present, which marks a
 * finished upload. Taps go back to the fragment: delete passes the row position to onRevmoveImage,
 * and the add cell calls pickupImage. setList replaces the whole list and refreshes every row.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.edit_store;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class StoreImageAdapter extends RecyclerView.Adapter<StoreImageAdapter.ViewHolder> {
    /**
     * Element 0 stands for the add cell: its EFile is still bound, but its image area is hidden.
     */
    List<EFile> imgList = new ArrayList<>();
    Context context;
    EditStoreFragment editStoreFragment;
    private LayoutInflater inflater = null;


    public StoreImageAdapter(Activity context, EditStoreFragment editStoreFragment) {
        this.context = context;
        this.editStoreFragment = editStoreFragment;
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<EFile> imgList) {
        // Stored by reference, not copied, so the fragment's later edits change what getList
        // returns and what is drawn, though they appear only after a notify.
        this.imgList = imgList;
        notifyDataSetChanged();
    }

    public List<EFile> getList() {
        return this.imgList;
    }

    @Override
    public StoreImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_product_image, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StoreImageAdapter.ViewHolder holder, int position) {
        holder.setItem(imgList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setList shows zero rows instead of throwing.
        return imgList == null ? 0 : imgList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlImage;
        LinearLayout lnAddImg;
        LinearLayout lnImage;
        ImageView imgDelete;
        ImageView imgProduct;
        ProgressBar pb;

        public ViewHolder(View itemView) {
            super(itemView);
            rlImage = itemView.findViewById(R.id.rlImage);
            lnAddImg = itemView.findViewById(R.id.lnAddImg);
            lnImage = itemView.findViewById(R.id.lnImage);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            pb = itemView.findViewById(R.id.pb);

        }

        public void setItem(EFile eFile, final int position) {

            // Posted so it runs after layout, when getWidth returns the measured width; copying
            // that width into the height makes the cell square. For example, a cell 320 px wide
            // becomes 320 by 320.
            rlImage.post(new Runnable() {
                @Override
                public void run() {
                    int w = rlImage.getWidth();
                    rlImage.getLayoutParams().height = w;
                    rlImage.getLayoutParams().width = w;
                    rlImage.requestLayout();

                }
            });
            // Visibility is set in both branches because holders are recycled between the add cell
            // and the image cells.
            if (position == 0) {
                lnAddImg.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.GONE);
                lnImage.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
            } else {
                lnAddImg.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
                lnImage.setVisibility(View.VISIBLE);
                // The progress bar starts visible for image cells and is hidden further down only
                // once a link exists.
                pb.setVisibility(View.VISIBLE);
            }
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.placeholder_gray)
                    .placeholder(R.drawable.placeholder_gray)
                    .dontTransform();

            if (!ObjectUtil.isEmptyStr(eFile.getLocalPath())) {
                File imgFile = new File(eFile.getLocalPath());
                // Loading the placeholder first replaces a recycled holder's previous image before
                // the local file load.
                Glide.with(context).load(R.drawable.placeholder_gray).into(imgProduct);
                // If the file is missing, the gray placeholder stays and a short "not exists"
                // toast is shown.
                if (imgFile.exists()) {
                    Glide.with(context).load(imgFile).apply(options).into(imgProduct);
                } else {
                    Toast.makeText(context, "not exists", Toast.LENGTH_SHORT).show();
                }
                // The local path takes priority over the link: a locally picked image keeps
                // loading from disk even after upload, and only the progress bar reacts to the
                // link.
                if (!ObjectUtil.isEmptyStr(eFile.getLink())) {
                    pb.setVisibility(View.GONE);
                }
            } else if (!ObjectUtil.isEmptyStr(eFile.getLink())) {
                pb.setVisibility(View.GONE);
                // The link is relative and is joined to the server base with "/".
                Glide.with(context).load(Settings.URL_SERVER + "/" + eFile.getLink()).apply(options).into(imgProduct);
            }
            rlImage.post(new Runnable() {
                @Override
                public void run() {
                    int w = rlImage.getWidth();
                    rlImage.getLayoutParams().height = w;
                    rlImage.getLayoutParams().width = w;
                    rlImage.requestLayout();

                }
            });
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position from bind time, which counts the add cell as 0, so it
                    // lines up with indexes in imgList.
                    editStoreFragment.onRevmoveImage(position);
                }
            });

            lnAddImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editStoreFragment.pickupImage();
                }
            });

        }
    }
}
