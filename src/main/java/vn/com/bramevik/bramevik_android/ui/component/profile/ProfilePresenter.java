/*
 * Drives the profile screen: it loads the signed-in user's profile, uploads a new avatar, saves
 * edited profile fields and deletes the account, each through UserUseCase with a callback. Every
 * request first shows the view's progress dialog and dismisses it in both the success and the
 * failure callback. After a successful avatar or profile update, sendRequestGetProfile runs again,
 * so the fetched user replaces App's signedUser and the view redraws. Each request passes the
 * activity stored by getExtra, which stays null until getExtra receives a non-null activity.
 */
package vn.com.bramevik.bramevik_android.ui.component.profile;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class ProfilePresenter extends Presenter<ProfileContract.View> implements ProfileContract.Presenter {


    /**
     * Same object that is passed to the base Presenter; every request method below calls it.
     */
    private UserUseCase useCase;
    /**
     * Set only by getExtra, which casts to ProfileActivity, so any other Activity type passed
     * there throws ClassCastException.
     */
    private ProfileActivity activity;

    @Inject
    public ProfilePresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle extras) {
        super.initialize(extras);
        // Fetches the profile as soon as the presenter is initialized, so the screen fills without
        // any user action.
        sendRequestGetProfile();
    }

    @Override
    public void getExtra(Activity ac) {
        if (ObjectUtil.isNull(ac))
            return;
        activity = (ProfileActivity) ac;
    }

    @Override
    public void updateAvatar(Map<String, File> fileMap) {
        getView().showDialog();
        useCase.updateAvatar(fileMap, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                // Only HTTP 200 counts as success; any other status shows the server's message
                // through handleErrorResult.
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    getView().showToast(R.string.update_avatar_successful);
                    // Refetches the profile so signedUser picks up the new avatar; this shows the
                    // dialog again until that second request ends.
                    sendRequestGetProfile();
                    getView().uploadAvatarSuccessful();
                } else
                    getView().handleErrorResult(respond.getMessage());
            }

            @Override
            public void onFail(Throwable error) {
                getView().dismissDialog();
                // Any failure reported through onFail gives a generic retry toast rather than a
                // server message.
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sendRequestGetProfile() {
        getView().showDialog();
        useCase.getProfileInfo(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond))
                    return;
                // Reads the user from the response as a User.UserRespond; a null user leaves
                // signedUser and the screen unchanged.
                User user = ((User.UserRespond) respond).getData();
                if (ObjectUtil.isNull(user))
                    return;
                // Stores the user app-wide first, then tells the view to redraw.
                App.getInstance().signedUser = user;
                getView().displayProfile();
            }

            @Override
            public void onFail(Throwable error) {
                // A failed fetch only closes the dialog; unlike updateAvatar, it shows no message.
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void sendRequestUpdateProfile(Map<String, String> paramMap) {
        getView().showDialog();
        useCase.sendRequestUpdateProfile(paramMap, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond))
                    return;
                // Success reloads the whole profile from the server rather than patching
                // signedUser locally.
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    getView().showToast(R.string.update_profile_successful);
                    sendRequestGetProfile();
                } else
                    getView().handleErrorResult(respond.getMessage());
            }

            @Override
            public void onFail(Throwable error) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void sendDeleteAccount() {
        getView().showDialog();
        useCase.deleteUser(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond response) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(response))
                    return;
                if (response.getStatus() == HttpURLConnection.HTTP_OK) {
                    // What follows deletion is left to the view; nothing here clears signedUser.
                    getView().deleteAccountSuccess();
                } else
                    getView().handleErrorResult(response.getMessage());
            }

            @Override
            public void onFail(Throwable error) {
                getView().dismissDialog();
            }
        });
    }
}
