/*
 * Runs the splash screen's login check once the view has a location. checkLogin calls the server
 * only when the device is online and a non-empty PREF_USER_ID is stored in the settings
 * preferences, and it sends the current lat/long from App when known. On an OK reply, the returned
 * login info is saved and passed to the view. Every outcome (no preferences, offline, no user,
 * null reply, other status or failure) ends in navigateToHomeScreen, with a toast when offline or
 * when the reply is null.
 */
package vn.com.bramevik.bramevik_android.ui.component.splash;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class SplashPresenter extends Presenter<SplashContract.View> implements SplashContract.Presenter {
    private UserUseCase useCase;
    private SharedPreferences sharedPreferences;
    /**
     * Set by getExtra; it stays false when the activity is null or the extra is absent.
     */
    boolean isPushnotification = false;

    @Inject
    public SplashPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
        // Read once at construction; if it is null, checkLogin goes straight to the home screen.
        this.sharedPreferences = App.getInstance().getSettingPreference();
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
    }

    @Override
    public void getExtra(Activity activity) {
        if (ObjectUtil.isNull(activity)) {
            return;
        }
        isPushnotification = activity.getIntent().getBooleanExtra("PARAM_EXTRA_IS_PUSH", false);
    }

    @Override
    public void getConfigSetting() {

    }

    @Override
    public void checkLogin() {
        if (sharedPreferences == null) {
            getView().navigateToHomeScreen();
        } else {
            if (NetworkUtils.isConnected(activity)) {
                // A missing PREF_USER_ID falls back to an empty string, which skips the server
                // call.
                if (!ObjectUtil.isEmptyStr(sharedPreferences.getString("PREF_USER_ID", ""))) {
                    Map<String, String> maps = new HashMap<>();
                    LatLng currentLatLong = App.getInstance().currentLatLong;
                    // With no stored fix, the request goes out with an empty map. With a fix of
                    // 21.0, 105.8, it carries "lat"="21.0" and "long"="105.8".
                    if (!ObjectUtil.isNull(currentLatLong)) {
                        maps.put("lat", String.valueOf(currentLatLong.latitude));
                        maps.put("long", String.valueOf(currentLatLong.longitude));
                    }
                    useCase.requestCheckLogin(maps, new BaseCallback() {
                        @Override
                        public void onSuccess(ERespond respond) {
                            if (ObjectUtil.isNull(respond)) {
                                getView().showToast(R.string.err_try_again);
                                getView().navigateToHomeScreen();
                                return;
                            }
                            if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                                // An OK status is cast to User.UserRespond, and its login info is
                                // written to the same preferences before the view is told and sent
                                // home.
                                User.UserRespond mUserRespond = (User.UserRespond) respond;
                                User.saveLoginInfo(sharedPreferences, mUserRespond);
                                getView().checkLoginSuccess(mUserRespond.getData());
                                getView().navigateToHomeScreen();
                            } else {
                                getView().navigateToHomeScreen();
                            }
                        }

                        @Override
                        public void onFail(Throwable error) {
                            getView().navigateToHomeScreen();
                        }
                    });
                } else {
                    getView().navigateToHomeScreen();
                }
            } else {
                getView().showToast(R.string.err_no_connected);
                getView().navigateToHomeScreen();
            }
        }
    }
}
