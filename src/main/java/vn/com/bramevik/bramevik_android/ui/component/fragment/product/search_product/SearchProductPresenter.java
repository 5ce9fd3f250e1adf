/*
 * Loads search results for SearchProductActivity. sellProductList sends offset, limit and keyword
 * through UserUseCase and, on HTTP 200, passes the products and the total from the response to the
 * view. The activity's scroll listener checks isLoading before asking for another page. The flag
 * is set here and cleared here on empty pages, errors and failures; otherwise the view clears it
 * through setLoading.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product.search_product;

import android.app.Activity;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductData;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class SearchProductPresenter extends Presenter<SearchProductContract.View> implements SearchProductContract.Presenter{
    UserUseCase useCase;
    /**
     * Set while a page request is in flight. The activity also clears it after showing a page.
     */
    private boolean isLoading = false;

    @Inject
    public SearchProductPresenter(UserUseCase useCase) {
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
     * During setup, asks the view to build its list and scroll listener.
     */
    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        getView().setUpList();
    }

    @Override
    public void getExtra(Activity activity) {

    }

    /**
     * offset is the number of items already shown, and "0" starts a new search. The keyword is
     * sent under the literal key "keyword".
     */
    @Override
    public void sellProductList(String offset, String keyWord) {
        isLoading = true;
        getView().showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("offset", offset);
        map.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        map.put("keyword", keyWord);

        useCase.sellProductList(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) {
                    return;
                }

                // A non-200 status clears loading and shows the server message if there is one,
                // leaving the view's list as it was.
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    SellProductData itemList = ((SellProductData.SellProductDataRespond) respond).getData();
                    List<SellProductItem> list = itemList.getProducts();
                    // The view is still called for an empty page, so it can update the no-data
                    // label and the total.
                    if (ObjectUtil.isEmptyList(list))
                        isLoading = false;
                    getView().showSellProductList(list, itemList.getTotal_all());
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
}
