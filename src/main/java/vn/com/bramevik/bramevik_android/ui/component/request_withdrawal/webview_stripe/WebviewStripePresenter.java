/*
 * Reads the start link from the activity's intent, asks the view to display it, and fetches a
 * replacement link from the user use case when the view asks. On a 200 reply, the URL from the
 * reply's data goes to the view's getStripeAccount. A null reply closes the dialog and shows
 * nothing; every other outcome, including a thrown failure, closes the dialog and shows the retry
 * toast.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.webview_stripe;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.FeeWithdraw;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

import java.net.HttpURLConnection;

public class WebviewStripePresenter extends Presenter<WebviewStripeContract.View> implements WebviewStripeContract.Presenter {

    private SharedPreferences sharedPreferences;

    private UserUseCase useCase;

    @Inject
    public WebviewStripePresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
        this.sharedPreferences = App.getInstance().getSettingPreference();
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
    }

    @Override
    public void getExtra(Activity activity) {
        // A null activity, or a missing or empty link, returns quietly, leaving the web view blank
        // with no dialog or toast.
        if(ObjectUtil.isNull(activity)) return;
        String link = activity.getIntent().getStringExtra("PARAM_EXTRA_LINK");
        if(ObjectUtil.isEmptyStr(link)) return;
        getView().displayWebview(link);
    }

    @Override
    public void getStripeAccount(){
        getView().showDialog();
        useCase.getStripeAccount(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                if(ObjectUtil.isNull(eRespond)) return;
                if(eRespond.getStatus() == HttpURLConnection.HTTP_OK){
                    // The cast expects a 200 reply from this call to be a FeeWithdrawRespond whose
                    // data carries the URL.
                    FeeWithdraw feeWithdraw =  ((FeeWithdraw.FeeWithdrawRespond) eRespond).getData();
                    getView().getStripeAccount(feeWithdraw.getUrl());
                }else{
                    // A null message becomes "" and reaches the default branch; both branches show
                    // err_try_again.
                    switch (eRespond.getMessage() == null ? "" : eRespond.getMessage()){
                        case "MISMATCH_PARAMS":
                            getView().showToast(R.string.err_try_again);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
                            break;
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }
}
