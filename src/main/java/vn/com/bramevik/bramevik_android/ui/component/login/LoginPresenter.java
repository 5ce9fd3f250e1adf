/*
 * Drives login for the login screen. It validates the username and password, sends a login with a
 * hashed password through UserUseCase, and turns the response into saved login info and navigation
 * on the view. For social sign-in, GooglePlusAPI and FacebookAPI get this presenter as their
 * LoginSocialResult and call loginResult with the profile, which then posts a social login.
 * initialize must run before any sign-in or result method, because it creates both helpers and
 * records whether a user was already signed in. Both request paths show a dialog before the
 * request and dismiss it in each callback.
 */
package vn.com.bramevik.bramevik_android.ui.component.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.login.LoginManager;
import com.google.android.gms.maps.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.data.social.FacebookAPI;
import vn.com.bramevik.bramevik_android.data.social.GooglePlusAPI;
import vn.com.bramevik.bramevik_android.data.social.LoginSocialResult;
import vn.com.bramevik.bramevik_android.data.social.LoginType;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.SecurityUtils;

public class LoginPresenter extends Presenter<LoginContract.View> implements LoginContract.Presenter, LoginSocialResult {
    private UserUseCase useCase;

    private GooglePlusAPI googlePlusAPI;
    private FacebookAPI facebookAPI;

    /**
     * Whether App held a signed-in user when initialize ran; after a password login it picks
     * between going to the home screen and returning.
     */
    private boolean isLogged = false;

    @Inject
    public LoginPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);

        googlePlusAPI = new GooglePlusAPI(activity, this);
        facebookAPI = new FacebookAPI(activity, this);

        // Read only here, so a sign-in that happens after initialize does not change isLogged.
        if (!ObjectUtil.isNull(App.getInstance().signedUser)) {
            isLogged = true;
        } else isLogged = false;
    }


    @Override
    public void sendRequestLogin(String user, String pass) {
        // A code of 1 means valid, and the username check wins. With username code 1 and password
        // code 0, only the password message is shown. A failing code that is neither 0 nor 1 shows
        // no message, but the request still stops.
        if (isValidUserName(user).get("PARAM_RESULT_CODE") != 1
                || isValidPassword(pass).get("PARAM_RESULT_CODE") != 1) {
            if (isValidUserName(user).get("PARAM_RESULT_CODE") == 0) {
                getView().showErrorMessage(isValidUserName(user).get("PARAM_ERROR_MESSAGE"));
            } else if (isValidPassword(pass).get("PARAM_RESULT_CODE") == 0) {
                getView().showErrorMessage(isValidPassword(pass).get("PARAM_ERROR_MESSAGE"));
            }
            return;
        }
        getView().showDialog();
        Map<String, String> body = new HashMap<>();
        // Coordinates are sent only when a current location is known; otherwise the lat and long
        // keys are left out.
        LatLng latLong = App.getInstance().currentLatLong;
        if (!ObjectUtil.isNull(latLong)) {
            body.put("lat", String.valueOf(latLong.latitude));
            body.put("long", String.valueOf(latLong.longitude));
        }
        body.put("username", user);
        try {
            // The password goes out as its SHA-256 hash from SecurityUtils, not as typed.
            body.put("password", SecurityUtils.hashSHA256(pass));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        useCase.login(body, new BaseCallback() {
            @Override
            public void onSuccess(ERespond t) {
                getView().dismissDialog();
                // A null response is handled like a failure and shows the retry toast.
                if(ObjectUtil.isNull(t)) {
                    getView().showToast(R.string.err_try_again);
                } else {
                    // This cast assumes the login use case answers with a User.UserRespond.
                    User.UserRespond userRespond = (User.UserRespond) t;
                    if (userRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                        // Login info is saved to the settings preferences before
                        // checkActionOpenApp runs and before any navigation.
                        User.saveLoginInfo(App.getInstance().getSettingPreference(), userRespond);
                        activity.checkActionOpenApp();
                        if (isLogged) {
                            getView().navigateToHomeScreen();
                        } else getView().returnActivity();
                    } else {
                        getView().handleErrorResult(t.getMessage());
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().showToast(R.string.err_try_again);
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void sendRequestLoginGG() {
        googlePlusAPI.signIn();
    }

    @Override
    public void sendRequestLoginFB() {
        // Logging out of any current Facebook session first makes the sign-in start fresh instead
        // of reusing the previous account.
        LoginManager.getInstance().logOut();
        facebookAPI.signIn();
    }

    @Override
    public void setLoginSocialResult(Intent data) {
        // Google sign-in results come in here, while onActivityResult below forwards only to the
        // Facebook helper.
        googlePlusAPI.handleSignInResult(data);
    }

    @Override
    public void onActivityResult(int requestCode, int activityResultCode, Intent data) {
        facebookAPI.onActivityResult(requestCode, activityResultCode, data);
    }

    @Override
    public HashMap<String, Integer> isValidUserName(String userName) {
        return CommonUtils.isValidUserName(userName);
    }

    @Override
    public HashMap<String, Integer> isValidPassword(String pass) {
        return CommonUtils.isValidPassword(pass);
    }

    @Override
    public void loginResult(LoginType type, String id, String email, String birthday,
                            String firstName, String lastName, String gender, String imgSrc) {
        getView().showDialog();
        Map<String, String> body = new HashMap<>();
        body.put("social_type", type.toString());
        // social_id is the type's string, a colon, then the id. fullname puts the last name first,
        // so last name B and first name A give "B A".
        body.put("social_id", type + ":" + id);
        body.put("social_img_src", imgSrc);
        body.put("fullname", lastName + " " + firstName);
        body.put("first_name", firstName);
        body.put("last_name", lastName);
        body.put("gender", gender);
        body.put("email", email);
        body.put("birthday", birthday);

        LatLng latLong = App.getInstance().currentLatLong;
        if (!ObjectUtil.isNull(latLong)) {
            body.put("lat", String.valueOf(latLong.latitude));
            body.put("long", String.valueOf(latLong.longitude));
        }
        useCase.loginSocial(body, new BaseCallback() {
            @Override
            public void onSuccess(ERespond t) {
                getView().dismissDialog();
                if(!ObjectUtil.isNull(t)) {
                    if (t.getStatus() == HttpURLConnection.HTTP_OK) {
                        // The social flag is set in memory and committed synchronously to
                        // preferences before the result is handled.
                        App.getInstance().isLoginSocial = true;
                        SharedPreferences.Editor editor = App.getInstance().getSettingPreference().edit();
                        editor.putBoolean("PREF_IS_LOGIN_SOCIAL", true);
                        editor.commit();
                        handleResultLogin((User.UserRespond) t);
                    } else {
                        getView().handleErrorResult(t.getMessage());
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    /**
     * Saves login info, runs checkActionOpenApp, returns from the activity, then hands the user
     * data to loginSuccess; unlike the password path, it ignores isLogged.
     */
    private void handleResultLogin(User.UserRespond t) {
        if (t.getStatus() == HttpURLConnection.HTTP_OK) {
            User.saveLoginInfo(App.getInstance().getSettingPreference(), t);
            activity.checkActionOpenApp();
            getView().returnActivity();
            getView().loginSuccess(t.getData());
        } else {
            getView().handleErrorResult(t.getMessage());
        }
    }


    @Override
    public void errorResult(LoginType type, Throwable e) {

    }

    @Override
    public void getExtra(Activity activity) {

    }
}
