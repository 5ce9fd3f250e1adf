/*
 * Drives the notification screen: it loads pages of notifications into the shared list
 * App.getInstance().notificationItemArrayList and handles taps on rows. A load with an empty
 * lastId clears that list first, while a load with a lastId appends the next page, and the view
 * redraws only when the page has items. A row tap goes through recyclerItemListener, which marks
 * the item read locally, records its id and redraws, then calls sendRequestReadNotification. When
 * that request succeeds, it lowers the app-wide unread count and opens either the detail or the
 * profile screen. Each request shows a dialog, and both of its callbacks dismiss it.
 */
package vn.com.bramevik.bramevik_android.ui.component.notifications;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationData;
import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.ui.base.listeners.RecyclerItemListener;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class NotificationPresenter extends Presenter<NotificationContract.View> implements NotificationContract.Presenter {

    private String orderId;
    private UserUseCase useCase;

    @Inject
    public NotificationPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        if (ObjectUtil.isNull(bundle))
            return;
    }

    @Override
    public void sendRequestGetNotification(final String lastId) {
        getView().showDialog();
        Map<String, String> fields = new HashMap<>();
        // With no lastId the request leaves out last_id and so asks for the first page; limit is
        // sent every time as Constants.DEFAULT_LIMIT_PAGE.
        if (!ObjectUtil.isEmptyStr(lastId)) {
            fields.put("last_id", String.valueOf(lastId));
        }
        fields.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        useCase.sendRequestGetNotification(fields, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond response) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(response)) {
                    return;
                }

                // 200: OK
                if (200 == response.getStatus()) {
                    // A first-page load replaces the list instead of appending to it, so a refresh
                    // does not duplicate items.
                    if (ObjectUtil.isEmptyStr(lastId)) {
                        App.getInstance().notificationItemArrayList.clear();
                    }
                    // The cast expects the use case to hand back a NotificationDataRespond for
                    // this request; any other ERespond subtype would throw ClassCastException.
                    List<NotificationItem> listNewNotification = ((NotificationData.NotificationDataRespond) response).getData().getData_notification();
                    if (!ObjectUtil.isEmptyList(listNewNotification)){
                    App.getInstance().notificationItemArrayList.addAll(listNewNotification);
                    if (!ObjectUtil.isEmptyList(listNewNotification)) {
                        getView().displayNotification();
                    }
                }
            }
            }

            @Override
            public void onFail(Throwable error) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void sendRequestReadNotification(final NotificationItem notificationItem, final boolean isUnread) {
        getView().showDialog();
        useCase.sendRequestReadNotification(new BaseCallback() {
            @Override
            public void onSuccess(ERespond response) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(response)) {
                    return;
                }

                // 200: OK
                if (200 == response.getStatus()) {
                    // The guard keeps total_unread from dropping below zero, and an item that was
                    // already read (isUnread false) leaves the count unchanged.
                    if (isUnread && App.getInstance().total_unread > 0){
                        App.getInstance().total_unread --;
                    }
                    // Items whose action_key is RECEIVED_POINT open the profile; any other key,
                    // including null, opens the notification detail.
                    if (!"RECEIVED_POINT".equals(notificationItem.getAction_key())) {
                        getView().navigateToNotificationDetail(notificationItem );
                    } else {
                        getView().navigateToProfile();
                    }

                }
            }

            @Override
            public void onFail(Throwable error) {
                getView().dismissDialog();
            }
        });
    }

    private final RecyclerItemListener recyclerItemListener = new RecyclerItemListener() {
        @Override
        public void onItemSelected(final int position) {
            // Taps are ignored when offline or when position is no longer inside the shared list,
            // for example a stale index after a refresh shrank it.
            if (getView().isInternetConnected() && position < App.getInstance().notificationItemArrayList.size()) {
                final NotificationItem notificationItem = App.getInstance().notificationItemArrayList.get(position);
                // Only a tap on an unread item lowers the unread count.
                final boolean isUnread = !notificationItem.isRead();
                // isUnread has to be read before this write, because the item is marked read here
                // before the server request is even sent.
                App.getInstance().notificationItemArrayList.get(position).setIsRead(1);
                App.getInstance().notificationIdList.add(Integer.valueOf(notificationItem.getId()));
                // The row redraws as read at once, before the server confirms the change.
                getView().displayNotification();
                sendRequestReadNotification(notificationItem, isUnread);
            }
        }
    };

    @Override
    public RecyclerItemListener getRecyclerItemListener() {
        return recyclerItemListener;
    }

    @Override
    public void getExtra(Activity activity) {

    }
}
