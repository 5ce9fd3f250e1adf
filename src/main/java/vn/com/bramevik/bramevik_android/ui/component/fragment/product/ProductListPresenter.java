/*
 * Runs the product list screen. On initialize it asks the view to set up its product,
 * exchange-rate and service lists. Each request method then builds a query map, passes it to the
 * injected UserUseCase, and in the callback either shows the data on the view or shows an error.
 * The isLoading and isNoData flags are shared by all the list callbacks: each of them clears
 * isLoading on an empty OK page or a non-OK status, and sets isNoData on an empty OK page. The
 * random field keeps one sort seed across every page of a product listing.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product;

import android.app.Activity;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ExchangeRateItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductData;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceSellItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.Setting;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.ParamsConstants;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class ProductListPresenter extends Presenter<ProductListContract.View> implements ProductListContract.Presenter {
    UserUseCase useCase;
    /**
     * True from the start of sellProductList until a callback or the view (through setLoading)
     * clears it. Other code can read it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Set when any list callback receives an OK response with an empty list.
     */
    private boolean isNoData = false;
    /**
     * Inclusive bounds of the sort seed: nextInt((max - min) + 1) + min becomes nextInt(101) + 0,
     * which gives 0 to 100.
     */
    final int min = 0;
    final int max = 100;
    /**
     * Sort seed sent with every sellProductList page. It changes only when offset is "0", so later
     * pages send the same value as the first page.
     */
    int random;

    /**
     * Passes the use case to the base Presenter and also keeps it in useCase for the request
     * methods.
     */
    @Inject
    public ProductListPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * After base setup, asks the view to prepare its product, exchange-rate and service lists.
     */
    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        getView().setUpList();
        getView().setupExchangeRateList();
        getView().setupServiceList();
    }

    @Override
    public void getExtra(Activity activity) {

    }

    /**
     * Shows the progress dialog and sends only the offset. On an OK response it casts the respond
     * to the exchange-rate list type and passes its data to the view, even when that data is
     * empty.
     */
    @Override
    public void exchangeRateList(String offset) {
        getView().showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("offset", offset);
        useCase.exchangeRateList(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                // A null response closes the dialog and stops here, leaving both flags unchanged.
                if (ObjectUtil.isNull(respond)) {
                    return;
                }

                // Only HTTP 200 counts as success. Any other status is treated as an error, and
                // its message is shown only when it is not empty.
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    List<ExchangeRateItem> list = ((ExchangeRateItem.ListExchangeRateRespond) respond).getData();
                    if (ObjectUtil.isEmptyList(list)) {
                        isLoading = false;
                        isNoData = true;
                    }
                    getView().showExchangeRateList(list);
                } else {
                    isLoading = false;
                    if (!ObjectUtil.isEmptyStr(respond.getMessage()))
                        getView().handleShowErr(respond.getMessage());
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // A transport failure closes the dialog and shows the generic retry toast.
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    /**
     * Requests one page of up to Constants.DEFAULT_LIMIT_PAGE products in the given category,
     * starting at offset. The offset is passed back to showSellProductList along with the items.
     */
    @Override
    public void sellProductList(String offset, String idCategory) {
        // offset is compared as text just below, so only exactly "0" picks a new seed; a null
        // offset would throw there.
        isLoading = true;
        getView().showDialog();

        // a new random sort seed is picked for each fresh listing
        if (offset.equals("0"))
            random = new Random().nextInt((max - min) + 1) + min;

        Map<String, String> map = new HashMap<>();
        map.put("offset", offset);
        map.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        map.put(ParamsConstants.PARAM_ID_CATEGORY, idCategory);
        map.put(ParamsConstants.PARAM_SORT_RANDOM, "" + random);

        useCase.sellProductList(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) {
                    return;
                }

                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The products sit inside a data object, so the list passed on comes from
                    // getData().getProducts().
                    List<SellProductItem> itemList = ((SellProductData.SellProductDataRespond) respond).getData().getProducts();
                    // A non-empty page leaves isLoading true. The view must call setLoading(false)
                    // after showing it, or isLoading() keeps reporting true.
                    if (ObjectUtil.isEmptyList(itemList)) {
                        isLoading = false;
                        isNoData = true;
                    }
                    getView().showSellProductList(itemList, offset);
                } else {
                    isLoading = false;
                    if (!ObjectUtil.isEmptyStr(respond.getMessage()))
                        getView().handleShowErr(respond.getMessage());
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // Clears loading, closes the dialog and shows the generic retry toast.
                isLoading = false;
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    /**
     * Fetches the profile through activity, a field inherited from the base Presenter. The user is
     * stored as App.getInstance().signedUser and the view is asked to display it. A null response
     * or a null user leaves the stored user unchanged, and failures are ignored.
     */
    @Override
    public void sendRequestGetProfile() {
        useCase.getProfileInfo(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if (ObjectUtil.isNull(respond))
                    return;

                User user = ((User.UserRespond) respond).getData();
                if (ObjectUtil.isNull(user))
                    return;
                App.getInstance().signedUser = user;
                getView().displayProfile();
            }

            @Override
            public void onFail(Throwable throwable) {

            }
        });
    }

    /**
     * Requests one page of categories by offset and limit and hands the list to
     * showCategorySellList. It closes the progress dialog when the response or failure arrives.
     */
    @Override
    public void sellCategoryList(String offset) {
        Map<String, String> map = new HashMap<>();
        map.put("offset", offset);
        map.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));

        useCase.sellCategoryList(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) {
                    return;
                }

                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    List<ServiceSellItem> list = ((ServiceSellItem.ListServiceSellRespond) respond).getData();
                    if (ObjectUtil.isEmptyList(list)) {
                        isLoading = false;
                        isNoData = true;
                    }
                    getView().showCategorySellList(list);
                } else {
                    isLoading = false;
                    if (!ObjectUtil.isEmptyStr(respond.getMessage()))
                        getView().handleShowErr(respond.getMessage());
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                isLoading = false;
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    /**
     * Loads the app setting and passes it to showSlogan only on HTTP 200 with non-null data.
     * Failures are ignored.
     */
    @Override
    public void sendRequestGetSetting() {
        BaseCallback afterGetSetting = new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    Setting item = ((Setting.SettingRespond) respond).getData();

                    if (item != null) {
                        getView().showSlogan(item);
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable) {

            }
        };
        useCase.getSetting(afterGetSetting);
    }
}
