/*
 * Declares the video screen's view contract, which only adds error display, along with an empty
 * presenter contract.
 */
package vn.com.bramevik.bramevik_android.ui.component.video_detail;

import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface VideoDetailContract {
    interface View extends BaseView {
         void handleShowErr(String err);
    }

    interface Presenter {
    }
}
