/*
 * Sends the forgot-password request and turns the answer into feedback on the view. It shows the
 * dialog and calls the use case with the email and the activity field inherited from the base
 * presenter. On HTTP 200 it shows a success toast and finishes that activity; other statuses and
 * failures pass a message to handleErrorResult.
 */
package vn.com.bramevik.bramevik_android.ui.component.forgot_password;

import android.app.Activity;
import android.os.Bundle;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

import java.net.HttpURLConnection;

public class ForgotPasswordPresenter extends Presenter<ForgotPasswordContract.View> implements ForgotPasswordContract.Presenter {

    private UserUseCase useCase;

    @Inject
    public ForgotPasswordPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
    }

    @Override
    public void getExtra(Activity activity) {
        if (ObjectUtil.isNull(activity)) {
            return;
        }
    }

    @Override
    public void sendRequestForgotPassword(String email) {
        getView().showDialog();
        useCase.forgotPassword(email, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    getView().showToast(R.string.forgot_password_successful);
                    activity.finish();
                } else {
                    // The server's message is passed on unchanged instead of being mapped to a
                    // string resource.
                    getView().handleErrorResult(eRespond.getMessage());
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
                // A failure shows the generic retry text, which is read from the activity, so the
                // activity must be set by this point.
                getView().handleErrorResult(activity.getString(R.string.err_try_again));
            }
        });
    }
}
