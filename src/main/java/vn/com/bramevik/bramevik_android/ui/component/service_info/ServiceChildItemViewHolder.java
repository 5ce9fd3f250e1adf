/*
 * Fills one service row in either a detail layout or a compact layout, chosen by the isDetail flag
 * passed to bind. The detail layout (ln1) shows name, price, like checkbox, like count and logo;
 * the compact layout (ln2) shows only name and price. The constructor binds the views through
 * ButterKnife, which can leave a field null when the layout lacks its id. It then records each
 * text view's original colours, so a recycled row can be restored after it was highlighted. In
 * detail mode bind also reinstalls click listeners that forward the bound position to the
 * adapter's ItemClickListener.
 */
package vn.com.bramevik.bramevik_android.ui.component.service_info;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceChildItem;
import vn.com.bramevik.bramevik_android.ui.component.service_info.ServiceChildItemAdapter.ItemClickListener;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class ServiceChildItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.card_view)
    CardView card_view;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvServiceName)
    TextView tvServiceName;

    @BindView(R.id.tvPrice2)
    TextView tvPrice2;

    @BindView(R.id.tvServiceName2)
    TextView tvServiceName2;

    @BindView(R.id.tvTotalLike)
    TextView tvTotalLike;

    @BindView(R.id.cbLike)
    CheckBox cbLike;

    @BindView(R.id.ln1)
    LinearLayout ln1;

    @BindView(R.id.ln2)
    LinearLayout ln2;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    /**
     * Overwritten by every bind call, so the constructor value only matters until the first bind.
     */
    private boolean isDetail = false;
    private Activity activity;
    private ItemClickListener iCallBack;
    /**
     * These colour records are taken before any bind changes them, and one is null when its view
     * was not found.
     */
    private ColorStateList defaultNameColor;
    private ColorStateList defaultPriceColor;
    private ColorStateList defaultName2Color;
    private ColorStateList defaultPrice2Color;

    public ServiceChildItemViewHolder(@NonNull View itemView, Activity activity, boolean isDetail, ItemClickListener callBack) {
        super(itemView);
        this.activity = activity;
        this.isDetail = isDetail;
        this.iCallBack = callBack;

        ButterKnife.bind(this, itemView);
        // Recorded once here, because after a highlighted bind the view's current colours no
        // longer show the layout defaults.
        defaultNameColor = ObjectUtil.isNull(tvServiceName) ? null : tvServiceName.getTextColors();
        defaultPriceColor = ObjectUtil.isNull(tvPrice) ? null : tvPrice.getTextColors();
        defaultName2Color = ObjectUtil.isNull(tvServiceName2) ? null : tvServiceName2.getTextColors();
        defaultPrice2Color = ObjectUtil.isNull(tvPrice2) ? null : tvPrice2.getTextColors();
    }

    public void bind(final int position, ServiceChildItem item, boolean isDetail) {
        this.isDetail = isDetail;
        if (this.isDetail) {
            ln1.setVisibility(View.VISIBLE);
            ln2.setVisibility(View.GONE);
            if (!ObjectUtil.isNull(tvServiceName) && !ObjectUtil.isEmptyStr(item.getName())) {
                tvServiceName.setText(item.getName());
            }
            // The highlight colour is set here, or the default colour is restored.
            if (item.isChangeColor()) {
                tvServiceName.setTextColor(activity.getResources().getColor(R.color.colorBackgroundButton));
                tvPrice.setTextColor(activity.getResources().getColor(R.color.colorBackgroundButton));
            } else {
                if (!ObjectUtil.isNull(tvServiceName)) tvServiceName.setTextColor(defaultNameColor);
                if (!ObjectUtil.isNull(tvPrice)) tvPrice.setTextColor(defaultPriceColor);
            }
            if (!ObjectUtil.isNull(tvPrice)) {
                if (!ObjectUtil.isEmptyStr(item.getPrice())) {
                    // A price string that is not a number makes parseDouble throw
                    // NumberFormatException, and nothing here catches it.
                    double price = Double.parseDouble(item.getPrice());
                    // A zero price is treated like an empty one and shows the price_contact text
                    // instead of an amount.
                    if (price == 0) {
                        tvPrice.setText(activity.getText(R.string.price_contact));
                    } else {
                        // Rounds to one decimal in the default locale and puts money_unit in
                        // front. For example, 12.34 becomes money_unit followed by 12.3, with a
                        // decimal separator that depends on the locale.
                        String priceStr = String.format("%.1f", price);
                        priceStr = activity.getString(R.string.money_unit) + priceStr;
                        tvPrice.setText(priceStr);
                    }
                } else {
                    tvPrice.setText(activity.getText(R.string.price_contact));
                }
            }

            // Only the exact string "1" checks the box. If the like info is missing, the checkbox
            // is unchecked.
            if (item.getIsLike() != null && item.getIsLike().getCheckIsLike() != null) {
                if (item.getIsLike().getCheckIsLike().equals("1")) {
                    cbLike.setChecked(true);
                } else {
                    cbLike.setChecked(false);
                }
            } else {
                cbLike.setChecked(false);
            }
            // A null like count shows as (0), and a count of 5 shows as (5).
            if (item.getNumberLike() != null) {
                tvTotalLike.setText("(" + item.getNumberLike() + ")");
            } else {
                tvTotalLike.setText("(0)");
            }
            // When a crop source is present the avatar is loaded, with img_default_logo shown if
            // that load fails. Otherwise the default logo is loaded directly.
            if (item.getCropImgSrc() != null) {
                RequestOptions options = new RequestOptions().error(R.drawable.img_default_logo).dontTransform();
                Glide.with(activity).load(item.getAvatar()).apply(options).into(imgLogo);
            } else {
                RequestOptions options1 = new RequestOptions().fitCenter().centerCrop().dontTransform();
                Glide.with(activity).load(R.drawable.img_default_logo).apply(options1).into(imgLogo);
            }

            // Listeners are reassigned on every bind, so a recycled row reports its current
            // position rather than one from an earlier item.
            cbLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iCallBack != null) {
                        // The callback receives the box state after the tap. When no user is
                        // signed in, the box is then forced back to unchecked, so the tap leaves
                        // no visible change.
                        iCallBack.onItemChecked(position, cbLike.isChecked());
                        if (ObjectUtil.isNull(App.getInstance().signedUser)) {
                            cbLike.setChecked(false);
                        }
                    }
                }
            });

            imgLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iCallBack != null) {
                        iCallBack.onClickZoomImage(position);
                    }
                }
            });
        } else {
            // Compact mode fills only name and price. The like box, counter, logo and their
            // listeners are left as they were.
            ln1.setVisibility(View.GONE);
            ln2.setVisibility(View.VISIBLE);
            if (!ObjectUtil.isNull(tvServiceName2) && !ObjectUtil.isEmptyStr(item.getName())) {
                tvServiceName2.setText(item.getName());
            }
            if (item.isChangeColor()) {
                tvServiceName2.setTextColor(activity.getResources().getColor(R.color.colorBackgroundButton));
                tvPrice2.setTextColor(activity.getResources().getColor(R.color.colorBackgroundButton));
            } else {
                if (!ObjectUtil.isNull(tvServiceName2)) tvServiceName2.setTextColor(defaultName2Color);
                if (!ObjectUtil.isNull(tvPrice2)) tvPrice2.setTextColor(defaultPrice2Color);
            }
            // Uses the same price rules as the detail branch: an empty or zero price shows
            // price_contact, and any other value gets one decimal and the money_unit prefix.
            if (!ObjectUtil.isNull(tvPrice2)) {
                if (!ObjectUtil.isEmptyStr(item.getPrice())) {
                    double price = Double.parseDouble(item.getPrice());
                    if (price == 0) {
                        tvPrice2.setText(activity.getText(R.string.price_contact));
                    } else {
                        String priceStr = String.format("%.1f", price);
                        priceStr = activity.getString(R.string.money_unit) + priceStr;
                        tvPrice2.setText(priceStr);
                    }
                } else {
                    tvPrice2.setText(activity.getText(R.string.price_contact));
                }
            }
        }
    }
}
