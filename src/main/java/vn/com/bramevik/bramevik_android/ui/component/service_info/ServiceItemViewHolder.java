/*
 * View holder for one service tab that shows the item's parent service name and styles the row as
 * selected or not. ButterKnife fills the optional view fields in the constructor. bind is then
 * called for each item: it compares the row position with the selected position passed in and
 * swaps the background drawable and text colour to match. Clicks on the text view are forwarded to
 * the adapter's listener with the holder's current adapter position.
 */
package vn.com.bramevik.bramevik_android.ui.component.service_info;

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

    @BindView(R.id.card_view)
    CardView card_view;

    @BindView(R.id.tvTabService)
    TextView tvTabService;

    @BindView(R.id.rlTabService)
    LinearLayout rlTabService;

    private ServiceItemAdapter.ItemClickListener mClickListener;
    private Activity activity;

    /**
     * Set at construction and replaced on every bind, so the value from the latest bind decides
     * the highlight.
     */
    int selectedItem = 0;

    //region *** CONSTRUCTOR ***
    public ServiceItemViewHolder(View itemView, Activity a, int selectedItem,
            ServiceItemAdapter.ItemClickListener itemClickListener) {
        super(itemView);

        this.activity = a;
        this.selectedItem = selectedItem;
        this.mClickListener = itemClickListener;

        // Fills card_view, tvTabService and rlTabService through the generated binding; any of
        // them stays null if its id is missing from the layout.
        ButterKnife.bind(this, itemView);


    }

    public void bind(int position, int selectedItem, ServiceItem serviceItem) {
        this.selectedItem = selectedItem;
        // tvTabService is bound optionally and may be null. An item with an empty parent service
        // is shown blank, unhighlighted and without click handling.
        if (!ObjectUtil.isNull(tvTabService) && !ObjectUtil.isEmptyStr(serviceItem.getParent_service())) {
            tvTabService.setText(serviceItem.getParent_service());
            // Example: with selectedItem 2, the row at position 2 gets the orange rounded
            // background and white text, while every other row gets the transparent background and
            // the button colour.
            if (position == this.selectedItem) {
                rlTabService.setBackground(activity.getResources().getDrawable(R.drawable.rounded_orange_layout_radius));
                tvTabService.setTextColor(activity.getResources().getColor(android.R.color.white));
            } else {
                rlTabService.setBackground(activity.getResources().getDrawable(R.drawable.rounded_transparent_layout_radius));
                tvTabService.setTextColor(activity.getResources().getColor(R.color.colorBackgroundButton));
            }

            tvTabService.setOnClickListener(this);
        } else if (!ObjectUtil.isNull(tvTabService)) {
            tvTabService.setText("");
            rlTabService.setBackground(activity.getResources().getDrawable(R.drawable.rounded_transparent_layout_radius));
            tvTabService.setTextColor(activity.getResources().getColor(R.color.colorBackgroundButton));
            // Holders are reused, so the listener is cleared here; otherwise a blank row that
            // earlier showed a name would keep forwarding clicks.
            tvTabService.setOnClickListener(null);
        }
    }
    //endregion

    //region *** onClick ***
    @Override
    public void onClick(View view) {
        if (mClickListener != null) {
            if (view.getId() == tvTabService.getId()) {
                // The position is read at click time rather than taken from bind, so it follows
                // the row after the list changes; it can be RecyclerView.NO_POSITION while a
                // layout is pending.
                mClickListener.onItemClickSelected(getAdapterPosition());
            }
        }
    }

    //endregion

}
