/*
 * Feeds a ViewPager with one image page per relative path, loading each image from the server base
 * address through Picasso. instantiateItem inflates the page, adds it to the container and returns
 * the view itself as the page key. isViewFromObject compares against that key, and destroyItem
 * removes it. No state is saved or restored.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class SlidingImage_Adapter extends PagerAdapter {


    private List<String> imageList;
    private LayoutInflater inflater;
    private Context context;

    public SlidingImage_Adapter(Context context, List<String> imageList) {
        this.context = context;
        // The list is kept by reference, so getCount and later pages read whatever it holds at the
        // time.
        this.imageList = imageList;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }


    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        final ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);

        // The bitmap is scaled to fit inside 300 by 100 px without cropping, keeping its aspect
        // ratio.
        Picasso.get()
                .load(Settings.URL_SERVER + imageList.get(position))
                .resize(300, 100)
                .centerInside()
                .into(imageView);

        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
