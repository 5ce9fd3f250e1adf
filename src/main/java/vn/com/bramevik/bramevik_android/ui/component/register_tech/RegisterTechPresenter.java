/*
 * Drives the technician-registration screen by turning each View request into a UserUseCase call
 * and routing the asynchronous result back to the View. Every request method shows the View's
 * dialog first and dismisses it in both the success and failure callbacks. Only an HTTP 200 status
 * counts as success. A successful phone or avatar update chains into sendRequestGetProfile, which
 * stores the returned user in App.getInstance().signedUser and then asks the View to redisplay. A
 * temporary upload writes the returned image source back into the EFile it was given.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_tech;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.FileTMP;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class RegisterTechPresenter extends Presenter<RegisterTechContract.View> implements RegisterTechContract.Presenter
{
    /**
     * Kept alongside the reference handed to super so the UserUseCase-specific request methods can
     * be called directly.
     */
    private UserUseCase useCase;
    @Inject
    public RegisterTechPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle mIntent) {
        super.initialize(mIntent);
    }

    @Override
    public void getExtra(Activity activity) {

    }

    /**
     * Guards only sendRequestRegisterTech against repeated taps while a request is in flight; both
     * callbacks reset it, so if neither ever fires, later register calls are silently ignored.
     */
    boolean isRequestingRegister = false;

    @Override
    public void sendRequestRegisterTech(HashMap<String, String> body, List<String> imgUrls) {
        if(isRequestingRegister) return;
        isRequestingRegister = true;
        getView().showDialog();

        // The activity passed here is the one held by the base Presenter.
        useCase.registerTech(body, imgUrls, activity, new BaseCallback() {

            @Override
            public void onSuccess(ERespond response) {
                isRequestingRegister = false;
                getView().dismissDialog();
                // Any other status, such as 400, is not treated as success; the server's own
                // message is forwarded to the View instead.
                if(response.getStatus() == HttpURLConnection.HTTP_OK)
                {
                    getView().showDialogSuccess();
                }
                else
                {
                    getView().handleErrorResult(response.getMessage());
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                isRequestingRegister = false;
                getView().dismissDialog();
                getView().showErrorMessage(R.string.err_try_again);
            }
        });
    }

    @Override
    public void updatePhoneProfile(HashMap<String, String> body) {
        getView().showDialog();
        useCase.sendRequestUpdateProfile(body, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond response) {
                getView().dismissDialog();
                // A null response ends the flow after the dialog is closed, with no message shown.
                if (ObjectUtil.isNull(response)) return;
                if (response.getStatus() == HttpURLConnection.HTTP_OK)
                {
                    getView().showToast(R.string.update_profile_successful);
                    // Reloads the profile so the View shows the updated phone number; this opens a
                    // second dialog after the first one has just closed.
                    sendRequestGetProfile();
                }
                else
                {
                    getView().handleErrorResult(response.getMessage());
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
                getView().showErrorMessage(R.string.err_try_again);
            }
        });
    }

    @Override
    public void updateAvatar(Map<String, File> image) {
        getView().showDialog();
        useCase.updateAvatar(image, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond response) {
                getView().dismissDialog();
                // There is no null check on this response, and a non-200 status shows the generic
                // err_server toast rather than the server's message.
                if (response.getStatus() == HttpURLConnection.HTTP_OK) {
                    getView().showToast(R.string.update_avatar_successful);
                    sendRequestGetProfile();
                } else {
                    getView().showToast(R.string.err_server);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sendRequestGetProfile() {
        getView().showDialog();
        useCase.getProfileInfo(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond response) {
                getView().dismissDialog();
                if(ObjectUtil.isNull(response)) return;
                // Relies on getProfileInfo delivering a User.UserRespond subtype of ERespond.
                User.UserRespond userRespond = (User.UserRespond) response;
                User user = userRespond.getData();
                if(ObjectUtil.isNull(user)) return;
                // The user is stored on the application-wide App instance before displayInfo runs,
                // so other screens reading signedUser also see the refreshed profile.
                App.getInstance().signedUser = user;
                getView().displayInfo();
            }

            @Override
            public void onFail(Throwable throwable) {
                // Failure only closes the dialog; no error is shown, unlike the other requests.
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void sendRequestUploadTmp(EFile file) {
        getView().showDialog();

        // uploadUserTmpFile takes a list, so the single local file is wrapped in one; this call
        // takes no activity argument.
        List<File> files = new ArrayList<>();
        files.add(new File(file.getLocalPath()));
        useCase.uploadUserTmpFile(files, new BaseCallback() {
            @Override
            public void onSuccess(ERespond response) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(response)) return;
                FileTMP.FileTMPRespond fileTMPRespond = (FileTMP.FileTMPRespond) response;
                FileTMP fileTMP = fileTMPRespond.getData();
                if(ObjectUtil.isNull(fileTMP)) return;
                // Mutates the same EFile the caller passed, so the caller's list entry now carries
                // the remote link as well as being reported through returnImagePath.
                file.setLink(fileTMP.getImg_src());
                getView().returnImagePath(fileTMP.getImg_src());

            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
                getView().showErrorMessage(R.string.err_try_again);
            }
        });
    }
}
