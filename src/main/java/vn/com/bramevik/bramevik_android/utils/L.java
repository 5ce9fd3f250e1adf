package vn.com.bramevik.bramevik_android.utils;

import android.util.Log;

/**
 * Log that prints only while Settings.PRINT_TO_LOGCAT is on.
 */
public class L {

    public static void e(String tag, String msg) {
        if (Settings.PRINT_TO_LOGCAT)
            Log.e(tag, String.valueOf(msg));
    }
}
