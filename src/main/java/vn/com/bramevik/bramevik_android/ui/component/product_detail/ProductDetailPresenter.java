/*
 * Turns product-detail screen actions into UserUseCase requests and routes each reply back to the
 * view. Each request method builds or receives a string parameter map and hands it to the use case
 * with an anonymous BaseCallback. On success the callback closes the progress dialog, stops on a
 * null result, and on status 200 casts the reply to that call's respond type and passes its data
 * to a view method; other statuses show the server message or, for booking, a mapped toast.
 */
package vn.com.bramevik.bramevik_android.ui.component.product_detail;

import android.app.Activity;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellCartItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.TotalItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class ProductDetailPresenter extends Presenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {
    /**
     * Same UserUseCase instance that is passed to the base Presenter; kept here so the request
     * methods can call its product and cart operations.
     */
    private UserUseCase useCase;
    /**
     * Constructor injected with the user use case
     *
     * @param useCases user use case of the app
     */
    @Inject
    public ProductDetailPresenter(UserUseCase useCases) {
        super(useCases);
        this.useCase = useCases;
    }

    @Override
    public void initialize(Bundle arguments) {
        super.initialize(arguments);
    }

    @Override
    public void sellProductDetail(String idProduct) {
        // Keys such as id_product are the parameter names handed to the use case, so their
        // spelling is part of the request.
        Map<String,String> map = new HashMap<>();
        map.put("id_product", idProduct);
        useCase.sellProductDetail(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond result) {
                // The dialog is dismissed before the null check so the progress indicator closes
                // on every success path, including a null result.
                getView().dismissDialog();
                if (ObjectUtil.isNull(result)) {
                    return;
                }

                // Only HTTP_OK (200) counts as success; any other status, such as 400 or 500,
                // falls to the message branch.
                if (result.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The cast assumes the use case delivers a SellProductItemRespond for this
                    // call; any other ERespond subtype would throw ClassCastException inside the
                    // callback.
                    SellProductItem object = ((SellProductItem.SellProductItemRespond) result).getData();
                    getView().showProductDetail(object);
                } else {
                    getView().dismissDialog();
                    // An empty server message is skipped, so no error text is shown for it.
                    if (!ObjectUtil.isEmptyStr(result.getMessage())) {
                        getView().handleShowErr(result.getMessage());
                    }
                }
            }

            @Override
            public void onFail(Throwable error) {
                getView().dismissDialog();
                // Transport failures get a generic retry toast from resources rather than the
                // throwable's message.
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void updateCartProduct(String idProduct, String number, String key) {
        // The dialog opened here is closed by whichever callback branch runs.
        getView().showDialog();
        Map<String,String> map = new HashMap<>();
        map.put("id_product", idProduct);
        map.put("number", number);
        map.put("key", key);
        // Unlike the detail request, this call also passes the inherited activity to the use case.
        useCase.updateCartProduct(map, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond result) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(result)) {
                    return;
                }

                if (result.getStatus() == HttpURLConnection.HTTP_OK) {
                    SellCartItem object = ((SellCartItem.SellCartItemRespond) result).getData();
                    getView().addProductSuccess(object);
                } else {
                    getView().dismissDialog();
                    if (!ObjectUtil.isEmptyStr(result.getMessage())) {
                        getView().handleShowErr(result.getMessage());
                    }
                }
            }

            @Override
            public void onFail(Throwable error) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sellCartTotal() {
        useCase.sellCartTotal(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond result) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(result)) {
                    return;
                }

                if (result.getStatus() == HttpURLConnection.HTTP_OK) {
                    TotalItem object = ((TotalItem.TotalItemRespond) result).getData();
                    ObjectUtil.isNull(object);
                    getView().sellCartTotalSuccess(object);
                } else {
                    if (!ObjectUtil.isEmptyStr(result.getMessage())) {
                        getView().handleShowErr(result.getMessage());
                    }
                }
            }

            @Override
            public void onFail(Throwable error) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }
    @Override
    public void getExtra(Activity activity) {

    }

    @Override
    public void sendRequestBookingClient(Map<String, String> params) {
        // The caller supplies the full booking parameter map, so this method adds no keys of its
        // own.
        getView().showDialog();
        useCase.requestBookClient(params, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond result) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(result)) {
                    return;
                }

                // The reply body is not read on success; only the status decides the outcome.
                if (result.getStatus() == HttpURLConnection.HTTP_OK) {
                    // show the deposit notice
                    getView().showDialogPaymentNotice();
                } else {
                    // A null message is mapped to an empty string because switching on a null
                    // String throws NullPointerException; for example a null message falls to
                    // default and shows err_try_again, while NOT_ENOUGH_MONEY shows
                    // text_err_not_money.
                    switch (result.getMessage() == null ? "" : result.getMessage()) {
                        case "NOT_ENOUGH_MONEY":
                            getView().showToast(R.string.text_err_not_money);
                            break;
                        case "PAYMENT_DISTANCE_LIMIT_MSG":
                            getView().showToast(R.string.text_err_payment_distance_limit);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
                    }
                }
            }

            @Override
            public void onFail(Throwable error) {
                // On failure the dialog is closed with no toast, unlike the other request methods.
                getView().dismissDialog();
            }
        });
    }
}
