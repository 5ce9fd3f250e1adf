package vn.com.bramevik.bramevik_android.job7;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadows.ShadowDialog;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.HomeMenu;

import static org.robolectric.Shadows.shadowOf;

/** What a user does on the screens of these tests: types, taps, reads, and follows the app to its next screen. */
final class Ui {
    private Ui() {
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a view and lets the app settle (the views' click guard lets the next tap through only then). */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        PhoneHost.idle();
    }

    /** The intent of the next screen the app starts from this one, once it has started one. */
    static Intent started(Activity from) {
        return PhoneHost.waitFor(() -> shadowOf(from).getNextStartedActivity());
    }

    /** Shows the next screen the app starts from this one. */
    static Activity next(Activity from) {
        return PhoneHost.start(started(from));
    }

    /** Comes back to a screen that another one covered (which the platform pauses and resumes). */
    static void back(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        PhoneHost.idle();
    }

    /** Hands a screen the result that the one it started for a result finished with. */
    static void result(Activity screen, Intent request, Activity finished) {
        PhoneHost.waitFor(finished::isFinishing);
        shadowOf(screen).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        PhoneHost.idle();
    }

    /** Taps the drawer row with this title. */
    static void menu(Activity screen, String title) {
        ListView drawer = screen.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (((HomeMenu) drawer.getAdapter().getItem(i)).getTitle().equals(title)) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                PhoneHost.idle();
                return;
            }
        }
        throw new AssertionError("no drawer row " + title);
    }

    /** The dialog on screen that holds this view, or null. */
    static Dialog dialogWith(int id) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) found = dialog;
        }
        return found;
    }

    static void tap(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        view.performClick();
        PhoneHost.idle();
    }
}
