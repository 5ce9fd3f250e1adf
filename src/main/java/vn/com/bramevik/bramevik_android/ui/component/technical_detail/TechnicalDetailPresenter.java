/*
 * Drives the technical detail screen by sending requests through UserUseCase, mostly together with
 * the activity inherited from the base presenter. Most request methods show the view's progress
 * dialog, build a parameter map and, in the callback, dismiss the dialog before acting on the
 * reply. A status of HTTP 200 casts the ERespond to that request's response type and passes its
 * payload to a view method. Other statuses become a toast or go to an error handler, and transport
 * failures show a generic retry toast. getExtra starts the screen from the launching intent, and
 * the view must be set before any reply arrives because every callback calls getView().
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.data.remote.dto.CommentData;
import vn.com.bramevik.bramevik_android.data.remote.dto.CreateBooking;
import vn.com.bramevik.bramevik_android.data.remote.dto.ListTip;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceInfoDetail;
import vn.com.bramevik.bramevik_android.data.remote.dto.Tip;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class TechnicalDetailPresenter extends Presenter<TechnicalDetailContract.View> implements TechnicalDetailContract.Presenter{

    @Inject
    public TechnicalDetailPresenter(UserUseCase useCase) {
        super(useCase);
        // The instance passed to the base constructor is also kept in this field, and every
        // request below goes through it.
        this.useCase = useCase;
    }
    private UserUseCase useCase;

    @Override
    public void initialize(Bundle data) {
        super.initialize(data);
    }

    @Override
    public void getExtra(Activity activity) {
        // A null activity ends the method before the intent is read, so no request starts.
        if (ObjectUtil.isNull(activity)) {
            return;
        }
        Intent intent = activity.getIntent();
        // The key matches the extra that TechnicalFindingActivity.navigateToTechnicalDetail puts
        // on its intent; a missing extra gives null.
        String acId = intent.getStringExtra("EXTRA_ACCOUNT_ID");

        // Only a non-empty id starts loading: the service detail request here, and the comment
        // list, which the view fetches on its own with the same id.
        if (!ObjectUtil.isEmptyStr(acId)) {
            sendRequestGetServiceDetail(acId);
            getView().getCommentList(acId);
        }
    }

    @Override
    public void sendRequestGetServiceDetail(String accId) {
        // The dialog opens before the request, and both callbacks dismiss it first.
        getView().showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("account_id", accId);
        useCase.sendRequestGetServiceDetail(params, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond data) {
                getView().dismissDialog();
                // A null response returns after the dialog is dismissed, without telling the view.
                if (ObjectUtil.isNull(data)) {
                    return;
                }

                if (data.getStatus() == HttpURLConnection.HTTP_OK) {
                    // On HTTP 200 the reply is cast to ServiceInfoRespond, so the use case must
                    // deliver that subtype for this request.
                    ServiceInfoDetail response = ((ServiceInfoDetail.ServiceInfoRespond) data).getData();
                    getView().showServiceInfoDetail(response);
                }else {
                    // Any other status hands the server's message to the view's error handler.
                    getView().handleErrorResult(data.getMessage());
                }

            }

            @Override
            public void onFail(Throwable ex) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sendRequestRating(String accId, String medalKey) {
        getView().showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("executor_id", accId);
        params.put("medal_key", medalKey);
        useCase.sendRequestRating(params, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond data) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(data)) {
                    return;
                }

                // Only two outcomes give feedback: HTTP 200, and a message equal to
                // DUPLICATE_RATING in any letter case, since it is upper-cased before comparing.
                // Any other failure message shows nothing.
                if (data.getStatus() == HttpURLConnection.HTTP_OK) {
                    // A successful rating fetches the detail again, which opens its own dialog,
                    // and the success toast is then shown.
                    sendRequestGetServiceDetail(accId);
                    getView().showToast(R.string.rating_success);
                }
                else if (data.getMessage().toUpperCase().equals("DUPLICATE_RATING")) {

                    getView().showToast(R.string.duplicate_rating);
                }
            }

            @Override
            public void onFail(Throwable ex) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sendRequestGetCommentList(Map<String, String> params, boolean flag) {
        getView().showDialog();
        useCase.sendRequestGetCommentList(params,new BaseCallback() {
            @Override
            public void onSuccess(ERespond data) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(data)) {
                    return;
                }
                if (data.getStatus()==HttpURLConnection.HTTP_OK){
                    CommentData commentData =((CommentData.CommentDataRespond) data).getData();
                    // The total count and the top-level comments go to the view together with
                    // flag, which passes through unchanged; a non-200 reply shows nothing.
                    int countComment = commentData.getTotal_cmt();
                    List<Comment> list=commentData.getComment_parent();
                    getView().displayCommentList(list,countComment,flag);
                }
            }

            @Override
            public void onFail(Throwable ex) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void getListTip() {
        useCase.getListTip(activity,new BaseCallback() {

            @Override
            public void onSuccess(ERespond data) {
                if(ObjectUtil.isNull(data)){
                    return;
                }
                if(data.getStatus()==HttpURLConnection.HTTP_OK){
                    List<Tip> tipsListData=((ListTip.ListTipRespond)data).getData();
                    // A 200 reply with a null list is dropped before reaching the view.
                    if(tipsListData==null) return;
                    getView().getListTip(tipsListData);
                }
            }

            @Override
            public void onFail(Throwable ex) {

            }
        });
    }

    @Override
    public void sendRequestPayment(Map<String, String> param) {
        getView().showDialog();

        useCase.createBooking(param, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond data) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(data)) {
                    return;
                }

                if (data.getStatus() == HttpURLConnection.HTTP_OK) {
                    CreateBooking response = ((CreateBooking.CreateBookingRespond) data).getData();
                    getView().createBookingSuccess(response);
                } else {
                    // A null message is mapped to an empty string because switching on a null
                    // String throws NullPointerException, and the empty string then falls to the
                    // default case. For example, NOT_ENOUGH_MONEY shows the not-enough-money
                    // toast, while any other code shows the generic retry toast.
                    switch (data.getMessage() == null ? "" : data.getMessage()) {
                        case "NOT_ENOUGH_MONEY":
                            getView().showToast(R.string.text_err_not_money);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
                            break;
                    }
                }

            }

            @Override
            public void onFail(Throwable ex) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sendRequestLike(Map<String, String> param, int position, boolean isLike) {
        getView().showDialog();

        useCase.sendRequestLike(param, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond data) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(data)) {
                    return;
                }

                if (data.getStatus() == HttpURLConnection.HTTP_OK) {
                    getView().sendRequestLikeSuccess(position, isLike);
                } else {
                    // A non-200 reply gets only the generic retry toast, whatever the message.
                    getView().showToast(R.string.err_try_again);
                }

            }

            @Override
            public void onFail(Throwable ex) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sendRequestGetDataService(String accId) {
        getView().showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("account_id", accId);
        useCase.sendRequestGetServiceDetail(params, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond data) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(data)) {
                    return;
                }

                if (data.getStatus() == HttpURLConnection.HTTP_OK) {
                    ServiceInfoDetail response = ((ServiceInfoDetail.ServiceInfoRespond) data).getData();
                    getView().getDataService(response);
                }else {
                    getView().handleErrorResult(data.getMessage());
                }

            }

            @Override
            public void onFail(Throwable ex) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sendRequestBookingClient(Map<String, String> param) {
        getView().showDialog();

        useCase.requestBookClient(param, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond data) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(data)) {
                    return;
                }

                if (data.getStatus() == HttpURLConnection.HTTP_OK) {
                    getView().showDialogPaymentNotice();
                } else {
                    // Uses the same null-to-empty mapping as sendRequestPayment, and
                    // PAYMENT_DISTANCE_LIMIT_MSG gets its own toast in addition to
                    // NOT_ENOUGH_MONEY.
                    switch (data.getMessage() == null ? "" : data.getMessage()) {
                        case "NOT_ENOUGH_MONEY":
                            getView().showToast(R.string.text_err_not_money);
                            break;
                        case "PAYMENT_DISTANCE_LIMIT_MSG":
                            getView().showToast(R.string.text_err_payment_distance_limit);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
                            break;
                    }
                }

            }

            @Override
            public void onFail(Throwable ex) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }
}
