/*
 * Shows tips as percent labels in a RecyclerView and reports taps to a ClickItem listener. The
 * adapter never changes a tip's selection itself. A tap calls itemUnChoosed or itemChoosed
 * depending on the tip's current isSelected flag. The highlight changes only after the caller
 * updates the flags and rebinds, for example through setListTip.
 */
package vn.com.bramevik.bramevik_android.ui.component.info_payment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Tip;

public class TipItemAdapter extends RecyclerView.Adapter<TipItemAdapter.ViewHolder> {
    private List<Tip> tipList;
    private Activity activity;
    private ClickItem clickItem;

    public TipItemAdapter(List<Tip> tipList, Activity activity, ClickItem clickItem) {
        this.tipList = tipList;
        this.activity = activity;
        this.clickItem = clickItem;
    }

    /**
     * Keeps the given list reference, and notifyDataSetChanged rebinds every row so new selection
     * flags take effect.
     */
    public void setListTip(List<Tip> tipList) {
        this.tipList = tipList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tip, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set both background and text colour because a recycled holder would
        // otherwise keep the previous row's styling.
        if (!tipList.get(position).isSelected()) {
            holder.tvTip.setBackground(activity.getDrawable(R.drawable.border_tip_uncheck));
            holder.tvTip.setTextColor(activity.getResources().getColor(R.color.color_white));
        } else {
            holder.tvTip.setBackground(activity.getDrawable(R.drawable.custom_background_input));
            holder.tvTip.setTextColor(activity.getResources().getColor(R.color.color_purple));
        }
        // A percent of "10" is shown as "10%".
        holder.tvTip.setText(tipList.get(position).getPercent() + "%");

        // The listener is replaced on every bind, so a recycled row reports the tip now bound to
        // it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps do nothing.
                if (clickItem != null) {
                    if (tipList.get(position).isSelected())
                        clickItem.itemUnChoosed(position, tipList.get(position).getPercent(), tipList.get(position).getId());
                    else
                        clickItem.itemChoosed(position, tipList.get(position).getPercent(), tipList.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // tipList must be non-null here, since size is called on it directly.
        return tipList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTip;

        public ViewHolder(View view) {
            super(view);

            tvTip = view.findViewById(R.id.tvTip);
        }
    }


    /**
     * Each callback receives the row position, the tip's percent string and its id.
     */
    public interface ClickItem {
        void itemChoosed(int position, String value, String tipId);

        void itemUnChoosed(int position, String value, String tipId);
    }
}
