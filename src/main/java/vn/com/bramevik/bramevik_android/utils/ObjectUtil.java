/*
 * Null-or-empty checks for strings, byte arrays, lists, maps and plain objects; every method
 * returns true for null, and all but isNull also return true for an empty value, so callers need
 * no separate null test.
 */
package vn.com.bramevik.bramevik_android.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectUtil {
    /**
     * Delegates to TextUtils.isEmpty, so a string of only spaces has length above zero and counts
     * as non-empty.
     */
    public static boolean isEmptyStr(String stringValue) {
        return (TextUtils.isEmpty(stringValue));
    }

    public static boolean isEmptyBytes(byte[] imageBytes) {
        return (imageBytes == null || imageBytes.length == 0);
    }

    public static boolean isEmptyList(List list) {
        return (list == null || list.isEmpty());
    }

    public static boolean isEmptyHashMap(HashMap hashMap) {
        return (hashMap == null || hashMap.isEmpty());
    }

    public static boolean isEmptyMap(Map map) {
        return (map == null || map.isEmpty());
    }

    public static boolean isNull(Object obj) {
        return (obj == null);
    }
}
