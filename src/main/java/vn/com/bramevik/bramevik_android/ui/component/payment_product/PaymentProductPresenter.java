/*
 * Runs the three checkout requests through UserUseCase and turns each reply into a View call.
 * Every callback first dismisses the loading dialog; only orderBooking shows that dialog itself. A
 * null reply then ends the callback with nothing shown. An HTTP 200 status passes the data on. Any
 * other status leads to an error message, and a failure (onFail) leads to the err_try_again toast.
 */
package vn.com.bramevik.bramevik_android.ui.component.payment_product;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellCartItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellInfoDeliveryItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

/**
 * Loads the delivery addresses and the cart for the checkout screen and places the order.
 */
public class PaymentProductPresenter extends Presenter<PaymentProductContract.View> implements PaymentProductContract.Presenter {

    /**
     * The use case is kept here as well as given to the base class, because the requests below are
     * called on it directly.
     */
    private UserUseCase useCase;

    @Inject
    public PaymentProductPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void getExtra(Activity activity) {
    }

    @Override
    public void sellInfoDeliveryList(String offset) {
        // For example, offset "0" asks for the first page of Constants.DEFAULT_LIMIT_PAGE items.
        Map<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        params.put("offset", offset);
        useCase.sellInfoDeliveryList(params, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) {
                    return;
                }
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // On HTTP 200 the reply must be a ListSellInfoDeliveryRespond, or this cast
                    // throws ClassCastException.
                    List<SellInfoDeliveryItem> sellInfoDeliveryItems = ((SellInfoDeliveryItem.ListSellInfoDeliveryRespond) respond).getData();
                    getView().sellInfoDeliveryList(sellInfoDeliveryItems);
                } else {
                    // A non-200 reply with an empty message shows nothing to the user.
                    if (!ObjectUtil.isEmptyStr(respond.getMessage())) {
                        getView().handleShowErr(respond.getMessage());
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                // Every failure gets the same generic toast; the Throwable is not shown.
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sellCartList() {
        // Takes no parameters: the cart comes from the current session that the use case works
        // with.
        useCase.sellCartList(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) {
                    return;
                }
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // On HTTP 200 the reply must be a SellCartItemRespond for this cast to
                    // succeed.
                    SellCartItem sellCartItem = ((SellCartItem.SellCartItemRespond) respond).getData();
                    // An HTTP 200 reply without cart data is dropped without telling the view.
                    if (!ObjectUtil.isNull(sellCartItem)) {
                        getView().showCartSellList(sellCartItem);
                    }
                } else {
                    if (!ObjectUtil.isEmptyStr(respond.getMessage())) {
                        getView().handleShowErr(respond.getMessage());
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    /**
     * Server codes of a refused order (stock, prices, wallet...) are turned into texts by
     * handleErrorToast.
     */
    @Override
    public void orderBooking(Map<String, String> params, List<SellProductItem> sellProductItems) {
        // The dialog stays up until one of the callbacks below dismisses it.
        getView().showDialog();
        useCase.orderBooking(params, sellProductItems, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) {
                    return;
                }
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    getView().orderBookingSuccess();
                } else {
                    // The message goes to handleErrorToast even when it is empty or null.
                    getView().handleErrorToast(respond.getMessage());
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
