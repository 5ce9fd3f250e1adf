/*
 * Screen size in pixels from the activity's default display, with a fresh DisplayMetrics filled on
 * each call. Width and height follow the current orientation, so they swap on rotation.
 */
package vn.com.bramevik.bramevik_android.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class EUtils {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
}
