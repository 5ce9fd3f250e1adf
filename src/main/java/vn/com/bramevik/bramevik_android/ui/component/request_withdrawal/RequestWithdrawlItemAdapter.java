/*
 * Displays a list of withdrawal requests as collapsible RecyclerView rows. The owner passes the
 * list, an Activity used for strings and the window, and a callback; setList swaps the list and
 * redraws every row. onBindViewHolder fills a recycled ViewHolder from the item at that position,
 * resets it to collapsed, and wires the arrow toggle and the cancel row, whose click reports the
 * item's id through EventClickItem. ViewHolder looks up its views once when it is created, so
 * binding only sets their content.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.WithdrawItem;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.TimeUtils;

public class RequestWithdrawlItemAdapter extends RecyclerView.Adapter<RequestWithdrawlItemAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Held by reference and indexed by adapter position; getItemCount reads its size, so the list
     * must not be null by the time the RecyclerView lays out.
     */
    private List<WithdrawItem> withdrawItems;
    private int position = 0;
    /**
     * Receives the id of a row whose cancel area was tapped.
     */
    private EventClickItem iCallBack;
    public RequestWithdrawlItemAdapter(List<WithdrawItem> withdrawItems, Activity activity, EventClickItem iCallBack) {
        this.withdrawItems = withdrawItems;
        this.activity = activity;
        this.iCallBack = iCallBack;
    }

    /**
     * Replaces the list wholesale and calls notifyDataSetChanged, so every visible row rebinds and
     * any expanded row returns to collapsed.
     */
    public void setList(List<WithdrawItem> withdrawItems) {
        this.withdrawItems = withdrawItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_request_with_draw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RequestWithdrawlItemAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The expanded state lives only on the holder's views, not in the data. A holder is reset
        // to collapsed each time it is bound to a row.
        holder.lnExtend.setVisibility(View.GONE);
        holder.tvName.setTypeface(null, Typeface.NORMAL);
        holder.imvCollapse.setImageResource(R.drawable.ic_arrow_up);
        // The toggle reads the current visibility of lnExtend rather than any stored flag, so each
        // tap flips between expanded (bold name, down arrow) and collapsed (normal name, up
        // arrow).
        holder.imvCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.lnExtend.getVisibility() == View.VISIBLE) {
                    holder.lnExtend.setVisibility(View.GONE);
                    holder.tvName.setTypeface(null, Typeface.NORMAL);
                    holder.imvCollapse.setImageResource(R.drawable.ic_arrow_up);
                } else {
                    holder.lnExtend.setVisibility(View.VISIBLE);
                    holder.tvName.setTypeface(null, Typeface.BOLD);
                    holder.imvCollapse.setImageResource(R.drawable.ic_arrow_down);
                }
            }
        });
        holder.tvName
                .setText(activity.getText(R.string.withdrawal_request));

        // The status is a string code: "1" (waiting) ends with the cancel row visible, while "2"
        // to "4" end with it hidden. A null status, or a code outside these four, skips the switch
        // and sets neither tvStatus nor the cancel row.
        if (withdrawItems.get(position).getStatus() != null) {
            switch (withdrawItems.get(position).getStatus()) {
                case "1":
                    holder.tvStatus.setText(activity.getString(R.string.text_wait_accept_withdraw));
                    holder.lnCancelWithDraw.setVisibility(View.VISIBLE);
                    holder.lnCancelWithDraw.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    holder.tvStatus.setText(activity.getString(R.string.text_success));
                    holder.lnCancelWithDraw.setVisibility(View.VISIBLE);
                    holder.lnCancelWithDraw.setVisibility(View.GONE);
                    break;
                case "3":
                    holder.tvStatus.setText(activity.getString(R.string.tv_rejected));
                    holder.lnCancelWithDraw.setVisibility(View.GONE);
                    holder.lnCancelWithDraw.setVisibility(View.GONE);
                    break;
                case "4":
                    holder.tvStatus.setText(activity.getString(R.string.tv_cancel_search));
                    holder.lnCancelWithDraw.setVisibility(View.GONE);
                    holder.lnCancelWithDraw.setVisibility(View.GONE);
                    break;
            }

        }

        // The summary line shows whatever getFormatMoneyDraw returns for the amount, with "-"
        // before it and the coin label after; the expanded section repeats the amount unsigned.
        holder.tvCoin
                .setText("-" + CommonUtils.getFormatMoneyDraw(withdrawItems.get(position).getAmount()) + " " + activity.getString(R.string.text_coin));
        // getCreate_time_mi must parse as a long; null or non-numeric text throws
        // NumberFormatException out of the bind.
        holder.tvDate
                .setText(TimeUtils.convertLongToTimeStringTransaction(Long.parseLong(withdrawItems.get(position).getCreate_time_mi())));

        // Amount, fee and received are each taken straight from the item and shown with the coin
        // label; nothing is recomputed here.
        holder.tvAmount
                .setText(CommonUtils.getFormatMoneyDraw(withdrawItems.get(position).getAmount()) + " " + activity.getString(R.string.text_coin));
        holder.tvFeeAmount
                .setText(CommonUtils.getFormatMoneyDraw(withdrawItems.get(position).getFee_amount()) + " " + activity.getString(R.string.text_coin));
        holder.tvMoneyReceived
                .setText(CommonUtils.getFormatMoneyDraw(withdrawItems.get(position).getMoney_received()) + " " + activity.getString(R.string.text_coin));

        // The listener reads the item at the position this bind was made with, and the id is
        // turned into text by appending an empty string.
        holder.lnCancelWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iCallBack.clickItemSelected(withdrawItems.get(position).getId() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return withdrawItems.size();
    }

    /**
     * Caches the row's views; each id must exist in item_request_with_draw, or findViewById leaves
     * that field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDate, tvCoin, tvStatus, tvAmount, tvFeeAmount, tvMoneyReceived;

        ImageView imvCollapse;
        LinearLayout lnExtend;
        LinearLayout lnCancelWithDraw;

        public ViewHolder(View view) {
            super(view);

            imvCollapse = view.findViewById(R.id.imvCollapse);
            lnExtend = view.findViewById(R.id.lnExtend);
            lnCancelWithDraw = view.findViewById(R.id.lnCancelWithDraw);
            tvName = view.findViewById(R.id.tvName);
            tvDate = view.findViewById(R.id.tvDate);
            tvCoin = view.findViewById(R.id.tvCoin);
            tvStatus = view.findViewById(R.id.tvStatus);

            tvAmount = view.findViewById(R.id.tvAmount);
            tvFeeAmount = view.findViewById(R.id.tvFeeAmount);
            tvMoneyReceived = view.findViewById(R.id.tvMoneyReceived);

        }
    }

    /**
     * Implemented by the owning screen to act on a cancel tap; the id is the item's getId value
     * rendered as text.
     */
    public interface EventClickItem{
        void clickItemSelected(String id);
    }

}
