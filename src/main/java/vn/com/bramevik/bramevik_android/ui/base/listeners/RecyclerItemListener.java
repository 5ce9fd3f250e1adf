/*
 * Notified with the position of the item the user selected.
 */
package vn.com.bramevik.bramevik_android.ui.base.listeners;

public interface RecyclerItemListener {
    void onItemSelected(int position);
}
