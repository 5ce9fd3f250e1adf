/*
 * Lists orders as cards, each summarised by its first product: that product's image, name and
 * quantity, with the order's total payment as the price. When an order has more than one product,
 * an extra line counts the others. Tapping a card sends its order to
 * OrderListActivity.onNavigationDetail. setList keeps the caller's list by reference, so the
 * activity and the adapter share one list.
 */
package vn.com.bramevik.bramevik_android.ui.component.order.order_list;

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

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.OrderItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ProductItem;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    Context context;
    List<OrderItem> orderItems = new ArrayList<>();
    /**
     * Receives card taps; it is kept apart from context, though OrderListActivity passes itself
     * for both.
     */
    OrderListActivity activity;
    private LayoutInflater inflater;

    public OrderListAdapter(Activity context, OrderListActivity activity) {
        this.context = context;
        this.activity = activity;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
        notifyDataSetChanged();
    }

    public List<OrderItem> getList() {
        return this.orderItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.from(context).inflate(R.layout.item_order_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListAdapter.ViewHolder holder, int position) {
        holder.setItem(orderItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return orderItems == null ? 0 : orderItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProduct;
        TextView tvName;
        TextView tvAmount;
        TextView tvPrice;
        TextView tvMoreProduct;
        LinearLayout lnMoreProduct;
        LinearLayout lnItemOrder;

        public ViewHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            tvName = itemView.findViewById(R.id.tvName);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvMoreProduct = itemView.findViewById(R.id.tvMoreProduct);
            lnMoreProduct = itemView.findViewById(R.id.lnMoreProduct);
            lnItemOrder = itemView.findViewById(R.id.lnItemOrder);
        }

        public void setItem(OrderItem orderItem, int position) {
            // Each order must have at least one detail line, because the first entry is read
            // without a size check.
            ProductItem productItem = orderItem.getList_order_detail().get(0);
            // The image URL is the server base URL, a slash, and the first product's avatar path.
            Glide.with(context).load(Settings.URL_SERVER + "/" + productItem.getAvatar()).into(imgProduct);

            if (!ObjectUtil.isEmptyStr(productItem.getName())) {
                tvName.setText(productItem.getName());
            } else {
                tvName.setText("");
            }

            if (!ObjectUtil.isEmptyStr(productItem.getNumber())) {
                // Quantity is shown as the raw string, e.g. "3" gives "x3", without the money
                // formatting used on the detail screen.
                tvAmount.setText("x" + productItem.getNumber());
            } else {
                tvAmount.setText("");
            }

            // The price shown is the order total, parsed as a double before money formatting, not
            // the product's own price.
            if (!ObjectUtil.isEmptyStr(orderItem.getTotal_price_payment())) {
                tvPrice.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(orderItem.getTotal_price_payment())));
            } else {
                tvPrice.setText("");
            }

            if (orderItem.getList_order_detail().size() > 1) {
                lnMoreProduct.setVisibility(View.VISIBLE);
                // The "#" in the string resource is replaced by the number of other products, e.g.
                // 4 detail lines give 3.
                tvMoreProduct.setText(context.getText(R.string.content_more_product).toString().replace("#", "" + (orderItem.getList_order_detail().size() - 1)));
            } else {
                // Set to GONE explicitly so that a recycled card which showed the line does not
                // keep it.
                lnMoreProduct.setVisibility(View.GONE);
            }

            // A new listener is attached on every bind and captures this row's order, so a
            // recycled card opens the order it now shows.
            lnItemOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onNavigationDetail(orderItem);
                }
            });
        }
    }
}
