/*
 * Wraps Facebook Login for one activity and reports the outcome through LoginSocialResult. The
 * constructor initializes the SDK, creates a CallbackManager and registers facebookCallback with
 * the shared LoginManager. signIn either reuses the current access token or starts the
 * read-permission login dialog. The dialog's result must be forwarded through onActivityResult,
 * which reaches facebookCallback.onSuccess. Both paths end in loginFbAccount, whose Graph "me"
 * request either delivers the profile fields or falls into retryLogin, and retryLogin calls
 * errorResult once retryCount reaches LIMIT_RETRY.
 */
package vn.com.bramevik.bramevik_android.data.social;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import vn.com.bramevik.bramevik_android.utils.L;

public class FacebookAPI {

    private AppCompatActivity activity;

    /**
     * With signIn(true) retryCount starts at 0, so a missing profile triggers up to three retries
     * before errorResult: at most four Graph requests in all.
     */
    private static final int LIMIT_RETRY = 3;
    /**
     * signIn(false) starts this at LIMIT_RETRY, so the first missing profile goes straight to
     * errorResult with no retry.
     */
    private int retryCount = 0;
    private CallbackManager callbackManager;
    private LoginSocialResult loginSocialResult;

    /**
     * These permissions are requested only when there is no current token; a reused token keeps
     * whatever was granted before, so email or birthday may be absent from the response.
     */
    final List<String> permissionNeeds = Arrays.asList("user_photos", "email","user_birthday", "public_profile");

    /**
     * Cancelling the dialog and SDK errors both end here without calling loginSocialResult, so the
     * caller receives neither a result nor an error in those cases.
     */
    FacebookCallback facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            loginFbAccount(loginResult.getAccessToken());
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException exception) {
            L.e("FacebookCallback",exception.getMessage());
        }

    };

    public FacebookAPI(AppCompatActivity activity, LoginSocialResult loginSocialResult) {
        this.activity = activity;
        this.loginSocialResult = loginSocialResult;
        // Must run before the CallbackManager and LoginManager calls below, which depend on an
        // initialized SDK.
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        AccessToken.getCurrentAccessToken();
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    public void signIn(){
        signIn(true);
    }

    public void signIn(boolean isNotCheckLogin) {
        if (isNotCheckLogin) {
            retryCount = 0;
        } else {
            retryCount = LIMIT_RETRY;
        }
        processLogin();
    }

    /**
     * The host activity has to pass its own onActivityResult here; otherwise the login dialog's
     * result never reaches facebookCallback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }



    private void processLogin() {
        // An existing token skips the dialog entirely and goes straight to the profile request.
        if (AccessToken.getCurrentAccessToken() != null) {
            loginFbAccount(AccessToken.getCurrentAccessToken());
        } else {
            LoginManager.getInstance().logInWithReadPermissions(
                    activity,
                    permissionNeeds);
        }
    }

    /**
     * Re-enters processLogin, which now usually finds a current token and so repeats only the
     * Graph request rather than showing the dialog again.
     */
    private void retryLogin() {
        if (retryCount < LIMIT_RETRY) {
            retryCount++;
            processLogin();
        } else {
            if (loginSocialResult != null) {
                loginSocialResult.errorResult(LoginType.FACEBOOK,new Exception("Login Failed"));
            }
        }
    }



    private void loginFbAccount(AccessToken accessTokenTemp) {
        GraphRequest request = GraphRequest.newMeRequest(
                accessTokenTemp,
                (object, response) -> {
                    // The success check uses the SDK's cached Profile, not the Graph response, so
                    // a profile that has not loaded yet counts as a failure and is retried.
                    Profile profile = Profile.getCurrentProfile();
                    if (profile == null || TextUtils.isEmpty(profile.getId())) {
                        retryLogin();
                    } else {
                        try {
                            // Asks for a 300x300 picture URI; a null URI is passed on as an empty
                            // string.
                            Uri uriImage = profile.getProfilePictureUri(300, 300);
                            String email = "";
                            String birthDay = "";
                            String gender = "";
                            // Fields missing from the response stay as empty strings instead of
                            // null.
                            if (object.has("email"))
                                email = object.getString("email");
                            if (object.has("birthday"))
                                birthDay = object.getString("birthday");
                            if (object.has("gender"))
                                gender = object.getString("gender");
                            String firstName = profile.getFirstName();
                            String lastName = profile.getLastName();
                            // The id and the names come from Profile, and email, birthday and
                            // gender come from the Graph object.
                            if (loginSocialResult != null)
                                loginSocialResult.loginResult(LoginType.FACEBOOK,profile.getId(),email,birthDay,firstName,lastName,gender, uriImage != null ? uriImage.toString() : "");
                        } catch (Exception e) {
                            // A JSONException from getString, or any other exception in the block,
                            // is reported through errorResult instead of loginResult.
                            if (loginSocialResult != null)
                                loginSocialResult.errorResult(LoginType.FACEBOOK,e);
                        }

                    }
                });
        Bundle parameters = new Bundle();
        // name and link are requested but not read; first and last name are taken from Profile
        // instead.
        parameters.putString("fields", "id, name, link, email, birthday, gender");
        request.setParameters(parameters);
        // Runs in the background, so loginFbAccount returns before any callback reaches
        // loginSocialResult.
        request.executeAsync();
    }
}
