/*
 * Screen operations that presenters call: toasts and error labels, a loading dialog, a
 * connectivity check, input validation, and turning server error codes into messages.
 */
package vn.com.bramevik.bramevik_android.ui.base.listeners;

import android.widget.TextView;

public interface BaseView {

    void showToast(int resource);

    void showErrorMessage(int resource);

    void showErrorMessage(int resource, TextView textView);

    void displayUI();

    void setTitleToolbar(String title);

    void showDialog();

    void dismissDialog();

    boolean isInternetConnected();

    boolean validateInfo();

    void handleErrorResult(String errorCode);

    void handleErrorToast(String errorCode);

    void handleErrorResult(String errorCode, TextView textView);
}
