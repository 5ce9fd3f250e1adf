/*
 * Declares the contract between the home screen's view and its presenter. Presenter lists the
 * requests the screen can start, such as loading the profile, settings, notifications and category
 * list, updating the phone number, changing language, logging out and getting the cart total. View
 * declares the operations the screen must support: navigation to other screens, dialogs, the
 * drawer menu, the filter bottom sheet and list display. Some View methods take data, such as an
 * unread count, a Setting, a TotalItem or a list of categories or technical items.
 */
package vn.com.bramevik.bramevik_android.ui.component.home;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.CategoryGroup;
import vn.com.bramevik.bramevik_android.data.remote.dto.Setting;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.TotalItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface HomeContract {

    /**
     * Extends BaseView, so any implementation must also provide that interface's methods.
     */
    interface View extends BaseView {

        void changeLanguages();

        void navigateToJobSeekerScreen();

        void navigateToLoginScreen();

        void navigateToServiceDetailScreen();

        void displayUnreadCount(int count);

        void setCoint();

        void handleShowErr(String err);

        void checkPushNotification();

        void getIntentHome();

        void changeLanguageSuccess();

        void checkShowDialogBanner(Setting setting);

        void showDialogUpcoming();

        /* Navigate to screen */
        void navigateToNotificationScreen();

        void navigateToCartScreen();

        void navigateToRegisterTechScreen();

        void navigateToIntroBramevikScreen();

        void handleStatusFindJob();

        void navigateToProfileScreen();

        void navigateToHelperScreen();

        void navigateToAdvertisenmentScreen();

        void getStripeAccount(String url);

        void showDialogLogout();

        void handleLogout();

        /* screen home logic */
        void setupMenu();

        void setupListview();

        void updateMenuAdapter();


        void displayProfile();

        /* filter logic */
        void setupFilterControl();

        void setupBottomSheet();

        void setupCategoryAdapter();

        void showDialogUpdatePhone();

        void dismissUpdatePhoneDialog();

        void navigateToWarningScreen(int code);

        void showCategoryList(List<CategoryGroup> categoryList);

        void setupNumberCode();

        void checkUserName();

        void displayFilterDialog();

        void dismissFilterDialog();

        void showTechnicalInfo(TechnicalItem technicalListItem);

        void displayTechList();

        void dismissTechList();

        void resetFilter();

        void handleGetCategoryList();

        void sellCartTotalSuccess(TotalItem sellCartToTalResponse);

        /**
         * The same isFindTechs flag is also a parameter of showServiceList, so a caller can pass
         * the flag given when the list was requested along with the returned list.
         */
        void handleGetServiceList(boolean isFindTechs);

        void showServiceList(List<TechnicalItem> technicalList, boolean isFindTechs);

        void navigateToServiceInfoDetail(String serviceId);

    }

    /**
     * Every Presenter method returns void, so any result has to reach the screen some other way,
     * such as a call to one of the View methods.
     */
    interface Presenter {
        void sendRequestGetProfile();

        /**
         * The phone update takes its request fields as a string-to-string map instead of typed
         * parameters.
         */
        void sendUpdatePhone(Map<String, String> option);

        void sendRequestUpdateStatusFinding();

        void sendRequestGetSetting();

        /**
         * Of the request methods, this is the only one that takes an identifier: the id of the
         * user whose notifications are requested.
         */
        void sendRequestGetNotification(String userId);

        void getStripeAccount();

        void sellCartTotal();

        void sendRequestLogout();

        void sendRequestChangeLanguage();

        void sendRequestGetCategoryList();
    }
}
