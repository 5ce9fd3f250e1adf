/*
 * Checks the app's cold start: after PhoneHost.boot, launching HomeActivity passes through
 * SplashActivity first, leaves the home screen running and sets App's current location to the
 * host's latitude.
 */
package vn.com.bramevik.bramevik_android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensSplashThenHome() {
        PhoneHost.boot();
        StringBuilder screens = new StringBuilder();
        // The listener appends each shown screen's simple class name and a space, so the expected
        // string keeps a trailing space and fixes the order.
        HomeActivity home = PhoneHost.launch(HomeActivity.class,
                screen -> screens.append(screen.getClass().getSimpleName()).append(' '));
        assertEquals("SplashActivity HomeActivity ", screens.toString());
        assertFalse(home.isFinishing());
        assertTrue(App.getInstance().currentLatLong != null);
        assertEquals(PhoneHost.LATITUDE, App.getInstance().currentLatLong.latitude, 1e-6);
    }
}
