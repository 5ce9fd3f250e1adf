/*
 * Shows one category tab: bind writes the item's name into tvTabService and styles it as selected
 * or not by comparing the row position with the adapter's selection index. The constructor takes
 * the selection state and click listener from CategoryProductAdapter and binds the annotated views
 * through ButterKnife. bind must run before a click is handled, because onClick reads the size of
 * the list that bind stores. Taps on the text view go back to the adapter's listener with the
 * current adapter position.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product;

import android.app.Activity;
import android.content.Context;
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
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceSellItem;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class CategoryProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.card_view)
    CardView card_view;
    @BindView(R.id.rlTabService)
    LinearLayout rlTabService;
    @BindView(R.id.tvTabService)
    TextView tvTabService;

    private List<ServiceSellItem> serviceItemList;
    private Activity activity;
    private CategoryProductAdapter.ItemClickListener mClickListener;
    /**
     * Copies of the adapter's selection values; bind overwrites them each time, so a recycled
     * holder does not keep the values from when it was created.
     */
    int selectedItem = 0;
    int selectedItemMidleLeft = -1;
    int selectedItemMidleRight = -1;
    int selectedItemMarginLeft = -1;
    int selectedItemMarginRight = -1;

    public CategoryProductViewHolder(View itemView) {
        super(itemView);
    }

    public CategoryProductViewHolder(View itemView, Activity activity, int _selectedItem, int _selectedItemMidleLeft, int _selectedItemMidleRight, int _selectedItemMarginLeft, int _selectedItemMarginRight, CategoryProductAdapter.ItemClickListener mClickListener) {
        super(itemView);

        this.activity = activity;
        this.selectedItem = _selectedItem;
        this.selectedItemMidleLeft = _selectedItemMidleLeft;
        this.selectedItemMidleRight = _selectedItemMidleRight;
        this.selectedItemMarginLeft = _selectedItemMarginLeft;
        this.selectedItemMarginRight = _selectedItemMarginRight;
        this.mClickListener = mClickListener;
        // ButterKnife.bind fills card_view, rlTabService and tvTabService; each lookup is
        // optional, so a layout without one of those ids leaves that field null.
        ButterKnife.bind(this, itemView);
    }

    public void bind(int position, int selectedItem, int selectedItemMidleLeft, int selectedItemMidleRight, int selectedItemMarginLeft, int selectedItemMarginRight, ServiceSellItem menuItem, List<ServiceSellItem> mItemList){
        this.selectedItem = selectedItem;
        this.selectedItemMidleLeft = selectedItemMidleLeft;
        this.selectedItemMidleRight = selectedItemMidleRight;
        this.selectedItemMarginLeft = selectedItemMarginLeft;
        this.selectedItemMarginRight = selectedItemMarginRight;
        this.serviceItemList = mItemList;

        // Text and style change whenever the view exists, so an empty name clears the text.
        if(!ObjectUtil.isNull(tvTabService)){
            tvTabService.setText(menuItem.getName());

            // Only the row whose position equals selectedItem gets the select background and
            // purple text; with selectedItem 2, row 2 is purple and rows 0, 1 and 3 are white.
            // Both branches set background, size, style and color, so a recycled row never keeps
            // the other state's look.
            if(position == this.selectedItem){
                setTextView(R.drawable.border_radius_category_select, 14, Typeface.BOLD, R.color.purple);
            }else{
                setTextView(R.drawable.border_radius_category, 14, Typeface.BOLD, R.color.white);
            }
        }

        // The holder itself handles the click; setting it on each bind replaces any earlier
        // listener on this view.
        tvTabService.setOnClickListener(this::onClick);


    }

    @Override
    public void onClick(View v) {
        if (mClickListener != null && v.getId() == tvTabService.getId()) {
            // The size comes from the list stored at the last bind, and getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while the adapter is updating.
            mClickListener.onItemClickSelected(getAdapterPosition(), serviceItemList.size());
        }
    }

    /**
     * Applies a height in dp on the next pre-draw pass; the listener removes itself first so it
     * runs once, and returning true lets that frame draw.
     */
    private void setHeightView(int heightDp){
        tvTabService.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        tvTabService.getViewTreeObserver().removeOnPreDrawListener(this);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)tvTabService.getLayoutParams();
                        layoutParams.height      = (int) convertDpToPixel(heightDp, activity);
                        tvTabService.setLayoutParams(layoutParams);
                        return true;
                    }
                });
    }


    /**
     * Text size is set in dp through COMPLEX_UNIT_DIP, and passing a null typeface with a style
     * makes setTypeface pick the default family in that style.
     */
    private void setTextView(int bgColor, float textSize, int textStyle, int textColor){
        tvTabService.setBackground(activity.getResources().getDrawable(bgColor));
        tvTabService.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        tvTabService.setTypeface(null, textStyle);
        tvTabService.setTextColor(activity.getColor(textColor));
    }

    /**
     * One dp is densityDpi / 160 px: at 480 dpi, 14 dp becomes 14 × 3 = 42 px, and at 160 dpi dp
     * and px are equal.
     */
    public static float convertDpToPixel(float dp, Context context){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }
}
