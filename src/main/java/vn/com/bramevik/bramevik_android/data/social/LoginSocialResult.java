/*
 * Callback contract both sign-in wrappers use to return either the profile fields or a failure.
 */
package vn.com.bramevik.bramevik_android.data.social;

public interface LoginSocialResult {
    void loginResult(LoginType loginType, String socialID, String email, String birthday, String firstname, String lastname, String gender, String urlImage);

    void errorResult(LoginType loginType, Throwable error);
}
