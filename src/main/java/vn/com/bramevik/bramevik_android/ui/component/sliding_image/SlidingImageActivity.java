/*
 * Full-screen image viewer that shows a swipeable list of images with a close button. During setup
 * the activity injects its presenter, registers itself as the view and asks the presenter to read
 * the launching Intent. The presenter then calls back displaySlidingImage with the image list and
 * the starting index. That method fills a ViewPager with a BannerAdapter, jumps to the requested
 * page and, once the pager has been laid out, passes the pager's size to the adapter.
 */
package vn.com.bramevik.bramevik_android.ui.component.sliding_image;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.BannerAdapter;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class SlidingImageActivity extends BaseActivity implements SlidingImageContract.View {

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.imgClose)
    ImageView imgClose;

    @Inject
    SlidingImagePresenter presenter;

    private static int currentPage = 0;
    private static int NUM_PAGES = 0;


    private boolean stopPlayBanner = false;
    private Handler handler = new Handler();
    private List<String> bannerList = new ArrayList<>();


    @Override
    protected void initializeDagger() {
        // The application context is cast to App; its main component then assigns the presenter
        // field.
        App application = (App) getApplicationContext();
        application.getMainComponent().inject(this);
        setTitleToolbar(getString(R.string.detail));
    }

    @Override
    protected void initializePresenter() {
        // Order matters here: the view must be set before getExtra, because getExtra calls back
        // into the view straight away.
        super.presenter = presenter;
        presenter.setView(this);

        presenter.getExtra(this);

        CommonUtils.hideKeyboard(this);
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_slider;
    }



    @OnClick({R.id.imgClose})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgClose) {
            finish();
        }
    }


    @Override
    public void displaySlidingImage(List<String> data, final int currentImage) {
        // bannerList keeps its own list of the images and is cleared first, so a repeat call
        // replaces the old list instead of appending to it.
        bannerList.clear();
        bannerList.addAll(data);
        pager.setVisibility(View.VISIBLE);
        final BannerAdapter bannerAdapter = new BannerAdapter(this, data);

        // With no images the pager is hidden and nothing else is set up.
        if (ObjectUtil.isEmptyList(data)) {
            this.pager.setVisibility(View.GONE);
            return;
        }

        if (pager != null) {
            pager.setAdapter(bannerAdapter);
            // currentImage picks the first page shown; for example, 2 with five images opens on
            // the third.
            pager.setCurrentItem(currentImage);

            Runnable r = new Runnable() {
                @Override
                public void run() {
                    bannerAdapter.setHeight(pager.getHeight());
                    bannerAdapter.setWidth(pager.getWidth());
                }
            };
            // Posting delays the size read until after layout, when getHeight and getWidth return
            // real sizes rather than 0.
            pager.post(r);
        }
    }

    //region *** EVENT HANDLER ***
    private Runnable changeBannerTask = new Runnable() {
        @Override
        public void run() {
            if (pager == null) return;
            if (bannerList.size() > 1) {
                int position = pager.getCurrentItem();
                if (position == bannerList.size() - 1) {
                    pager.setCurrentItem(0, false);
                } else {
                    pager.setCurrentItem(position + 1, true);
                }
            }
        }
    };

    //endregion
}
