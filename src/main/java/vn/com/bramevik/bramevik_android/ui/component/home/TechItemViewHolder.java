/*
 * Fills one row of a technician list from a TechnicalItem and wires its clicks. The constructor
 * lets ButterKnife fill the view fields, and then bind runs for each item shown. Each bind resets
 * the texts, the icons and the map listener, so a reused row keeps nothing from its previous item.
 * The avatar load may wait until the image view has a size, and boundItem records the last bound
 * item so a waiting load for a row that has since been rebound is dropped. Map taps go to the
 * TechItemListener given to the constructor, and card taps go to the listener passed to bind.
 */
package vn.com.bramevik.bramevik_android.ui.component.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class TechItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.card_view)
    CardView card_view;
    @BindView(R.id.imgProfileAvatar)
    ImageView imgProfileAvatar;
    @BindView(R.id.tvFullname)
    TextView tvFullname;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.imgRank)
    ImageView imgRank;
    @BindView(R.id.imvCoin)
    ImageView imvCoin;
    @BindView(R.id.imgGoogleMap)
    ImageView imgGoogleMap;
    private TechItemListener listener;
    private Activity activity;
    private TechItemAdapter.CustomRecyclerItemListener onItemClickListener;
    /**
     * Last item passed to bind; the waiting avatar load compares against it by reference.
     */
    private TechnicalItem boundItem;

    public TechItemViewHolder(View view, TechItemAdapter.CustomRecyclerItemListener onItemClickListener, Activity activity, TechItemListener listener) {
        super(view);
        this.activity = activity;
        // Fills the @BindView fields; the lookups are optional, so a field stays null when the
        // layout lacks its id, which is why later code checks some views for null.
        ButterKnife.bind(this, view);
        this.listener = listener;
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The card click lambda captures position when bind runs, so it reports the position the row
     * had at that bind.
     */
    public void bind(final int position, TechnicalItem techItem, TechItemAdapter.CustomRecyclerItemListener listener) {
        boundItem = techItem;

        // An empty or missing name, job or address clears the text rather than leaving the
        // previous item's value in a reused row.
        if (!ObjectUtil.isNull(techItem) && !ObjectUtil.isEmptyStr(techItem.getFullname())) {
            final String fullname = techItem.getFullname();
            tvFullname.setText(fullname);
        } else {
            tvFullname.setText("");
        }

        // The coin icon shows only for an is_wallet value of "1", with case ignored; null or any
        // other value hides it.
        if (techItem.getIsWallet() != null) {
            if (techItem.getIsWallet().equalsIgnoreCase("1")) {
                imvCoin.setVisibility(View.VISIBLE);
            } else {
                imvCoin.setVisibility(View.GONE);
            }
        } else {
            imvCoin.setVisibility(View.GONE);
        }

        // set job name
        if (!ObjectUtil.isNull(techItem) && !ObjectUtil.isEmptyStr(techItem.getCategory_name())) {
            final String category_name = techItem.getCategory_name();
            tvJob.setText(category_name);
        } else {
            tvJob.setText("");
        }

        if (!ObjectUtil.isNull(techItem) && !ObjectUtil.isEmptyStr(techItem.getAddress())) {
            final String address = techItem.getAddress();
            tvAddress.setText(address);
        } else {
            tvAddress.setText("");
        }

        // Distance text: a missing or empty value gives "n/a", an unparsable one gives "0.00", and
        // otherwise the value is shown with two decimals, e.g. "3.456" becomes "3.46";
        // String.format uses the default locale, so the separator may be a comma.
        String distanceForDisplay = "n/a";
        if (!ObjectUtil.isNull(techItem) && !ObjectUtil.isEmptyStr(techItem.getDistance())) {

            final String distance = techItem.getDistance();
            // Set before parsing, so a parse failure leaves "0.00" instead of "n/a".
            distanceForDisplay = String.format("%.2f", 0.0);
            try {
                double distanceValue = Double.parseDouble(distance);
                distanceForDisplay = String.format("%.2f", distanceValue);
            } catch (Exception e) {
            }
        }
        // The unit string is appended in every case, "n/a" included.
        tvDistance.setText(distanceForDisplay + " " + activity.getString(R.string.miles_unit));

        // Without braces, the whole if/else chain below is this if's body; comparing against the
        // literal also handles a null medal key, which falls to bronze like any unknown key.
        if (!ObjectUtil.isNull(imgRank))
            if ("gold".equals(techItem.getMedal_key())) {
                Glide.with(App.getContext()).load(R.mipmap.gold_medal_ic).into(imgRank);
            } else if ("diamond".equals(techItem.getMedal_key())) {
                Glide.with(App.getContext()).load(R.mipmap.diamond_medal_ic).into(imgRank);
            } else {
                Glide.with(App.getContext()).load(R.mipmap.bronze_medal_ic).into(imgRank);
            }

        // The default avatar is shown first, so a reused row does not keep the previous person's
        // photo while the new one loads.
        Glide.with(App.getContext()).load(R.drawable.ic_avatar_default).into(imgProfileAvatar);
        if (imgProfileAvatar != null) {
            if (!ObjectUtil.isEmptyStr(techItem.getAvatar())) {
                // A zero width or height means the view has not been laid out yet.
                if (imgProfileAvatar.getWidth() != 0 && imgProfileAvatar.getHeight() != 0) {
                    // Requests a 200x200 image, caches the fetched source data on disk, skips
                    // transformations, and falls back to the default avatar on error.
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .error(R.drawable.ic_avatar_default)
                            .override(200, 200)
                            .dontTransform();
                    Glide.with(App.getContext())
                            .load(techItem.getAvatar())
                            .apply(options)
                            .into(imgProfileAvatar);
                } else {
                    // view not laid out yet, load once it has a size
                    imgProfileAvatar.post(new Runnable() {
                        @Override
                        public void run() {
                            // The row may have been rebound to another item before this runs, and
                            // loading then would show the wrong photo.
                            if (boundItem != techItem) {
                                return;
                            }
                            RequestOptions lazyOptions = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .error(R.drawable.ic_avatar_default)
                                    .override(200, 200)
                                    .dontTransform();
                            Glide.with(App.getContext())
                                    .load(techItem.getAvatar())
                                    .apply(lazyOptions)
                                    .into(imgProfileAvatar);
                        }
                    });
                }
            } else {
                Glide.with(App.getContext()).load(R.drawable.ic_avatar_default).into(imgProfileAvatar);
            }
        }

        // The listener is set only when there is an address and a map listener; otherwise it is
        // cleared, so a reused row does not open the previous item's address.
        Glide.with(App.getContext()).load(R.drawable.ic_find_address).into(imgGoogleMap);
        if (!ObjectUtil.isEmptyStr(techItem.getAddress()) && !ObjectUtil.isNull(this.listener)) {
            imgGoogleMap.setOnClickListener(view -> {
                this.listener.navigateToMap(techItem.getAddress());
            });
        } else {
            imgGoogleMap.setOnClickListener(null);
        }

        if (!ObjectUtil.isNull(card_view)) {
            // Uses the listener passed to bind, which shadows the field of the same name.
            card_view.setOnClickListener(view -> {
                listener.onItemSelected(position);
            });
        }
    }


    public interface TechItemListener {
        void navigateToMap(String address);
    }

}
