/*
 * Drives client registration by submitting the form's parameters through UserUseCase, with the
 * current location added when known. On the outcome it either saves the login and closes the
 * screen, or shows the server's message and fetches a fresh captcha. Two boolean flags allow one
 * registration and one captcha request at a time; each is set before its call and cleared in both
 * callbacks. Every view update goes through getView(), so a view must be attached while requests
 * run.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_client;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import java.net.HttpURLConnection;
import java.util.HashMap;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.StringRespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class RegisterClientPresenter extends Presenter<RegisterClientContract.View>
        implements RegisterClientContract.Presenter {

    /**
     * True from submission until either callback fires; a submit while it is true is ignored, not
     * queued.
     */
    boolean isRequestingRegister = false;
    /**
     * Same guard for captcha fetches, shared by direct refresh requests and the refresh after a
     * failed registration.
     */
    boolean requestingCaptcha = false;
    private UserUseCase useCase;

    @Inject
    public RegisterClientPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle savedState) {
        super.initialize(savedState);
    }

    @Override
    public void getExtra(Activity activity) {
    }

    @Override
    public void sendRequestRegister(HashMap<String, String> params) {
        if (isRequestingRegister) {
            return;
        }
        isRequestingRegister = true;
        getView().showDialog();


        // Lat and long are put into the caller's own map, so the map passed in is changed; with no
        // known location neither key is sent.
        LatLng location = App.getInstance().currentLatLong;
        if (!ObjectUtil.isNull(location)) {
            params.put("lat", String.valueOf(location.latitude));
            params.put("long", String.valueOf(location.longitude));
        }

        useCase.register(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                isRequestingRegister = false;
                getView().dismissDialog();
                // A null response only closes the dialog and shows no message.
                if (eRespond != null) {
                    handleResultLogin(((User.UserRespond) eRespond));
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                isRequestingRegister = false;
                getView().dismissDialog();
                getView().handleErrorResult(activity.getString(R.string.err_try_again));
            }
        });

    }

    /**
     * Status 200 stores the login through the app's setting preference and returns from the
     * activity. Any other status, for example 400, starts a new captcha request and shows the
     * server's message; if a captcha fetch is already running, the new request is dropped by its
     * flag.
     */
    private void handleResultLogin(User.UserRespond eRespond) {
        if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
            User.saveLoginInfo(((App) activity.getApplicationContext()).getSettingPreference(), eRespond);
            getView().returnActivity();
        } else {
            sendRequestGetCaptcha();
            getView().handleErrorResult(eRespond.getMessage());
        }
    }

    @Override
    public void sendRequestGetCaptcha() {
        if (requestingCaptcha) {
            return;
        }
        requestingCaptcha = true;
        useCase.getCaptcha(new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                requestingCaptcha = false;
                // On 200 the response's data string is turned into a bitmap by CommonUtils and
                // handed to the view; any other status only shows a retry toast and leaves the old
                // image displayed.
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    Bitmap bitmap = CommonUtils.convertString2Bitmap(((StringRespond) eRespond).getData());
                    getView().displayCaptcha(bitmap);

                } else {
                    getView().showToast(R.string.err_try_again);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // A failed captcha request clears the flag and asks the user to try again.
                requestingCaptcha = false;
                getView().showToast(R.string.err_try_again);

            }
        });
    }
}
