/*
 * Shows the signed-in user's profile header and a tree of introducers that is browsed through up
 * to seven stacked horizontal lists. Level 1 is requested at start with no parent id. Tapping an
 * item in level N marks it selected, scrolls to it, empties every deeper level and requests that
 * item's children as level N+1. The results come back through the view callbacks
 * getListIntroducers, which appends items to the matching level and shows their count, and
 * getNumberChild, which swaps the level's item decoration based on a childId value. Each level has
 * its own parallel set of state: a RecyclerView, an adapter, a backing list, a selected index, a
 * shown flag and a count row, all chosen by the TYPELIST value.
 */
package vn.com.bramevik.bramevik_android.ui.component.list_introduce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ItemIntroducers;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.utils.CenterLayoutManager;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

/**
 * The activity is the MVP view for the presenter and is also handed to every IntroduceItemAdapter.
 * The per-level click callbacks (clickItemSelected, clickItemSelectedLv2 through Lv7) are
 * implemented here and receive the tapped position and the item id.
 */
public class IntroduceActivity extends BaseActivity implements IntroduceContract.View, IntroduceItemAdapter.EventClickItem {
    /**
     * Filled in initializeDagger. initializePresenter then copies it into the base class and
     * registers this activity as its view.
     */
    @Inject
    IntroducePresenter presenter;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * rvLv1 to rvLv7 are the seven stacked levels. Each of rvLv2 to rvLv7 is set VISIBLE the first
     * time an item in the level above it is tapped.
     */
    @BindView(R.id.rvLv1)
    RecyclerView rvLv1;
    @BindView(R.id.rvLv2)
    RecyclerView rvLv2;
    @BindView(R.id.rvLv3)
    RecyclerView rvLv3;
    @BindView(R.id.rvLv4)
    RecyclerView rvLv4;
    @BindView(R.id.rvLv5)
    RecyclerView rvLv5;
    @BindView(R.id.rvLv6)
    RecyclerView rvLv6;
    @BindView(R.id.rvLv7)
    RecyclerView rvLv7;

