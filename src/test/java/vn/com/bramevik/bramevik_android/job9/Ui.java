package vn.com.bramevik.bramevik_android.job9;

import android.app.Activity;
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

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.HomeMenu;

import static org.robolectric.Shadows.shadowOf;

/** What a user does on a screen, for the tests of issue 9: tap, type, pull, scroll, read. */
final class Ui {
    private Ui() {
    }

    static void tap(View view) {
        view.performClick();
        PhoneHost.idle();
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
        PhoneHost.idle();
    }

    /** All texts shown under the view, joined by " | ". */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The row view at a position, scrolled into sight. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        PhoneHost.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Scrolls to the last row, as a finger flinging to the end of the list. */
    static void scrollToEnd(RecyclerView list) {
        row(list, count(list) - 1);
        list.scrollBy(0, 10);
        PhoneHost.idle();
    }

    /** The pull-to-refresh gesture: the layout calls its listener. */
    static void pull(SwipeRefreshLayout layout) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        PhoneHost.idle();
    }

    /** Opens the home drawer's entry of the given index (HomeMenu.getIndex) and answers the screen it starts. */
    static Activity menu(Activity home, int index) {
        ListView drawer = home.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (((HomeMenu) drawer.getAdapter().getItem(i)).getIndex() == index) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                PhoneHost.idle();
                return next(home);
            }
        }
        throw new AssertionError("no menu entry " + index);
    }

    /** Waits until no progress dialog shows, i.e. the app's calls in flight have answered. */
    static void settle() {
        PhoneHost.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** The latest dialog's view with the given id. */
    static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Answers the screen's newest request for a result (the gallery) with the given file. */
    static void answerWithFile(Activity screen, File file) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        PhoneHost.idle();
    }

    /** Goes through the cropper the screen started: it asks for a photo, the phone gives one, the crop comes back. */
    static void crop(Activity screen) {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity cropper = PhoneHost.start(request);
        PhoneHost.answerWithImage(cropper);
        returnResult(screen, request, cropper);
    }

    /** Hands a finished screen's result back to the screen that asked for it; fails unless it is RESULT_OK. */
    static void returnResult(Activity to, Intent request, Activity finished) {
        if (shadowOf(finished).getResultCode() != Activity.RESULT_OK) throw new AssertionError("result " + shadowOf(finished).getResultCode());
        shadowOf(to).receiveResult(request, Activity.RESULT_OK, shadowOf(finished).getResultIntent());
        PhoneHost.idle();
    }

    /** The screen the app opened last from this one, created as the platform would. */
    static Activity next(Activity from) {
        Intent intent = PhoneHost.waitFor(() -> shadowOf(from).getNextStartedActivity());
        return PhoneHost.start(intent);
    }
}
