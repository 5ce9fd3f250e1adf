package vn.com.bramevik.bramevik_android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Epoch millis as text in the current locale.
 */
public class TimeUtils {

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String convertLongToTimeString(long time) {
        return format("HH:mm dd/MM/yyyy", time);
    }

    /**
     * Month as a short name, e.g. "05 Mar 2024 14:30"; in Vietnamese the month reads "thg 3".
     */
    public static String convertLongToTimeStringStatus(long time) {
        return format("dd MMM yyyy HH:mm", time);
    }

    public static String convertLongToTimeStringTransaction(long time) {
        return format("dd/MM/yyyy HH:mm", time);
    }

    public static String convertLongToTimeStringDetailTransaction(long time) {
        return format("HH:mm:ss dd/MM/yyyy", time);
    }
}
