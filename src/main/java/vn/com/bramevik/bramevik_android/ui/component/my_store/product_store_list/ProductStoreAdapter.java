/*
 * Shows the store's product list in a RecyclerView. The fragment passes its list in through
 * setList, and ViewHolder.setItem fills each row inflated from item_product_store. A tap on the
 * row body calls onNavigationToEditProduct with the bound position. A tap on the remove icon first
 * opens a confirmation dialog, and only its yes button calls removeProduct with that position. The
 * adapter holds the very list object the fragment passes in, so the fragment's later edits show
 * after it calls setList again.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.product_store_list;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ProductServiceItem;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class ProductStoreAdapter extends RecyclerView.Adapter<ProductStoreAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount works before the first setList. setList stores the caller's
     * list itself, not a copy, and getList returns that same object.
     */
    List<ProductServiceItem> productServiceItems                                          = new ArrayList<>();
    Context context;
    /**
     * Receives every row action. The adapter never changes its list itself; removal and editing
     * are left to the fragment.
     */
    ProductStoreListFragment productStoreListFragment;
    private LayoutInflater inflater = null;

    public ProductStoreAdapter(Activity context, ProductStoreListFragment homeFragment) {
        this.context = context;
        this.productStoreListFragment = homeFragment;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Redraws every row with notifyDataSetChanged. The fragment passes its own list again after
     * each change, and that call is how the change reaches the screen.
     */
    public void setList(List<ProductServiceItem> productServiceItems) {
        this.productServiceItems = productServiceItems;
        notifyDataSetChanged();
    }

    public List<ProductServiceItem> getList() {
        return productServiceItems;
    }

    /**
     * Looks up the row's views once per inflated row, so binding a recycled row does not search
     * the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lnItemProduct;
        ImageView imvRemove, imvItem;
        TextView tvName, tvType, tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            lnItemProduct = itemView.findViewById(R.id.lnItemProduct);
            imvRemove = itemView.findViewById(R.id.imvRemove);
            imvItem = itemView.findViewById(R.id.imvItem);
            tvName = itemView.findViewById(R.id.tvName);
            tvType = itemView.findViewById(R.id.tvType);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }

        /**
         * A field whose source value is empty is cleared, so a recycled row does not keep the text
         * or image of the item it showed before.
         */
        public void setItem(ProductServiceItem productItem, final int position) {
            // A non-empty path is joined to Settings.URL_SERVER with a slash: img/a.jpg loads
            // URL_SERVER + "/img/a.jpg". The gray placeholder shows while loading and on error,
            // and dontTransform stops Glide from applying a scale transformation.
            if (!ObjectUtil.isEmptyStr((productItem.getCrop_img_src()))) {
                RequestOptions myOptionsDetail =
                    new RequestOptions().error(R.drawable.placeholder_gray).placeholder(R.drawable.placeholder_gray).dontTransform();
                Glide.with(context).load(Settings.URL_SERVER + "/" +productItem.getCrop_img_src()).apply(myOptionsDetail).
                    into(imvItem);
            } else {
                // Clearing cancels any load still pending for this recycled view, so an older
                // image cannot replace the placeholder set next.
                Glide.with(context).clear(imvItem);
                imvItem.setImageResource(R.drawable.placeholder_gray);
            }
            if (!ObjectUtil.isEmptyStr((productItem.getName()))) {
                tvName.setText(productItem.getName());
            } else {
                tvName.setText("");
            }
            // getCate_parent() is read without a null check, so every item must carry a parent
            // category.
            if (!ObjectUtil.isEmptyStr((productItem.getCate_parent().getName()))) {
                tvType.setText(productItem.getCate_parent().getName());
            } else {
                tvType.setText("");
            }
            if (!ObjectUtil.isEmptyStr((productItem.getPrice()))) {
                // The price string must parse as a double: "150000" becomes 150000.0 before
                // CommonUtils.getFormatMoneyDetail formats it. A non-numeric string throws
                // NumberFormatException.
                tvPrice.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(productItem.getPrice())));
            } else {
                tvPrice.setText("");
            }

            // Both listeners capture the position given at bind time, and the fragment uses it as
            // an index into its own list.
            lnItemProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    productStoreListFragment.onNavigationToEditProduct(position);
                }
            });
            imvRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRemoveDialog(position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself while the parent's layout
        // params still apply.
        View view = inflater.from(context).inflate(R.layout.item_product_store, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setItem(productServiceItems.get(position), position);
    }


    @Override
    public int getItemCount() {

        // A null list passed to setList counts as zero rows.
        return productServiceItems == null ? 0 : productServiceItems.size();
    }

    /**
     * Builds a confirmation dialog that spans the full screen width and cannot be cancelled. Only
     * the yes button reaches the fragment; the no button just closes the dialog.
     */
    public void showRemoveDialog(final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.remove_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copies the window's current attributes first so its other settings are kept and only the
        // width and height change.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView tvYes = dialog.findViewById(R.id.tvYes);
        TextView tvNo = dialog.findViewById(R.id.tvNo);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(context.getText(R.string.content_remove_product_in_store));

        // Back presses and taps outside cannot close the dialog, so the user must choose yes or
        // no.
        dialog.setCancelable(false);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is removed here. The fragment sends a delete request and drops the item
                // only after the server confirms it.
                productStoreListFragment.removeProduct(position);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
