/*
 * Untyped callback: any object on success, a message string on failure.
 */
package vn.com.bramevik.bramevik_android.ui.base.listeners;

public interface ICallback {

    void onSuccess(Object object);

    void onFail(String message);

}
