/*
 * Tags each login callback with its provider; the wrappers pass GOOGLE or FACEBOOK.
 */
package vn.com.bramevik.bramevik_android.data.social;

public enum LoginType {
    GOOGLE,
    FACEBOOK,
    NORMAL
}
