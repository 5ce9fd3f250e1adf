/*
 * Drives the transaction detail screen: each public action shows a progress dialog, builds a
 * string map of request parameters and passes it, with the stored Activity and a callback, to the
 * user use case. The callbacks dismiss the dialog and treat a response status of HTTP 200 as
 * success, passing the parsed data or the outcome to the view. For other statuses they map the
 * response's message code to a toast string resource. getExtra should run before any request,
 * because the stored activity goes into every use-case call and is null until then.
 */
package vn.com.bramevik.bramevik_android.ui.component.detail_transaction;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.DetailPayment;
import vn.com.bramevik.bramevik_android.data.remote.dto.VatItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class DetailTransactionPresenter extends Presenter<DetailTransactionContract.View> implements DetailTransactionContract.Presenter {

    /**
     * The same instance is also given to the superclass constructor; this field keeps it for the
     * request calls below.
     */
    private UserUseCase userUseCase;

    @Inject
    public DetailTransactionPresenter(UserUseCase useCase) {
        super(useCase);
        this.userUseCase = useCase;
    }

    /**
     * Set only by getExtra and passed into every use-case call; null until getExtra runs.
     */
    private Activity activity;

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void getDetailBooking(String transactionId) {
        // Every callback path dismisses this dialog, including a null response and onFail.
        getView().showDialog();
        Map<String, String> requests = new HashMap<>();
        requests.put("history_transaction_id", transactionId);
        userUseCase.getBookingDetail(requests, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                // A null response only closes the dialog, and no toast is shown.
                if (ObjectUtil.isNull(eRespond)) return;
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The cast expects the use case to deliver a DetailPaymentRespond for this
                    // call; any other subtype would throw ClassCastException here.
                    DetailPayment detailPayment = ((DetailPayment.DetailPaymentRespond) eRespond).getData();
                    if (detailPayment != null) {
                        getView().getDetailPayment(detailPayment);
                    }
                } else {
                    // A null message becomes the empty string so the switch on a String does not
                    // throw NullPointerException; it then reaches the default retry toast.
                    switch (eRespond.getMessage() == null ? "" : eRespond.getMessage()) {
                        // MISMATCH_PARAMS reuses the not-enough-money text rather than a text of
                        // its own.
                        case "MISMATCH_PARAMS":
                            getView().showToast(R.string.text_err_not_money);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
                            break;
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // A failed call only closes the dialog, and the user sees no message.
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void sendRequestConfirmPayment(String orderId, String status, String codeOTP) {
        getView().showDialog();
        // All three arguments go into the map as given; HashMap accepts null, so a null OTP is
        // passed on as a null entry.
        Map<String, String> requests = new HashMap<>();
        requests.put("order_id", orderId);
        requests.put("status", status);
        requests.put("code_otp", codeOTP);
        userUseCase.sendRequestConfirmPayment(requests, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(eRespond)) return;
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // Passes false here; only updatePaymentOrder passes true, and only for a
                    // cancel.
                    getView().confirmPaymentSuccess(false);
                } else {
                    switch (eRespond.getMessage() == null ? "" : eRespond.getMessage()) {
                        case "WALLET_BOSS_NOT_ENOUGH_MONEY":
                            getView().showToast(R.string.text_err_not_money);
                            break;
                        case "CODE_OTP_FAILED":
                            getView().showToast(R.string.text_code_otp_invalid);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void updatePaymentOrder(String orderId, String status, String price, String priceVat) {
        getView().showDialog();
        Map<String, String> requests = new HashMap<>();
        requests.put("order_id", orderId);
        requests.put("status", status);
        requests.put("price", price);
        if (!priceVat.equals("")) {
            requests.put("price_vat", priceVat);
        }
        userUseCase.updatePaymentOrder(requests, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(eRespond)) return;
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The captured status picks the flag: "cancel" gives true, and any other
                    // status gives false.
                    if (status.equals("cancel")) {
                        getView().confirmPaymentSuccess(true);
                    } else {
                        getView().confirmPaymentSuccess(false);
                    }
                } else {
                    // Several codes share one text: WALLET_BOSS_NOT_ENOUGH_MONEY and
                    // NOT_ENOUGH_MONEY both show text_err_not_money, and unknown or null messages
                    // get the retry toast.
                    switch (eRespond.getMessage() == null ? "" : eRespond.getMessage()) {
                        case "WALLET_BOSS_NOT_ENOUGH_MONEY":
                            getView().showToast(R.string.text_err_not_money);
                            break;
                        case "BOOKING_PAID":
                            getView().showToast(R.string.text_booking_paid);
                            break;
                        case "NOT_ENOUGH_MONEY":
                            getView().showToast(R.string.text_err_not_money);
                            break;
                        case "STATUS_INVALID_MSG":
                            getView().showToast(R.string.text_status_invalid_msg);
                            break;
                        case "PLEASE_UPDATE_NEW_APP_MSG":
                            getView().showToast(R.string.please_update_new_app);
                            break;
                        case "OLD_ORDER_CANNOT_SUPPORT_MSG":
                            getView().showToast(R.string.text_old_order_cannot_support);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
                            break;
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void getVat(String artisanId, String price, boolean isUpdate) {
        getView().showDialog();
        Map<String, String> requests = new HashMap<>();
        requests.put("artisan_id", artisanId);
        requests.put("price", price);
        userUseCase.getVat(requests, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                // Unlike the other callbacks, this one dismisses the dialog per branch, and the
                // branch with a non-null item does not dismiss it here.
                if (ObjectUtil.isNull(eRespond)) {
                    getView().dismissDialog();
                    return;
                }
                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The cast expects a VatItemRespond for this call; any other subtype would
                    // throw ClassCastException.
                    VatItem vatItem = ((VatItem.VatItemRespond) eRespond).getData();
                    if (vatItem != null) {
                        getView().getVatItem(vatItem, isUpdate);
                    } else {
                        getView().dismissDialog();
                    }
                } else {
                    // Error responses are not matched by message; every one gets the generic retry
                    // toast.
                    getView().dismissDialog();
                    getView().showToast(R.string.err_try_again);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });
    }
}
