/*
 * Result callback delivering a GeoRespond on success or a Throwable on failure.
 */
package vn.com.bramevik.bramevik_android.ui.base.listeners;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.GeoRespond;

public interface GeoCallback {
    void onSuccess(GeoRespond respond);

    void onFail(Throwable throwable);

}
