/*
 * Screen holding a paged list of prominent members with pull-to-refresh. initializePresenter wires
 * the presenter and requests offset "0". setUpList builds the RecyclerView and adapter, then adds
 * an endless-scroll listener that asks for the next page and a refresh listener that clears the
 * list and reloads from "0". Every page the presenter returns is appended by
 * showProminentMemberList to prominentMemberItemList. That same list object is passed to the
 * adapter, so the fragment and the adapter share it.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.user;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ProminentMemberItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseFragment;
import vn.com.bramevik.bramevik_android.ui.component.home.EndlessScrollListener;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class FeaturedUserListFragment extends BaseFragment implements FeaturedUserListContract.View {


    @Inject
    FeaturedUserListPresenter presenter;

    @BindView(R.id.rcFearturedUser)
    RecyclerView rcFearturedUser;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    FeaturedUserListAdapter featuredUserListAdapter;

    /**
     * Set when a refresh detaches the adapter; the next delivered page reattaches the adapter and
     * clears the flag.
     */
    boolean isRefresh;

    /**
     * Holds all pages loaded so far. Its size is the next offset, and the adapter shares this
     * list.
     */
    List<ProminentMemberItem> prominentMemberItemList = new ArrayList<>();

    @Override
    protected void initializeDagger() {
        ((App) activity.getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(activity);
        presenter.prominentMemberList("0");

    }

    @Override
    public int getLayoutId() {
        return R.layout.featured_user_list_fragment;
    }

    @Override
    public void displayUI() {

    }

    @Override
    public void setTitleToolbar(String strTitle) {

    }

    @Override
    public void setUpList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rcFearturedUser.setLayoutManager((layoutManager));
        featuredUserListAdapter = new FeaturedUserListAdapter(getActivity());
        rcFearturedUser.setAdapter(featuredUserListAdapter);
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {

                // The next offset is the count of items already held. For example, with 20 items
                // loaded the request uses offset "20".
                String offset = String.valueOf(prominentMemberItemList.size());

                // When offline, a scroll to the end requests nothing.
                if (isInternetConnected()) {
                    presenter.prominentMemberList(offset);
                }

            }
        };
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isInternetConnected()) {
                    isRefresh = true;
                    // The adapter is detached before the shared list is cleared below, so it never
                    // draws from a list emptied without notification. showProminentMemberList
                    // attaches it again.
                    rcFearturedUser.setAdapter(null);
                    swipeRefresh.setRefreshing(false);
                    prominentMemberItemList.clear();
                    // Resetting the scroll listener's loading state lets it fire again for the
                    // reloaded list.
                    endlessScrollListener.setLoading(false);
                    presenter.prominentMemberList("0");
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });

        rcFearturedUser.addOnScrollListener(endlessScrollListener);

    }

    @Override
    public boolean validateInfo() {
        return false;
    }

    @Override
    public void showProminentMemberList(List<ProminentMemberItem> prominentMemberItems) {
        // When the fragment is no longer attached, the UI updates are skipped. The presenter's
        // loading flag is still cleared below.
        if (isAdded() && getActivity() != null) {
            // tvNoData is only hidden here; this method does not show it again.
            if (!ObjectUtil.isEmptyList(prominentMemberItems)) {
                tvNoData.setVisibility(View.GONE);
            }
            dismissDialog();

            // A null page adds nothing, but the adapter is still refreshed below.
            if (prominentMemberItems != null) {
                for (int i = 0; i < prominentMemberItems.size(); i++) {
                    prominentMemberItemList.add(prominentMemberItems.get(i));
                }
            }

            if (isRefresh) {
                rcFearturedUser.setAdapter(featuredUserListAdapter);
                isRefresh = false;
            }

            // The same accumulated list object is passed on every call, so the adapter redraws all
            // rows.
            featuredUserListAdapter.setList(prominentMemberItemList);

            swipeRefresh.setRefreshing(false);
        }
        presenter.setLoading(false);
        dismissDialog();
    }

    @Override
    public void handleShowErr(String err) {
        Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(int resMsg, TextView tvError) {

    }

}
