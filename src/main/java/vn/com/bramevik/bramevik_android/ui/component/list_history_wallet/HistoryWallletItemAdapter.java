/*
 * RecyclerView adapter that shows wallet history rows: avatar, description, date and an amount or
 * status label. It forwards taps on order-related entries to an EventClickItem. Binding reads each
 * ItemHistoryTransaction directly. The status field, when present, picks the label; otherwise the
 * transaction type decides whether an amount is shown. Avatars load through Glide, and the
 * commission types swap in the app logo instead.
 */
package vn.com.bramevik.bramevik_android.ui.component.list_history_wallet;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ItemHistoryTransaction;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.Constants;
import vn.com.bramevik.bramevik_android.utils.TimeUtils;

public class HistoryWallletItemAdapter extends RecyclerView.Adapter<HistoryWallletItemAdapter.ViewHolder> {

    /**
     * Held by reference; setList swaps in a new list rather than merging.
     */
    private List<ItemHistoryTransaction> itemHistoryTransactions;
    private int position = 0;
    /**
     * May be null, in which case taps do nothing.
     */
    private EventClickItem iCallBack;
    private Activity activity;

    public HistoryWallletItemAdapter(List<ItemHistoryTransaction> itemHistoryTransactions, Activity activity, EventClickItem iCallBack) {
        this.itemHistoryTransactions = itemHistoryTransactions;
        this.activity = activity;
        this.iCallBack = iCallBack;
    }

    /**
     * Triggers a full rebind; no item-level change events are sent.
     */
    public void setList(List<ItemHistoryTransaction> itemHistoryTransactions) {
        this.itemHistoryTransactions = itemHistoryTransactions;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_wallet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // 20% of the screen width in pixels: a 1080px-wide display gives 216.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = (20 * displayMetrics.widthPixels) / 100;

        // The same default avatar serves while loading and on error. dontTransform stops Glide
        // from cropping or scaling the image to the view.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_default_avatar)
                .placeholder(R.drawable.img_default_avatar)
                .dontTransform();

        // The item's image path is appended to a fixed base URL; the nested image object must be
        // non-null.
        Glide.with(activity)
                .load("https://app.wallet.example/" + itemHistoryTransactions.get(position).getImgSrc().getImgSrc())
                .apply(requestOptions)
                .into(holder.imgAvatar);

        // For commission entries a second load into the same ImageView replaces the avatar
        // request, because Glide cancels the earlier request on that target.
        switch (itemHistoryTransactions.get(position).getType()) {
            case "commission_direct":
            case "commission":
                Glide.with(activity)
                        .load(R.drawable.ic_logo)
                        .into(holder.imgAvatar);
                break;
        }
        holder.tvName.setText(itemHistoryTransactions.get(position).getDescription());
        // A non-null status takes priority over the type when choosing the right-hand label.
        if (itemHistoryTransactions.get(position).getStatus() != null) {
            switch (itemHistoryTransactions.get(position).getStatus()) {
                case "wait_accept":
                    // A statusAttach of "0" means waiting for acceptance; any other value shows
                    // the waiting-for-confirmation text.
                    if (itemHistoryTransactions.get(position).getStatusAttach().equals("0")) {
                        holder.tvCoin.setText(activity.getString(R.string.text_wait_accept));
                    } else {
                        holder.tvCoin.setText(activity.getString(R.string.text_wait_confirmation));
                    }

                    break;
                case "cancel":
                    holder.tvCoin.setText(activity.getString(R.string.text_cancle_accept));
                    break;
                default:
                    // A null amount is shown as "0" followed by the coin unit rather than left
                    // blank.
                    if (itemHistoryTransactions.get(position).getMoney() != null) {
                        holder.tvCoin.setText(CommonUtils.getFormatMoney(itemHistoryTransactions.get(position).getMoney().doubleValue()) + " " + activity.getString(R.string.text_coin));
                    } else {
                        holder.tvCoin.setText("0 " + activity.getString(R.string.text_coin));
                    }
            }
        } else {
            // Without a status, only PLUS_MONEY entries show an amount. Other types get an empty
            // string, which also clears text left over from a recycled row.
            if (itemHistoryTransactions.get(position).getType().equals(Constants.PLUS_MONEY)) {
                if (itemHistoryTransactions.get(position).getMoney() != null) {
                    holder.tvCoin.setText(CommonUtils.getFormatMoney(itemHistoryTransactions.get(position).getMoney().doubleValue()) + " " + activity.getString(R.string.text_coin));
                } else {
                    holder.tvCoin.setText("0 " + activity.getString(R.string.text_coin));
                }
            } else {
                holder.tvCoin.setText("");
            }
        }
        // The creation time arrives as a string of milliseconds; non-numeric text would throw
        // NumberFormatException here.
        holder.tvDate.setText(TimeUtils.convertLongToTimeStringTransaction(Long.parseLong(itemHistoryTransactions.get(position).getCreateTimeMi())));
        // The listener is replaced on every bind and captures the position passed to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iCallBack != null) {
                    // Only these order-related types react to taps, and only when they carry an
                    // order id. The amount is passed as text, so a null amount arrives as "null".
                    switch (itemHistoryTransactions.get(position).getType()) {
                        case "commission_direct":
                        case "order_money_artisan":
                        case "order_money_customer":
                        case "tip_money_customer":
                        case "tip_money_artisan":
                        case "change_wallet_artisan":
                            if (itemHistoryTransactions.get(position).getOrderId() != null) {
                                iCallBack.clickItemSelected(itemHistoryTransactions.get(position).getId(), true, itemHistoryTransactions.get(position).getMoney() + "");
                            }
                            break;
                    }


                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the adapter does no null check.
        return itemHistoryTransactions.size();
    }

    /**
     * Looks up the four row views once per inflated row, so binding can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAvatar;
        TextView tvName;
        TextView tvDate;
        TextView tvCoin;

        public ViewHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.imgAvatar);
            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvCoin = itemView.findViewById(R.id.tvCoin);
        }
    }

    /**
     * The boolean is always passed as true by this adapter.
     */
    public interface EventClickItem {
        void clickItemSelected(String id, boolean isClick, String money);
    }
}
