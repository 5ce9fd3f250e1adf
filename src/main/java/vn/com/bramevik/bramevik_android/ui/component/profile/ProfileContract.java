/*
 * Defines the calls between the profile screen and its presenter: the presenter sends profile,
 * avatar and account requests, and the view receives results such as profile display, avatar
 * upload success and account deletion.
 */
package vn.com.bramevik.bramevik_android.ui.component.profile;

import android.content.Intent;

import java.io.File;
import java.util.Map;

import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface ProfileContract {

    interface View extends BaseView{
        void displayAvatar(String avatarUrl);
        void displayProfile();
        void changeUserAvatar();
        void uploadAvatarSuccessful();
        void deleteAccountSuccess();

        void setupNumberCode();
        void updateAddress(int code, Intent data);
    }
    interface Presenter{
        void sendRequestUpdateProfile(Map<String, String> params);
        void sendRequestGetProfile();
        void sendDeleteAccount();
        void updateAvatar(Map<String,File> mapFile);
    }
}
