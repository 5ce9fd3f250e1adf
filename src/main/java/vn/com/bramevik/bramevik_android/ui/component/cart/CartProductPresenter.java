/*
 * Fetches the cart and sends quantity updates through the user use case, then reports each result
 * to the attached view. Both requests handle replies the same way. The progress dialog is
 * dismissed and a null reply is dropped. An HTTP 200 status is cast to the cart reply type and its
 * data shown, while any other status shows the server message if one is present. A failure shows a
 * retry toast. Because updates answer with the whole cart, each change redraws the screen from
 * server data, not from local edits.
 */
package vn.com.bramevik.bramevik_android.ui.component.cart;

import android.app.Activity;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellCartItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class CartProductPresenter extends Presenter<CartProductContract.View> implements CartProductContract.Presenter {

    private UserUseCase useCase;

    @Inject
    public CartProductPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }


    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // The list is created here, so the view must already be attached when initialize runs.
        getView().setUpList();
    }

    @Override
    public void getExtra(Activity context) {
    }

    @Override
    public void sellCartList() {
        // activity comes from the base presenter; every callback goes through getView, so setView
        // must have been called before the reply arrives.
        useCase.sellCartList(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond))
                    return;
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // A 200 reply must be the cart reply type, or this cast throws a
                    // ClassCastException.
                    SellCartItem sellCartItem = ((SellCartItem.SellCartItemRespond) respond).getData();
                    if (!ObjectUtil.isNull(sellCartItem)) {
                        getView().showCartSellList(sellCartItem);
                    }
                } else {
                    if (!ObjectUtil.isEmptyStr(respond.getMessage()))
                        getView().handleShowErr(respond.getMessage());
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void updateCartProduct(String idSellProduct, String number, String key) {
        // Sends three form fields; for example, pressing minus on a quantity of 3 sends the
        // product id, number "2" and key "2".
        Map<String, String> body = new HashMap<>();
        body.put("id_product", idSellProduct);
        body.put("number", number);
        body.put("key", key);
        useCase.updateCartProduct(body, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {

                getView().dismissDialog();
                if (ObjectUtil.isNull(respond))
                    return;
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    SellCartItem sellCartItem = ((SellCartItem.SellCartItemRespond) respond).getData();
                    // The data is passed on unchecked, and showCartSellList ignores a null cart.
                    getView().showCartSellList(sellCartItem);
                } else {
                    getView().dismissDialog();
                    if (!ObjectUtil.isEmptyStr(respond.getMessage()))
                        getView().handleShowErr(respond.getMessage());
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

}
