/*
 * Styles one tab of the service-tab list by its distance from the selected tab, and reports taps
 * on it to the adapter's click listener. The adapter passes the selected position and four
 * neighbour positions into bind on every rebind, which overwrites the copies taken in the
 * constructor. bind picks a background, text size, weight and height. Heights are applied through
 * a one-shot pre-draw listener, so the layout params change just before the next draw. onClick
 * then reports the tapped position together with the size of the list last passed to bind.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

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
    /**
     * Position of the selected tab; the four fields below hold neighbour positions, where -1 means
     * that neighbour is absent, and all five are replaced on every bind.
     */
    int selectedItem = 0;
    int selectedItemMidleLeft = -1;
    int selectedItemMidleRight = -1;
    int selectedItemMarginLeft = -1;
    int selectedItemMarginRight = -1;
    private ServiceItemAdapter.ItemClickListener mClickListener;
    private Activity activity;
    private List<ServiceItem> serviceItemList;

    public ServiceItemViewHolder(View itemView, Activity activity, int selectedItem, int selectedItemMidleLeft, int selectedItemMidleRight, int selectedItemMarginLeft, int selectedItemMarginRight, ServiceItemAdapter.ItemClickListener itemClickListener) {
        super(itemView);
        this.activity = activity;
        this.selectedItem = selectedItem;
        this.selectedItemMidleLeft = selectedItemMidleLeft;
        this.selectedItemMidleRight = selectedItemMidleRight;
        this.selectedItemMarginLeft = selectedItemMarginLeft;
        this.selectedItemMarginRight = selectedItemMarginRight;
        this.mClickListener = itemClickListener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(final int position, int selectedItem, int selectedItemMidleLeft, int selectedItemMidleRight, int selectedItemMarginLeft, int selectedItemMarginRight, final ServiceItem serviceItem, final List<ServiceItem> serviceItemList) {
        this.selectedItem = selectedItem;
        this.selectedItemMidleLeft = selectedItemMidleLeft;
        this.selectedItemMidleRight = selectedItemMidleRight;
        this.selectedItemMarginLeft = selectedItemMarginLeft;
        this.selectedItemMarginRight = selectedItemMarginRight;
        this.serviceItemList = serviceItemList;
        // With an empty parent service, the text is cleared and the unselected style is applied,
        // so a recycled view does not keep its last text or style.
        if (!ObjectUtil.isNull(tvTabService) && !ObjectUtil.isEmptyStr(serviceItem.getParent_service())) {
            tvTabService.setText(serviceItem.getParent_service());
            // Later checks override earlier ones: with selectedItem 3, midle positions 2 and 4,
            // and margin positions 1 and 5, position 2 first gets the unselected style and then
            // tab_midle at 14 and 60 dp, while position 3 keeps 15 bold and 65 dp unless it also
            // matches a neighbour field.
            if (position == this.selectedItem) {
                setTextView(R.drawable.tab_selected, 15, Typeface.BOLD);
                setHeightView(65);
            } else {
                setTextView(R.drawable.tab_unselected, 12, Typeface.NORMAL);
                setHeightView(50);
            }
            // -1 marks an absent neighbour, so only a real position gets the middle style.
            if (this.selectedItemMidleLeft != -1 && position == this.selectedItemMidleLeft) {
                setTextView(R.drawable.tab_midle, 14, Typeface.NORMAL);
                setHeightView(60);
            }
            if (this.selectedItemMidleRight != -1 && position == this.selectedItemMidleRight) {
                setTextView(R.drawable.tab_midle, 14, Typeface.NORMAL);
                setHeightView(60);
            }

            if (this.selectedItemMarginLeft != -1 && position == this.selectedItemMarginLeft) {
                setTextView(R.drawable.tab_margin, 13, Typeface.NORMAL);
                setHeightView(55);
            }
            if (this.selectedItemMarginRight != -1 && position == this.selectedItemMarginRight) {
                setTextView(R.drawable.tab_margin, 13, Typeface.NORMAL);
                setHeightView(55);
            }
        } else if (!ObjectUtil.isNull(tvTabService)) {
            tvTabService.setText("");
            setTextView(R.drawable.tab_unselected, 12, Typeface.NORMAL);
            setHeightView(50);
        }
        // The listener is reattached on each bind, and a tap calls onClick below with the tab's
        // TextView.
        tvTabService.setOnClickListener(view -> onClick(view));
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter has pending
        // changes, and the size comes from the list saved by the latest bind, so bind has to have
        // run before a tap.
        if (mClickListener != null) {
            if (v.getId() == tvTabService.getId()) {
                mClickListener.onItemClickSelected(getAdapterPosition(), serviceItemList.size());
            }

        }
    }

    /**
     * Each call queues its own listener, so a bind that restyles a tab twice queues two height
     * changes. Each listener removes itself before running, so it fires on one pre-draw only, and
     * returning true lets that draw go ahead.
     */
    private void setHeightView(final int heightView) {
        ViewTreeObserver vto = tvTabService.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tvTabService.getViewTreeObserver().removeOnPreDrawListener(this);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvTabService.getLayoutParams();
                lp.height = (int) convertDpToPixel(heightView, activity);
                tvTabService.setLayoutParams(lp);
                return true;
            }
        });
    }

    /**
     * Text size is set in dip units, so it does not follow the user's font scale; a null typeface
     * with a style keeps the default family in that weight.
     */
    private void setTextView(int drawable, float size, int style) {
        tvTabService.setBackground(activity.getResources().getDrawable(drawable));
        tvTabService.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        tvTabService.setTypeface(null, style);
    }

    /**
     * Scales by densityDpi / 160: at 480 dpi the factor is 3, so 65 dp becomes 195 px, and
     * setHeightView then truncates the float to an int.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

}
