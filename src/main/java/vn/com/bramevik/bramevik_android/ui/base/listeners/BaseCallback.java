/*
 * Result callback for remote calls, with an ERespond on success or a Throwable on failure.
 */
package vn.com.bramevik.bramevik_android.ui.base.listeners;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public interface BaseCallback<T> {
    void onSuccess(ERespond respond);

    void onFail(Throwable throwable);

}
