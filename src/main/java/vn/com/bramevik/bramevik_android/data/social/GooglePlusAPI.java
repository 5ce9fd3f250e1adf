/*
 * Wraps Google Sign-In for one activity. The constructor builds a GoogleApiClient with default
 * sign-in plus email and starts connecting. signIn signs out the cached account and then launches
 * the sign-in intent with RC_SIGN_IN. The host activity passes the returned Intent to
 * handleSignInResult, which maps the account onto LoginSocialResult.loginResult.
 */
package vn.com.bramevik.bramevik_android.data.social;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import vn.com.bramevik.bramevik_android.utils.L;

public class GooglePlusAPI  implements GoogleApiClient.OnConnectionFailedListener{

    /**
     * The host's onActivityResult must match this request code before calling handleSignInResult.
     */
    public static final int RC_SIGN_IN = 9001;

    // Google client to communicate with Google
    private GoogleApiClient mGoogleApiClient;
    private AppCompatActivity activity;
    private LoginSocialResult loginSocialResult;

    public GooglePlusAPI(AppCompatActivity activity, LoginSocialResult loginSocialResult) {
        this.activity = activity;
        this.loginSocialResult = loginSocialResult;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(Auth.GOOGLE_SIGN_IN_API , gso)
                .build();
        // Connecting is asynchronous; until it completes, signIn finds the client disconnected and
        // does nothing.
        mGoogleApiClient.connect();
    }

    public void signIn() {
        if (mGoogleApiClient.isConnected()) {
            // Signing out first clears the remembered account, so the account picker appears each
            // time instead of silently reusing the last account.
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    // Only built inside the sign-out callback, so the intent is launched after the
                    // sign-out has finished.
                    Intent signIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                    activity.startActivityForResult(signIntent, RC_SIGN_IN);
                }
            });
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    public void handleSignInResult(Intent data) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        this.handleSignInResult(result);
    }

    public void handleSignInResult(GoogleSignInResult result) {
        // Failed or cancelled sign-ins produce no callback at all; nothing reaches
        // loginSocialResult.
        if (result.isSuccess() && result.getSignInAccount() != null) {
            GoogleSignInAccount signInAccount = result.getSignInAccount();
            Uri uriImage = signInAccount.getPhotoUrl();
            // Null name and email fields become empty strings, and present ones are trimmed.
            String email = signInAccount.getEmail() == null ? "" : signInAccount.getEmail().trim();
            String lastName = signInAccount.getFamilyName() == null ? "": signInAccount.getFamilyName().trim();
            String firstName = signInAccount.getGivenName() == null ? "": signInAccount.getGivenName().trim();
            // Birthday and gender are always empty for Google because this client requests
            // neither.
            loginSocialResult.loginResult(LoginType.GOOGLE,signInAccount.getId(),email,"",firstName,lastName,"",uriImage == null?"":uriImage.toString());
            L.e("Dev","handleSignInResult");

        }
    }
}
