/*
 * RecyclerView adapter that draws order-status tabs from a list of StatusOrderItem. Taps go to
 * OrderListActivity.onClickStatus with the item and its position. setList swaps the backing list
 * and redraws every row. Binding gives each row three things: a left spacer only at position 0,
 * the item's name or blank text, and a look that depends on whether the item is checked. A checked
 * item gets a bordered background with purple text; any other item gets no background and white
 * text.
 */
package vn.com.bramevik.bramevik_android.ui.component.order.order_list;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.StatusOrderItem;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

    /**
     * Starts empty, so the count is 0 before setList. setList stores the caller's list itself, not
     * a copy.
     */
    List<StatusOrderItem> statusOrderItemList = new ArrayList<>();

    Context context;
    private LayoutInflater inflater;
    OrderListActivity orderListActivity;

    public StatusAdapter(Activity context, OrderListActivity orderListActivity) {
        this.context = context;
        this.orderListActivity = orderListActivity;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * notifyDataSetChanged redraws every row. Changes made later to the same list appear only
     * after another notify.
     */
    public void setList(List<StatusOrderItem> statusOrdersList) {
        this.statusOrderItemList = statusOrdersList;
        notifyDataSetChanged();
    }

    public List<StatusOrderItem> getList() {
        return statusOrderItemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.from(context).inflate(R.layout.status_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(statusOrderItemList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setList gives a count of 0, so onBindViewHolder is never reached
        // with it.
        return statusOrderItemList == null ? 0 : statusOrderItemList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lnBG, lnMarginLeft;
        TextView tvNameStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lnBG = itemView.findViewById(R.id.lnBG);
            lnMarginLeft = itemView.findViewById(R.id.lnMarginLeft);
            tvNameStatus = itemView.findViewById(R.id.tvNameStatus);
        }

        public void setItem(StatusOrderItem statusOrderItem, int position) {
            // Both branches set the visibility. A recycled holder moved away from position 0
            // therefore drops the spacer it showed there.
            if(position == 0){
                lnMarginLeft.setVisibility(View.VISIBLE);
            }
            else {
                lnMarginLeft.setVisibility(View.GONE);
            }

            if(!ObjectUtil.isEmptyStr(statusOrderItem.getName())){
                tvNameStatus.setText(statusOrderItem.getName());
            }
            else {
                tvNameStatus.setText("");
            }

            // Every branch sets both background and text color. A holder reused from a checked
            // item does not carry that look onto an unchecked one.
            if(statusOrderItem.isCheck()){
                lnBG.setBackground(context.getDrawable(R.drawable.border_background_white_image));
                tvNameStatus.setTextColor(context.getColor(R.color.purple));
            }
            else{
                lnBG.setBackground(null);
                tvNameStatus.setTextColor(context.getColor(R.color.white));
            }

            // A new listener replaces the old one on each bind. A tap reports the item and
            // position from the latest bind.
            lnBG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderListActivity.onClickStatus(statusOrderItem, position);
                }
            });
        }
    }
}
