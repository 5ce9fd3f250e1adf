/*
 * Reports JVM heap sizes in megabytes by dividing Runtime byte counts by BYTES_IN_MB;
 * megabytesFree subtracts the heap already reserved (totalMemory) from the ceiling (maxMemory).
 */
package vn.com.bramevik.bramevik_android.utils;

public class MemUtils {

    public static final float BYTES_IN_MB = 1.04448E6f;

    public static float megabytesFree() {
        float heapSize = (float) Runtime.getRuntime().totalMemory() / BYTES_IN_MB;
        return megabytesAvailable() - heapSize;
    }

    public static float megabytesAvailable() {
        return (float) Runtime.getRuntime().maxMemory() / BYTES_IN_MB;
    }
}
