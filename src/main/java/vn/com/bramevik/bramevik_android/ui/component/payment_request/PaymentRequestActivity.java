package vn.com.bramevik.bramevik_android.ui.component.payment_request;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;

/**
 * Payment request screen. Only the DI files show it (no caller, contract or layout survives), so
 * it holds just its injected presenter and a titled toolbar.
 */
public class PaymentRequestActivity extends BaseActivity {

    @Inject
    PaymentRequestPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.payment_request_activity;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        super.presenter = this.presenter;
        this.presenter.setView(this);
        this.presenter.getExtra(this);
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }
}
