/*
 * Renders TechnicalItem records as rows of a vertical list that show name, category, address, a
 * formatted distance, a medal icon and an avatar, and it ties each row's map and service areas to
 * actions. setList swaps the backing list by reference and redraws. Each bind fills every text
 * field and clears the fields that have no value, so a recycled row never keeps text from an
 * earlier item. Tapping the map area starts Google Maps navigation to the address and falls back
 * to its Play Store page. Tapping the service area opens TechnicalDetailActivity for the item's
 * account id.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.store;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.ViewHolder>{
    Context context;
    /**
     * The same Activity object as context, kept with its Activity type.
     */
    Activity activity;
    List<TechnicalItem> storeList = new ArrayList<>();
    private LayoutInflater inflater = null;


    public StoreListAdapter(Activity context){
        this.context = context;
        this.activity = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * StoreListFragment passes its own storeList here, so rows it appends to that list later
     * appear after the next call.
     */
    public void setList(List<TechnicalItem> list) {
        this.storeList = list;
        notifyDataSetChanged();
    }

    public List<TechnicalItem> getList() {
        return storeList;
    }

    @Override
    public StoreListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.from(context).inflate(R.layout.item_list_service, parent, false);

        return new StoreListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreListAdapter.ViewHolder holder, int position) {
        holder.setItem(storeList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return storeList == null ? 0 : storeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAvatarService, imgItem1, imgItem2, imgItem3, imgItem4;
        TextView tvName, tvJob, tvAddress, tvDistance;
        RelativeLayout rlLine;
        LinearLayout lnMaps, lnLine, lnService;
        ImageView imgRank;


        public ViewHolder(View v) {
            super(v);
            imgAvatarService = v.findViewById(R.id.imgAvatarService);
            tvName = v.findViewById(R.id.tvName);
            tvJob = v.findViewById(R.id.tvDescription);
            tvAddress = v.findViewById(R.id.tvAddress);
            rlLine = v.findViewById(R.id.rlLine);
            tvDistance = v.findViewById(R.id.tvDistance);
            imgRank = v.findViewById(R.id.imgRank);
            imgItem1 = v.findViewById(R.id.imgItem1);
            imgItem2 = v.findViewById(R.id.imgItem2);
            imgItem3 = v.findViewById(R.id.imgItem3);
            imgItem4 = v.findViewById(R.id.imgItem4);
            lnMaps = v.findViewById(R.id.lnMaps);
            lnService = v.findViewById(R.id.lnService);
            lnLine = v.findViewById(R.id.lnLine);
        }

        public void setItem(TechnicalItem techItem, int position) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.placeholder_gray)
                    .placeholder(R.drawable.placeholder_gray)
                    .dontTransform();

            // The top separator is hidden on the first row only, so the list does not open with a
            // divider line.
            if (position == 0) {
                rlLine.setVisibility(View.GONE);
            } else {
                rlLine.setVisibility(View.VISIBLE);
            }

            // Name, category, address and distance are cleared when the item is null or the value is empty.
            if (!ObjectUtil.isNull(techItem) && !ObjectUtil.isEmptyStr(techItem.getFullname())) {
                String fullname = techItem.getFullname();
                tvName.setText(fullname);
            } else {
                tvName.setText("");
            }

            if (!ObjectUtil.isNull(techItem) && !ObjectUtil.isEmptyStr(techItem.getCategory_name())) {
                String categoryName = techItem.getCategory_name();
                tvJob.setText(categoryName);
            } else {
                tvJob.setText("");
            }

            if (!ObjectUtil.isNull(techItem) && !ObjectUtil.isEmptyStr(techItem.getAddress())) {
                String address = techItem.getAddress();
                tvAddress.setText(address);
            } else {
                tvAddress.setText("");
            }

            if (!ObjectUtil.isNull(techItem) && !ObjectUtil.isEmptyStr(techItem.getDistance())) {
                String disTemp = techItem.getDistance();
                // Starts as the formatted zero, so a distance that fails to parse is shown as
                // "0.00" followed by the unit.
                String distance = String.format("%.2f", 0d);
                try {
                    // Two decimals are kept when the text parses, so "1.2345" becomes "1.23";
                    // String.format follows the default locale, so the decimal mark can be a
                    // comma.
                    double disDb = Double.parseDouble(disTemp);
                    distance = String.format("%.2f", disDb);
                } catch (Exception e) {

                }
                tvDistance.setText(distance + " " + context.getString(R.string.miles_unit));
            } else {
                tvDistance.setText("");
            }

            // When the rank view exists in the layout, the medal row is shown and the medal key
            // picks the icon.
            if (!ObjectUtil.isNull(imgRank)) {
                lnLine.setVisibility(View.VISIBLE);
                // Only the keys "gold" and "diamond" have their own icons; any other key, null
                // included, falls through to the bronze medal.
                if ("gold".equals(techItem.getMedal_key())) {
                    Glide.with(App.getContext())
                            .load(R.mipmap.gold_medal_ic)
                            .into(imgRank);
                } else if("diamond".equals(techItem.getMedal_key())) {
                    Glide.with(App.getContext())
                            .load(R.mipmap.diamond_medal_ic)
                            .into(imgRank);
                } else {
                    Glide.with(App.getContext())
                            .load(R.mipmap.bronze_medal_ic)
                            .into(imgRank);
                }
            } else {
                lnLine.setVisibility(View.GONE);
            }

            if (!ObjectUtil.isNull(imgAvatarService)) {
                // The avatar is always decoded at 200 by 200, and the default avatar serves as
                // both the loading and the failure image.
                RequestOptions optionAva = new RequestOptions()
                        .error(R.drawable.ic_avatar_default)
                        .placeholder(R.drawable.ic_avatar_default)
                        .override(200, 200)
                        .dontTransform();
                    if (!ObjectUtil.isEmptyStr(techItem.getAvatar())) {
                        // A width or height of 0 means the view has not been measured yet, so the
                        // load waits for the post below to run after layout.
                        if (imgAvatarService.getWidth() != 0 && imgAvatarService.getHeight() != 0) {
                            Glide.with(App.getContext())
                                    .load(techItem.getAvatar())
                                    .apply(optionAva)
                                    .into(imgAvatarService);
                        } else {
                            // Wait until the view has been measured
                            imgAvatarService.post(new Runnable() {
                                @Override
                                public void run() {
                                    // techItem and optionAva are captured by this Runnable, so it
                                    // loads the avatar of the item bound at the moment the post
                                    // was made.
                                    Glide.with(App.getContext())
                                            .load(techItem.getAvatar())
                                            .apply(optionAva)
                                            .into(imgAvatarService);
                                }
                            });
                        }
                    } else {
                        // An item with no avatar URL shows the default avatar, which replaces any
                        // image left over from a recycled row.
                        Glide.with(App.getContext())
                                .load(R.drawable.ic_avatar_default)
                                .into(imgAvatarService);
                    }
            }

            // Each bind replaces the listener, so a tap always uses the current item's address,
            // and an empty address makes the tap do nothing.
            lnMaps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String address = techItem.getAddress();

                    if (ObjectUtil.isEmptyStr(address)) {
                        return;
                    }

                    navigateToGoogleMap(address);
                }
            });

            // The account id is passed on unchecked and may be null if the item has none.
            lnService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigateToServiceInfoDetail(techItem.getAccount_id());
                }
            });
        }

        public void setUpListImg() {
            new GridLayoutManager(context, 4);
        }
    }

    /**
     * The address is appended after "q=", with the characters that would cut the URI (such as #)
     * encoded. Restricting the intent to the Maps package makes only that app handle it.
     */
    public void navigateToGoogleMap(String address) {
        // The characters space, comma and slash stay readable, so "12 Main St, #3" becomes "12
        // Main St, %233" after "q=".
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + Uri.encode(address, " ,/"));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // When no installed app in that package handles the intent, startActivity throws
        // ActivityNotFoundException, and the catch below handles that case.
        mapIntent.setPackage("com.google.android.apps.maps");
        try {
            context.startActivity(mapIntent);
        } catch (ActivityNotFoundException ex) {
            // Maps is not installed, open its store page instead
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The store listing is opened through whichever app handles an https VIEW intent.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps"));
            context.startActivity(intent);
        }
    }

    /**
     * Uses the same "EXTRA_ACCOUNT_ID" key as StoreListFragment.navigateToServiceInfoDetail;
     * because context is always the Activity from the constructor, startActivity needs no NEW_TASK
     * flag.
     */
    public void navigateToServiceInfoDetail(String accountId) {
        Intent intent = new Intent(context, TechnicalDetailActivity.class);
        intent.putExtra("EXTRA_ACCOUNT_ID", accountId);
        context.startActivity(intent);
    }
}
