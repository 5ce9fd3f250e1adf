/*
 * Shows a web page whose link arrives as an intent extra, and reacts to which pages finish
 * loading. initializePresenter wires the injected presenter and applies the current language. Then
 * getExtra reads the link and calls back displayWebview, which configures the web view and loads
 * it. A finished result page closes the screen with RESULT_OK. A finished refresh page asks the
 * presenter for a new link, which comes back through getStripeAccount(url) and loads in the same
 * view.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.webview_stripe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;

public class WebviewStripeActivity extends BaseActivity implements WebviewStripeContract.View{

    @Inject
    WebviewStripePresenter presenter;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * The key must match the one WebviewStripePresenter.getExtra reads.
     */
    public static Intent getStartIntent(Context context, String link) {
        Intent intentStart = new Intent(context, WebviewStripeActivity.class);
        intentStart.putExtra("PARAM_EXTRA_LINK", link);
        return intentStart;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The view must be set before getExtra, because getExtra calls getView().displayWebview
        // right away.
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.updateResources(this, App.getInstance().getLanguageCurrent());
        presenter.getExtra(this);
        presenter.setActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_activity;
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void displayWebview(String link) {
        // Stops the pull-to-refresh spinner, which is active when this runs from onRefresh.
        swipeRefresh.setRefreshing(false);
        final WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setEnableSmoothTransition(true);

        //WebViewClient allows you to handle
        //onPageFinished and override Url loading.
        webview.setWebViewClient(new MyWebViewClient());
        webview.loadUrl(link);
        webview.requestFocus();

        // Each refresh calls displayWebview again, which reapplies the settings, reloads the
        // original link rather than the current page, and replaces this listener.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                displayWebview(link);
            }
        });
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Keeps every navigation inside this web view; returning true tells the web view
                // the load is handled here.
                view.loadUrl(url);
                return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("AAAWW", url);

            // Matching is by substring, so any URL containing the path matches, whatever its host
            // or query.
            if(url.contains("front/stripe/result_register")){
                Intent resultIntent = new Intent();
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }

            else if(url.contains("front/stripe/refresh_url")){
                // The reply arrives in getStripeAccount(url) below, which loads the fresh link in
                // place.
                presenter.getStripeAccount();
            }
        }
    }

    @Override
    public void getStripeAccount(String url) {
        // The binding looks up the web view as optional, so a layout without it leaves this field
        // null and the URL is dropped.
        if (webview != null) {
            webview.loadUrl(url);
        }
    }
}
