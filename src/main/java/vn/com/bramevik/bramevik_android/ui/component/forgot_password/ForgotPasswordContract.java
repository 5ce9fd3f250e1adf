/*
 * Pairs a forgot-password view that adds nothing to BaseView with a presenter that sends a reset
 * request for an email.
 */
package vn.com.bramevik.bramevik_android.ui.component.forgot_password;

import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface ForgotPasswordContract {

    interface View extends BaseView {

    }

    interface Presenter {
        void sendRequestForgotPassword(String email);
    }
}
