/*
 * Defines the two sides of the home bar screen. The presenter sends logout, job-status, phone,
 * notification and language requests, and reports the results back through the View methods:
 * navigation, dialogs, errors and the unread count.
 */
package vn.com.bramevik.bramevik_android.ui.component.home_s1;

import java.util.Map;

import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface HomeBarContract {
    public interface View extends BaseView {
        void setupMenu();
        void updateMenuAdapter();
        void navigateToLoginScreen();
        void navigateToProfileScreen();
        void navigateToNotificationScreen();
        void navigateToIntroBramevikScreen();
        void navigateToHelperScreen();
        void navigateToJobSeekerScreen();
        void navigateToRegisterTechScreen();
        void navigateToServiceDetailScreen();
        void navigateToAdvertisenmentScreen();
        void showDialogLogout();
        void handleStatusFindJob();
        void showDialogUpdatePhone();
        void setupNumberCode();
        void checkUserName();
        void handleShowErr(String msg);
        void dismissUpdatePhoneDialog();
        void changeLanguageSuccess();
        void displayUnreadCount(int total_unread);

    }

    public interface Presenter {
        void sendRequestLogout();
        void sendRequestUpdateStatusFinding();
        /**
         * The map's keys and values are passed to the update-phone request unchanged.
         */
        void sendUpdatePhone(Map<String, String> map);
        /**
         * A null or empty lastId requests the first page; otherwise it is sent as last_id.
         */
        void sendRequestGetNotification(String lastId);
        void sendRequestChangeLanguage();
    }
}
