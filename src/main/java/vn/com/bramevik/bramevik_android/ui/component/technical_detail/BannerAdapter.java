/*
 * Shows a list of image paths as swipeable ViewPager pages, one inflated slidingimages_layout per
 * path, each loaded with Glide. Paths that do not already contain the server address get
 * Settings.URL_SERVER put in front. The ViewPager calls instantiateItem to build a page and
 * destroyItem to drop it. isViewFromObject matches the view returned by instantiateItem against
 * the object the pager passes back. A single optional listener is told about taps on any page; it
 * carries no position.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;
import vn.com.bramevik.bramevik_android.utils.TouchImageView;

/*
 * @Description: Adapter banner
 */

public class BannerAdapter extends PagerAdapter {

    /**
     * Both constructors replace this with the caller's list, which the adapter reads directly
     * rather than copying, so edits to that list show only after notifyDataSetChanged.
     */
    List<String> banners = new ArrayList<>();
    Context mContext;
    private BannerItemListener bannerItemListener;
    /**
     * Stays 0 unless the four-argument constructor or setWidth sets it.
     */
    private int width;
    private int height;
    
    public interface BannerItemListener {

        void onClickListener();

    }

    /**
     * Leaves width and height at 0, which sends instantiateItem down its else branch.
     */
    public BannerAdapter(Context context, List<String> obj) {
        this.mContext = context;
        this.banners = obj;
    }

    public BannerAdapter(Context context, List<String> obj, int width, int height) {
        this.mContext = context;
        this.banners = obj;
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
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pager hands back the object returned by instantiateItem, so the page layout's root
        // must be a RelativeLayout or this cast throws ClassCastException.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the pager explicitly further down;
        // attaching here as well would add it twice.
        View itemView = inflater.inflate(R.layout.slidingimages_layout, container, false);

        TouchImageView imageView = itemView.findViewById(R.id.image);
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.img_default)
                .dontTransform();

        // An empty or null path makes no Glide request, so the image view keeps whatever the
        // layout gives it and the placeholder never shows.
        if (!TextUtils.isEmpty(banners.get(position))) {
            // Both branches load the image the same way, so the stored width and height do not
            // change what is loaded here.
            if (width > 0 && height > 0) {
                // A path such as "img/a.jpg" does not contain the server address and is loaded as
                // URL_SERVER + "img/a.jpg"; a full URL that already contains it is loaded
                // unchanged.
                if (banners.get(position).contains(Settings.URL_SERVER)) {
                    // The application context ties the Glide request to the app's lifecycle rather
                    // than to an activity.
                    Glide.with(App.getContext())
                            .load(banners.get(position))
                            .apply(options)
                            .into(imageView);
                } else {
                    Glide.with(App.getContext())
                            .load(Settings.URL_SERVER + banners.get(position))
                            .apply(options)
                            .into(imageView);
                }
            } else {
                if (banners.get(position).contains(Settings.URL_SERVER)) {
                    Glide.with(App.getContext())
                            .load(banners.get(position))
                            .apply(options)
                            .into(imageView);
                } else {
                    Glide.with(App.getContext())
                            .load(Settings.URL_SERVER + banners.get(position))
                            .apply(options)
                            .into(imageView);
                }
            }
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after the page was built
                // still gets the tap; with no listener the tap is ignored.
                if (!ObjectUtil.isNull(bannerItemListener)) {
                    bannerItemListener.onClickListener();
                }
            }
        });


        ((ViewPager) container).addView(itemView);

        // The pager keeps this view as the page's key object and passes it back to
        // isViewFromObject and destroyItem.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as gone on
        // notifyDataSetChanged, so all pages are rebuilt from the current list.
        return PagerAdapter.POSITION_NONE;
    }
}
