/*
 * Sends the list, delete and like requests through UserUseCase and routes each reply back to the
 * View. Success is decided by the status field inside the response body: 200 leads to the View's
 * success callback, and any other status shows the body's message as a toast. Request failures
 * also show a toast. List and delete requests show a loading dialog first and dismiss it when
 * either callback arrives.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_main;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.data.remote.dto.LikeItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellPostItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class StatusMainPresenter extends Presenter<StatusMainContract.View> implements StatusMainContract.Presenter {

    /**
     * Kept here as well as passed to the base class, so this presenter can call the use case's
     * request methods directly.
     */
    private UserUseCase useCase;
    @Inject
    public StatusMainPresenter(@NonNull UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void getExtra(Activity activity) {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

    }

    @Override
    public void postPublicList(Map<String, String> params) {
        getView().showDialog();
        useCase.postPublicList(params, activity, new BaseCallback<ERespond>() {
            @Override
            public void onSuccess(ERespond object) {
                getView().dismissDialog();

                // A null reply closes the dialog and then stops without notifying the View of
                // success or error.
                if (ObjectUtil.isNull(object)) return;
                // Compares the status value carried in the response body with
                // HttpURLConnection.HTTP_OK (200), not a transport-level code.
                if (object.getStatus() == HttpURLConnection.HTTP_OK) {

                    // Assumes the list request always returns a ListSellPostRespond; any other
                    // ERespond subtype would throw ClassCastException here.
                    List<SellPostItem> data = ((SellPostItem.ListSellPostRespond) object).getData();

                    ObjectUtil.isNull(data);
                    // The list is passed on as received, and may be null.
                    getView().postPublicListSuccess(data);

                } else {
                    getView().handleErrorToast(object.getMessage());
                }
            }

            @Override
            public void onFail(Throwable error) {
                // A failed request closes the dialog and shows the error as a toast.
                getView().dismissDialog();
                getView().handleErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public void postPublicDelete(Map<String, String> params) {
        getView().showDialog();
        useCase.postPublicDelete(params, activity, new BaseCallback<ERespond>() {
            @Override
            public void onSuccess(ERespond object) {
                getView().dismissDialog();

                if (ObjectUtil.isNull(object)) return;
                if (object.getStatus() == HttpURLConnection.HTTP_OK) {

                    // Delete success carries no data, so the View must decide which row to remove
                    // or whether to reload.
                    getView().postPublicDeleteSuccess();

                } else {
                    getView().handleErrorToast(object.getMessage());
                }
            }

            @Override
            public void onFail(Throwable error) {
                getView().dismissDialog();
                getView().handleErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public void postLike(Map<String, String> params) {
        // No loading dialog is shown before a like request.
        useCase.postLike(params, activity, new BaseCallback<ERespond>() {
            @Override
            public void onSuccess(ERespond object) {
                getView().dismissDialog();

                if (ObjectUtil.isNull(object)) return;
                if (object.getStatus() == HttpURLConnection.HTTP_OK) {

                    // Assumes the like request returns a LikeItemRespond; the unwrapped LikeItem
                    // is handed to the View as is.
                    LikeItem data = ((LikeItem.LikeItemRespond) object).getData();
                    getView().postLikeSuccess(data);
                } else {
                    getView().handleErrorToast(object.getMessage());
                }
            }

            @Override
            public void onFail(Throwable error) {
                getView().dismissDialog();
                getView().handleErrorToast(error.getMessage());
            }
        });
    }
}
