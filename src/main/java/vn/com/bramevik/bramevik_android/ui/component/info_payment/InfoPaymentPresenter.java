/*
 * Loads tip options and submits a booking for the payment screen through UserUseCase, turning each
 * response into calls on the attached view. Call getExtra with the activity before either request,
 * because both pass that stored activity to the use case. Only HTTP 200 responses reach the view's
 * data callbacks. A failed booking picks a toast from the response message, and a transport
 * failure only closes the progress dialog. Tip loading shows no dialog and stays silent on every
 * failure.
 */
package vn.com.bramevik.bramevik_android.ui.component.info_payment;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.CreateBooking;
import vn.com.bramevik.bramevik_android.data.remote.dto.ListTip;
import vn.com.bramevik.bramevik_android.data.remote.dto.Tip;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class InfoPaymentPresenter extends Presenter<InfoPaymentContract.View> implements InfoPaymentContract.Presenter {

    /**
     * Stays null until getExtra runs.
     */
    private Activity activity;
    private UserUseCase userUseCase;

    @Inject
    public InfoPaymentPresenter(UserUseCase userUseCase) {
        super(userUseCase);
        this.userUseCase = userUseCase;
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void getListTip() {
        userUseCase.getListTip(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                if (ObjectUtil.isNull(eRespond))
                    return;
                // Any status other than 200 is ignored for tips, so the list simply stays
                // unchanged.
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The cast relies on the use case returning a ListTipRespond for this call.
                    List<Tip> listTip = ((ListTip.ListTipRespond) eRespond).getData();
                    if (listTip == null)
                        return;
                    getView().getListTip(listTip);
                }
            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    @Override
    public void sendRequestPayment(Map<String, String> mapData) {
        // Each callback path, including a null response, dismisses this dialog before anything
        // else.
        getView().showDialog();
        userUseCase.createBooking(mapData, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(eRespond)) return;
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    CreateBooking createBooking = ((CreateBooking.CreateBookingRespond) eRespond).getData();
                    getView().createBookingSuccess(createBooking);
                } else {
                    // A null message becomes "" because switching on a null String throws
                    // NullPointerException, and "" then falls to the default toast.
                    switch (eRespond.getMessage() == null ? "" : eRespond.getMessage()) {
                        // For example, a non-200 response with message "NOT_ENOUGH_MONEY" shows
                        // text_err_not_money, and any other message shows err_try_again.
                        case "NOT_ENOUGH_MONEY":
                            getView().showToast(R.string.text_err_not_money);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                // A transport failure shows no toast, so the user only sees the dialog close.
                getView().dismissDialog();
            }
        });
    }
}
