/*
 * Renders one service tab. bind writes the parent service name and paints the orange selected
 * style when the row's position equals the selected index, otherwise the transparent style; it
 * then wires the text view for clicks. A click reports the holder's current adapter position to
 * the listener from ServiceItemAdapter, which decides the new selection. A row whose parent
 * service is empty becomes blank and cannot be clicked.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.edit_store;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceItem;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class ServiceItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.rlTabService)
    LinearLayout rlTabService;
    @BindView(R.id.tvTabService)
    TextView tvTabService;
    @BindView(R.id.card_view)
    CardView card_view;

    private Activity activity;
    /**
     * Copy of the adapter's selection, overwritten on each bind; the constructor value matters
     * only until the first bind.
     */
    int selectedItem = 0;
    private ServiceItemAdapter.ItemClickListener mClickListener;

    public ServiceItemViewHolder(View itemView, Activity activity, int selectedItem, ServiceItemAdapter.ItemClickListener mClickListener) {
        super(itemView);
        this.activity = activity;
        this.selectedItem = selectedItem;
        this.mClickListener = mClickListener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(int position, int selectedItem, ServiceItem serviceItem) {
        this.selectedItem = selectedItem;
        // The views are bound as optional, so if the layout lacks tvTabService the row is left
        // untouched instead of crashing.
        if (ObjectUtil.isNull(tvTabService)) return;
        // Holders are recycled, so a row with an empty parent service is reset to a blank,
        // unselected, non-clickable tab.
        if (ObjectUtil.isEmptyStr(serviceItem.getParent_service())) {
            tvTabService.setText("");
            rlTabService.setBackground(activity.getResources().getDrawable(R.drawable.rounded_transparent_layout_radius));
            tvTabService.setTextColor(activity.getResources().getColor(R.color.colorBackgroundButton));
            tvTabService.setOnClickListener(null);
            return;
        }
        tvTabService.setText(serviceItem.getParent_service());

        // Example: with selectedItem 2, row 2 gets the orange background and white text, while
        // rows 0, 1 and 3 get the transparent background with colorBackgroundButton text.
        if (position == this.selectedItem) {
            rlTabService.setBackground(activity.getResources().getDrawable(R.drawable.rounded_orange_layout_radius));
            tvTabService.setTextColor(activity.getResources().getColor(android.R.color.white));
        } else {
            rlTabService.setBackground(activity.getResources().getDrawable(R.drawable.rounded_transparent_layout_radius));
            tvTabService.setTextColor(activity.getResources().getColor(R.color.colorBackgroundButton));
        }
        // Set again on every bind because the empty-parent branch clears it, and holders are
        // recycled between both kinds of row.
        tvTabService.setOnClickListener(v -> onClick(v));
    }

    @Override
    public void onClick(View view) {
        if (mClickListener != null) {
            // getAdapterPosition reports where the row sits now rather than where it was bound;
            // during layout changes it can be RecyclerView.NO_POSITION (-1), and that value is
            // passed to the listener as is.
            if (view.getId() == tvTabService.getId()) {
                mClickListener.onItemClickSelected(getAdapterPosition());
            }
        }
    }
}
