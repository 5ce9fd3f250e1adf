package vn.com.bramevik.bramevik_android.data.remote;

import vn.com.bramevik.bramevik_android.utils.Constants;

/**
 * Why a call got no HTTP answer: offline, or the transport failed.
 */
public class ServiceError {
    private String message;
    private int code;

    public ServiceError() {
        this("No network", Constants.ERROR_UNDEFINED);
    }

    public ServiceError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
