/*
 * Carries out the home bar screen's requests through UserUseCase and applies the replies to the
 * app-wide state in App before telling the view. getExtra must run first to store the
 * HomeBarActivity, because the status, phone and notification requests pass it to the use case;
 * the logout and language requests do not need it. Requests that block the screen show a dialog
 * first and dismiss it in both callbacks. Successful replies are checked for HTTP 200 and cast to
 * the response type each request expects.
 */
package vn.com.bramevik.bramevik_android.ui.component.home_s1;

import android.app.Activity;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationData;
import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class HomeBarPresenter extends Presenter<HomeBarContract.View>
        implements HomeBarContract.Presenter {
    private UserUseCase useCase;
    /**
     * Stays null until getExtra receives a non-null activity.
     */
    HomeBarActivity activity;

    @Inject
    public HomeBarPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
    }

    @Override
    public void getExtra(Activity activity) {
        // A null argument keeps the current value; any Activity other than HomeBarActivity fails
        // the cast.
        if (ObjectUtil.isNull(activity)) return;
        this.activity = (HomeBarActivity) activity;
    }

    @Override
    public void sendRequestLogout() {
        getView().showDialog();
        // Both callbacks clear the login info, the social-login flag and the cached notifications,
        // then go to login, so the user is signed out locally even when the server call fails.
        useCase.logout(new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                User.clearLoginInfo();
                App.getInstance().isLoginSocial = false;
                App.getInstance().notificationItemArrayList.clear();
                getView().navigateToLoginScreen();
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                User.clearLoginInfo();
                App.getInstance().isLoginSocial = false;
                App.getInstance().notificationItemArrayList.clear();
                getView().navigateToLoginScreen();
            }
        });
    }

    @Override
    public void sendRequestUpdateStatusFinding() {
        // Shows no progress dialog, and a failed call changes nothing.
        useCase.sendRequestUpdateStatusFinding(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                if (ObjectUtil.isNull(eRespond)) return;
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // is_work arrives as an int but is stored as a String; isFindingJob becomes
                    // true only when it reads back as 1, so 0 or 2 leave it false.
                    final int is_work = ((User.UserRespond) eRespond).getData().getIs_work();
                    App.getInstance().signedUser.setIs_work(String.valueOf(is_work));
                    if (App.getInstance().signedUser.getIs_work() == 1) {
                        App.getInstance().isFindingJob = true;
                    } else {
                        App.getInstance().isFindingJob = false;
                    }
                    // Refreshes the menu after the flag changes.
                    getView().updateMenuAdapter();
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    public void sendUpdatePhone(Map<String, String> map) {
        getView().showDialog();
        useCase.sendRequestUpdatePhone(map, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                // Dismissed before the null check, so the dialog closes even on an empty reply.
                getView().dismissDialog();
                if (ObjectUtil.isNull(eRespond)) return;
                // On 200 the six phone fields are copied into the signed-in user and the phone
                // dialog closes, though a 200 without data leaves that dialog open; any other
                // status shows the server's message.
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    final User data = ((User.UserRespond) eRespond).getData();
                    if (!ObjectUtil.isNull(data)) {
                        String phone = data.getPhone();
                        String phone_code = data.getPhone_code();
                        String phone_ref = data.getPhone_ref();
                        String phone_code_ref = data.getPhone_code_ref();
                        App.getInstance().signedUser.setPhone(phone);
                        App.getInstance().signedUser.setPhone_code(phone_code);
                        App.getInstance().signedUser.setPhone_ref(phone_ref);
                        App.getInstance().signedUser.setPhone_code_ref(phone_code_ref);
                        App.getInstance().signedUser.setShort_name_phone(data.getShort_name_phone());
                        App.getInstance().signedUser.setShort_name_phone_ref(data.getShort_name_phone_ref());
                        getView().dismissUpdatePhoneDialog();
                    }
                } else {
                    getView().handleShowErr(eRespond.getMessage());
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                // Without an activity there is no source for the error string, so nothing is
                // shown.
                if (ObjectUtil.isNull(activity)) return;
                getView().handleShowErr(activity.getString(R.string.err_try_again));

            }
        });
    }

    @Override
    public void sendRequestGetNotification(String lastId) {
        // Example: a lastId of null or "" sends only limit; a lastId of "42" sends last_id=42 plus
        // limit=DEFAULT_LIMIT_PAGE.
        final Map<String, String> map = new HashMap<>();
        if (!ObjectUtil.isEmptyStr(lastId)) {
            map.put("last_id", String.valueOf(lastId));
        }
        map.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        useCase.sendRequestGetNotification(map, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                if (ObjectUtil.isNull(eRespond)) return;
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    final List<NotificationItem> data_notification = ((NotificationData.NotificationDataRespond) eRespond).getData().getData_notification();
                    final int total_unread = ((NotificationData.NotificationDataRespond) eRespond).getData().getTotal_unread();
                    if (!ObjectUtil.isEmptyList(data_notification)) {
                        // Each page is appended to the app-wide list, which logout clears.
                        App.getInstance().notificationItemArrayList.addAll(data_notification);
                        if (!ObjectUtil.isEmptyList(data_notification)) {
                            // The unread count updates only when the page has items; an empty page
                            // leaves the shown count unchanged.
                            getView().displayUnreadCount(total_unread);
                        }
                    }
                }

            }

            // Failures are ignored, and the list and count stay as they were.
            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    public void sendRequestChangeLanguage() {
        getView().showDialog();
        useCase.changeLanguage(new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                // A non-200 status shows an error; success switches the screen's language.
                if (eRespond.getStatus() != HttpURLConnection.HTTP_OK) {
                    getView().showToast(R.string.err_try_again);
                } else {
                    getView().changeLanguageSuccess();
                }
            }

            // A failed call shows the same retry message as a non-200 reply.
            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }
}
