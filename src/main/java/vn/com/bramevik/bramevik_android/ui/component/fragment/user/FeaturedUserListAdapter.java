/*
 * Shows prominent members as rows with a 1-based rank, a name, a medal icon and an avatar. The
 * fragment hands over a list through setList, which replaces the stored list reference and redraws
 * every row. onBindViewHolder passes each item and its adapter position to ViewHolder.setItem.
 * setItem sets every view on each bind, so a recycled row keeps nothing from its earlier item. Row
 * backgrounds alternate by position parity, and the avatar image is loaded from the server path
 * joined to Settings.URL_SERVER.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.user;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ProminentMemberItem;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class FeaturedUserListAdapter extends RecyclerView.Adapter<FeaturedUserListAdapter.ViewHolder> {

    Context context;
    private LayoutInflater inflater = null;


    List<ProminentMemberItem> prominentMemberItemList = new ArrayList<>();

    public FeaturedUserListAdapter(Activity context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The reference is stored as given, not copied, so later changes to the caller's list show up
     * here. notifyDataSetChanged then rebinds every visible row.
     */
    public void setList(List<ProminentMemberItem> prominentMemberItemList) {
        this.prominentMemberItemList = prominentMemberItemList;
        notifyDataSetChanged();
    }

    public List<ProminentMemberItem> getList() {
        return prominentMemberItemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still applies its layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.item_list_featured_user, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setItem(prominentMemberItemList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return prominentMemberItemList == null ? 0 : prominentMemberItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgAvatarUser;
        TextView tvNameUser;
        TextView tvNum;
        LinearLayout lnUser;
        ImageView imgRank;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgAvatarUser = itemView.findViewById(R.id.imgAvatarUser);
            tvNameUser = itemView.findViewById(R.id.tvNameUser);
            tvNum = itemView.findViewById(R.id.tvNum);
            lnUser = itemView.findViewById(R.id.lnUser);
            imgRank = itemView.findViewById(R.id.imgRank);
        }

        public void setItem(ProminentMemberItem prominentMemberItem, int position) {
            // Positions are 0-based, so position 0 shows "#1".
            int num = position + 1;

            // Even positions (0, 2, 4…) get the white_17 tint and odd ones are transparent. Both
            // branches set a colour so that a recycled row does not keep the previous row's
            // background.
            if (position % 2 == 0)
                lnUser.setBackgroundColor(context.getColor(R.color.white_17));
            else
                lnUser.setBackgroundColor(context.getColor(R.color.transparent));


            tvNum.setText("#" + num);
            tvNameUser.setText(prominentMemberItem.getFullname());

            // The medal key maps as follows: "gold" gives the gold icon, "diamond" the diamond
            // icon, any other non-null key bronze, and null hides the icon. Visibility is reset to
            // VISIBLE first because a recycled row may have been set to GONE.
            if (!ObjectUtil.isNull(imgRank)) {

                imgRank.setVisibility(View.VISIBLE);
                if (prominentMemberItem.getMedal_key() != null && prominentMemberItem.getMedal_key().equals("gold"))
                    Glide.with(App.getContext()).load(R.mipmap.gold_medal_ic).into(imgRank);
                else if (prominentMemberItem.getMedal_key() != null && prominentMemberItem.getMedal_key().equals("diamond"))
                    Glide.with(App.getContext()).load(R.mipmap.diamond_medal_ic).into(imgRank);
                else if (prominentMemberItem.getMedal_key() != null)
                    Glide.with(App.getContext()).load(R.mipmap.bronze_medal_ic).into(imgRank);
                else
                    imgRank.setVisibility(View.GONE);
            }

            // The default avatar is shown first so that a recycled row does not show the previous
            // member's photo.
            Glide.with(App.getContext()).load(R.drawable.ic_avatar_default).into(imgAvatarUser);
            // A fixed 72×72 target size and no transformation are used. The default avatar covers
            // both the loading and the failure cases.
            RequestOptions optionAva = new RequestOptions()
                    .error(R.drawable.ic_avatar_default)
                    .placeholder(R.drawable.ic_avatar_default)
                    .override(72, 72)
                    .dontTransform();
            if (imgAvatarUser != null) {

                // crop_img_src is a server-relative path. An empty or missing path falls through
                // to the default avatar.
                if (!ObjectUtil.isEmptyStr(prominentMemberItem.getCrop_img_src())) {

                    // Defer loading until the view has been laid out
                    if (imgAvatarUser.getWidth() == 0 || imgAvatarUser.getHeight() == 0) {
                        // post queues the load behind the pending layout pass. The runnable
                        // captures the item bound at this moment.
                        imgAvatarUser.post(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(App.getContext()).load(Settings.URL_SERVER + prominentMemberItem.getCrop_img_src()).apply(optionAva).into(imgAvatarUser);
                            }
                        });
                    } else {
                        Glide.with(App.getContext()).load(Settings.URL_SERVER + prominentMemberItem.getCrop_img_src()).apply(optionAva).into(imgAvatarUser);
                    }
                } else {
                    Glide.with(App.getContext()).load(R.drawable.ic_avatar_default).into(imgAvatarUser);
                }
            }

        }
    }
}
