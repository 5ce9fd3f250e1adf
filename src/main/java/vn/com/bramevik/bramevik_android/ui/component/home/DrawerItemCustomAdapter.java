/*
 * Implements an ArrayAdapter for the drawer's HomeMenu list. getView inflates a new row on every
 * call and sets the item's title. Position 0 is a profile header: its title is bolded through an
 * HTML helper, and its avatar comes from the item's URL through Glide, or from the default
 * drawable through Picasso when the URL is empty. Every other row hides the avatar. All rows hide
 * imgSwitch and show imgArrow.
 */
package vn.com.bramevik.bramevik_android.ui.component.home;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.HomeMenu;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class DrawerItemCustomAdapter extends ArrayAdapter<HomeMenu> {

    Context mContext;
    int layoutResourceId;
    List<HomeMenu> homeMenuList = new ArrayList<>();
    /**
     * Neither public flag is read or written anywhere else in this class.
     */
    public int mSelectedItem = 0;
    public boolean isFirstLoad = false;

    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, List<HomeMenu> homeMenuList) {

        super(mContext, layoutResourceId, homeMenuList);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.homeMenuList = homeMenuList;

    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        View listItem = convertView;

        // The Context given to the constructor must be an Activity; any other Context makes this
        // cast throw ClassCastException.
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        // A fresh row is inflated each time, so nothing from the view passed in carries over
        // between positions.
        listItem = inflater.inflate(layoutResourceId, parent, false);

        TextView tvItemMenu = listItem.findViewById(R.id.tvItemMenu);
        ImageView imgProfileAvatar = listItem.findViewById(R.id.imgProfileAvatar);
        ImageView imgSwitch = listItem.findViewById(R.id.imgSwitch);
        ImageView imgArrow = listItem.findViewById(R.id.imgArrow);
        final HomeMenu item = homeMenuList.get(position);

        tvItemMenu.setText(item.getTitle());

        if(position ==0){
            // Replaces the plain title set just above with bolded HTML, for the header row only.
            tvItemMenu.setText((Html.fromHtml(CommonUtils.boldTextByHtml(item.getTitle()))));
            if(!ObjectUtil.isEmptyStr(item.getAvatar())){
                // The error and placeholder images are the same drawable, so a failed avatar load
                // looks the same as one still in progress.
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.img_default_avatar_border)
                        .placeholder(R.drawable.img_default_avatar_border)
                        .dontTransform();
                Glide.with(mContext).load(item.getAvatar()).apply(options).into(imgProfileAvatar);

            }else {
                Picasso.get()
                        .load(R.drawable.img_default_avatar_border)
                        .into(imgProfileAvatar);
            }

            imgProfileAvatar.setVisibility(View.VISIBLE);
        }else {
            imgProfileAvatar.setVisibility(View.GONE);
        }

        imgSwitch.setVisibility(View.GONE);
        imgArrow.setVisibility(View.VISIBLE);


        return listItem;
    }

}
