/*
 * Declares the single view callback the detail presenter uses to hand over a notification. The
 * Presenter interface is empty, so the presenter's other calls come from its base class.
 */
package vn.com.bramevik.bramevik_android.ui.component.notification_detail;

import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface NotificationDetailContract {
  interface View extends BaseView {
    void displayNotification(NotificationItem notificationItem);
  }

  interface Presenter {

  }

}
