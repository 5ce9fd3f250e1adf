package vn.com.bramevik.bramevik_android.ui.component.status.status_main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.LikeItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellPostItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_create.StatusCreateActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_detail.StatusDetailActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.Constants;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

/**
 * Shows the signed-in user's posts, or a friend's posts when an ACCOUNT extra is given, in pages
 * of 20. Create, edit, detail, like and delete results are applied to the local list by index.
 */
public class StatusMainActivity extends BaseActivity implements StatusMainContract.View {
    @Inject
    StatusMainPresenter presenter;

    // request code dùng cho các ActivityResult
    private static final int CREATE_STATUS = 4;
    private static final int EDIT_STATUS = 5;
    private static final int STATUS_DETAIL = 6;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgAvatarUser)
    CircleImageView imgAvatarUser;
    @BindView(R.id.tvNameUser)
    TextView tvNameUser;
    @BindView(R.id.lnNoStatus)
    LinearLayout lnNoStatus;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rcStatus)
    RecyclerView rcStatus;
    @BindView(R.id.nScroll)
    NestedScrollView nScroll;

    StatusMainAdapter statusMainAdapter;

    // trạng thái đang ở chế độ refresh tại vị trí 0 của list.
    boolean isRefresh;
    // số lần load (dùng khi load more)
    int loop = 1;
    @BindView(R.id.lnStatusCreate)
    LinearLayout lnStatusCreate;

    // trạng thái đây là bài viết của bạn bè hay bài viết của mình.
    // nếu của bạn bè thì ẩn nút tạo bài viết.
    boolean isMyStatus = false;
    /**
     * This one list instance is handed to the adapter on every setList, so both always refer to
     * the same items.
     */
    List<SellPostItem> statusList = new ArrayList<>();

    //dùng khi update 1 item cụ thể nào đó
    int position;

    // dùng khi chuyển qua account của bạn bè. Nếu null thì là của mình.
    User user;
    @BindView(R.id.tvUserStatus)
    TextView tvUserStatus;

    /**
     * Carries no ACCOUNT extra, so the screen shows the signed-in user's own posts.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, StatusMainActivity.class);
    }

    /**
     * The user is read back with getSerializableExtra, so User must stay Serializable.
     */
    public static Intent getStartIntentAccount(Context context, User user) {
        Intent intent = new Intent(context, StatusMainActivity.class);
        intent.putExtra(Constants.ACCOUNT, user);
        return intent;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext())
                .getMainComponent()
                .inject(this);
    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);

        CommonUtils.hideKeyboard(this);

        setupAppBar();
        // The user must be resolved before setUpList and the first request. The adapter is built
        // with isMyStatus, and getPostPublicList reads user.getId().
        if (getIntent() != null) {
            // dùng khi chuyển qua account của bạn bè. Nếu null thì là của mình.
            user = (User) getIntent().getSerializableExtra(Constants.ACCOUNT);
            // nếu đây là status của mình thì hiện tên mình.
            if (ObjectUtil.isNull(user)) {
                isMyStatus = true;
                tvUserStatus.setText(getText(R.string.current_friend));
                // Falls back to the signed-in user so that later user.getId() and displayUserHeader calls
                // have a value.
                user = App.getInstance().signedUser;
                // còn ko thì hiện tên người
            } else {
                isMyStatus = false;
                tvUserStatus.setText(getText(R.string.current_user_status));
                // nếu là của bạn bè thì ko hiện nút tạo status
                lnStatusCreate.setVisibility(View.GONE);
            }
            displayUserHeader();
        }
        setUpList();
        if (isInternetConnected()) {
            // The first page starts at offset "0".
            getPostPublicList("0");
        }
    }

    private void setupAppBar() {
        tvTitle.setText(getText(R.string.status));
    }

    @OnClick({R.id.lnStatusCreate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnStatusCreate:
                onNavigationToCreateStatus();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.status_main_activity;
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {
    }

    @Override
    public void showDialogRemove(final String postId, final int position) {
        // The dialog spans the screen width and cannot be cancelled, so only Yes or No closes it.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.remove_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        TextView tvYes = dialog.findViewById(R.id.tvYes);
        TextView tvNo = dialog.findViewById(R.id.tvNo);
        TextView txt = dialog.findViewById(R.id.tvTitle);
        txt.setText(getText(R.string.do_you_want_remove_status));
        dialog.setCancelable(false);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is sent only when online. The dialog closes either way.
                if (isInternetConnected()) {
                    removePost(postId, position);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void onNavigationToCreateStatus() {
        startActivityForResult(StatusCreateActivity.getStartIntent(this), CREATE_STATUS);
    }

    public void onNavigationToStatusDetail(SellPostItem sellPostItem, int position) {
        // This stored index is what onActivityResult later replaces or removes. Each new action
        // overwrites it, so the last one wins.
        this.position = position;
        startActivityForResult(StatusDetailActivity.getStartIntent(this, sellPostItem.getId()), STATUS_DETAIL);
    }


    public void onNavigationToEditStatus(SellPostItem sellPostItem, int position) {
        this.position = position;
        startActivityForResult(StatusCreateActivity.getStartIntentEdit(this, sellPostItem), EDIT_STATUS);

    }

    @Override
    public void handleShowErr(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /*
        Vẽ thông tin cá nhân của user lên header
         */
    public void displayUserHeader() {
        // Shows the default avatar at once, before any remote image loads.
        Glide.with(App.getContext()).load(R.drawable.ic_avatar_default).into(imgAvatarUser);
        if (imgAvatarUser != null) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_avatar_default)
                    .placeholder(R.drawable.ic_avatar_default)
                    .override(73, 73)
                    .dontTransform();

            if (!ObjectUtil.isEmptyStr(user.getAvatar())) {
                // A zero width or height means the view is not laid out yet, so loading is posted
                // until after layout.
                if (imgAvatarUser.getWidth() != 0 && imgAvatarUser.getHeight() != 0) {
                    Glide.with(App.getContext())
                            .load(user.getAvatar())
                            .apply(options)
                            .into(imgAvatarUser);
                } else {
                    imgAvatarUser.post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(App.getContext())
                                    .load(user.getAvatar())
                                    .apply(options)
                                    .into(imgAvatarUser);
                        }
                    });
                }
            } else {
                Glide.with(App.getContext()).load(R.drawable.ic_avatar_default).into(imgAvatarUser);
            }
        }
        // The name is set only when non-empty; otherwise the earlier text stays.
        if (!ObjectUtil.isEmptyStr(user.getFullname())) {
            tvNameUser.setText(user.getFullname());
        }
    }

    @Override
    public void setUpList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcStatus.setLayoutManager(linearLayoutManager);
        statusMainAdapter = new StatusMainAdapter(this, this, isMyStatus);
        rcStatus.setAdapter(statusMainAdapter);

        // bất cứ khi nào nScroll cuộn thì sẽ kích hoạt hàm onScrollChange để thực hiện load more (tự động kéo)
        nScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // kiểm tra xem đã kéo hết chiều dài chưa (scrollY là vị trí sau khi kéo so với điểm gốc)
                // nếu đã kéo hết chiều dài rồi thì load more
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The next offset is the current item count. For example, 20 items request
                    // offset "20".
                    String length = String.valueOf(statusList.size());
                    // nếu số lượng status hiện đang ở trong adapter < loop (là pageIndex) * 20 (là pageSize) thì k load.

                    if (statusList.size() < loop * Constants.DEFAULT_LIMIT_PAGE) {
                        return;
                    }
                    if (isInternetConnected()) {
                        loop = loop + 1;
                        // dừng cuộn trước khi load more.
                        rcStatus.stopScroll();
                        getPostPublicList(length);
                    }
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isInternetConnected()) {
                    isRefresh = true;
                    // The adapter is detached while reloading and reattached in
                    // postPublicListSuccess when isRefresh is set. Clearing the list and the page
                    // count makes the reload start from offset 0.
                    rcStatus.setAdapter(null);
                    swipeRefresh.setRefreshing(false);
                    statusList.clear();
                    loop = 1;
                    if (isInternetConnected()) {
                        getPostPublicList("0");
                    }
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });

    }

    @Override
    public void getPostPublicList(String length) {
        Map<String, String> params = new HashMap<>();
        // Page size 20 must match the 20 used in the load-more check.
        params.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        params.put("offset", length);
        params.put("account_id", user.getId());
        presenter.postPublicList(params);
    }

    @Override
    public void removePost(String postId, int position) {
        this.position = position;
        Map<String, String> params = new HashMap<>();
        params.put("id_post", postId);
        presenter.postPublicDelete(params);
    }

    @Override
    public void postPublicDeleteSuccess() {
        // Uses the index saved by removePost.
        statusList.remove(position);
        statusMainAdapter.setList(statusList);
    }

    @Override
    public void postPublicListSuccess(List<SellPostItem> sellPostItemList) {
        if (sellPostItemList != null) {
            // thêm tất cả status vào list hiện tại.
            statusList.addAll(sellPostItemList);
            // The empty placeholder reflects the whole list, not just this page.
            if (ObjectUtil.isEmptyList(statusList)) {
                lnNoStatus.setVisibility(View.VISIBLE);
            } else {
                lnNoStatus.setVisibility(View.GONE);
            }
            if (isRefresh) {
                rcStatus.setAdapter(statusMainAdapter);
                isRefresh = false;
            }
            statusMainAdapter.setList(statusList);
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void likePost(SellPostItem sellPostItem, int position) {
        this.position = position;
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("obj_id", sellPostItem.getId());
        // Toggles the like. If is_like is "1", status "2" is sent; any other or empty value sends
        // "1".
        if (!ObjectUtil.isEmptyStr(sellPostItem.getIs_like())) {
            if (sellPostItem.getIs_like().equals("1")) {
                params.put("status", "2");
            } else {
                params.put("status", "1");
            }
        } else {
            params.put("status", "1");
        }

        presenter.postLike(params);
    }

    @Override
    public void postLikeSuccess(LikeItem likeItem) {
        if (likeItem != null) {
            // Updates the item at the index saved by likePost.
            SellPostItem sellPostItem = statusList.get(position);
            // nếu trạng thái like = 1 tức là đã like thì đổi nút like liên quan lên.
            if (!ObjectUtil.isEmptyStr(likeItem.getStatus_like())) {
                // Only "1" counts as liked; every other or empty value is stored as "2".
                if (likeItem.getStatus_like().equals("1")) {
                    sellPostItem.setIs_like("1");
                } else {
                    sellPostItem.setIs_like("2");
                }
            } else {
                sellPostItem.setIs_like("2");
            }

            // set tổng số like mới từ máy chủ.
            if (!ObjectUtil.isEmptyStr(likeItem.getTotal_like())) {
                sellPostItem.setTotal_like(likeItem.getTotal_like());
            } else {
                sellPostItem.setTotal_like("0");
            }
            statusList.set(position, sellPostItem);
            statusMainAdapter.setList(statusList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // tạo bài viết mới; thêm item đó vào vị trí đầu của list.
        if (requestCode == CREATE_STATUS && resultCode == RESULT_OK) {
            // The result is expected to carry data. Inserting at index 0 shifts every stored
            // position by one.
            SellPostItem sellPostItem = (SellPostItem) data.getSerializableExtra("SellPostItem");
            statusList.add(0, sellPostItem);
            statusMainAdapter.setList(statusList);
            if (ObjectUtil.isEmptyList(statusList)) {
                lnNoStatus.setVisibility(View.VISIBLE);
            } else {
                lnNoStatus.setVisibility(View.GONE);
            }
        }

        // set item vừa thay đổi vào vị trí từ trước
        if (requestCode == EDIT_STATUS && resultCode == RESULT_OK) {
            SellPostItem sellPostItem = (SellPostItem) data.getSerializableExtra("SellPostItem");
            // Replaces the entry at the index saved by onNavigationToEditStatus.
            statusList.set(position, sellPostItem);
            statusMainAdapter.setList(statusList);
        }

        // màn chi tiết có thể trả về bài viết đã thay đổi hoặc cờ xóa; nếu xóa thì xóa trong danh sách.
        if (requestCode == STATUS_DETAIL && resultCode == RESULT_OK) {
            // Both extras may arrive together. The item is replaced first and then removed at the
            // same index.
            if (data.hasExtra("SellPostItem")) {
                SellPostItem sellPostItem = (SellPostItem) data.getSerializableExtra("SellPostItem");
                statusList.set(position, sellPostItem);
                statusMainAdapter.setList(statusList);
            }

            if (data.hasExtra("DELETE")) {
                statusList.remove(position);
                statusMainAdapter.setList(statusList);
            }
        }
    }

}
