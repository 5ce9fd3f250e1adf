/*
 * Shows a progress indicator with a message, then hides it.
 */
package vn.com.bramevik.bramevik_android.ui.base.listeners;

public interface ProgressView {

    void showProgress(String message);

    void hideProgress();
}
