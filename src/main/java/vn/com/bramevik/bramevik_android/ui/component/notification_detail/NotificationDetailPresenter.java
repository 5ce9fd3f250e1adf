/*
 * Reads the notification passed to the detail screen and forwards it to the view. getExtra takes
 * the serializable extra stored under "PARAM_EXTRA_NOTIFICATION" from the activity's intent and
 * passes it, possibly null, to displayNotification, which returns early on null. initialize only
 * defers to the base class.
 */
package vn.com.bramevik.bramevik_android.ui.component.notification_detail;

import android.app.Activity;
import android.os.Bundle;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationItem;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class NotificationDetailPresenter extends Presenter<NotificationDetailContract.View>
    implements NotificationDetailContract.Presenter {
  private UserUseCase useCase;
  private String orderId;

  @Inject
  public NotificationDetailPresenter(UserUseCase useCase) {
    super(useCase);
    this.useCase = useCase;
  }

  @Override
  public void initialize(Bundle bundle) {
    super.initialize(bundle);
    if(ObjectUtil.isNull(bundle)) {
      return;
    }
  }

  @Override
  public void getExtra(Activity activity) {
    if(ObjectUtil.isNull(activity)) {
      return;
    }

    // The key must match the one NotificationActivity uses when it starts this screen. A missing
    // extra gives null, and a serializable value of another type makes the cast throw
    // ClassCastException.
    NotificationItem intentExtra = (NotificationItem) activity.getIntent().getSerializableExtra("PARAM_EXTRA_NOTIFICATION");
    getView().displayNotification(intentExtra);
  }
}
