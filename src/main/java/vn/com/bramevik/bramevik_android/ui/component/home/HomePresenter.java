/*
 * Runs the home screen's network requests and routes each result either to the view or to shared
 * state on the App singleton. initialize must run first: when offline it only opens the warning
 * screen, and otherwise it fetches settings and asks the view to start the category and
 * service-list loads. Each request method calls one UserUseCase operation with a BaseCallback, and
 * most also pass the activity. On a 200 status the callback casts the response to the DTO type
 * that call returns and passes the data on. The isLoading flag is shared between
 * sendRequestGetServiceList and its callbacks so only one list request runs at a time.
 */
package vn.com.bramevik.bramevik_android.ui.component.home;

import android.app.Activity;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.CategoryGroupModel;
import vn.com.bramevik.bramevik_android.data.remote.dto.FeeWithdraw;
import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationData;
import vn.com.bramevik.bramevik_android.data.remote.dto.Setting;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalModel;
import vn.com.bramevik.bramevik_android.data.remote.dto.TotalItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.ui.component.warning.WarningActivity;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.ParamsConstants;
import vn.com.bramevik.bramevik_android.utils.Constants;

/**
 * Drives the home screen. The first requests go out from initialize, after BaseActivity has set
 * the inherited activity, so each request carries it.
 */
