/*
 * Lists what the warning screen exposes: showing the warning text, opening settings, and the
 * internet, permission and GPS checks that lead on to the splash screen. The Presenter side
 * declares nothing.
 */
package vn.com.bramevik.bramevik_android.ui.component.warning;

import android.location.Location;

import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface WarningContract {
  interface View extends BaseView {
    void displayBackground();

    void displayWarningCondition(int condition);

    void showTitleAndContent(String title, String content);

    void intentToWifiSetting();

    void checkCondition();

    void checkPermission();

    void getCurrentLocation(Location location);

    void navigateToSplash();

    boolean checkAndRequestPermissions();
  }

  interface Presenter {
  }
}