    /**
     * Set visible during start-up and stays visible until level 1 arrives with at least one item.
     * It is shown again whenever a level-1 result leaves the list empty.
     */
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.tvFullName)
    TextView tvFullName;
    /**
     * Holds the medal name. The whole row is hidden when the user has no medal name.
     */
    @BindView(R.id.lnRanking)
    LinearLayout lnRanking;
    @BindView(R.id.tvRanking)
    TextView tvRanking;
    /**
     * lnRaking1 to lnRaking7 each show the item count of one level in the matching tvTotalRaking
     * view. A row is hidden while its list is empty or waiting to be reloaded.
     */
    @BindView(R.id.lnRaking1)
    LinearLayout lnRaking1;
    @BindView(R.id.tvTotalRaking1)
    TextView tvTotalRaking1;
    @BindView(R.id.lnRaking2)
    LinearLayout lnRaking2;
    @BindView(R.id.tvTotalRaking2)
    TextView tvTotalRaking2;
    @BindView(R.id.lnRaking3)
    LinearLayout lnRaking3;
    @BindView(R.id.tvTotalRaking3)
    TextView tvTotalRaking3;
    @BindView(R.id.lnRaking4)
    LinearLayout lnRaking4;
    @BindView(R.id.tvTotalRaking4)
    TextView tvTotalRaking4;
    @BindView(R.id.lnRaking5)
    LinearLayout lnRaking5;
    @BindView(R.id.tvTotalRaking5)
    TextView tvTotalRaking5;
    @BindView(R.id.lnRaking6)
    LinearLayout lnRaking6;
    @BindView(R.id.tvTotalRaking6)
    TextView tvTotalRaking6;
    @BindView(R.id.lnRaking7)
    LinearLayout lnRaking7;
    @BindView(R.id.tvTotalRaking7)
    TextView tvTotalRaking7;

    /**
     * One adapter per level, each built once over the list field of the same level. Those lists
     * are only cleared and appended to, never reassigned, and setListIntroducers is always given
     * the same list object.
     */
    private IntroduceItemAdapter introduceItemLv1Adapter;
    private IntroduceItemAdapter introduceItemLv2Adapter;
    private IntroduceItemAdapter introduceItemLv3Adapter;
    private IntroduceItemAdapter introduceItemLv4Adapter;
    private IntroduceItemAdapter introduceItemLv5Adapter;
    private IntroduceItemAdapter introduceItemLv6Adapter;
    private IntroduceItemAdapter introduceItemLv7Adapter;

    /**
     * Backing data for each level. getListIntroducers appends to these lists, so every path that
     * reloads a level empties it first: clearList does this for all levels, and each click handler
     * does it for the levels below its own.
     */
    private List<ItemIntroducers> introducerListLv1 = new ArrayList<>();
    private List<ItemIntroducers> introducerListLv2 = new ArrayList<>();
    private List<ItemIntroducers> introducerListLv3 = new ArrayList<>();
    private List<ItemIntroducers> introducerListLv4 = new ArrayList<>();
    private List<ItemIntroducers> introducerListLv5 = new ArrayList<>();
    private List<ItemIntroducers> introducerListLv6 = new ArrayList<>();
    private List<ItemIntroducers> introducerListLv7 = new ArrayList<>();

    /**
     * Decorations are shared by all seven RecyclerViews. They keep no per-list state and read
     * position and item count from their arguments, so one instance can be attached to several
     * lists at once.
     */
    private RecyclerView.ItemDecoration itemDecorationMargin;
    private RecyclerView.ItemDecoration itemDecorationCenter;
    private RecyclerView.ItemDecoration itemDecorationHalfWidthItem;
    /**
     * Pixel sizes filled by getSizeScreen and read by the decorations each time offsets are
     * computed: the 100dp item width, its 50dp half, and the display width.
     */
    private int widthItemPixels;
    private int widthHalfItemPixels;
    private int widthScreenPixels;

    /**
     * Builds an explicit intent for this screen; the caller starts it.
     */
    public static Intent getStartIntent(Activity activity) {
        return new Intent(activity, IntroduceActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Gives the presenter to BaseActivity's own field before any call is made on it.
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);
        // The profile header is filled from the signed-in user before any list is built.
        getInfoProfile();
        tvNoData.setVisibility(View.VISIBLE);
        setupAppBar();
        // The order here matters. Sizes must be measured before the decorations can give correct
        // offsets. All three decoration objects must exist before the setUp methods attach them.
        // The setUp methods must create the adapters before the first fetch or a refresh can call
        // notifyDataSetChanged on them.
        getSizeScreen();
        setItemDecorationMargin();
        setItemDecorationCenter();
        setItemDecorationHalfWidthItem();
        setUpListIntroducerLevel1();
        setUpListIntroducerLevel2();
        setUpListIntroducerLevel3();
        setUpListIntroducerLevel4();
        setUpListIntroducerLevel5();
        setUpListIntroducerLevel6();
        setUpListIntroducerLevel7();
        // Root request: no parent id and position -1. getNumberChild treats -1 as the signal to
        // leave the layout unchanged.
        presenter.getListIntroducers(null, TYPELIST.LEVEL1, -1);
        // Only registers the pull-to-refresh listener; nothing is fetched here.
        refreshListIntroducers();
    }

    /**
     * Takes the user from the App singleton and keeps it in the user field. The header views are
     * filled from it field by field, and each part is optional.
     */
    private void getInfoProfile() {
        user = App.getInstance().signedUser;
        // The name is set only when it is non-null and non-empty; otherwise tvFullName keeps the
        // text it already has.
        if (!ObjectUtil.isNull(user.getFullname()) && !ObjectUtil.isEmptyStr(user.getFullname()))
            tvFullName.setText(user.getFullname());
        if (user.getAvatar() != null) {
            // The same default drawable is the placeholder while loading and the fallback on
            // error. dontTransform stops Glide from applying any scale-type transformation to the
            // bitmap.
            RequestOptions mOptions = new RequestOptions()
                    .error(R.drawable.ic_avatar_default)
                    .placeholder(R.drawable.ic_avatar_default)
                    .dontTransform();
            // Loading uses the application context, so the request is tied to the application's
            // lifecycle, not this activity's.
            Glide.with(getApplicationContext()).load(user.getAvatar()).apply(mOptions).into(imgAvatar);
        }
        if (user.getMedalName() != null) {
            String medalName = "";
            // Any value other than "bronze" or "gold", including an unrecognised name, is shown as
            // the diamond medal.
            switch (user.getMedalName()) {
                case "bronze":
                    medalName = getString(R.string.text_medal_bronze);
                    break;
                case "gold":
                    medalName = getString(R.string.text_medal_gold);
                    break;
                default:
                    medalName = getString(R.string.text_medal_diamond);
                    break;
            }
            // The row is shown only when there is a medal name to display.
            lnRanking.setVisibility(View.VISIBLE);
            tvRanking.setText(medalName);
        } else {
            lnRanking.setVisibility(View.GONE);
        }

    }

    private void refreshListIntroducers() {
        // When online, every level is emptied and level 1 is requested again just as at start-up;
        // the spinner keeps running until stopSwipeRefresh is called. When offline, the spinner is
        // stopped at once and the current data is kept.
        swipeRefresh.setOnRefreshListener(() -> {
            if (isInternetConnected()) {
                clearList();
                presenter.getListIntroducers(null, TYPELIST.LEVEL1, -1);
            } else {
                stopSwipeRefresh();
            }
        });
    }

    /**
     * Resets all seven levels: lists are emptied, no item is selected, and count rows are hidden.
     * The visibility of rvLv2 to rvLv7 and the isSelectedLevel flags are not touched, so lists
     * that were shown before stay shown, now empty.
     */
    private void clearList() {
        introducerListLv1.clear();
        introduceItemLv1Adapter.notifyDataSetChanged();

        introducerListLv2.clear();
        introduceItemLv2Adapter.notifyDataSetChanged();

        introducerListLv3.clear();
        introduceItemLv3Adapter.notifyDataSetChanged();

        introducerListLv4.clear();
        introduceItemLv4Adapter.notifyDataSetChanged();

        introducerListLv5.clear();
        introduceItemLv5Adapter.notifyDataSetChanged();

        introducerListLv6.clear();
        introduceItemLv6Adapter.notifyDataSetChanged();

        introducerListLv7.clear();
        introduceItemLv7Adapter.notifyDataSetChanged();

        // Indexes are reset together with the clears. The next tap would otherwise use a stale
        // index to unmark an item in a list that no longer holds it.
        lastPositionSelectedLevel1 = -1;
        lastPositionSelectedLevel2 = -1;
        lastPositionSelectedLevel3 = -1;
        lastPositionSelectedLevel4 = -1;
        lastPositionSelectedLevel5 = -1;
        lastPositionSelectedLevel6 = -1;
        lastPositionSelectedLevel7 = -1;

        lnRaking1.setVisibility(View.GONE);
        lnRaking2.setVisibility(View.GONE);
        lnRaking3.setVisibility(View.GONE);
        lnRaking4.setVisibility(View.GONE);
        lnRaking5.setVisibility(View.GONE);
        lnRaking6.setVisibility(View.GONE);
        lnRaking7.setVisibility(View.GONE);
    }

    private void setItemDecorationHalfWidthItem() {
        itemDecorationHalfWidthItem = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildViewHolder(view).getAdapterPosition();
                if (position == 0 || position == state.getItemCount() - 1) {
                    int edgeMarginPx = widthHalfItemPixels;
                    if (position == 0)
                        outRect.left = edgeMarginPx;
                    else
                        outRect.right = edgeMarginPx;
                } else
                    super.getItemOffsets(outRect, view, parent, state);
            }
        };
    }

    private void setupAppBar() {
        tvTitle.setText(getText(R.string.text_list_introduce));
    }

    private void getSizeScreen() {
        // Example at 480 dpi, a factor of 3: the item is 300 px and the half-item is 150 px. The
        // insets are computed from this fixed 100dp width, not from the measured item view.
        widthItemPixels = (int) convertDpToPixel(100, this);
        widthHalfItemPixels = (int) convertDpToPixel(50, this);
        // Width is read from Resources.getSystem(), the system display metrics, rather than from
        // this activity's resources.
        widthScreenPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private void setItemDecorationCenter() {
        // Used by level 1, and by levels 2 to 7 once one of their items is tapped or their childId
        // is 1. The first item gets a left inset and the last item a right inset of half the free
        // width, so either end item can sit in the middle of the screen. Inner items keep the
        // default offsets.
        itemDecorationCenter = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildViewHolder(view).getAdapterPosition();
                // A list with a single item matches both tests. Position 0 is checked first, so
                // that item gets only the left inset.
                if (position == 0 || position == state.getItemCount() - 1) {
                    // Example: a 1080 px screen and a 300 px item give (1080 - 300) / 2 = 390 px,
                    // so the first item starts 390 px from the left edge and its centre lands at
                    // 540 px.
                    int edgeMarginPx = (widthScreenPixels - widthItemPixels) / 2;
                    if (position == 0)
                        outRect.left = edgeMarginPx;
                    else
                        outRect.right = edgeMarginPx;
                } else
                    super.getItemOffsets(outRect, view, parent, state);
            }
        };
    }

    private void setItemDecorationMargin() {
        // The starting decoration for levels 2 to 7. It uses the center decoration's edge inset
        // minus half an item, so the end items rest half an item off centre.
        itemDecorationMargin = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0 || position == state.getItemCount() - 1) {
                    // With the numbers above, 390 - 150 = 240 px. The first item then spans 240 to
                    // 540 px, which is 150 px left of the centred position.
                    int edgeMarginPx = (widthScreenPixels - widthItemPixels) / 2 - widthHalfItemPixels;
                    if (position == 0)
                        outRect.left = edgeMarginPx;
                    else
                        outRect.right = edgeMarginPx;
                } else
                    super.getItemOffsets(outRect, view, parent, state);

            }
        };
    }

    private int paddingNeedAdd = 0;

    private void calculatePositionAndScroll(RecyclerView rv) {
        int position = paddingNeedAdd;
        if (position == -1)
            position = 0;
        else if (position >= rv.getAdapter().getItemCount() - 2)
            position -= 1;
        scrollListToPosition(rv, position);

    }

    private void scrollListToPosition(RecyclerView rv, int position) {
        float scrollDistance = position * paddingNeedAdd - widthHalfItemPixels;
        if (scrollDistance != 0){
            rv.smoothScrollBy((int) scrollDistance, 0);
        }

    }

    /**
     * Level 1 keeps the center decoration permanently. Neither its click handler nor
     * getNumberChild ever swaps it.
     */
    private void setUpListIntroducerLevel1() {
        introduceItemLv1Adapter = new IntroduceItemAdapter(introducerListLv1, this, this);
        // Horizontal and not reversed. Every level gets its own CenterLayoutManager instance,
        // because a RecyclerView layout manager can belong to only one RecyclerView.
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvLv1.setLayoutManager(layoutManager);
        rvLv1.setAdapter(introduceItemLv1Adapter);
        rvLv1.addItemDecoration(itemDecorationCenter);
        // The count row stays hidden until getListIntroducers fills this level.
        lnRaking1.setVisibility(View.GONE);
    }

    /**
     * Levels 2 to 7 share this setup, each with its own views. They start with the margin
     * decoration, which the click handlers and getNumberChild may later replace.
     */
    private void setUpListIntroducerLevel2() {
        introduceItemLv2Adapter = new IntroduceItemAdapter(introducerListLv2, this, this);
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvLv2.setLayoutManager(layoutManager);
        rvLv2.setAdapter(introduceItemLv2Adapter);
        rvLv2.addItemDecoration(itemDecorationMargin);
        lnRaking2.setVisibility(View.GONE);
    }

    private void setUpListIntroducerLevel3() {
        introduceItemLv3Adapter = new IntroduceItemAdapter(introducerListLv3, this, this);
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvLv3.setLayoutManager(layoutManager);
        rvLv3.setAdapter(introduceItemLv3Adapter);
        rvLv3.addItemDecoration(itemDecorationMargin);
        lnRaking3.setVisibility(View.GONE);
    }

    private void setUpListIntroducerLevel4() {
        introduceItemLv4Adapter = new IntroduceItemAdapter(introducerListLv4, this, this);
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvLv4.setLayoutManager(layoutManager);
        rvLv4.setAdapter(introduceItemLv4Adapter);
        rvLv4.addItemDecoration(itemDecorationMargin);
        lnRaking4.setVisibility(View.GONE);
    }

    private void setUpListIntroducerLevel5() {
        introduceItemLv5Adapter = new IntroduceItemAdapter(introducerListLv5, this, this);
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvLv5.setLayoutManager(layoutManager);
        rvLv5.setAdapter(introduceItemLv5Adapter);
        rvLv5.addItemDecoration(itemDecorationMargin);
        lnRaking5.setVisibility(View.GONE);
    }

    private void setUpListIntroducerLevel6() {
        introduceItemLv6Adapter = new IntroduceItemAdapter(introducerListLv6, this, this);
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvLv6.setLayoutManager(layoutManager);
        rvLv6.setAdapter(introduceItemLv6Adapter);
        rvLv6.addItemDecoration(itemDecorationMargin);
        lnRaking6.setVisibility(View.GONE);
    }

    /**
     * The deepest level. Its setup matches levels 2 to 6, but no level below it is ever revealed.
     */
    private void setUpListIntroducerLevel7() {
        introduceItemLv7Adapter = new IntroduceItemAdapter(introducerListLv7, this, this);
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvLv7.setLayoutManager(layoutManager);
        rvLv7.setAdapter(introduceItemLv7Adapter);
        rvLv7.addItemDecoration(itemDecorationMargin);
        lnRaking7.setVisibility(View.GONE);

    }

    /**
     * Identifies one of the seven levels. It is sent to the presenter with each request, stamped
     * on every received item by getListIntroducers, and used by the callbacks to choose which
     * list, adapter and views to update.
     */
    public enum TYPELIST {
        LEVEL1,
        LEVEL2,
        LEVEL3,
        LEVEL4,
        LEVEL5,
        LEVEL6,
        LEVEL7,
    }

    /**
     * Each flag is set on the first tap at its level, so the level below is made visible only
     * once. Nothing in this class sets them back to false.
     */
    private boolean isSelectedLevel1 = false;
    private boolean isSelectedLevel2 = false;
    private boolean isSelectedLevel3 = false;
    private boolean isSelectedLevel4 = false;
    private boolean isSelectedLevel5 = false;
    private boolean isSelectedLevel6 = false;
    private boolean isSelectedLevel7 = false;

    /**
     * Index of the selected item in each level's list, or -1 when none is selected. An index is
     * reset to -1 whenever its level's list is cleared, so it always refers to the current
     * contents.
     */
    private int lastPositionSelectedLevel1 = -1;
    private int lastPositionSelectedLevel2 = -1;
    private int lastPositionSelectedLevel3 = -1;
    private int lastPositionSelectedLevel4 = -1;
    private int lastPositionSelectedLevel5 = -1;
    private int lastPositionSelectedLevel6 = -1;
    private int lastPositionSelectedLevel7 = -1;

    private User user;

    /**
     * Tap on a level-1 item. The first tap reveals rvLv2, and the item is then marked. Tapping the
     * same item again stops there, keeping deeper levels and sending no request. Otherwise the
     * previous item is unmarked, the new one is recorded and scrolled to, levels 2 to 7 are
     * emptied, and the tapped item's children are requested as level 2.
     */
    @Override
    public void clickItemSelected(int position, String id) {
        if (!isSelectedLevel1) {
            isSelectedLevel1 = true;
            rvLv2.setVisibility(View.VISIBLE);
        }
        // The item is marked before the repeat check, so a repeat tap still refreshes the adapter
        // but does nothing more.
        introducerListLv1.get(position).setItemSelected(true);
        introduceItemLv1Adapter.notifyDataSetChanged();

        //isSelected = true => set scroll center position
        if (lastPositionSelectedLevel1 == position) {
            return;
        } else if (lastPositionSelectedLevel1 != -1 && lastPositionSelectedLevel1 != position) {
            // The old index is still valid here. Level 1 is emptied only by clearList, which also
            // resets this index to -1.
            introducerListLv1.get(lastPositionSelectedLevel1).setItemSelected(false);
            introduceItemLv1Adapter.notifyDataSetChanged();
            lastPositionSelectedLevel1 = position;
            rvLv1.smoothScrollToPosition(position);
        } else {
            lastPositionSelectedLevel1 = position;
            rvLv1.smoothScrollToPosition(position);
        }

        //clear all list next when click new item
        introducerListLv2.clear();
        // Deeper levels hold the previous item's descendants. They are cleared before the new
        // request because getListIntroducers appends, and the old children would otherwise stay
        // ahead of the new ones.
        introduceItemLv2Adapter.notifyDataSetChanged();

        introducerListLv3.clear();
        introduceItemLv3Adapter.notifyDataSetChanged();

        introducerListLv4.clear();
        introduceItemLv4Adapter.notifyDataSetChanged();

        introducerListLv5.clear();
        introduceItemLv5Adapter.notifyDataSetChanged();

        introducerListLv6.clear();
        introduceItemLv6Adapter.notifyDataSetChanged();

        introducerListLv7.clear();
        introduceItemLv7Adapter.notifyDataSetChanged();

        // Indexes are reset along with their lists, so later taps never look up positions in data
        // that has been removed.
        lastPositionSelectedLevel2 = -1;
        lastPositionSelectedLevel3 = -1;
        lastPositionSelectedLevel4 = -1;
        lastPositionSelectedLevel5 = -1;
        lastPositionSelectedLevel6 = -1;
        lastPositionSelectedLevel7 = -1;

        // These rows come back one level at a time as new data arrives through getListIntroducers.
        lnRaking2.setVisibility(View.GONE);
        lnRaking3.setVisibility(View.GONE);
        lnRaking4.setVisibility(View.GONE);
        lnRaking5.setVisibility(View.GONE);
        lnRaking6.setVisibility(View.GONE);
        lnRaking7.setVisibility(View.GONE);

        // The id and position of the tapped item are sent with the request; the root request sends
        // null and -1 instead.
        presenter.getListIntroducers(id, TYPELIST.LEVEL2, position);
    }

    /**
     * The same flow as level 1, applied to level 2, with one addition. On every tap, including a
     * repeat one, the list is switched to the center decoration before the selection check, so its
     * end items can be centred too.
     */
    @Override
    public void clickItemSelectedLv2(int position, String id) {
        if (!isSelectedLevel2) {
            rvLv3.setVisibility(View.VISIBLE);
            isSelectedLevel2 = true;
        }

        // Both decorations are removed first because a decoration added twice is applied twice and
        // its offsets add up; removing one that is not attached has no effect. The new layout
        // manager and the re-set adapter make every child be laid out again with the new insets.
        rvLv2.removeItemDecoration(itemDecorationMargin);
        rvLv2.removeItemDecoration(itemDecorationCenter);
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvLv2.setLayoutManager(layoutManager);
        rvLv2.setAdapter(introduceItemLv2Adapter);
        rvLv2.addItemDecoration(itemDecorationCenter);

        // Selection is stored on the item itself through setItemSelected, and the adapter is
        // notified after each change so the rows redraw.
        introducerListLv2.get(position).setItemSelected(true);
        introduceItemLv2Adapter.notifyDataSetChanged();

        //isSelected = true => set scroll center position
        if (lastPositionSelectedLevel2 == position) {
            return;
        } else if (lastPositionSelectedLevel2 != -1 && lastPositionSelectedLevel2 != position) {
            // The old index still points into the current list, because this list is cleared only
            // together with a reset of the index.
            introducerListLv2.get(lastPositionSelectedLevel2).setItemSelected(false);
            introduceItemLv2Adapter.notifyDataSetChanged();
            lastPositionSelectedLevel2 = position;
            // The scroll runs on the layout manager installed above, so it uses the center
            // decoration's insets.
            rvLv2.smoothScrollToPosition(position);
        } else {
            lastPositionSelectedLevel2 = position;
            rvLv2.smoothScrollToPosition(position);
        }

        //clear all list next when click new item
        lastPositionSelectedLevel3 = -1;
        lastPositionSelectedLevel4 = -1;
        lastPositionSelectedLevel5 = -1;
        lastPositionSelectedLevel6 = -1;
        lastPositionSelectedLevel7 = -1;

        // Levels 3 to 7 held descendants of the previously tapped level-2 item and are emptied
        // before the new request.
        introducerListLv3.clear();
        introduceItemLv3Adapter.notifyDataSetChanged();

        introducerListLv4.clear();
        introduceItemLv4Adapter.notifyDataSetChanged();

        introducerListLv5.clear();
        introduceItemLv5Adapter.notifyDataSetChanged();

        introducerListLv6.clear();
        introduceItemLv6Adapter.notifyDataSetChanged();

        introducerListLv7.clear();
        introduceItemLv7Adapter.notifyDataSetChanged();


        lnRaking3.setVisibility(View.GONE);
        lnRaking4.setVisibility(View.GONE);
        lnRaking5.setVisibility(View.GONE);
        lnRaking6.setVisibility(View.GONE);
        lnRaking7.setVisibility(View.GONE);


        // The tapped level-2 item's children are requested as level 3.
        presenter.getListIntroducers(id, TYPELIST.LEVEL3, position);
    }

    /**
     * Level-3 counterpart of clickItemSelectedLv2. It switches to the center decoration, updates
     * the selection, empties levels 4 to 7 and requests the tapped item's children as level 4.
     */
    @Override
    public void clickItemSelectedLv3(int position, String id) {
        if (!isSelectedLevel3) {
            rvLv4.setVisibility(View.VISIBLE);
            isSelectedLevel3 = true;
        }
        // As at level 2, both decorations are removed before the center one is added, so offsets
        // never stack.
        rvLv3.removeItemDecoration(itemDecorationMargin);
        rvLv3.removeItemDecoration(itemDecorationCenter);
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvLv3.setLayoutManager(layoutManager);
        rvLv3.setAdapter(introduceItemLv3Adapter);
        rvLv3.addItemDecoration(itemDecorationCenter);
        introducerListLv3.get(position).setItemSelected(true);
        introduceItemLv3Adapter.notifyDataSetChanged();

        //isSelected = true => set scroll center position
        if (lastPositionSelectedLevel3 == position) {
            return;
        } else if (lastPositionSelectedLevel3 != -1 && lastPositionSelectedLevel3 != position) {
            // This index was reset to -1 whenever level 3 was cleared, so it is either -1 or a
            // position in the current list.
            introducerListLv3.get(lastPositionSelectedLevel3).setItemSelected(false);
            introduceItemLv3Adapter.notifyDataSetChanged();
            lastPositionSelectedLevel3 = position;
            rvLv3.smoothScrollToPosition(position);
        } else {
            lastPositionSelectedLevel3 = position;
            rvLv3.smoothScrollToPosition(position);
        }

        //clear all list next when click new item
        lastPositionSelectedLevel4 = -1;
        lastPositionSelectedLevel5 = -1;
        lastPositionSelectedLevel6 = -1;
        lastPositionSelectedLevel7 = -1;

        introducerListLv4.clear();
        introduceItemLv4Adapter.notifyDataSetChanged();

        introducerListLv5.clear();
        introduceItemLv5Adapter.notifyDataSetChanged();

        introducerListLv6.clear();
        introduceItemLv6Adapter.notifyDataSetChanged();

        introducerListLv7.clear();
        introduceItemLv7Adapter.notifyDataSetChanged();

        lnRaking4.setVisibility(View.GONE);
        lnRaking5.setVisibility(View.GONE);
        lnRaking6.setVisibility(View.GONE);
        lnRaking7.setVisibility(View.GONE);

        // The tapped level-3 item's children are requested as level 4.
        presenter.getListIntroducers(id, TYPELIST.LEVEL4, position);
    }

    /**
     * Level-4 counterpart: center decoration, selection update, levels 5 to 7 emptied, and the
     * tapped item's children requested as level 5.
     */
    @Override
    public void clickItemSelectedLv4(int position, String id) {
        if (!isSelectedLevel4) {
            rvLv5.setVisibility(View.VISIBLE);
            isSelectedLevel4 = true;
        }
        // The decoration switch runs before the repeat check, so even tapping the same item
        // rebuilds the layout.
        rvLv4.removeItemDecoration(itemDecorationMargin);
        rvLv4.removeItemDecoration(itemDecorationCenter);
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvLv4.setLayoutManager(layoutManager);
        rvLv4.setAdapter(introduceItemLv4Adapter);
        rvLv4.addItemDecoration(itemDecorationCenter);

        introducerListLv4.get(position).setItemSelected(true);
        introduceItemLv4Adapter.notifyDataSetChanged();

        //isSelected = true => set scroll center position
        if (lastPositionSelectedLevel4 == position) {
            return;
        } else if (lastPositionSelectedLevel4 != -1 && lastPositionSelectedLevel4 != position) {
            introducerListLv4.get(lastPositionSelectedLevel4).setItemSelected(false);
            introduceItemLv4Adapter.notifyDataSetChanged();
            lastPositionSelectedLevel4 = position;
            rvLv4.smoothScrollToPosition(position);
        } else {
            lastPositionSelectedLevel4 = position;
            rvLv4.smoothScrollToPosition(position);
        }

        //clear all list next when click new item
        lastPositionSelectedLevel5 = -1;
        lastPositionSelectedLevel6 = -1;
        lastPositionSelectedLevel7 = -1;

        introducerListLv5.clear();
        introduceItemLv5Adapter.notifyDataSetChanged();

        introducerListLv6.clear();
        introduceItemLv6Adapter.notifyDataSetChanged();

        introducerListLv7.clear();
        introduceItemLv7Adapter.notifyDataSetChanged();

        lnRaking5.setVisibility(View.GONE);
        lnRaking6.setVisibility(View.GONE);
        lnRaking7.setVisibility(View.GONE);

        // The tapped level-4 item's children are requested as level 5.
        presenter.getListIntroducers(id, TYPELIST.LEVEL5, position);
    }

    /**
     * Level-5 counterpart: center decoration, selection update, levels 6 and 7 emptied, and the
     * tapped item's children requested as level 6.
     */
    @Override
    public void clickItemSelectedLv5(int position, String id) {
        if (!isSelectedLevel5) {
            rvLv6.setVisibility(View.VISIBLE);
            isSelectedLevel5 = true;
        }
        // The same removal-before-add order as the other levels keeps exactly one decoration on
        // the list.
        rvLv5.removeItemDecoration(itemDecorationMargin);
        rvLv5.removeItemDecoration(itemDecorationCenter);
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvLv5.setLayoutManager(layoutManager);
        rvLv5.setAdapter(introduceItemLv5Adapter);
        rvLv5.addItemDecoration(itemDecorationCenter);

        introducerListLv5.get(position).setItemSelected(true);
        introduceItemLv5Adapter.notifyDataSetChanged();

        //isSelected = true => set scroll center position
        if (lastPositionSelectedLevel5 == position) {
            return;
        } else if (lastPositionSelectedLevel5 != -1 && lastPositionSelectedLevel5 != position) {
            introducerListLv5.get(lastPositionSelectedLevel5).setItemSelected(false);
            introduceItemLv5Adapter.notifyDataSetChanged();
            lastPositionSelectedLevel5 = position;
            rvLv5.smoothScrollToPosition(position);
        } else {
            lastPositionSelectedLevel5 = position;
            rvLv5.smoothScrollToPosition(position);
        }

        //clear all list next when click new item
        lastPositionSelectedLevel6 = -1;
        lastPositionSelectedLevel7 = -1;

        introducerListLv6.clear();
        introduceItemLv6Adapter.notifyDataSetChanged();

        introducerListLv7.clear();
        introduceItemLv7Adapter.notifyDataSetChanged();

        lnRaking6.setVisibility(View.GONE);
        lnRaking7.setVisibility(View.GONE);
        // The tapped level-5 item's children are requested as level 6.
        presenter.getListIntroducers(id, TYPELIST.LEVEL6, position);
    }

    /**
     * Level-6 counterpart: center decoration, selection update, level 7 emptied, and the tapped
     * item's children requested as level 7.
     */
    @Override
    public void clickItemSelectedLv6(int position, String id) {
        if (!isSelectedLevel6) {
            rvLv7.setVisibility(View.VISIBLE);
            isSelectedLevel6 = true;
        }
        // Exactly one decoration, the center one, is left attached after these steps.
        rvLv6.removeItemDecoration(itemDecorationMargin);
        rvLv6.removeItemDecoration(itemDecorationCenter);
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvLv6.setLayoutManager(layoutManager);
        rvLv6.setAdapter(introduceItemLv6Adapter);
        rvLv6.addItemDecoration(itemDecorationCenter);

        introducerListLv6.get(position).setItemSelected(true);
        introduceItemLv6Adapter.notifyDataSetChanged();

        //isSelected = true => set scroll center position
        if (lastPositionSelectedLevel6 == position) {
            return;
        } else if (lastPositionSelectedLevel6 != -1 && lastPositionSelectedLevel6 != position) {
            introducerListLv6.get(lastPositionSelectedLevel6).setItemSelected(false);
            introduceItemLv6Adapter.notifyDataSetChanged();
            lastPositionSelectedLevel6 = position;
            rvLv6.smoothScrollToPosition(position);
        } else {
            lastPositionSelectedLevel6 = position;
            rvLv6.smoothScrollToPosition(position);
        }

        //clear all list next when click new item
        lastPositionSelectedLevel7 = -1;

        introducerListLv7.clear();
        introduceItemLv7Adapter.notifyDataSetChanged();

        lnRaking7.setVisibility(View.GONE);

        // Level 7 is the last level requested here; a tap on its items sends no further request.
        presenter.getListIntroducers(id, TYPELIST.LEVEL7, position);
    }

    /**
     * The deepest level. It does the same decoration switch and selection update, but there is no
     * level below it, so nothing is cleared and no request is sent.
     */
    @Override
    public void clickItemSelectedLv7(int position, String id) {
        if (!isSelectedLevel7) {
            isSelectedLevel7 = true;
        }
        // Removing both decorations before adding the center one matches the other levels and
        // keeps the insets from adding up.
        rvLv7.removeItemDecoration(itemDecorationMargin);
        rvLv7.removeItemDecoration(itemDecorationCenter);
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvLv7.setLayoutManager(layoutManager);
        rvLv7.setAdapter(introduceItemLv7Adapter);
        rvLv7.addItemDecoration(itemDecorationCenter);

        introducerListLv7.get(position).setItemSelected(true);
        introduceItemLv7Adapter.notifyDataSetChanged();

        //isSelected = true => set scroll center position
        if (lastPositionSelectedLevel7 == position) {
            return;
        } else if (lastPositionSelectedLevel7 != -1 && lastPositionSelectedLevel7 != position) {
            introducerListLv7.get(lastPositionSelectedLevel7).setItemSelected(false);
            introduceItemLv7Adapter.notifyDataSetChanged();
            lastPositionSelectedLevel7 = position;
            rvLv7.smoothScrollToPosition(position);
        } else {
            lastPositionSelectedLevel7 = position;
            rvLv7.smoothScrollToPosition(position);
        }
    }

    /**
     * Pixels are dp times densityDpi / 160, since 1 dp equals 1 px at 160 dpi. Dividing by 160f
     * keeps the fraction: 50 dp at 420 dpi gives 50 × 2.625 = 131.25 px, which getSizeScreen
     * truncates to 131.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    /**
     * Appends the received items to the level's list rather than replacing it, which is why
     * callers clear first. Each item is stamped with its level. The count row shows the list size
     * after the append, and an empty result hides the row. The same list object is then handed
     * back to its adapter.
     */
    @Override
    public void getListIntroducers(List<ItemIntroducers> listIntroducers, TYPELIST typeLevel) {
        switch (typeLevel) {
            case LEVEL1:
                for (ItemIntroducers itemIntroducers : listIntroducers) {
                    itemIntroducers.setTypeLevel(TYPELIST.LEVEL1);
                    introducerListLv1.add(itemIntroducers);
                }
                // tvNoData depends on level 1 alone, since an empty root leaves nothing at all on
                // the screen.
                if (introducerListLv1.size() == 0) {
                    lnRaking1.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                    lnRaking1.setVisibility(View.VISIBLE);
                    // The count covers the whole list after appending. For example, 12 received
                    // items into a cleared list shows "12".
                    tvTotalRaking1.setText("" + introducerListLv1.size());
                }
                introduceItemLv1Adapter.setListIntroducers(introducerListLv1);

                break;
            // Levels 2 to 7 follow the same pattern but never touch tvNoData, so an empty deeper
            // level only hides its own count row.
            case LEVEL2:
                for (ItemIntroducers itemIntroducers : listIntroducers) {
                    itemIntroducers.setTypeLevel(TYPELIST.LEVEL2);
                    introducerListLv2.add(itemIntroducers);
                }
                if (introducerListLv2.size() == 0) {
                    lnRaking2.setVisibility(View.GONE);
                } else {
                    lnRaking2.setVisibility(View.VISIBLE);
                    tvTotalRaking2.setText("" + introducerListLv2.size());
                }
                introduceItemLv2Adapter.setListIntroducers(introducerListLv2);
                break;
            case LEVEL3:
                for (ItemIntroducers itemIntroducers : listIntroducers) {
                    itemIntroducers.setTypeLevel(TYPELIST.LEVEL3);
                    introducerListLv3.add(itemIntroducers);
                }
                if (introducerListLv3.size() == 0) {
                    lnRaking3.setVisibility(View.GONE);
                } else {
                    lnRaking3.setVisibility(View.VISIBLE);
                    tvTotalRaking3.setText("" + introducerListLv3.size());
                }
                introduceItemLv3Adapter.setListIntroducers(introducerListLv3);
                break;
            case LEVEL4:
                for (ItemIntroducers itemIntroducers : listIntroducers) {
                    itemIntroducers.setTypeLevel(TYPELIST.LEVEL4);
                    introducerListLv4.add(itemIntroducers);
                }
                if (introducerListLv4.size() == 0) {
                    lnRaking4.setVisibility(View.GONE);

                } else {
                    lnRaking4.setVisibility(View.VISIBLE);
                    tvTotalRaking4.setText("" + introducerListLv4.size());
                }
                introduceItemLv4Adapter.setListIntroducers(introducerListLv4);
                break;
            case LEVEL5:
                for (ItemIntroducers itemIntroducers : listIntroducers) {
                    itemIntroducers.setTypeLevel(TYPELIST.LEVEL5);
                    introducerListLv5.add(itemIntroducers);
                }
                if (introducerListLv5.size() == 0) {
                    lnRaking5.setVisibility(View.GONE);

                } else {
                    lnRaking5.setVisibility(View.VISIBLE);
                    tvTotalRaking5.setText("" + introducerListLv5.size());
                }
                introduceItemLv5Adapter.setListIntroducers(introducerListLv5);
                break;
            case LEVEL6:
                for (ItemIntroducers itemIntroducers : listIntroducers) {
                    itemIntroducers.setTypeLevel(TYPELIST.LEVEL6);
                    introducerListLv6.add(itemIntroducers);
                }
                if (introducerListLv6.size() == 0) {
                    lnRaking6.setVisibility(View.GONE);
                } else {
                    lnRaking6.setVisibility(View.VISIBLE);
                    tvTotalRaking6.setText("" + introducerListLv6.size());
                }
                introduceItemLv6Adapter.setListIntroducers(introducerListLv6);
                break;
            case LEVEL7:
                for (ItemIntroducers itemIntroducers : listIntroducers) {
                    itemIntroducers.setTypeLevel(TYPELIST.LEVEL7);
                    introducerListLv7.add(itemIntroducers);
                }
                if (introducerListLv7.size() == 0) {
                    lnRaking7.setVisibility(View.GONE);
                } else {
                    lnRaking7.setVisibility(View.VISIBLE);
                    tvTotalRaking7.setText("" + introducerListLv7.size());
                }
                introduceItemLv7Adapter.setListIntroducers(introducerListLv7);
                break;
        }
    }

    /**
     * Ends the pull-to-refresh spinner. The offline branch of the refresh listener calls it
     * directly.
     */
    @Override
    public void stopSwipeRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Chooses the decoration for the given level from childId. A value of 0 leaves the list
     * unchanged, 1 applies itemDecorationCenter, and any other value applies itemDecorationMargin.
     * A myPosition of -1, as sent with the root request, skips any change. Level 1 is never
     * changed here.
     */
    @Override
    public void getNumberChild(int childId, TYPELIST typeList, int myPosition) {
        switch (typeList) {
            case LEVEL1:

                break;
            case LEVEL2:
                if (myPosition == -1)
                    return;
                // A later tap on an item of this level switches it to the center decoration,
                // whatever is chosen here.
                switch (childId) {
                    case 0:
                        return;
                    case 1:
                        // Each case removes both decorations before adding one, the same guard
                        // against stacked offsets used in the click handlers. A fresh layout
                        // manager and the re-set adapter make the new insets take effect on every
                        // child.
                        rvLv2.removeItemDecoration(itemDecorationMargin);
                        rvLv2.removeItemDecoration(itemDecorationCenter);
                        CenterLayoutManager layoutManagerLv2 = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        rvLv2.setLayoutManager(layoutManagerLv2);
                        rvLv2.setAdapter(introduceItemLv2Adapter);
                        rvLv2.addItemDecoration(itemDecorationCenter);
                        break;
                    default:
                        // The removal order differs from case 1 but has no effect; only the
                        // decoration added last stays attached.
                        rvLv2.removeItemDecoration(itemDecorationCenter);
                        rvLv2.removeItemDecoration(itemDecorationMargin);
                        CenterLayoutManager layoutManagerLv2Default = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        rvLv2.setLayoutManager(layoutManagerLv2Default);
                        rvLv2.setAdapter(introduceItemLv2Adapter);
                        rvLv2.addItemDecoration(itemDecorationMargin);
                        break;
                }
                break;
            // Levels 3 to 7 repeat the level-2 logic on their own RecyclerView and adapter.
            case LEVEL3:
                if (myPosition == -1)
                    return;
                switch (childId) {
                    case 0:
                        return;
                    case 1:
                        rvLv3.removeItemDecoration(itemDecorationMargin);
                        rvLv3.removeItemDecoration(itemDecorationCenter);
                        CenterLayoutManager layoutManagerLv3 = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        rvLv3.setLayoutManager(layoutManagerLv3);
                        rvLv3.setAdapter(introduceItemLv3Adapter);
                        rvLv3.addItemDecoration(itemDecorationCenter);
                        break;
                    default:
                        rvLv3.removeItemDecoration(itemDecorationCenter);
                        rvLv3.removeItemDecoration(itemDecorationMargin);
                        CenterLayoutManager layoutManagerLv3Default = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        rvLv3.setLayoutManager(layoutManagerLv3Default);
                        rvLv3.setAdapter(introduceItemLv3Adapter);
                        rvLv3.addItemDecoration(itemDecorationMargin);
                        break;
                }
                break;
            case LEVEL4:
                if (myPosition == -1)
                    return;
                switch (childId) {
                    case 0:
                        return;
                    case 1:
                        rvLv4.removeItemDecoration(itemDecorationMargin);
                        rvLv4.removeItemDecoration(itemDecorationCenter);
                        CenterLayoutManager layoutManagerLv4 = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        rvLv4.setLayoutManager(layoutManagerLv4);
                        rvLv4.setAdapter(introduceItemLv4Adapter);
                        rvLv4.addItemDecoration(itemDecorationCenter);
                        break;
                    default:
                        rvLv4.removeItemDecoration(itemDecorationCenter);
                        rvLv4.removeItemDecoration(itemDecorationMargin);
                        CenterLayoutManager layoutManagerLv4Default = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        rvLv4.setLayoutManager(layoutManagerLv4Default);
                        rvLv4.setAdapter(introduceItemLv4Adapter);
                        rvLv4.addItemDecoration(itemDecorationMargin);
                        break;
                }
                break;
            case LEVEL5:
                if (myPosition == -1)
                    return;
                switch (childId) {
                    case 0:
                        return;
                    case 1:
                        rvLv5.removeItemDecoration(itemDecorationMargin);
                        rvLv5.removeItemDecoration(itemDecorationCenter);
                        CenterLayoutManager layoutManagerLv5 = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        rvLv5.setLayoutManager(layoutManagerLv5);
                        rvLv5.setAdapter(introduceItemLv5Adapter);
                        rvLv5.addItemDecoration(itemDecorationCenter);
                        break;
                    default:
                        rvLv5.removeItemDecoration(itemDecorationCenter);
                        rvLv5.removeItemDecoration(itemDecorationMargin);
                        CenterLayoutManager layoutManagerLv5Default = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        rvLv5.setLayoutManager(layoutManagerLv5Default);
                        rvLv5.setAdapter(introduceItemLv5Adapter);
                        rvLv5.addItemDecoration(itemDecorationMargin);
                        break;
                }
                break;
            case LEVEL6:
                if (myPosition == -1)
                    return;
                switch (childId) {
                    case 0:
                        return;
                    case 1:
                        rvLv6.removeItemDecoration(itemDecorationMargin);
                        rvLv6.removeItemDecoration(itemDecorationCenter);
                        CenterLayoutManager layoutManagerLv6 = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        rvLv6.setLayoutManager(layoutManagerLv6);
                        rvLv6.setAdapter(introduceItemLv6Adapter);
                        rvLv6.addItemDecoration(itemDecorationCenter);
                        break;
                    default:
                        rvLv6.removeItemDecoration(itemDecorationCenter);
                        rvLv6.removeItemDecoration(itemDecorationMargin);
                        CenterLayoutManager layoutManagerLv6Default = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        rvLv6.setLayoutManager(layoutManagerLv6Default);
                        rvLv6.setAdapter(introduceItemLv6Adapter);
                        rvLv6.addItemDecoration(itemDecorationMargin);
                        break;
                }
                break;
            // Level 7 gets the same treatment. Its decoration can still change later through
            // clickItemSelectedLv7.
            case LEVEL7:
                if (myPosition == -1)
                    return;
                switch (childId) {
                    case 0:
                        return;
                    case 1:
                        rvLv7.removeItemDecoration(itemDecorationMargin);
                        rvLv7.removeItemDecoration(itemDecorationCenter);
                        CenterLayoutManager layoutManagerLv7 = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        rvLv7.setLayoutManager(layoutManagerLv7);
                        rvLv7.setAdapter(introduceItemLv7Adapter);
                        rvLv7.addItemDecoration(itemDecorationCenter);
                        break;
                    default:
                        rvLv7.removeItemDecoration(itemDecorationCenter);
                        rvLv7.removeItemDecoration(itemDecorationMargin);
                        CenterLayoutManager layoutManagerLv7Default = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        rvLv7.setLayoutManager(layoutManagerLv7Default);
                        rvLv7.setAdapter(introduceItemLv7Adapter);
                        rvLv7.addItemDecoration(itemDecorationMargin);
                        break;
                }
                break;
        }


    }
}
