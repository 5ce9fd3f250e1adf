/*
 * ViewPager adapter that creates one page per image link, each an ImageView filled by Glide.
 * instantiateItem inflates the page, starts the image load, adds the page to the container and
 * returns the page view itself as its key. Because the key is the view, isViewFromObject compares
 * the two directly and destroyItem removes the page by casting the key back to a View.
 */
package vn.com.bramevik.bramevik_android.ui.component.sliding_image;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.utils.Settings;

/**
 * Note: This class is a custom adapter class to implement swiping images loaded from links,
 * relative links being resolved against the server URL.
 */

public class SlidingImage_Adapter extends PagerAdapter {
    private List<String> imageList;
    private LayoutInflater inflater;
    private Context context;


    public SlidingImage_Adapter(Context context, List<String> data) {
        this.imageList = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count is read from the list each time, so the list must not be null.
        return imageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View itemView = inflater.inflate(R.layout.slidingimages_layout, view, false);

        ImageView imageView = itemView.findViewById(R.id.image);
        // The default logo shows while loading and when loading fails; images are sized to 300 by
        // 300 pixels and no transformation such as cropping is applied.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_default_logo)
                .placeholder(R.drawable.img_default_logo)
                .override(300, 300)
                .dontTransform();

        // A link that contains the server URL anywhere is used as is; any other, such as
        // "img/a.png", is loaded as Settings.URL_SERVER followed by that link.
        if (imageList.get(position).contains(Settings.URL_SERVER)){
            Glide.with(context).load(imageList.get(position)).apply(requestOptions).into(imageView);
        }else {
            Glide.with(context).load(Settings.URL_SERVER + imageList.get(position)).apply(requestOptions).into(imageView);
        }


        // The page must be added to the container here, because ViewPager only lays out the views
        // that the adapter adds itself.
        view.addView(itemView, 0);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returning null here and ignoring restoreState means the adapter keeps no state of its own
     * across recreation.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
