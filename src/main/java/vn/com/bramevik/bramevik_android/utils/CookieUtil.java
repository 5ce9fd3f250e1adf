package vn.com.bramevik.bramevik_android.utils;

import android.content.Context;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Installs the process-wide cookie handler, backed by ECookieStore, so that server calls and the
 * WebView screens share the server's cookies.
 */
public class CookieUtil {
    private static CookieUtil cookieUtil;

    private CookieUtil() {
    }

    public static CookieUtil getCookieUtil(Context context) {
        if (cookieUtil == null)
            cookieUtil = new CookieUtil();
        return cookieUtil;
    }

    public void initCookieHandler() {
        CookieHandler.setDefault(new CookieManager(new ECookieStore(), CookiePolicy.ACCEPT_ALL));
    }
}
