/*
 * Defines the calls between the notification list screen and its presenter. The presenter sends
 * list requests keyed by a last id, sends a read request for an item with an isUnread flag, and
 * supplies the click listener the adapter uses. The view refreshes the list, builds it, and opens
 * the detail or profile screens.
 */
package vn.com.bramevik.bramevik_android.ui.component.notifications;

import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;
import vn.com.bramevik.bramevik_android.ui.base.listeners.RecyclerItemListener;

public interface NotificationContract {
  interface View extends BaseView {
    void displayNotification();
    void setupListView();
    void navigateToNotificationDetail(NotificationItem item);
    void navigateToProfile();
  }

  interface Presenter {
    void sendRequestGetNotification(String lastId);
    void sendRequestReadNotification(NotificationItem item, boolean isUnread);
    RecyclerItemListener getRecyclerItemListener();
  }

}
