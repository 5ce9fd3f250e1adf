/*
 * Loads the list of artisans who are looking for work one page at a time, and opens an artisan's
 * detail screen when a row is tapped. initialize sends the first request. Each later request sends
 * the size of the activity's technicalItems as its offset, so that list serves as the paging
 * cursor. isLoading allows only one request in flight at a time, and isNoData stops paging once
 * the server returns an empty page. Until getExtra has set the activity, requests go out without
 * an offset and clicks are ignored.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_finding;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalModel;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.ui.base.listeners.RecyclerItemListener;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class TechnicalFindingPresenter extends Presenter<TechinicalFindingContract.View> implements TechinicalFindingContract.Presenter {
    private UserUseCase useCase;
    private SharedPreferences sharedPreferences;
    /**
     * Set by getExtra. Its technicalItems list is read both for the paging offset and to turn a
     * clicked position into an account id.
     */
    TechnicalFindingActivity technicalFindingActivity;
    // if no more data will set flag is true for not get data anymore
    boolean isNoData = false;
    // set flag isLoading is true while a request for more data is processing,
    // so no other request is sent until it finishes
    boolean isLoading = false;

    @Inject
    public TechnicalFindingPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
        sharedPreferences = App.getInstance().getSettingPreference();
    }

    @Override
    public void initialize(Bundle arguments) {
        super.initialize(arguments);
        // send request get list of artisan find work
        sendRequestGetArtisanFindWorkList();
    }

    @Override
    public void getExtra(Activity activity) {
        // check activity
        if (ObjectUtil.isNull(activity)) return;
        technicalFindingActivity = (TechnicalFindingActivity) activity;
    }

    /**
     * Ignores clicks before getExtra has run and positions outside the current list. For example,
     * position 5 with 5 items is dropped rather than indexed past the end.
     */
    private final RecyclerItemListener recyclerItemListener = position -> {
        if (!ObjectUtil.isNull(technicalFindingActivity) && !ObjectUtil.isEmptyList(technicalFindingActivity.technicalItems) &&
                position < technicalFindingActivity.technicalItems.size()) {
            // Get account id of artisan selected
            String account_id = technicalFindingActivity.technicalItems.get(position).getAccount_id();
            getView().navigateToTechnicalDetail(account_id);
        }
    };

    @Override
    public RecyclerItemListener getRecyclerItemListener() {
        return recyclerItemListener;
    }

    @Override
    public void sendRequestGetArtisanFindWorkList() {
        // isLoading is set first, so a second trigger that arrives while a request is pending
        // returns at once. Every exit below clears it again.
        if (isLoading) return;
        isLoading = true;
        // create para
        Map<String, String> paras = new HashMap<>();
        // The offset equals the number of items already held. With 20 rows shown, the next page
        // starts at offset 20. The first request, with no items yet, sends no offset.
        if (!ObjectUtil.isNull(technicalFindingActivity) && !ObjectUtil.isEmptyList(technicalFindingActivity.technicalItems)) {
            paras.put("offset", String.valueOf(technicalFindingActivity.technicalItems.size()));
        }
        // check flag for prevent call endless
        if (isNoData) {
            // The flag has to be cleared here as well. Otherwise it would stay true, and every
            // later call would return at the first check.
            isLoading = false;
            return;
        }
        // show progress bar
        getView().showDialog();
        useCase.sendRequestGetArtisanFindWorkList(paras, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                isLoading = false;
                // hide progress bar
                getView().dismissDialog();

                // By this point the dialog is already dismissed and isLoading is cleared, so a
                // null response just ends the call.
                if (ObjectUtil.isNull(respond)) return;
                // Get list of artisans
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // A status other than 200 skips this block and leaves isNoData unchanged, so
                    // the next call asks again from the same offset.
                    List<TechnicalItem> artisanList = ((TechnicalModel) respond).getTechnicalItemList();
                    // An empty or null page marks the end of the data, but it is still passed to
                    // displayTechnicalList.
                    if (ObjectUtil.isEmptyList(artisanList)) {
                        isNoData = true;
                    }
                    getView().displayTechnicalList(artisanList);
                }
            }

            @Override
            public void onFail(Throwable error) {
                // isNoData is left as it was, so a failed page can be requested again on the next
                // call.
                isLoading = false;
                // hide progress bar
                getView().dismissDialog();
            }
        });
    }

}
