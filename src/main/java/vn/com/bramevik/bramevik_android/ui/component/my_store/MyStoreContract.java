/*
 * Declares the callbacks MyStoreActivity must provide (error display and image picking), plus an
 * empty presenter interface that MyStorePresenter implements.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store;

import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface MyStoreContract {

    interface View extends BaseView {
        void handleShowErr(String err);
        void navigateToPickupImage();
    }

    interface Presenter {
    }
}
