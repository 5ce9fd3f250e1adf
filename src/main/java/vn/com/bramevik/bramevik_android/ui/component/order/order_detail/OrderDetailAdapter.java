/*
 * Shows the products of one order as rows in a RecyclerView, one row per ProductItem in the list
 * given to setList. Each bind fills the name, promotion price and quantity from the item. It then
 * loads the item's avatar image from the server base URL with Glide, and hides the top spacer on
 * the first row only. setList keeps the caller's list by reference, so a caller that changes that
 * list later must call setList again to redraw.
 */
package vn.com.bramevik.bramevik_android.ui.component.order.order_detail;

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
import vn.com.bramevik.bramevik_android.data.remote.dto.ProductItem;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> {

    Context context;
    /**
     * Starts empty, so the adapter shows zero rows before setList runs; setList may replace it
     * with null, which getItemCount treats as zero rows.
     */
    List<ProductItem> productList = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * The Activity passed here is the context used for inflating rows.
     */
    public OrderDetailAdapter(Activity context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<ProductItem> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    public List<ProductItem> getList() {
        return this.productList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.from(context).inflate(R.layout.item_product_payment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailAdapter.ViewHolder holder, int position) {
        // The adapter position indexes productList directly and is passed on so the row can tell
        // whether it is the first.
        holder.setItem(productList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list, for example after setList(null), gives zero rows instead of throwing.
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

        /**
         * Binds one row. Name, price and quantity are set when the product has a non-empty value
         * for each, and cleared otherwise.
         */
        public void setItem(ProductItem productItem, int position) {
            if (!ObjectUtil.isNull(productItem) && !ObjectUtil.isEmptyStr(productItem.getName())) {
                tvNameProduct.setText(productItem.getName());
            } else {
                tvNameProduct.setText("");
            }

            if (!ObjectUtil.isNull(productItem) && !ObjectUtil.isEmptyStr(productItem.getPrice_promotion())) {
                // The row shows the promotion price; the string must parse as a double before it
                // goes through the money formatter.
                tvPrice.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(productItem.getPrice_promotion())));
            } else {
                tvPrice.setText("");
            }

            if (!ObjectUtil.isNull(productItem) && !ObjectUtil.isEmptyStr(productItem.getNumber())) {
                // Quantity goes through the same money formatter as the price and is prefixed with
                // "x"; a quantity of "2" is parsed to 2.0 before formatting.
                tvAmountProduct.setText("x" + CommonUtils.getFormatMoneyDetail(Double.parseDouble(productItem.getNumber())));
            } else {
                tvAmountProduct.setText("");
            }

            // The avatar path is joined to the server base URL with a slash, e.g. "img/a.png"
            // becomes URL_SERVER + "/img/a.png"; the application context is used for the Glide
            // request.
            Glide.with(App.getContext()).load(Settings.URL_SERVER + "/" + productItem.getAvatar()).into(imgProduct);

            // Only position 0 drops the spacer; because rows are recycled, every other position
            // must set it back to visible.
            if (position == 0) {
                lnMarginTop.setVisibility(View.GONE);
            } else {
                lnMarginTop.setVisibility(View.VISIBLE);
            }
        }
    }
}
