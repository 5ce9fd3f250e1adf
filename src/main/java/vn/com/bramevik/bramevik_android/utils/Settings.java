/*
 * Holds build-wide switches and the server address; URL_SERVER is DOMAIN_SERVER plus a trailing
 * slash and does not include PORT_SERVER. URL_SERVER, GET_KEYHASH_RELEASE and DEBUG are not final,
 * so any code can change them at runtime.
 */
package vn.com.bramevik.bramevik_android.utils;

public class Settings {
    public static final String DOMAIN_SERVER = "https://backend.example";
    public static final String PORT_SERVER = "8081";
    public static String URL_SERVER = DOMAIN_SERVER + "/";

    public static final Boolean PRINT_TO_LOGCAT = true;
    public static final Boolean SHOW_ERROR_ALERT = false;

    public static boolean GET_KEYHASH_RELEASE = false;
    public static boolean DEBUG = true;
    public static final String TAG_DEBUG = "TAG_DEBUG";
    public static final int SPEED_RUNNING_CARD = 150;
    public static final float SPEED_LINNEAR_MANAGER = 4000f;
}
