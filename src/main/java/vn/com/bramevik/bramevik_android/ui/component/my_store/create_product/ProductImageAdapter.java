/*
 * RecyclerView adapter for the product image tiles on the create-product screen. Index 0 is always
 * drawn as the add tile, and every later index shows an image with a delete button and a spinner.
 * Each image is loaded with Glide, from its local file when a local path is set, otherwise from
 * the server link. Taps on the add tile or on delete are sent to CreateProductActivity with the
 * bound position.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.create_product;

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

import androidx.annotation.NonNull;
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

public class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ViewHolder> {
    /**
     * setList keeps the caller's list object and getList returns that same object, so changes made
     * through either reference show up in the adapter.
     */
    List<EFile> imgList = new ArrayList<>();
    Context context;
    /**
     * Each adapter keeps its own. onCreateViewHolder calls the static
     * LayoutInflater.from(context), so the stored value is only used to reach that call.
     */
    private LayoutInflater inflater;
    /**
     * Receives the add-tile and delete taps; the adapter never changes imgList itself.
     */
    CreateProductActivity createProductActivity;

    public ProductImageAdapter(Activity context, CreateProductActivity createProductActivity) {
        this.context = context;
        this.createProductActivity = createProductActivity;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<EFile> files) {
        // A null list is allowed here, because getItemCount then reports 0.
        this.imgList = files;
        notifyDataSetChanged();
    }

    public List<EFile> getList() {
        return imgList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.from(context).inflate(R.layout.item_product_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position goes to the holder so its click handlers can report which index was tapped.
        holder.setItem(imgList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return imgList == null ? 0 : imgList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlImage;
        LinearLayout lnAddImg, lnImage;
        ProgressBar pb;
        ImageView imgDelete, imgProduct;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlImage = itemView.findViewById(R.id.rlImage);
            lnAddImg = itemView.findViewById(R.id.lnAddImg);
            lnImage = itemView.findViewById(R.id.lnImage);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            pb = itemView.findViewById(R.id.pb);
        }

        public void setItem(EFile file, int position) {
            // Index 0 is reserved for the add tile whatever its EFile holds, so real images start
            // at index 1; the image loading below still runs for index 0, but lnImage is hidden.
            if (position == 0) {
                lnAddImg.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.GONE);
                lnImage.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
            } else {
                lnAddImg.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
                lnImage.setVisibility(View.VISIBLE);
                // The spinner starts visible on image tiles and is hidden further down once the
                // file has a link.
                pb.setVisibility(View.VISIBLE);
            }
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.placeholder_gray)
                    .placeholder(R.drawable.placeholder_gray)
                    .dontTransform();

            // A local path wins over a link, so a freshly picked image shows from disk even after
            // its upload link arrives.
            if (!ObjectUtil.isEmptyStr(file.getLocalPath())) {
                File localImgFile = new File(file.getLocalPath());
                // Loading the placeholder first clears any image left from the recycled view
                // before the real load.
                Glide.with(context)
                        .load(R.drawable.placeholder_gray)
                        .into(imgProduct);
                if (localImgFile.exists()) {
                    Glide.with(context)
                            .load(localImgFile)
                            .apply(options)
                            .into(imgProduct);
                } else {
                    // A missing local file leaves the placeholder in place and shows a toast.
                    Toast.makeText(context, "not exists", Toast.LENGTH_SHORT).show();
                }
            } else if (!ObjectUtil.isEmptyStr(file.getLink())) {
                pb.setVisibility(View.GONE);

                Glide.with(context)
                        .load(Settings.URL_SERVER + file.getLink())
                        .apply(options)
                        .into(imgProduct);
            }
            // Runs for the local-path case too: a picked image shows the spinner until the
            // presenter sets its link, and the next bind hides it.
            if (!ObjectUtil.isEmptyStr(file.getLink()))
                pb.setVisibility(View.GONE);
            // Posted so it runs after layout, when the width is known; the height is set equal to
            // the width, making each tile square.
            rlImage.post(new Runnable() {
                @Override
                public void run() {
                    final int width = rlImage.getWidth();
                    ViewGroup.LayoutParams params = rlImage.getLayoutParams();
                    params.height = width;
                    params.width = width;
                    rlImage.requestLayout();
                }
            });
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position was captured at bind time, so it is the index this holder last
                    // bound.
                    createProductActivity.onRevmoveImage(position);
                }
            });
            lnAddImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createProductActivity.navigateToPickupImage();
                }
            });
        }
    }
}
