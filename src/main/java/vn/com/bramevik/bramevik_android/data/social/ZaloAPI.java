/*
 * An empty class with no fields or methods.
 */
package vn.com.bramevik.bramevik_android.data.social;

public class ZaloAPI {

}
