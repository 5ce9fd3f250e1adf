/*
 * Pairs the login screen's view and presenter interfaces. The view takes navigation, success and
 * language-display callbacks. The presenter takes credential and social sign-in requests plus
 * activity results. Its validators return a map with PARAM_RESULT_CODE and PARAM_ERROR_MESSAGE
 * entries, and LoginPresenter reads both.
 */
package vn.com.bramevik.bramevik_android.ui.component.login;

import android.content.Intent;

import java.util.HashMap;

import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface LoginContract {
    interface View extends BaseView {
        void navigateToHomeScreen();

        void navigateToForgotScreen();

        void returnActivity();

        void navigateToRegisterScreen();

        void loginSuccess(User data);

        void displayLanguage();
    }

    interface Presenter {
        void sendRequestLogin(String userName, String pass);

        void onActivityResult(int requestCode, int activityResultCode, Intent data);

        HashMap<String, Integer> isValidUserName(String username);

        HashMap<String, Integer> isValidPassword(String pass);

        void sendRequestLoginGG();

        void sendRequestLoginFB();

        void setLoginSocialResult(Intent data);
    }
}
