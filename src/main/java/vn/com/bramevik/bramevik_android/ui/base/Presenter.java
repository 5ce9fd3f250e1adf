/*
 * Generic base for presenters that drive a BaseView. It holds the view weakly, the activity and
 * fragment that BaseFragment.onCreateView supplies, an optional intent, and an alive flag that
 * start and finalizeView toggle. setActivity and setFragment each load the app's settings
 * preferences. actionOpenApp sends its params through the use case and dismisses the view's dialog
 * on an HTTP 200 response or on failure.
 */
package vn.com.bramevik.bramevik_android.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public abstract class Presenter<T extends BaseView> {

    /**
     * Starts false, becomes true in start and false in finalizeView; subclasses can check it
     * before touching the view.
     */
    protected AtomicBoolean isViewAlive = new AtomicBoolean();
    /**
     * setView must run before getView. Because the reference is weak, get() returns null once the
     * view has been garbage-collected.
     */
    private WeakReference<T> view;
    private SharedPreferences sharedPreferences;

    private UserUseCase useCase;

    protected BaseActivity activity;
    protected BaseFragment fragment;

    protected Intent intent;

    public Presenter(UserUseCase useCase) {
        this.useCase = useCase;
    }

    public T getView() {
        return view.get();
    }

    public void setView(T view) {
        this.view = new WeakReference<>(view);
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
        sharedPreferences = App.getInstance().getSettingPreference();
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
        sharedPreferences = App.getInstance().getSettingPreference();
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public abstract void getExtra(Activity activity);

    public void start() {
        isViewAlive.set(true);
    }

    public void finalizeView() {
        isViewAlive.set(false);
    }

    /**
     * Default does nothing; BaseFragment passes its argument bundle, which may be null.
     */
    public void initialize(Bundle args) {
    }

    public void actionOpenApp(Map<String, String> params) {
        useCase.actionOpenApp(params, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                // A null respond returns before anything changes, so the dialog stays up.
                if (ObjectUtil.isNull(respond)) {
                    return;
                }
                // Only status 200 dismisses the dialog; for any other status this callback leaves
                // it as it is.
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    getView().dismissDialog();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // Logs the throwable's text under the tag "ERROR" before closing the dialog.
                Log.e("ERROR", throwable.toString());
                getView().dismissDialog();

            }
        });
    }
}
