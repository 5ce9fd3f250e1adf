/*
 * Binds the products of a checkout to item_product_payment rows. setList swaps in the caller's
 * list and redraws everything, and onBindViewHolder hands each item and its position to
 * ViewHolder.setItem. setItem fills the name, the promotion price as money, the quantity and the
 * avatar image. Any field the item lacks is blanked, and the top spacer shows on every row but the
 * first.
 */
package vn.com.bramevik.bramevik_android.ui.component.payment_product;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;

/**
 * Shows the products being paid for, one item_product_payment row per SellProductItem.
 */
public class PaymentProductAdapter extends RecyclerView.Adapter<PaymentProductAdapter.ViewHolder> {

    /**
     * Used only to inflate rows; since the constructor takes an Activity, inflated rows get that
     * activity's theme.
     */
    Context context;
    /**
     * Starts empty, so the count is 0 before setList is called; setList may later set it to null,
     * which getItemCount treats as 0.
     */
    List<SellProductItem> productList = new ArrayList<>();

    public PaymentProductAdapter(Activity context) {
        this.context = context;
    }

    public void setList(List<SellProductItem> productList) {
        // The caller's list object itself is kept, so later changes the caller makes to it show
        // only after another notify.
        this.productList = productList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_payment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position goes along so setItem can decide the first-row spacer.
        holder.setItem(productList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return productList == null ? 0 : productList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProduct;
        TextView tvNameProduct;
        TextView tvAmountProduct;
        TextView tvPrice;
        LinearLayout lnMarginTop;

        public ViewHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            tvNameProduct = itemView.findViewById(R.id.tvNameProduct);
            tvAmountProduct = itemView.findViewById(R.id.tvAmountProduct);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            lnMarginTop = itemView.findViewById(R.id.lnMarginTop);
        }

        public void setItem(SellProductItem sellProductItem, int position) {
            // Every field is set in both branches because holders are reused: without the else, a
            // row would keep the text of the item it showed before.
            if (!ObjectUtil.isEmptyStr(sellProductItem.getName())) {
                tvNameProduct.setText(sellProductItem.getName());
            } else {
                tvNameProduct.setText("");
            }
            if (!ObjectUtil.isEmptyStr(sellProductItem.getPrice_promotion())) {
                // A non-empty price_promotion must parse as a double, or Double.parseDouble throws
                // NumberFormatException.
                tvPrice.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(sellProductItem.getPrice_promotion())));
            } else {
                tvPrice.setText("");
            }
            if (!ObjectUtil.isEmptyStr(sellProductItem.getNumber())) {
                // A number "3" shows as "x3".
                tvAmountProduct.setText("x" + sellProductItem.getNumber());
            } else {
                tvAmountProduct.setText("");
            }
            if (!ObjectUtil.isNull(sellProductItem.getAvatar())) {
                // The image URL is the server base, a slash, then the avatar's url; loading with
                // the application context means the load does not follow this activity's
                // lifecycle.
                Glide.with(App.getContext())
                        .load(Settings.URL_SERVER + "/" + sellProductItem.getAvatar().getUrl())
                        .into(imgProduct);
            } else {
                // Clearing cancels any load still pending from this holder's previous item, so
                // that image cannot land on this row later.
                Glide.with(App.getContext()).clear(imgProduct);
                imgProduct.setImageDrawable(null);
            }
            // Only the first row hides its top spacer.
            lnMarginTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
