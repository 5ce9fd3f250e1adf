package vn.com.bramevik.bramevik_android.ui.component.image_list;

import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

/**
 * The contract between #{@link ImageListActivity} and #{@link ImageListPresenter}.
 */
public interface ImageListContract {

    /**
     * The presenter of the image list screen.
     */
    interface Presenter {

    }

    /**
     * The view of the image list screen, based on {@link BaseView}.
     */
    interface View extends BaseView {

        /**
         * Creates the list's layout manager and adapter. It must run before any images are given
         * to the adapter.
         */
        void setUpListImg();

        void handleShowErr(String msg);

    }


}
