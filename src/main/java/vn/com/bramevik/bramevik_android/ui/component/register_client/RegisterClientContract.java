/*
 * Declares the contract between the client registration screen and its presenter: the presenter
 * submits registration data and requests captcha images, and the view shows a decoded captcha
 * bitmap and navigates away.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_client;

import android.graphics.Bitmap;

import java.util.HashMap;

import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface RegisterClientContract {
    interface View extends BaseView {
        void navigateToHomeScreen();

        void returnActivity();

        void setupNumberCode();

        void displayCaptcha(Bitmap bitmap);
    }

    interface Presenter {
        void sendRequestRegister(HashMap<String, String> params);

        void sendRequestGetCaptcha();
    }
}
