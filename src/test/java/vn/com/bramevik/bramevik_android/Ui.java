package vn.com.bramevik.bramevik_android;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.Predicate;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.data.remote.dto.HomeMenu;

import static org.robolectric.Shadows.shadowOf;

/** What a user does on the app's screens in the tests: taps, types, reads, pulls, scrolls, and follows the app to its next screen. */
public final class Ui {
    private Ui() {
    }

    /** Taps a view and lets the app settle (the views' click guard lets the next tap through only then). */
    public static void tap(View view) {
        view.performClick();
        PhoneHost.idle();
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    public static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    public static void type(View field, String text) {
        ((EditText) field).setText(text);
        PhoneHost.idle();
    }

    public static void type(Activity screen, int id, String text) {
        type(screen.findViewById(id), text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** All texts shown under the view, joined by " | ". */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    public static int count(Activity screen, int listId) {
        return count((RecyclerView) screen.findViewById(listId));
    }

    /** The row shown at a position, scrolled into sight. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        PhoneHost.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    public static View row(Activity screen, int listId, int position) {
        return row((RecyclerView) screen.findViewById(listId), position);
    }

    /** The first row showing the text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of every row of the list, each scrolled into sight in turn. */
    public static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count(list); i++) out.append(texts(row(list, i)));
        return out.toString();
    }

    /** Rows laid out on the screen, whatever the adapter says. */
    public static int shown(RecyclerView list) {
        PhoneHost.idle();
        return list.getChildCount();
    }

    /** Scrolls to the last row, as a finger flinging to the end of the list (which loads the next page). */
    public static void scrollToEnd(RecyclerView list) {
        row(list, count(list) - 1);
        list.scrollBy(0, 10);
        PhoneHost.idle();
    }

    /** The pull-to-refresh gesture: the layout shows it refreshing and calls its listener. */
    public static void pull(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        PhoneHost.idle();
    }

    /** Taps the drawer row with this title. */
    public static void menu(Activity screen, String title) {
        menu(screen, item -> item.getTitle().equals(title), title);
    }

    /** Opens the home drawer's entry of the given index (HomeMenu.getIndex) and answers the screen it starts. */
    public static Activity menu(Activity home, int index) {
        menu(home, item -> item.getIndex() == index, "" + index);
        return next(home);
    }

    private static void menu(Activity screen, Predicate<HomeMenu> which, String name) {
        ListView drawer = screen.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (which.test((HomeMenu) drawer.getAdapter().getItem(i))) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                PhoneHost.idle();
                return;
            }
        }
        throw new AssertionError("no drawer row " + name);
    }

    /** The intent of the next screen the app starts from this one, once it has started one. */
    public static Intent started(Activity from) {
        return PhoneHost.waitFor(() -> shadowOf(from).getNextStartedActivity());
    }

    /** Shows the next screen the app starts from this one. */
    public static Activity next(Activity from) {
        return PhoneHost.start(started(from));
    }

    /** The request of the screen's next startActivityForResult, once it has made one. */
    public static ShadowActivity.IntentForResult request(Activity from) {
        return PhoneHost.waitFor(() -> shadowOf(from).getNextStartedActivityForResult());
    }

    /** Shows the next screen the app started for a result. */
    public static Activity nextForResult(Activity from) {
        return PhoneHost.start(PhoneHost.waitFor(() -> {
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (started.requestCode >= 0) return started;
            }
            return null;
        }).intent);
    }

    /** Comes back to a screen that another one covered (which the platform pauses and resumes). */
    public static void back(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        PhoneHost.idle();
    }

    /** Hands a screen the result that the one it started for a result finished with. */
    public static void result(Activity to, Intent request, Activity finished) {
        PhoneHost.waitFor(finished::isFinishing);
        shadowOf(to).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        PhoneHost.idle();
    }

    /** The same, failing unless the result is RESULT_OK. */
    public static void returnResult(Activity to, Intent request, Activity finished) {
        if (shadowOf(finished).getResultCode() != Activity.RESULT_OK) throw new AssertionError("result " + shadowOf(finished).getResultCode());
        result(to, request, finished);
    }

    /** Answers the screen's newest request for a result (the gallery) with the given file. */
    public static void answerWithFile(Activity screen, File file) {
        shadowOf(screen).receiveResult(request(screen).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        PhoneHost.idle();
    }

    /** Goes through the cropper the screen started: it asks for a photo, the phone gives one, the crop comes back. */
    public static void crop(Activity screen) {
        Intent request = request(screen).intent;
        Activity cropper = PhoneHost.start(request);
        PhoneHost.answerWithImage(cropper);
        returnResult(screen, request, cropper);
    }

    /** The dialog on screen that holds this view, or null. */
    public static Dialog dialogWith(int id) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) found = dialog;
        }
        return found;
    }

    /** The dialog on screen that holds this view, once there is one. */
    public static Dialog dialog(int id) {
        return PhoneHost.waitFor(() -> dialogWith(id));
    }

    /** The view with this id of the dialog on screen that holds it. */
    public static View dialogView(int id) {
        return dialog(id).findViewById(id);
    }

    /** Waits until no progress dialog shows, i.e. the app's calls in flight have answered. */
    public static void settle() {
        PhoneHost.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }
}
