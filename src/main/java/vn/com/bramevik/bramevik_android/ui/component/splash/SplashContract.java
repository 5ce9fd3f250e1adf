/*
 * Defines the two sides of the splash screen: the view handles permission and location checks,
 * navigation to home, login or warning screens and the background animation, while the presenter
 * offers the config and login checks.
 */
package vn.com.bramevik.bramevik_android.ui.component.splash;

import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface SplashContract {
    interface View extends BaseView {
        void navigateToHomeScreen();

        void checkPermission();

        boolean checkAndRequestPermissions();

        void getCurrentLocation();

        void navigateToWarningScreen(int warningType);

        void checkCondition();

        void displayBackground();

        void runAnimation();

        void navigateToLoginScreen();

        void checkLoginSuccess(User mUser);
    }

    interface Presenter {
        void getConfigSetting();

        void checkLogin();
    }
}
