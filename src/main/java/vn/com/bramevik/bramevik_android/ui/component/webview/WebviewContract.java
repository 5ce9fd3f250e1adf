/*
 * Defines the web screen's view, which displays a given link; the presenter side declares nothing.
 */
package vn.com.bramevik.bramevik_android.ui.component.webview;

import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface WebviewContract {
    interface Presenter {

    }

    interface View extends BaseView {
        void displayWebview(String link);
    }
}
