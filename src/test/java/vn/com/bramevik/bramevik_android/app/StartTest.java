/*
 * Covers the app's start-up: restoring a stored login on the way to home, the warning screens
 * shown when the network or location is off, and the splash waiting for a first location fix. Each
 * test boots PhoneHost and then changes platform state through Robolectric shadows of the
 * connectivity and location services before launching. Launches use the package's launcher intent,
 * and the tests check which activity each screen starts.
 */
package vn.com.bramevik.bramevik_android.app;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.HomeMenu;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.splash.SplashActivity;
import vn.com.bramevik.bramevik_android.ui.component.warning.WarningActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.bramevik.bramevik_android.Ui.next;
import static vn.com.bramevik.bramevik_android.Ui.started;
import static vn.com.bramevik.bramevik_android.Ui.tap;
import static vn.com.bramevik.bramevik_android.Ui.text;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Resolving the real launcher intent starts whichever activity the manifest marks as the entry
     * point, rather than naming the splash directly.
     */
    private static Intent launcher(App app) {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void storedLoginIsRefreshedOnTheWayHome() {
        PhoneHost.boot();
        User client = TestAccounts.newClient();
        App.getInstance().signedUser = null; // a new start of the app: only the stored login is left

        HomeActivity home = PhoneHost.launch(HomeActivity.class, screen -> {
        });

        // Matching the id shows that launching home rebuilt signedUser from the stored login
        // alone.
        assertEquals(client.getId(), App.getInstance().signedUser.getId());
        ListView drawer = home.findViewById(R.id.left_drawer);
        assertEquals(client.getFullname(), ((HomeMenu) drawer.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void warningsOpenTheSettingsTheyNameAndRetry() {
        App app = PhoneHost.boot();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The active network is saved before being cleared so that it can be restored later in
        // this test.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity splash = PhoneHost.start(launcher(app));
        Activity warning = next(splash);
        assertEquals(WarningActivity.class, warning.getClass());
        assertEquals(warning.getString(R.string.warning_title_internet), text(warning, R.id.tvTitle));
        tap(warning, R.id.tvSetting);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, started(warning).getAction());

        // Back online: the warning goes back to the splash, which goes on home.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Going back from the warning is expected to start the splash again, not simply close the
        // warning.
        Ui.back(warning);
        Intent retry = started(warning);
        assertEquals(SplashActivity.class.getName(), retry.getComponent().getClassName());
        // The retry intent is delivered to the existing splash instance, and that splash must then
        // move on to home now that the network is back.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(splash, retry);
        assertEquals(HomeActivity.class.getName(), started(splash).getComponent().getClassName());

        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        // With both providers off and the network restored, a fresh launch is expected to show the
        // GPS warning instead of the internet one.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity gpsWarning = next(PhoneHost.start(launcher(app)));
        assertEquals(gpsWarning.getString(R.string.warning_title_gps), text(gpsWarning, R.id.tvTitle));
        tap(gpsWarning, R.id.tvSetting);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started(gpsWarning).getAction());
    }

    @Test
    public void withoutALastKnownFixTheSplashGoesOnWithTheFirstFix() {
        App app = PhoneHost.boot();
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        // Clearing both providers' last known fixes and currentLatLong leaves the splash with no
        // location to go on.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        App.getInstance().currentLatLong = null;

        Activity splash = PhoneHost.start(launcher(app));
        // Five seconds of main-looper time pass with nothing started, so the splash is waiting
        // rather than timing out onward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(21.0285);
        fix.setLongitude(105.8542);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix reaches the splash's listener, which should both start home and store
        // the fix's latitude in currentLatLong.
        locations.simulateLocation(fix);

        assertEquals(HomeActivity.class.getName(), started(splash).getComponent().getClassName());
        assertEquals(21.0285, App.getInstance().currentLatLong.latitude, 1e-6);
    }
}
