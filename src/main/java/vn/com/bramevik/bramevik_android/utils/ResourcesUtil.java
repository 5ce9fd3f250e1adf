/*
 * Looks up drawables and strings through a Context and Theme taken from App once when the class
 * loads, so every call uses that shared application context.
 */
package vn.com.bramevik.bramevik_android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import vn.com.bramevik.bramevik_android.App;

public class ResourcesUtil {

    /**
     * Set during class initialisation, so App.getContext() must already return a context before
     * any method here is first called.
     */
    private static Context context = App.getContext();
    private static Resources.Theme theme = App.getContext().getTheme();

    public static Drawable getDrawableById(int id) {
        // From Lollipop on, the overload that takes the app theme is used so theme attributes
        // inside the drawable resolve; older versions lack that overload.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? context.getResources().getDrawable(id, theme) : context.getResources().getDrawable(id);
    }

    public static String getString(int id) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? context.getResources().getString(id) : context.getResources().getString(id);
    }
}
