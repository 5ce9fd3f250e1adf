/*
 * Receives an error message string to display.
 */
package vn.com.bramevik.bramevik_android.ui.base.listeners;

public interface ErrorView {

    void showError(String errorMessage);

}
