/*
 * Lists SellProductItem entries in rows inflated from item_list_product. Each row shows a square
 * thumbnail, the name and the promotion price, and opens ProductDetailActivity with the item's id
 * when tapped. setList replaces the list and redraws all rows, and onBindViewHolder hands each
 * item to its ViewHolder. The holder fills the views from the item and falls back to empty text or
 * a cleared image when fields are missing. Thumbnails load through Glide using the app-wide
 * context.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.ui.component.product_detail.ProductDetailActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder>{
    List<SellProductItem> sellProductItemList = new ArrayList<>();
    private LayoutInflater inflater = null;
    Context context;

    public ProductListAdapter(Activity context) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the caller's list by reference and redraws every row; a null list is accepted and
     * shows zero rows through getItemCount.
     */
    public void setList(List<SellProductItem> sellProductItemList) {
        this.sellProductItemList = sellProductItemList;
        notifyDataSetChanged();
    }

    public List<SellProductItem> getList() {
        return this.sellProductItemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.from(context).inflate(R.layout.item_list_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setItem(this.sellProductItemList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.sellProductItemList == null ? 0 : this.sellProductItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgAvatar;
        TextView tvName;
        TextView tvWalletMoney;
        LinearLayout lnItemProduct;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgAvatar = itemView.findViewById(R.id.imgAvatar);
            tvName = itemView.findViewById(R.id.tvName);
            tvWalletMoney = itemView.findViewById(R.id.tvWalletMoney);
            lnItemProduct = itemView.findViewById(R.id.lnItemProduct);
        }

        /**
         * Measured avatar width and height, written by the pre-draw listener below; finalHeight is
         * only logged.
         */
        int finalWidth;
        int finalHeight;

        public void setItem(SellProductItem sellProductItem, int position) {
            // Make the avatar square once its width is known
            imgAvatar.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removing the listener first limits it to one draw pass; each setItem
                            // call adds a new one, so a rebound row is squared again.
                            imgAvatar.getViewTreeObserver().removeOnPreDrawListener(this);
                            finalWidth = imgAvatar.getMeasuredWidth();
                            // The height is set to the measured width, so a view 320 px wide
                            // becomes 320 px tall; requestLayout applies the change on the next
                            // layout pass.
                            imgAvatar.getLayoutParams().height = finalWidth;
                            imgAvatar.requestLayout();
                            finalHeight = imgAvatar.getMeasuredHeight();
                            Log.d("WIDTHHEIGHT", finalHeight + ", " + finalWidth);
                            // Returning true lets the current frame draw.
                            return true;
                        }
                    });
            // The thumbnail path is joined to the server URL with "/", so "img/a.jpg" loads from
            // URL_SERVER + "/img/a.jpg". Without a URL, the row's image is cleared.
            if (!ObjectUtil.isNull(sellProductItem) && !ObjectUtil.isNull(sellProductItem.getAvatar()) && !ObjectUtil.isEmptyStr(sellProductItem.getAvatar().getUrl_thumb())) {
                Glide.with(App.getContext()).load(Settings.URL_SERVER + "/" + sellProductItem.getAvatar().getUrl_thumb()).into(imgAvatar);
            } else {
                // Clearing cancels any load still pending for this view, so a recycled row does
                // not show the previous item's thumbnail.
                Glide.with(App.getContext()).clear(imgAvatar);
            }

            if (!ObjectUtil.isNull(sellProductItem) && !ObjectUtil.isEmptyStr(sellProductItem.getName())) {
                tvName.setText(sellProductItem.getName());
            } else {
                tvName.setText("");
            }

            if (!ObjectUtil.isNull(sellProductItem) && !ObjectUtil.isEmptyStr(sellProductItem.getPrice_promotion())) {
                // The price string is parsed as a double before formatting, so "150000" becomes
                // 150000.0; a string that is not a number makes parseDouble throw
                // NumberFormatException.
                tvWalletMoney.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(sellProductItem.getPrice_promotion())));
            } else {
                tvWalletMoney.setText("");
            }

            // Each bind sets a new listener that replaces the old one, so a tap opens the item the
            // row currently shows.
            lnItemProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateProductDetail(sellProductItem.getId());
                }
            });
        }

        /**
         * Sends the id under the extra key ID_PRODUCT; context is the Activity passed to the
         * adapter, so startActivity needs no new-task flag.
         */
        public void navigateProductDetail(String sellProductId) {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("ID_PRODUCT", sellProductId);
            context.startActivity(intent);
        }
    }
}
