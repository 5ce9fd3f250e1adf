/*
 * Shows a web page, whose address comes from the launching Intent, in a WebView under a
 * pull-to-refresh layout. After Dagger fills the presenter, initializePresenter makes this
 * activity its view, applies the current language to resources and has the presenter read the
 * link. The presenter answers by calling displayWebview, which configures the WebView and loads
 * the page, and each pull-to-refresh calls it again with that same link.
 */
package vn.com.bramevik.bramevik_android.ui.component.webview;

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

public class WebviewActivity extends BaseActivity implements WebviewContract.View {

    @Inject
    WebviewPresenter presenter;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // This uses the injected presenter, so initializeDagger must have run first; setView must
        // also come before getExtra, which reaches this activity through getView to call
        // displayWebview.
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.updateResources(this, App.getInstance().getLanguageCurrent());
        presenter.getExtra(this);
        presenter.setActivity(this);
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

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
        // This runs on every load, including those started by a pull, so the spinner stops as soon
        // as the reload begins, not when the page finishes.
        swipeRefresh.setRefreshing(false);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Cached resources are used only while still valid, and a refresh goes through this same
        // setting.
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setEnableSmoothTransition(true);

        webview.setWebViewClient(new MyWebViewClient());
        webview.loadUrl(link);

        //Enable submit and loadUrl event
        webview.requestFocus();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the first link with fresh settings and a new client, not the page the
                // user has since navigated to.
                displayWebview(link);
            }
        });
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * Loads each followed link in this same WebView and returns true to mark the navigation as
         * handled here.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        public void onPageFinished(WebView view, String url) {

        }
    }

    @Override
    public int getLayoutId() {
        // The layout needs views with ids webview and swipeRefresh; the binding leaves a missing
        // one null, and displayWebview would then fail on it.
        return R.layout.webview_activity;
    }

}
