/*
 * Binds each TechnicalItem to a row that shows name, address, avatar and a medal icon, and passes
 * row clicks to a RecyclerItemListener by position. getView reuses rows through a ViewHolder kept
 * in the view's tag, so child lookups happen only when a new row is inflated. Avatar and medal
 * images load through Glide. An empty avatar path or medal key still overwrites the image view,
 * with the default avatar or a cleared medal, so a reused row never keeps the previous item's
 * picture.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_finding;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.RecyclerItemListener;

public class TechnicalFindingAdapter extends ArrayAdapter<TechnicalItem> {
    /**
     * The same list is also handed to ArrayAdapter's constructor, and getItem reads from it.
     */
    private final List<TechnicalItem> categoryList;
    /**
     * Called with the clicked row's adapter position. The receiver has to map that position back
     * to an item itself.
     */
    private RecyclerItemListener onItemClickListener;

    public TechnicalFindingAdapter(Context context, RecyclerItemListener onItemClickListener, int resource, List<TechnicalItem> categoryList) {
        super(context, resource, categoryList);
        this.onItemClickListener = onItemClickListener;
        this.categoryList = categoryList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its children
        // are looked up once and stored in the tag. Otherwise the holder comes straight back from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.technical_finding_job_item, null);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvAddress = convertView.findViewById(R.id.tvAddress);
            holder.imgAvatar = convertView.findViewById(R.id.imgAvatar);
            holder.imgRank = convertView.findViewById(R.id.imgRank);
            holder.llItemTechFinding = convertView.findViewById(R.id.llItemTechFinding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Get item
        TechnicalItem technicalItem = getItem(position);

        // Setup full name technical
        holder.tvName.setText(technicalItem.getFullname());
        // Setup address technical
        holder.tvAddress.setText(technicalItem.getAddress());
        // Skips the network load when the avatar path is null or empty. When it does load,
        // ic_avatar_default serves as both the placeholder while loading and the image on error,
        // and dontTransform applies no Glide transformation.
        if (!TextUtils.isEmpty(technicalItem.getAvatar())) {
            // Setup avatar technical if has img
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_avatar_default)
                    .placeholder(R.drawable.ic_avatar_default)
                    .dontTransform();
            Glide.with(getContext()).load(technicalItem.getAvatar()).apply(options).into(holder.imgAvatar);
        } else {
            // Setup default avatar
            Glide.with(getContext()).load(R.drawable.ic_avatar_default).into(holder.imgAvatar);
        }

        // A key of "gold" shows the gold medal and "diamond" shows the diamond medal. Any other
        // non-empty key, for example "silver", falls through to bronze. With no key, clear cancels
        // any pending load and empties the view.
        if (!TextUtils.isEmpty(technicalItem.getMedal_key())) {
            // setup medal color depend on key of medal
            if (technicalItem.getMedal_key().equals("gold")) {
                Glide.with(getContext()).load(R.mipmap.gold_medal_ic).into(holder.imgRank);
            } else if (technicalItem.getMedal_key().equals("diamond")) {
                Glide.with(getContext()).load(R.mipmap.diamond_medal_ic).into(holder.imgRank);
            } else {
                Glide.with(getContext()).load(R.mipmap.bronze_medal_ic).into(holder.imgRank);
            }
        } else {
            Glide.with(getContext()).clear(holder.imgRank);
        }
        // Setup click event on item
        holder.llItemTechFinding.setOnClickListener(v -> onItemClickListener.onItemSelected(position));
        return convertView;
    }


    /**
     * Holds the row's child views so getView avoids repeated findViewById calls on reused rows.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvAddress;
        ImageView imgAvatar;
        ImageView imgRank;
        LinearLayout llItemTechFinding;
    }

}
