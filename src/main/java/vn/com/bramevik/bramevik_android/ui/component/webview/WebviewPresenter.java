/*
 * Presenter for the web screen: it reads the link from the activity's Intent and hands it to the
 * view.
 */
package vn.com.bramevik.bramevik_android.ui.component.webview;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class WebviewPresenter extends Presenter<WebviewContract.View> implements WebviewContract.Presenter {
    private UserUseCase useCase;
    private SharedPreferences sharedPreferences;

    @Inject
    public WebviewPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
        sharedPreferences = App.getInstance().getSettingPreference();
    }

    @Override
    public void initialize(Bundle intent) {
        super.initialize(intent);
    }

    @Override
    public void getExtra(Activity activity) {
        // A null activity or an empty link returns without calling the view, so the WebView stays
        // blank.
        if (ObjectUtil.isNull(activity)) {
            return;
        }
        // Whoever starts this screen must put the URL as a string extra under exactly this key.
        String link = activity.getIntent().getStringExtra("PARAM_EXTRA_LINK");
        if (ObjectUtil.isEmptyStr(link)) {
            return;
        }
        getView().displayWebview(link);
    }
}
