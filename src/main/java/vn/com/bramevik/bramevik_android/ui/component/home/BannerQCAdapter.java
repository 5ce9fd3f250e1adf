/*
 * Implements a ViewPager adapter that shows one page for each string in the banner list and loads
 * that page's image with Glide. instantiateItem inflates the slide layout, builds the image
 * address and adds the view to the pager. It returns that same view as the page key, which
 * isViewFromObject compares against and destroyItem removes. getItemPosition reports every page as
 * changed, so each notifyDataSetChanged call rebuilds all pages; the width and height setters make
 * that call.
 */
package vn.com.bramevik.bramevik_android.ui.component.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class BannerQCAdapter extends PagerAdapter {
    Context mContext;
    List<String> banners = new ArrayList<>();
    private BannerItemListener bannerItemListener;
    private int width;
    private int height;

    /**
     * Stores the caller's list reference, so getCount follows later changes to that list; width
     * and height stay 0 here.
     */
    public BannerQCAdapter(Context mContext, List<String> banners) {
        this.mContext = mContext;
        this.banners = banners;
    }

    public BannerQCAdapter(Context mContext, List<String> banners, int width, int height) {
        this.mContext = mContext;
        this.banners = banners;
        this.width = width;
        this.height = height;
    }

    public BannerItemListener getBannerItemListener() {
        return bannerItemListener;
    }

    public void setBannerItemListener(BannerItemListener bannerItemListener) {
        this.bannerItemListener = bannerItemListener;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
        notifyDataSetChanged();
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Works only when the root of sliding_banner_layout is a RelativeLayout; any other root
        // makes this cast throw ClassCastException.
        return view == ((RelativeLayout) o);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View itemView = layoutInflater.inflate(R.layout.sliding_banner_layout, container, false);

        ImageView imageView = itemView.findViewById(R.id.image);

        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.img_default)
                .dontTransform();

        // A null or empty entry starts no load, so the ImageView keeps whatever the layout gives
        // it and the page still appears.
        if(!TextUtils.isEmpty(banners.get(position))){
            // Both branches call Glide the same way; width and height only choose the branch and
            // never reach Glide.
            if (width > 0 && height > 0){
                // The test uses contains rather than a prefix check. For example, an entry such as
                // "img/a.png" becomes Settings.URL_SERVER + "img/a.png", while an entry that
                // already includes the server address is loaded as it stands.
                if(banners.get(position).contains(Settings.URL_SERVER)){
                    Glide.with(App.getContext()).load(banners.get(position)).apply(options)
                            .into(imageView);
                }else {
                    Glide.with(App.getContext()).load(Settings.URL_SERVER + banners.get(position)).apply(options)
                            .into(imageView);
                }
            }else {
                if(banners.get(position).contains(Settings.URL_SERVER)){
                    Glide.with(App.getContext()).load(banners.get(position)).apply(options).into(imageView);
                }else {
                    Glide.with(App.getContext()).load(Settings.URL_SERVER + banners.get(position)).apply(options).into(imageView);
                }
            }

        }

        ((ViewPager) container).addView(itemView);

        // This view is the key object the pager hands back to isViewFromObject and destroyItem.
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page after
        // notifyDataSetChanged, so new width, height or list contents take effect on pages already
        // shown.
        return POSITION_NONE;
    }

    public interface BannerItemListener {
        void onClickListener();
    }
}
