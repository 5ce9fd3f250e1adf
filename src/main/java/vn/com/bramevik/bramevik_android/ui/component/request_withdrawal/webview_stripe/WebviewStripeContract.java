/*
 * Pairs the web view screen with its presenter: the presenter fetches a fresh link, and the view
 * shows a first link or loads a replacement.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.webview_stripe;

import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface WebviewStripeContract {

    interface Presenter {
        void getStripeAccount();
    }

    interface View extends BaseView {
        void displayWebview(String link);
        void getStripeAccount(String url);
    }
}
