/*
 * MVP contract for the image viewer: the view takes an image list and a starting index to show,
 * and the presenter side adds no methods.
 */
package vn.com.bramevik.bramevik_android.ui.component.sliding_image;

import java.util.List;

import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface SlidingImageContract {
    interface View extends BaseView {
        void displaySlidingImage(List<String> data, int currentImage);
    }

    interface Presenter {

    }
}