public class HomePresenter extends Presenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Kept as UserUseCase so the home-specific calls are reachable; the same instance is also
     * handed to the base presenter.
     */
    private UserUseCase useCase;
    /**
     * Set before the service-list request and cleared in both of its callbacks, so a failed or
     * empty response never leaves later loads blocked.
     */
    private boolean isLoading = false;

    @Inject
    public HomePresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    /**
     * Lets callers check whether a service-list request is still pending before asking for another
     * page.
     */
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void initialize(Bundle bundle) {
        // Must run before the connectivity check, which reads the inherited activity.
        super.initialize(bundle);
        // When offline, none of the three loads below start, so the screen stays empty until
        // initialize runs again.
        if (!NetworkUtils.isConnected(activity)) {
            getView().navigateToWarningScreen(WarningActivity.WARNING_INTERNET);
            return;
        }
        // The setting request runs asynchronously, so its banner may appear before or after the
        // lists; the two list loads go through the view, and true marks the service list as a
        // fresh list.
        sendRequestGetSetting();
        getView().handleGetCategoryList();
        getView().handleGetServiceList(true);
    }

    @Override
    public void getExtra(Activity activity) {

    }

    /**
     * isFindTechs true starts a new list (first page, refresh or filter); false adds the next
     * page. The flag comes back unchanged with the result.
     */
    public void sendRequestGetServiceList(Map<String, String> map, final boolean isFindTechs) {
        // A call made while a request is pending is dropped, together with its isFindTechs flag; a
        // refresh during a next-page load therefore does nothing.
        if (isLoading) return;
        isLoading = true;
        getView().showDialog();
        useCase.sendRequestGetServiceList(map, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond e) {
                // The lock and the dialog are released before the null check, so an empty response
                // still unblocks the next load.
                isLoading = false;
                getView().dismissDialog();
                if (ObjectUtil.isNull(e)) return;
                if (e.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The cast relies on this use-case call returning a TechnicalModel for a 200
                    // status.
                    List<TechnicalItem> list = ((TechnicalModel) e).getTechnicalItemList();
                    getView().showServiceList(list, isFindTechs);
                } else if (!ObjectUtil.isEmptyStr(e.getMessage())) {
                    getView().handleErrorToast(e.getMessage());
                }
            }

            @Override
            public void onFail(Throwable t) {
                isLoading = false;
                getView().dismissDialog();
                // Transport failures get the generic retry text, not the server message.
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sendRequestGetProfile() {
        // Runs without a progress dialog, and a failure is ignored, so the previously shown
        // profile stays on screen.
        useCase.getProfileInfo(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if (ObjectUtil.isNull(respond)) return;
                User user = ((User.UserRespond) respond).getData();
                if (ObjectUtil.isNull(user)) return;
                // The whole signed user in App is replaced before the view reads it in
                // displayProfile.
                App.getInstance().signedUser = user;
                getView().displayProfile();
            }

            @Override
            public void onFail(Throwable throwable) {

            }
        });
    }

    @Override
    public void sendUpdatePhone(Map<String, String> map) {
        getView().showDialog();
        useCase.sendRequestUpdatePhone(map, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                // A null response returns after the dialog is closed, leaving the phone dialog
                // open with no message.
                if (ObjectUtil.isNull(eRespond)) return;
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    final User data = ((User.UserRespond) eRespond).getData();
                    // A 200 response without data leaves the update-phone dialog open.
                    if (!ObjectUtil.isNull(data)) {
                        // Only the six phone fields are copied onto the existing signedUser, which
                        // must already be set because it is changed in place; its other fields
                        // keep their values.
                        App.getInstance().signedUser.setPhone(data.getPhone());
                        App.getInstance().signedUser.setPhone_code(data.getPhone_code());
                        App.getInstance().signedUser.setPhone_ref(data.getPhone_ref());
                        App.getInstance().signedUser.setPhone_code_ref(data.getPhone_code_ref());
                        App.getInstance().signedUser.setShort_name_phone(data.getShort_name_phone());
                        App.getInstance().signedUser.setShort_name_phone_ref(data.getShort_name_phone_ref());
                        getView().dismissUpdatePhoneDialog();
                    }
                } else {
                    // Server errors go to handleShowErr with the message as given, even when it is
                    // null or empty.
                    getView().handleShowErr(eRespond.getMessage());
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sendRequestUpdateStatusFinding() {
        useCase.sendRequestUpdateStatusFinding(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                if (ObjectUtil.isNull(eRespond)) return;
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    final User data = ((User.UserRespond) eRespond).getData();
                    if (ObjectUtil.isNull(data)) return;
                    // The server's integer is stored as a string and read back through getIs_work;
                    // isFindingJob is true only when it reads back as 1, so 0 gives false.
                    final int is_work = data.getIs_work();
                    App.getInstance().signedUser.setIs_work(String.valueOf(is_work));
                    App.getInstance().isFindingJob = App.getInstance().signedUser.getIs_work() == 1;
                    // Called only after isFindingJob holds the new value; the menu is refreshed
                    // last.
                    App.getInstance().updateStatusIsFinding();
                    getView().updateMenuAdapter();
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    public void sendRequestGetSetting() {
        // Passes no activity and shows no dialog, since it runs at startup from initialize;
        // failures are ignored.
        useCase.getSetting(new BaseCallback() {
            @Override
            public void onSuccess(ERespond result) {
                if (ObjectUtil.isNull(result)) return;
                if (result.getStatus() == HttpURLConnection.HTTP_OK) {
                    Setting data = ((Setting.SettingRespond) result).getData();
                    if (data != null) {
                        // Whether the banner is shown is left to the view.
                        getView().checkShowDialogBanner(data);
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    /**
     * Only the unread count is used here; the notification screen loads the items itself.
     */
    @Override
    public void sendRequestGetNotification(String userId) {
        // One page of notifications is requested at the default page size.
        Map<String, String> map = new HashMap<>();
        map.put(ParamsConstants.ACCOUNT_ID, userId);
        map.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        useCase.sendRequestGetNotification(map, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                if (ObjectUtil.isNull(eRespond)) return;
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    NotificationData data = ((NotificationData.NotificationDataRespond) eRespond).getData();
                    if (ObjectUtil.isNull(data)) return;
                    // The unread count is kept in App as well as shown, so it outlives this view.
                    App.getInstance().total_unread = data.getTotal_unread();
                    getView().displayUnreadCount(data.getTotal_unread());
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    public void getStripeAccount() {
        getView().showDialog();
        useCase.getStripeAccount(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(eRespond)) return;
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    FeeWithdraw feeWithdraw = ((FeeWithdraw.FeeWithdrawRespond) eRespond).getData();
                    // A 200 response without data gets the same retry toast as an error status.
                    if (ObjectUtil.isNull(feeWithdraw)) {
                        getView().showToast(R.string.err_try_again);
                        return;
                    }
                    getView().getStripeAccount(feeWithdraw.getUrl());
                } else {
                    getView().showToast(R.string.err_try_again);
                }
            }

            @Override
            public void onFail(Throwable t) {
                // Unlike the other calls with a dialog, a transport failure here only closes the
                // dialog and shows no message.
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void sellCartTotal() {
        useCase.sellCartTotal(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond result) {
                if (ObjectUtil.isNull(result)) return;
                if (result.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The data is passed on without a null check, so the view receives null when
                    // the response carries none.
                    getView().sellCartTotalSuccess(((TotalItem.TotalItemRespond) result).getData());
                }
            }

            @Override
            public void onFail(Throwable error) {

            }
        });
    }

    /**
     * The session is cleared on success and on failure alike, as on the home bar screen.
     */
    @Override
    public void sendRequestLogout() {
        getView().showDialog();
        useCase.logout(new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                // Success and failure run the same three steps; the local session is cleared
                // before the login screen opens.
                getView().dismissDialog();
                getView().handleLogout();
                getView().navigateToLoginScreen();
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().handleLogout();
                getView().navigateToLoginScreen();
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
                // A null response and a non-200 status both fall through to the generic toast.
                if (!ObjectUtil.isNull(eRespond) && eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    getView().changeLanguageSuccess();
                } else {
                    getView().showToast(R.string.err_try_again);
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sendRequestGetCategoryList() {
        // No activity or dialog is involved, and a failure leaves the category list as it was.
        useCase.sendRequestGetCategoryParent(new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if (ObjectUtil.isNull(respond)) return;
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    getView().showCategoryList(((CategoryGroupModel) respond).getCategoryGroupList());
                }
            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }
}
