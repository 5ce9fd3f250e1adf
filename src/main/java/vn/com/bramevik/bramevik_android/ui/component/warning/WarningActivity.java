/*
 * Shows a blocking warning about a missing internet connection or disabled GPS, and leaves for the
 * splash screen once both are fine. On setup the presenter reads the launch extra and calls
 * displayWarningCondition, which fills the title and content and may switch warningCode to GPS.
 * Every onResume runs checkCondition: when connected, it checks the location permissions and
 * requests any that are missing. Once they are granted it checks the GPS provider, which either
 * shows the GPS warning or opens the splash screen. The settings link and the back key depend on
 * warningCode and on killing the process.
 */
package vn.com.bramevik.bramevik_android.ui.component.warning;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.splash.SplashActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;

public class WarningActivity extends BaseActivity implements WarningContract.View {
  @Inject WarningPresenter presenter;
  @BindView(R.id.imgBackground) ImageView imgBackground;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.tvContent) TextView tvContent;
  private  View mLayout;
  private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
  public static final String TAG = "HomeActivity";

  private static final int MAX_WIDTH = 1024;

  private static final int MAX_HEIGHT = 768;

  public static final int WARNING_INTERNET = 0;
  public static final int WARNING_GPS = 1;
  /**
   * Decides which settings screen tvSetting opens. getCurrentLocation and displayWarningCondition
   * switch it to WARNING_GPS.
   */
  private int warningCode = WARNING_INTERNET;
  /**
   * Request code attached to the location permission request in checkAndRequestPermissions.
   */
  private static final int MY_PERMISSIONS_REQUEST_LOCATION = 1010;

  private Location location;
  private LocationManager mLocationManager;

  @Override
  protected void initializeDagger() {
    ((App) getApplicationContext()).getMainComponent().inject(this);
  }

  @Override
  protected void initializePresenter() {
    super.presenter = presenter;
    // setView has to come before getExtra, because getExtra reaches this activity through
    // getView() to call displayWarningCondition.
    presenter.setView(this);
    CommonUtils.updateResources(this, App.getInstance().getLanguageCurrent());
    presenter.getExtra(this);
    presenter.setActivity(this);
    displayBackground();
  }

  @OnClick(R.id.tvSetting)
  public void onClick(View view) {
    // Only tvSetting is wired to this handler, so any other id does nothing.
    switch (view.getId()) {
      case R.id.tvSetting:
        intentToWifiSetting();
        break;
    }
  }

  @Override
  public void displayBackground() {
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int logicalHeight = metrics.heightPixels;
    int logicalWidth = metrics.widthPixels;
    double surface = logicalHeight * logicalWidth;
    double inch = Math.ceil(Math.sqrt(surface));

    // imgBackground is bound as an optional view, so a layout without it leaves the field null and
    // the load is skipped.
    if (imgBackground != null) {
      Picasso.get().load(R.drawable.warning_bg).into(imgBackground);
    }
  }

  @Override
  public void displayWarningCondition(int condition) {
    // A condition other than WARNING_INTERNET or WARNING_GPS leaves the text views and warningCode
    // unchanged.
    switch (condition) {
      case WARNING_INTERNET:
        String titleInternet = getString(R.string.warning_title_internet);
        String contentInternet = getString(R.string.warning_content_internet);
        showTitleAndContent(titleInternet, contentInternet);
        break;
      case WARNING_GPS:
        // Set so that tapping tvSetting opens location settings instead of Wi-Fi settings.
        warningCode = WARNING_GPS;
        String titleGps = getString(R.string.warning_title_gps);
        String contentGps = getString(R.string.warning_content_gps);
        showTitleAndContent(titleGps, contentGps);
    }
  }

  @Override
  protected void onConnectedService() {
  }

  @Override
  protected void onDisconnectedService() {
  }

  @Override
  public void showTitleAndContent(String title, String content) {
    // Only the title is wrapped in bold HTML and parsed; the content is shown as plain text.
    tvTitle.setText(Html.fromHtml(CommonUtils.boldTextByHtml(title)));
    tvContent.setText(content);
  }

  @Override
  public void intentToWifiSetting() {
    // warningCode picks the screen: WARNING_INTERNET opens Wi-Fi settings, WARNING_GPS opens
    // location source settings.
    switch (warningCode) {
      case WARNING_INTERNET:
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
        break;
      case WARNING_GPS:
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        break;
    }
  }

  @Override
  public void checkCondition() {
    // While offline nothing happens, so the warning already on screen stays.
    if (isInternetConnected()) {
      checkPermission();
    }
  }

  @Override
  public void checkPermission() {
    // Below API 23 permissions are granted at install time, so no runtime request is needed.
    if (Build.VERSION.SDK_INT < 23) {
      getCurrentLocation(location);
    } else {
      // When a permission request is shown this returns false and the GPS check waits for a later
      // checkCondition run, such as the next onResume.
      if (checkAndRequestPermissions()) {
        getCurrentLocation(location);
      }
    }
  }

  @Override
  public void getCurrentLocation(Location location) {
    // Only whether the GPS provider is enabled is checked; no position is read here.
    mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      warningCode = WARNING_GPS;
      String titleGps = getString(R.string.warning_title_gps);
      String contentGps = getString(R.string.warning_content_gps);
      showTitleAndContent(titleGps, contentGps);
    } else {
      navigateToSplash();
    }
  }

  @Override
  public void navigateToSplash() {
    Intent intent = new Intent(WarningActivity.this, SplashActivity.class);
    // With CLEAR_TOP and SINGLE_TOP, an existing SplashActivity in the task receives the intent
    // and the activities above it are cleared; finish() then removes this screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
    finish();
  }

  @Override
  public boolean checkAndRequestPermissions() {
    int permissionCoarseLocation = ContextCompat.checkSelfPermission(getApplicationContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION);
    int permissionFineLocation = ContextCompat.checkSelfPermission(getApplicationContext(),
            Manifest.permission.ACCESS_FINE_LOCATION);

    List<String> listPermissionsNeeded = new ArrayList<>();

    // Each permission is added only if missing. Example: with coarse granted and fine denied, the
    // request asks for ACCESS_FINE_LOCATION alone.
    if (permissionCoarseLocation != PackageManager.PERMISSION_GRANTED) {
      listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    if (permissionFineLocation != PackageManager.PERMISSION_GRANTED) {
      listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    // Returns false whenever a request is made, and true only when both permissions are already
    // granted.
    if (!listPermissionsNeeded.isEmpty()) {
      ActivityCompat.requestPermissions(this,
              listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
              MY_PERMISSIONS_REQUEST_LOCATION);
      return false;
    }
    return true;
  }

  @Override protected void onResume() {
    super.onResume();
    // Rechecking on every resume re-evaluates the conditions when the user returns from the
    // settings screen.
    checkCondition();
  }

  @Override
  public void onBackPressed() {
    // Back does not return to an earlier screen; it ends the app.
    killApplication();
  }

  @Override
  public void killApplication() {
    finish();
    android.os.Process.killProcess(android.os.Process.myPid());
  }

  @Override
  public int getLayoutId() {
    return R.layout.warning_activity;
  }
}
