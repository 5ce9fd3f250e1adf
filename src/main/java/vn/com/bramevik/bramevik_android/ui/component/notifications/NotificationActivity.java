/*
 * Lists notifications in a RecyclerView with swipe-to-refresh and scroll paging, and opens a
 * matching screen when one is chosen. The adapter shows
 * App.getInstance().notificationItemArrayList, a list shared through the application object.
 * displayNotification only tells the adapter that list changed, so items must already be in it
 * when that method is called. The first load sends an empty last id, while paging and refresh send
 * the application's stored last notification id. The adapter receives the presenter's item
 * listener, and navigateToNotificationDetail picks the destination from the item's action key.
 */
package vn.com.bramevik.bramevik_android.ui.component.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.comment_detail.CommentDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.detail_transaction.DetailTransactionActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_history_wallet.HistoryWalletActivity;
import vn.com.bramevik.bramevik_android.ui.component.notification_detail.NotificationDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.order.order_detail.OrderDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.profile.ProfileActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.reply_comment.ReplyCommentActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_detail.StatusDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class NotificationActivity extends BaseActivity implements NotificationContract.View {

  @BindView(R.id.rvNotification) RecyclerView rvNotification;
  @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @Inject NotificationPresenter presenter;

  private NotificationItemAdapter notificationItemAdapter;
  private List<NotificationItem> notificationItemList = new ArrayList<>();

  @Override public int getLayoutId() {
    return R.layout.notification_activity;
  }

  /**
   * setupListView must come after inject, because it reads the injected presenter's item listener
   * when it builds the adapter.
   */
  @Override protected void initializeDagger() {
    App application = (App) getApplicationContext();
    application.getMainComponent().inject(this);
    application.isPush = false;
    setupListView();
    tvTitle.setText(getString(R.string.notifcation));
  }

  @Override protected void initializePresenter() {
    super.presenter = presenter;
    presenter.setView(this);
    // When offline nothing is requested, and the list stays empty because setupListView already
    // cleared it. The empty last id marks the first load.
    if (isInternetConnected()) {
      App.getInstance().notificationItemArrayList.clear();
      presenter.sendRequestGetNotification("");
    }
    CommonUtils.hideKeyboard(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected void onConnectedService() {

  }

  @Override protected void onDisconnectedService() {

  }

  @Override public void showErrorMessage(int id) {
  }

  @OnClick({})
  public void onClick(View view) {
    switch (view.getId()) {

    }
  }

  @Override public void displayNotification() {
    // Both null checks keep this callback from failing if it arrives before the list or the
    // refresh view is set up.
    if (!ObjectUtil.isNull(notificationItemAdapter)) {
      notificationItemAdapter.notifyDataSetChanged();
    }

    if (!ObjectUtil.isNull(swipeRefresh)) {
      swipeRefresh.setRefreshing(false);
    }
  }

  /**
   * The adapter keeps the shared list by reference, so any change to
   * App.getInstance().notificationItemArrayList shows up once the adapter is notified. Clearing
   * the list first makes a newly opened screen start empty.
   */
  @Override public void setupListView() {
    App.getInstance().notificationItemArrayList.clear();
    notificationItemAdapter = new NotificationItemAdapter(presenter.getRecyclerItemListener(),
        App.getInstance().notificationItemArrayList, this);

    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    rvNotification.setLayoutManager(layoutManager);
    rvNotification.setHasFixedSize(true);
    rvNotification.setAdapter(notificationItemAdapter);

    // The listener calls onLoadMore when no load is pending and the last visible position plus 5
    // exceeds the item count. For example, with 20 items and position 16 visible, 16 + 5 = 21 >
    // 20, so it loads. The page number it passes is ignored, because paging follows the stored
    // last id. When offline nothing is sent, yet the listener still marks itself loading. It then
    // makes no further call until the item count grows or setLoading(false) is called.
    EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {
      @Override public void onLoadMore(int page) {
        if (isInternetConnected()) {
          presenter.sendRequestGetNotification(App.getInstance().getLastIdNotification());
        }
      }
    };

    rvNotification.addOnScrollListener(scrollListener);

    // A refresh clears the shared list and calls setLoading(false), which clears the scroll
    // listener's pending flag so scrolling can request again. When offline, no request is made, so
    // the spinner is stopped here directly.
    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        if (isInternetConnected()) {
          App.getInstance().notificationItemArrayList.clear();
          scrollListener.setLoading(false);
          presenter.sendRequestGetNotification(App.getInstance().getLastIdNotification());
        } else {
          swipeRefresh.setRefreshing(false);
        }
      }
    });
  }

  /**
   * Picks a screen from the item's action key and passes it the item's obj_id or objectID. Keys
   * with no case, and items whose key is null, open NotificationDetailActivity with the whole item
   * under "PARAM_EXTRA_NOTIFICATION", the key NotificationDetailPresenter reads. For example,
   * "LIKE_POST" opens the status detail screen for obj_id.
   */
  @Override public void navigateToNotificationDetail(NotificationItem item) {
    //check action key
    String actionKey = item.getAction_key();
    if (actionKey != null) {
      Intent intent;
      // String switch cases match exactly and are case-sensitive, so "like_post" would fall to the
      // default detail screen.
      switch (actionKey) {
        case "ADD_COMMENT_POST":
        case "LIKE_POST":
          startActivity(StatusDetailActivity.getStartIntent(getApplicationContext(), item.getObj_id()));
          break;

        case "ADD_COMMENT":
          intent = new Intent(getApplicationContext(), TechnicalDetailActivity.class);
          intent.putExtra("EXTRA_ACCOUNT_ID", item.getObj_id());
          startActivity(intent);
          break;
        // This screen needs the signed-in user's id as the account extra. With no signed-in user,
        // the tap opens nothing.
        case "RE_COMMENT":
          User user = App.getInstance().signedUser;
          if (user != null) {
            intent = new Intent(getApplicationContext(), CommentDetailActivity.class);
            intent.putExtra("EXTRA_COMMENT_ID", item.getObj_id());
            intent.putExtra("EXTRA_ACCOUNT_ID", user.getId());
            startActivity(intent);
          }
          break;

        case "RE_COMMENT_POST":
          startActivity(ReplyCommentActivity.getStartIntent(getApplicationContext(), item.getObj_id(), null));
          break;

        // The payment case opens a screen only when objectID is non-null; otherwise the tap does
        // nothing.
        case "NOTIF_CUSTOMER_PAYMENT":
          if (item.getObjectID() != null) {
            startActivity(DetailTransactionActivity.getStartIntentPushNotification(this, item.getObjectID()));
          }
          break;


        case "NOTIF_COMMISSION":
          startActivity(HistoryWalletActivity.getStartIntentPushNotification(getApplicationContext()));
          break;

        // NOTIF_PLUS opens no screen at all, and it does not fall through to the default detail
        // view.
        case "NOTIF_PLUS":
          break;

        case "SELL_ORDER":
          startActivity(OrderDetailActivity.getStartIntent(getApplicationContext(), item.getObj_id()));
          break;

        case "NOTIF_BOOKING":
        case "NOTIF_MONEY_ARTISAN":
          // As with payments, the booking and artisan money cases need a non-null objectID, or
          // nothing opens.
          if (item.getObjectID() != null) {
            startActivity(DetailTransactionActivity.getStartIntentPushNotification(this, item.getObjectID()));
          }
          break;

        case "NOTIF_MONEY_SELL_ORDER":
        case "NOTIF_COMMISSION_ORDER":
          startActivity(HistoryWalletActivity.getStartIntentPushNotification(getApplicationContext()));
          break;

        default:
          intent = new Intent(this, NotificationDetailActivity.class);
          intent.putExtra("PARAM_EXTRA_NOTIFICATION", item);
          startActivity(intent);
          break;
      }
    } else {
      Intent intent = new Intent(this, NotificationDetailActivity.class);
      intent.putExtra("PARAM_EXTRA_NOTIFICATION", item);
      startActivity(intent);
    }
  }

  @Override
  public void navigateToProfile() {
    startActivity(new Intent(this, ProfileActivity.class));
  }
}
