/*
 * Loads pages of prominent members through UserUseCase and hands them to the view.
 * prominentMemberList shows a dialog and sends the offset and Constants.DEFAULT_LIMIT_PAGE as
 * string parameters. The callback dismisses the dialog before acting on the response. An HTTP_OK
 * response passes its data to the view, even when that data is empty or null. Any other status
 * shows the server message if one is present, and a transport failure shows a retry message.
 * initialize asks the view to build its list after the base setup.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.user;

import android.app.Activity;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ProminentMemberItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class FeaturedUserListPresenter extends Presenter<FeaturedUserListContract.View> implements FeaturedUserListContract.Presenter {

    /**
     * Exposed through isLoading() and setLoading(). The presenter clears it on an empty page or a
     * non-OK status, and the fragment clears it after each delivered page.
     */
    private boolean isLoading = false;
    private boolean isNoData = false;
    UserUseCase useCase;

    @Inject
    public FeaturedUserListPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    public void getExtra(Activity act) {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        getView().setUpList();
    }

    @Override
    public void prominentMemberList(String offset) {
        getView().showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("offset", offset);
        params.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));

        useCase.prominentMemberList(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond model) {
                getView().dismissDialog();
                // A null response only closes the dialog; the view receives nothing.
                if (ObjectUtil.isNull(model)) {
                    return;
                }
                if (model.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The cast relies on this use-case call returning the list response subtype.
                    List<ProminentMemberItem> data = ((ProminentMemberItem.ListProminentMemberRespond) model).getData();
                    // An empty page means the end of the data. The page is still passed on so the
                    // view can finish refreshing.
                    if (ObjectUtil.isEmptyList(data)) {
                        isLoading = false;
                        isNoData = true;
                    }
                    getView().showProminentMemberList(data);

                } else {
                    isLoading = false;
                    if (!ObjectUtil.isEmptyStr(model.getMessage()))
                        getView().handleShowErr(model.getMessage());
                }
            }

            @Override
            public void onFail(Throwable exception) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

}
