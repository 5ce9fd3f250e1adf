/*
 * An abstract type with no members; it cannot be instantiated directly, only subclassed.
 */
package vn.com.bramevik.bramevik_android.utils;

public abstract class PermissionUtil {
}
