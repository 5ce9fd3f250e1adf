/*
 * Runs the splash screen: it shows a fading full-screen background, then checks internet access,
 * location permission and enabled location providers before handing a location fix to the
 * presenter's login check. No connection or no enabled provider leads to the warning screen with a
 * warning code. A refused permission leads to an alert offering the app's settings page or exit.
 * The position is kept in myLatLong, taken from a last-known fix or else from the first update
 * reaching onLocationChanged, and copied into App.currentLatLong before presenter.checkLogin runs.
 * Home, login and warning navigation is posted after Constants.SPLASH_DELAY, and onDestroy removes
 * the registered location updates.
 */
package vn.com.bramevik.bramevik_android.ui.component.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.ui.component.warning.WarningActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.EUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class SplashActivity extends BaseActivity implements SplashContract.View, ActivityCompat.OnRequestPermissionsResultCallback, LocationListener {
    @Inject
    SplashPresenter presenter;
    public static final String TAG = "HomeActivity";
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Both request codes are accepted by onRequestPermissionsResult: checkAndRequestPermissions
     * asks under 1010, and enableMyLocationIfPermitted asks under 1.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 1010;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private static final int NOTIFICATION_PERMISSION_CODE = 123;
    boolean isOpenSetting = false;
    private View mLayout;

    /**
     * Null until the first fix: onLocationChanged acts only while it is null, and
     * enableMyLocationIfPermitted returns early once it is set, so no further providers are
     * registered.
     */
    private LatLng myLatLong;
    /**
     * Read from isProviderEnabled in getCurrentLocation; enableMyLocationIfPermitted uses these
     * flags to choose the network provider first, then GPS.
     */
    private boolean isGPSEnable;
    private boolean isNetworkEnable;
    /**
     * Holds the last-known fix that was read most recently; it is reset to null before the GPS
     * provider is queried.
     */
    private android.location.Location location;
    private LocationManager mLocationManager;

    @BindView(R.id.imgBackground)
    ImageView imgBackground;

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(SplashActivity.this);
    }

    @Override
    protected void initializePresenter() {
        // Shares the injected presenter with BaseActivity's field and gives it this activity as
        // its view before any presenter call.
        super.presenter = this.presenter;
        this.presenter.setView(this);
        CommonUtils.updateResources(this, App.getInstance().getLanguageCurrent());
        // Records the PARAM_EXTRA_IS_PUSH flag of the launching intent in the presenter.
        this.presenter.getExtra(this);
        // The presenter's checkLogin passes its activity to NetworkUtils.isConnected.
        presenter.setActivity(this);

        FirebaseApp.initializeApp(this.getApplicationContext());
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);

        // The background is started before the checks, so the fade-in plays while connectivity and
        // location are resolved; checkCondition starts the chain that ends in checkLogin or a
        // warning screen.
        displayBackground();
        checkCondition();
        checkActionOpenApp();

        // Logs a Base64 SHA digest of each signing certificate under the tag "KeyHash:"; a failed
        // package lookup or digest is caught and nothing is logged.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public void navigateToHomeScreen() {
        // Extras are read now, before the delay, and forwarded to HomeActivity, so values the
        // splash was launched with, such as PARAM_EXTRA_IS_PUSH, reach the home screen. The splash
        // finishes after starting it.
        final Bundle extras = this.getIntent().getExtras();
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
            if (!ObjectUtil.isNull(extras)) {
                intent.putExtras(extras);
            }
            startActivity(intent);
            finish();
        }, Constants.SPLASH_DELAY);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // MY_PERMISSIONS_REQUEST_LOCATION and LOCATION_PERMISSION_REQUEST_CODE are handled. Only
        // grantResults[0] decides. An empty result, as from a cancelled request, counts as denial.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION || requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation();
            } else {
                // killApp is true here, so declining the alert ends the process.
                showAlertRequestPermission(true);
            }
        }
    }

    @Override
    public void showAlertRequestPermission(boolean killApp) {
        // Of the two actions, the first exits the app only when killApp is true; the second opens
        // this app's system details page, where location permission can be granted by hand.
        CommonUtils.showAlert(SplashActivity.this, getString(R.string.notifcation),
                getString(R.string.request_permission), R.string.deny,
                R.string.accept, () -> {
                    if (killApp) {
                        killApplication();
                    }
                }, () -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                });
    }

    @Override
    public void killApplication() {
        // The activity is finished first, then the app's own process is killed.
        finish();
        Process.killProcess(Process.myPid());
    }

    @Override
    public void checkPermission() {
        // Below API 23, permissions are granted at install, so the location step runs directly.
        if (Build.VERSION.SDK_INT < 23) {
            getCurrentLocation();
        } else {
            // When a request is made, this returns without a location; on grant,
            // onRequestPermissionsResult calls getCurrentLocation.
            if (checkAndRequestPermissions()) {
                getCurrentLocation();
            }
        }
    }

    @Override
    public boolean checkAndRequestPermissions() {
        int coarseLocation = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLocation = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        // Only permissions still missing are requested, in one dialog under
        // MY_PERMISSIONS_REQUEST_LOCATION; the method returns true only when coarse and fine
        // location are both already granted.
        List<String> listPermissionNeeded = new ArrayList<>();
        if (coarseLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (fineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!listPermissionNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionNeeded.toArray(new String[listPermissionNeeded.size()]), MY_PERMISSIONS_REQUEST_LOCATION);
            return false;
        }
        return true;
    }

    @Override
    public void getCurrentLocation() {
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        isGPSEnable = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnable = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Warning type 1 is shown when no provider is enabled.
        if (!isGPSEnable && !isNetworkEnable) {
            navigateToWarningScreen(WarningActivity.WARNING_GPS);
        } else {
            // If fine location is still missing, this only asks for it and myLatLong stays null;
            // the flow then resumes in onRequestPermissionsResult.
            enableMyLocationIfPermitted();
            // Without a cached last-known fix, onLocationChanged goes on with the first fix.
            if (!ObjectUtil.isNull(myLatLong)) {
                // Stored before checkLogin because the presenter reads App.currentLatLong to add
                // lat and long to the request.
                App.getInstance().currentLatLong = myLatLong;
                presenter.checkLogin();
            }
        }
    }

    /**
     * The network provider is tried before GPS, and each branch returns early once myLatLong is
     * set. Example: network on with a cached fix sets myLatLong, and the GPS branch returns at
     * once. With network on but no cached fix, network updates are registered, then GPS updates
     * and GPS's cached fix are also tried. Updates are requested every 1000 ms with a 0 m minimum
     * distance, and this activity is the listener.
     */
    private void enableMyLocationIfPermitted() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            if (isNetworkEnable) {
                if (!ObjectUtil.isNull(myLatLong)) {
                    return;
                }
                // Updates are registered before the cache is read, so a fresh fix still arrives
                // through onLocationChanged if no cached fix exists.
                mLocationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 1000, 0, this);

                if (mLocationManager != null) {
                    location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (location != null) {
                        myLatLong = new LatLng(location.getLatitude(), location.getLongitude());
                    }
                }
            }

            if (isGPSEnable) {
                if (!ObjectUtil.isNull(myLatLong)) {
                    return;
                }
                location = null;
                mLocationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 1000, 0, this);

                if (mLocationManager != null) {
                    location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (location != null) {
                        myLatLong = new LatLng(location.getLatitude(), location.getLongitude());
                    }
                }
            }
        }
    }

    @Override
    public void checkCondition() {
       // Also run from onNewIntent, so the checks repeat when a new intent reaches this instance.
       if(isInternetConnected())
       {
            checkPermission();
       }
       else
       {
           navigateToWarningScreen(WarningActivity.WARNING_INTERNET);
       }
    }

    @Override
    public void navigateToWarningScreen(int warningType) {
        // The warning code travels as the WARNING_CODE extra; unlike the home and login paths, the
        // splash is not finished and stays beneath the warning screen.
        new Handler().postDelayed(() -> {
            final Intent intent = new Intent(SplashActivity.this, WarningActivity.class);
            intent.putExtra("WARNING_CODE", warningType);
            startActivity(intent);
        }, Constants.SPLASH_DELAY);
    }

    @Override
    public void displayBackground() {
        // imgBackground comes from @BindView. When it is null, nothing is loaded and runAnimation,
        // which dereferences it, is skipped.
        if (imgBackground != null) {
            int width = EUtils.getScreenWidth(SplashActivity.this);
            int height = EUtils.getScreenHeight(SplashActivity.this);
            // Resized to the screen size and center-cropped, so the image fills the view without
            // stretching.
            Picasso.get().load(R.drawable.splash_a).resize(width, height).centerCrop().into(imgBackground);
            runAnimation();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkCondition();
    }

    @Override
    public void runAnimation() {
        // Fades from 10% to full opacity over 600 ms after a 300 ms wait; fillAfter keeps the view
        // opaque afterwards.
        AlphaAnimation animation = new AlphaAnimation(0.1F, 1.0F);
        animation.setDuration(600L);
        animation.setStartOffset(300L);
        animation.setFillAfter(true);
        imgBackground.startAnimation(animation);
    }

    @Override
    public void navigateToLoginScreen() {
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            // Finished so that back navigation does not return to the splash.
            finish();
        }, Constants.SPLASH_DELAY);
    }

    /**
     * The first fix stands in for a missing last known one; later updates are ignored.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (ObjectUtil.isNull(myLatLong)) {
            myLatLong = new LatLng(location.getLatitude(), location.getLongitude());
            App.getInstance().currentLatLong = myLatLong;
            presenter.checkLogin();
        }
    }

    @Override
    protected void onDestroy() {
        // Null when getCurrentLocation never ran, for example when there was no internet
        // connection.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void checkLoginSuccess(User mUser) {

    }
}
