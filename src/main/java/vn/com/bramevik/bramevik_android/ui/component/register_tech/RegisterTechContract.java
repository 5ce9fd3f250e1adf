/*
 * Declares the contract for the technician registration screen. The presenter registers with form
 * parameters plus image paths, uploads temporary files and avatar files, updates the phone profile
 * and loads the profile. The view changes the avatar, updates the address from a request code and
 * Intent, sets up the service image list and number codes, shows a success dialog and receives
 * image paths.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_tech;

import android.content.Intent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface RegisterTechContract {
    interface View extends BaseView {
        void navigateToHomeScreen();

        void setupNumberCode();

        void changeTechnicianAvatar();

        void updateAddress(int requestCode, Intent data);

        void setupServiceImageList();

        void showDialogSuccess();

        void displayInfo();

        void returnImagePath(String path);
    }

    interface Presenter {
        void sendRequestRegisterTech(HashMap<String, String> params, List<String> imagePath);

        void updateAvatar(Map<String, File> files);

        void updatePhoneProfile(HashMap<String, String> params);

        void sendRequestUploadTmp(EFile eFile);

        void sendRequestGetProfile();
    }
}
