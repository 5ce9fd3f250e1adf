/*
 * Public interface with no methods, so any class can implement it without adding code.
 */
package vn.com.bramevik.bramevik_android.data.remote;

public interface AsyncResponse {

}
