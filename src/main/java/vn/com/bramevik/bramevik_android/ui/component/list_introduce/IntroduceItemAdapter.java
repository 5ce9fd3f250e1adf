/*
 * Binds a list of introducer records into RecyclerView rows, each showing an avatar loaded through
 * Glide, a full name, a child count and a selection marker. Callers supply the list through the
 * constructor or through setListIntroducers, which swaps it in and redraws every row.
 * onBindViewHolder picks the marker image from the record's type level, its selected flag and its
 * next-level child count. It also sets a row click that calls the one EventClickItem method
 * matching the record's level, passing the bound position and the record's id.
 */
package vn.com.bramevik.bramevik_android.ui.component.list_introduce;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ItemIntroducers;

public class IntroduceItemAdapter extends RecyclerView.Adapter<IntroduceItemAdapter.ViewHolder> {

    /**
     * Rows are read from this list by index on every bind and click, and its size is the item
     * count, so it has to be non-null before getItemCount runs.
     */
    private List<ItemIntroducers> itemIntroducers;
    /**
     * Supplies the marker drawables and the Glide request scope for each row.
     */
    private Activity activity;
    private int position = 0;
    private String id = null;
    /**
     * May be null, in which case row clicks do nothing.
     */
    private EventClickItem iCallBack;

    public IntroduceItemAdapter(List<ItemIntroducers> itemIntroducers, Activity activity, EventClickItem iCallBack) {
        this.itemIntroducers = itemIntroducers;
        this.activity = activity;
        this.iCallBack = iCallBack;
    }

    /**
     * Swaps the backing list and requests a full rebind; no diff is computed, so every visible row
     * is redrawn.
     */
    public void setListIntroducers(List<ItemIntroducers> itemIntroducers) {
        this.itemIntroducers = itemIntroducers;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The parent is passed for layout parameters but the view is not attached, leaving the
        // RecyclerView to add it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_introducer, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Has one method per level, LEVEL1 through LEVEL7, and the click handler calls exactly one of
     * them based on the record's type level, so the implementer learns the level from which method
     * runs.
     */
    public interface EventClickItem {
        void clickItemSelected(int position, String id);

        void clickItemSelectedLv2(int position, String id);

        void clickItemSelectedLv3(int position, String id);

        void clickItemSelectedLv4(int position, String id);

        void clickItemSelectedLv5(int position, String id);

        void clickItemSelectedLv6(int position, String id);

        void clickItemSelectedLv7(int position, String id);

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Rows below LEVEL7 also show how many further levels hang under a selected record; LEVEL7
        // rows show only selected or unselected.
        if (!itemIntroducers.get(position).getTypeLevel().equals(IntroduceActivity.TYPELIST.LEVEL7)) {
            if (itemIntroducers.get(position).isItemSelected()) {
                if (itemIntroducers.get(position).getChildNextLevel() != null) {
                    // Unboxes the next-level count: 0 gives the plain select image, 1 the
                    // single-arrow image, and any other value, such as 2 or -1, the double-arrow
                    // image; a null count falls to the plain image in the else branch.
                    switch (itemIntroducers.get(position).getChildNextLevel()) {
                        case 1:
                            holder.imgCircle.setImageDrawable(activity.getDrawable(R.drawable.img_select_1arrow));
                            break;
                        default:
                            holder.imgCircle.setImageDrawable(activity.getDrawable(R.drawable.img_select_2arrow));
                            break;
                        case 0:
                            holder.imgCircle.setImageDrawable(activity.getDrawable(R.drawable.img_select));
                            break;
                    }
                } else {
                    holder.imgCircle.setImageDrawable(activity.getDrawable(R.drawable.img_select));
                }
            } else {
                holder.imgCircle.setImageDrawable(activity.getDrawable(R.drawable.img_unselect));
            }
        } else {
            if (itemIntroducers.get(position).isItemSelected()) {
                holder.imgCircle.setImageDrawable(activity.getDrawable(R.drawable.img_select));
            } else {
                holder.imgCircle.setImageDrawable(activity.getDrawable(R.drawable.img_unselect));
            }
        }
        // fitCenter and centerCrop are set first, but dontTransform then clears transformations,
        // so the bitmap is shown untransformed; the default avatar fills in both while loading and
        // on error.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .centerCrop()
                .placeholder(R.drawable.img_default_avatar)
                .error(R.drawable.img_default_avatar)
                .dontTransform();
        // The record's image path is appended to a fixed base address, so it is expected to be
        // relative.
        Glide.
                with(activity)
                .asBitmap()
                .load("https://app.rewards.example/" + itemIntroducers.get(position).getImgSrc())
                .apply(options)
                .into(holder.imgIntroducer);
        holder.tvIntroducer.setText(itemIntroducers.get(position).getFullname());
        // A missing count is shown as 0; without this check the string concatenation would display
        // the text null.
        if (itemIntroducers.get(position).getNumberChild() != null) {
            holder.tvTotal.setText("" + itemIntroducers.get(position).getNumberChild());
        } else {
            holder.tvTotal.setText("0");
        }

        // Each click reads the record at the bound position and reports that position together
        // with the record's id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iCallBack != null) {
                    // A type level that has no case here produces no callback.
                    switch (itemIntroducers.get(position).getTypeLevel()) {
                        case LEVEL1:
                            iCallBack.clickItemSelected(position, itemIntroducers.get(position).getId());
                            break;
                        case LEVEL2:
                            iCallBack.clickItemSelectedLv2(position, itemIntroducers.get(position).getId());
                            break;
                        case LEVEL3:
                            iCallBack.clickItemSelectedLv3(position, itemIntroducers.get(position).getId());
                            break;
                        case LEVEL4:
                            iCallBack.clickItemSelectedLv4(position, itemIntroducers.get(position).getId());
                            break;
                        case LEVEL5:
                            iCallBack.clickItemSelectedLv5(position, itemIntroducers.get(position).getId());
                            break;
                        case LEVEL6:
                            iCallBack.clickItemSelectedLv6(position, itemIntroducers.get(position).getId());
                            break;
                        case LEVEL7:
                            iCallBack.clickItemSelectedLv7(position, itemIntroducers.get(position).getId());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemIntroducers.size();
    }

    /**
     * Looks up the row's child views once when the row is inflated, so later binds reuse these
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvIntroducer, tvTotal;
        ImageView imgIntroducer, imgBackgroundTotal, imgCircle;
        LinearLayout lnIntroducer;

        public ViewHolder(View itemView) {
            super(itemView);
            tvIntroducer = itemView.findViewById(R.id.tvIntroducer);
            imgIntroducer = itemView.findViewById(R.id.imgIntroducer);
            imgBackgroundTotal = itemView.findViewById(R.id.imgBackgroundTotal);
            tvTotal = itemView.findViewById(R.id.tvTotal);
            lnIntroducer = itemView.findViewById(R.id.lnIntroducer);
            imgCircle = itemView.findViewById(R.id.imgCircle);
        }
    }
}
