/*
 * Loads one level of the introducer tree for the screen. getListIntroducers shows a progress
 * dialog, sends the parent id to UserUseCase and handles the reply in a callback. On HTTP 200 it
 * passes the list and the nearby-child count to the view, tagged with the requested level and the
 * position of the item that asked. Other statuses become a toast. Both callbacks first close the
 * dialog and stop pull-to-refresh; getExtra only stores the activity.
 */
package vn.com.bramevik.bramevik_android.ui.component.list_introduce;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ItemIntroducers;
import vn.com.bramevik.bramevik_android.data.remote.dto.ListIntroducers;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class IntroducePresenter extends Presenter<IntroduceContract.View>
        implements IntroduceContract.Presenter {
    private UserUseCase userUseCase;
    private Activity activity;

    /**
     * The use case is passed to the base presenter and also kept here for requests.
     */
    @Inject
    public IntroducePresenter(UserUseCase userUseCase) {
        super(userUseCase);
        this.userUseCase = userUseCase;
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void getListIntroducers(String parent_id, IntroduceActivity.TYPELIST TYPELIST, int positionItem) {
        // Matched by dismissDialog at the top of both onSuccess and onFail.
        getView().showDialog();
        Map<String, String> params = new HashMap<>();
        // HashMap accepts a null value, so a null parent_id is put into the map without any check
        // here.
        params.put("parent_id", parent_id);
        userUseCase.getListIntroducers(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                getView().stopSwipeRefresh();
                // A null response stops here, after the dialog and refresh indicator have already
                // been cleared.
                if (ObjectUtil.isNull(respond)) {
                    return;
                }
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The cast assumes that a 200 reply to this request is a
                    // ListIntroducersRespond.
                    ListIntroducers.ListIntroducersRespond listIntroducersRespond = (ListIntroducers.ListIntroducersRespond) respond;
                    List<ItemIntroducers> listIntroducers = listIntroducersRespond.getData().getList();
                    int childNearby = listIntroducersRespond.getData().getChildNearby();
                    // A null list shows nothing, so the nearby count read above is reported only
                    // together with a list.
                    if (listIntroducers == null) {
                        return;
                    }
                    // TYPELIST and positionItem are passed back unchanged from the request, so the
                    // view can tell which level and which row the data belongs to.
                    getView().getListIntroducers(listIntroducers, TYPELIST);
                    getView().getNumberChild(childNearby, TYPELIST, positionItem);
                } else {
                    // Any message other than MISMATCH_PARAMS, a missing one included, gets the
                    // generic retry toast.
                    switch (respond.getMessage() == null ? "" : respond.getMessage()) {
                        // Maps to the text_err_not_money string.
                        case "MISMATCH_PARAMS":
                            getView().showToast(R.string.text_err_not_money);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                // A failed call shows no message; it only resets the loading indicators.
                getView().stopSwipeRefresh();
                getView().dismissDialog();
            }
        });
    }
}
