/*
 * Shows one notification's creation time, title and content on a detail screen. initializeDagger
 * injects the presenter through the application's main component. initializePresenter then hands
 * that presenter to the base class, attaches this view and asks it to read the notification from
 * the launching intent. The presenter answers at once through displayNotification, which fills
 * each TextView only when its value is present. The connection callbacks, the error handler and
 * the click handler do nothing.
 */
package vn.com.bramevik.bramevik_android.ui.component.notification_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.TimeUtils;

public class NotificationDetailActivity extends BaseActivity implements
    NotificationDetailContract.View {

  @BindView(R.id.tvCreateTime)TextView tvCreateTime;
  @BindView(R.id.tvNotifTitle)TextView tvNotifTitle;
  @BindView(R.id.tvContent)TextView tvContent;
  @Inject
  NotificationDetailPresenter presenter;

  @Override
  public int getLayoutId() {
    return R.layout.notification_detail;
  }

  @Override
  protected void initializeDagger() {
    ((App) getApplicationContext()).getMainComponent().inject(this);
  }

  @Override
  protected void initializePresenter() {
    super.presenter = presenter;
    presenter.setView(this);
    // getExtra calls displayNotification straight away, so setView on the line above must run
    // first for the callback to reach this activity.
    presenter.getExtra(this);
    CommonUtils.hideKeyboard(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onConnectedService() {

  }

  @Override
  protected void onDisconnectedService() {

  }


  @Override
  public void showErrorMessage(int id) {
  }

  @OnClick({})
  public void onClick(View view) {
    switch (view.getId()) {

    }
  }

  @Override
  public void displayNotification(NotificationItem notificationItem) {
    if(ObjectUtil.isNull(notificationItem)) {
      return;
    }

    // The time is shown only when it is non-null and above zero. A zero or negative timestamp
    // leaves tvCreateTime as the layout set it.
    if(!ObjectUtil.isNull(notificationItem.getCreate_time_mi())
        && notificationItem.getCreate_time_mi() > 0) {
      String timeStr = TimeUtils.convertLongToTimeString(notificationItem.getCreate_time_mi());
      tvCreateTime.setText(timeStr);
    }

    if(!ObjectUtil.isEmptyStr(notificationItem.getTitle())) {
      String title = notificationItem.getTitle();
      tvNotifTitle.setText(title);
    }

    // tvContent is checked for null because its binding is an optional lookup, which leaves the
    // field null when the layout lacks that id.
    if(!ObjectUtil.isNull(tvContent) && !ObjectUtil.isEmptyStr(notificationItem.getContent())) {
      tvContent.setText(notificationItem.getContent());
    }
  }
}
