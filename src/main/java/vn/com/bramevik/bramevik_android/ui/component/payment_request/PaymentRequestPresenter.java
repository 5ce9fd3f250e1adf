package vn.com.bramevik.bramevik_android.ui.component.payment_request;

import android.app.Activity;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

/**
 * Presenter of the payment request screen. Only the DI files show this screen, so it has no
 * request of its own.
 */
public class PaymentRequestPresenter extends Presenter<BaseView> {

    @Inject
    public PaymentRequestPresenter(UserUseCase useCase) {
        super(useCase);
    }

    @Override
    public void getExtra(Activity activity) {
    }
}
