/*
 * Shows one technician's profile and lets the user act on it: a banner slideshow, a horizontal row
 * of services with their child services below, paged comments, medal counts, and actions to rate,
 * comment, like a child service, call, navigate to the address or book by cash or coin. The
 * injected presenter fetches data and answers through the view methods here, such as
 * showServiceInfoDetail, displayCommentList, getDataService, sendRequestLikeSuccess and
 * createBookingSuccess. The lists behind the adapters are fields that get cleared or appended in
 * place, followed by notifyDataSetChanged. Actions that need a signed-in user open the login
 * screen with a request code, and onActivityResult repeats that action after a successful login.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.data.remote.dto.CreateBooking;
import vn.com.bramevik.bramevik_android.data.remote.dto.IsLike;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceChildItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceInfoDetail;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceInfoItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.Tip;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.comment_detail.CommentDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.create_comment.CreateCommentActivity;
import vn.com.bramevik.bramevik_android.ui.component.detail_transaction.DetailTransactionActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.ui.component.service_info.ServiceChildItemAdapter;
import vn.com.bramevik.bramevik_android.ui.component.sliding_image.SlidingImageActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_main.StatusMainActivity;
import vn.com.bramevik.bramevik_android.utils.AlertUtils;
import vn.com.bramevik.bramevik_android.utils.CenterLayoutManager;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ImageUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;
import vn.com.bramevik.bramevik_android.utils.Constants;

/**
 * Implements the click listeners of the banner, service, child service and comment adapters, so
 * every list reports its taps back to this activity.
 */
public class TechnicalDetailActivity extends BaseActivity implements TechnicalDetailContract.View, ServiceItemAdapter.ItemClickListener, BannerAdapter.BannerItemListener, CommentItemAdapter.ItemClickListener, ServiceChildItemAdapter.ItemClickListener {

    /**
     * Filled by the Dagger component in initializeDagger, then handed to the base class and bound
     * to this view in initializePresenter.
     */
    @Inject
    TechnicalDetailPresenter presenter;

    @BindView(R.id.rvServiceParent)
    RecyclerView rvServiceParent;
    @BindView(R.id.rvServiceName)
    RecyclerView rvServiceName;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.imvCoin)
    ImageView imvCoin;
    @BindView(R.id.tvPayCash)
    TextView tvPayCash;
    @BindView(R.id.tvPayCoin)
    TextView tvPayCoin;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.tvFullname)
    TextView tvFullname;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvCertificate)
    TextView tvCertificate;

    @BindView(R.id.tvContact)
    TextView tvContact;

    @BindView(R.id.llOption)
    LinearLayout llOption;

    @BindView(R.id.tvRating)
    TextView tvRating;
    @BindView(R.id.tvTotalComment)
    TextView tvTotalComment;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.tvMountBronze)
    TextView tvMountBronze;
    @BindView(R.id.tvMountGold)
    TextView tvMountGold;
    @BindView(R.id.tvMountDiamond)
    TextView tvMountDiamond;
    @BindView(R.id.tvAddNewComment)
    TextView tvAddNewComment;
    @BindView(R.id.imgProfileAvatar)
    ImageView imgProfileAvatar;
    @BindView(R.id.tvIndex)
    TextView tvIndex;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvTitleIntro)
    TextView tvTitleIntro;
    private CommentItemAdapter commentItemAdapter;
    private ServiceItemAdapter serviceItemAdapter;
    private ServiceChildItemAdapter serviceChildItemAdapter;
    private BannerAdapter bannerAdapter;
    /**
     * Backing list shared with serviceChildItemAdapter; it is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing the current data.
     */
    private List<ServiceChildItem> serviceChildItems = new ArrayList<>();
    /**
     * Shared with BannerAdapter; it is also read by changeBannerTask, the page indicator and the
     * banner tap handler.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Account whose profile is shown, taken from the EXTRA_ACCOUNT_ID extra; it stays "" when the
     * extra is missing and is sent with comment, rating and service requests.
     */
    private String accountId = "";
    /**
     * Runs changeBannerTask; runBanner replaces it after removing the callbacks still pending on
     * the old instance.
     */
    private Handler handler = new Handler();
    /**
     * Last detail received; onItemClickSelected reads its service list, and it stays null until
     * the first detail arrives.
     */
    private ServiceInfoDetail serviceInfoDetail;
    private ServiceInfoItem serviceInfoItem;
    /**
     * Backing list of serviceItemAdapter, filled from the detail's data_service in the same order,
     * so an index into one matches the other.
     */
    private List<ServiceItem> serviceList = new ArrayList<>();
    /**
     * Request codes for the login screen and the comment screen; onActivityResult uses them to
     * pick which action to resume, and any other code that returns RESULT_OK reloads the comments.
     */
    private int RATING_CODE_REQUEST = 35;
    private int COMMENT_CODE_REQUEST = 10;
    private int CREATE_COMMENT_REQUEST = 1123;
    private int PAYMENT_CASH_REQUEST = 1217;
    private int PAYMENT_COIN_REQUEST = 1218;
    private int REPLY_COIN_REQUEST = 1219;
    private int LIKE_REQUEST = 1221;

    /**
     * Loaded comments; its size is the offset of the next page request, so it must be cleared
     * before reloading from the start.
     */
    private List<Comment> commentList = new ArrayList<>();

    private List<Tip> tipList = new ArrayList<>();

    /**
     * Record id sent as record_id in booking and like requests; it keeps its earlier value when a
     * new detail has an empty record id, and stays null if none ever arrives.
     */
    private String idTech = null;
    /**
     * When true, going back opens HomeActivity instead of only closing this screen.
     */
    private boolean isBackHome = false;
    /**
     * The banner task reschedules itself only while this is false.
     */
    private boolean stopPlayBanner = false;
    private String phone;
    /**
     * Moves the banner forward one page every CHANGE_PAGE_TIME, wrapping to the first page without
     * animation; with 3 banners, page 1 animates to 2 and page 2 jumps to 0. With fewer than two
     * banners it does not repost itself, so the loop ends.
     */
    private Runnable changeBannerTask = new Runnable() {
        @Override
        public void run() {
            // Stops the loop, without reposting, when the pager is not bound.
            if (pager == null) {
                return;
            }

            if (bannerList.size() > 1) {

                int currentPos = pager.getCurrentItem();
                if (currentPos == bannerList.size() - 1) {
                    pager.setCurrentItem(0, false);
                } else {
                    pager.setCurrentItem(currentPos + 1, true);
                }
                if (!stopPlayBanner) {
                    handler.postDelayed(changeBannerTask, Constants.CHANGE_PAGE_TIME);
                }
            }
        }
    };

    /**
     * Set as strings by getLatLong right before getDatePaymentBookClient reads them into the
     * booking parameters.
     */
    String latitude;
    String longitude;
    LocationManager locationManager;

    /**
     * Intent that also sets IS_BACK_HOME, so that onBackPressed returns to the home screen when
     * the flag is true.
     */
    public static Intent getStartIntentBackHome(Context context, String accountId, boolean isBackHome) {
        Intent intent = new Intent(context, TechnicalDetailActivity.class);
        intent.putExtra("EXTRA_ACCOUNT_ID", accountId);
        intent.putExtra("IS_BACK_HOME", isBackHome);
        return intent;
    }

    /**
     * Leaves out IS_BACK_HOME, so isBackHome keeps its default of false.
     */
    public static Intent getStartIntent(Context context, String accountId) {
        Intent intent = new Intent(context, TechnicalDetailActivity.class);
        intent.putExtra("EXTRA_ACCOUNT_ID", accountId);
        return intent;
    }

    /**
     * Single handler for the listed views. Comment, pay and rate check App.signedUser; without a
     * user they open login with their own request code so the action can be retried after login.
     */
    @OnClick({R.id.lnStatus, R.id.tvPayCash, R.id.tvPayCoin, R.id.tvRating, R.id.tvContact, R.id.tvAddress, R.id.tvAddNewComment, R.id.tvTotalComment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddNewComment:
                if (!ObjectUtil.isNull(App.getInstance().signedUser)) {
                    navigateToCreateNewComment();
                } else {
                    navigateToLoginScreen(COMMENT_CODE_REQUEST);
                }
                break;

            case R.id.tvContact:
                // phone is set only by showServiceInfoDetail, so before the detail loads, or when
                // it has no phone, a toast is shown instead.
                if (ObjectUtil.isEmptyStr(phone)) {
                    showToast(R.string.err_not_existed_phone_tech);
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
                break;

            case R.id.lnStatus:
                // user is built from the loaded detail, so a tap before it arrives is ignored.
                if (!ObjectUtil.isNull(user))
                    startActivity(StatusMainActivity.getStartIntentAccount(this, user));
                break;
            case R.id.tvAddress:
                // The address text on screen is used as the navigation query; an empty address
                // does nothing.
                String address = tvAddress.getText().toString();
                if (ObjectUtil.isEmptyStr(address)) {
                    return;
                }
                navigateToGoogleMap(address);
                break;

            case R.id.tvPayCash:
                if (!ObjectUtil.isNull(App.getInstance().signedUser)) {
                    // "cash" and "xu" are passed through unchanged as type_payment in the booking
                    // request.
                    getLatLong("cash");
                } else {
                    navigateToLoginScreen(PAYMENT_CASH_REQUEST);
                }
                break;
            case R.id.tvPayCoin:
                if (!ObjectUtil.isNull(App.getInstance().signedUser)) {

                    getLatLong("xu");
                } else {
                    navigateToLoginScreen(PAYMENT_COIN_REQUEST);
                }
                break;
            case R.id.tvRating:
                if (!ObjectUtil.isNull(App.getInstance().signedUser)) {
                    showRatingDialog();
                } else {
                    navigateToLoginScreen(RATING_CODE_REQUEST);
                }
                break;
            case R.id.tvTotalComment:
                // Asks for the next page of comments; the offset is the number already shown.
                getCommentList(accountId);
                break;
            default:
                break;
        }
    }


    @Override
    public void showDialogPaymentNotice() {
        AlertUtils.showDialogPaymentNotice(this, new AlertUtils.ClickPayment() {
            @Override
            public void clickCanclePayment(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void clickAcceptPayment(AlertDialog dialog, String checkCash, String checkCoin) {
            }
        });
    }
    /**
     * Small profile (id, full name, cropped image) built in showServiceInfoDetail and passed to
     * the status screen.
     */
    User user;

    @Override
    public int getLayoutId() {
        return R.layout.service_detail_activity;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
        setTitleToolbar(getString(R.string.detail));
        bannerAdapter = new BannerAdapter(this, bannerList);
        bannerAdapter.setBannerItemListener(this);
        pager.setAdapter(bannerAdapter);
        // The pager's size is known only after layout; posting waits until it has been measured,
        // so the banner adapter gets real dimensions instead of zero.
        pager.post(new Runnable() {
            @Override
            public void run() {
                bannerAdapter.setHeight(pager.getHeight());
                bannerAdapter.setWidth(pager.getWidth());
            }
        });
        // Update the page indicator when the banner page changes.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page position starts at zero and the indicator counts from one; position 0
                // of 3 banners shows "1/3".
                int pos = position + 1;
                String indexText = pos + "/" + bannerList.size();
                tvIndex.setText(indexText);
            }
        });

        setupServiceChildList();
        setupServiceList();
        setupCommentList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.getInstance().saveScreenAction(2);

    }

    @Override
    protected void onPause() {
        super.onPause();
        App.getInstance().saveScreenAction(0);
    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        getDataIntent();
        // With nested scrolling off, the three lists move together with the outer NestedScrollView
        // as one page instead of each scrolling on its own.
        rvServiceParent.setNestedScrollingEnabled(false);
        rvServiceName.setNestedScrollingEnabled(false);
        rvComment.setNestedScrollingEnabled(false);
        presenter.getListTip();
    }

    private void getDataIntent() {
        // Each extra is read only when present, so missing extras keep the defaults false and "".
        if (getIntent() != null) {
            if (getIntent().hasExtra("IS_BACK_HOME")) {
                isBackHome = getIntent().getBooleanExtra("IS_BACK_HOME", false);
            }
            if (getIntent().hasExtra("EXTRA_ACCOUNT_ID")) {
                accountId = getIntent().getStringExtra("EXTRA_ACCOUNT_ID");
            }
        }
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }


    @Override
    public void onBackPressed() {
        if (isBackHome) {
            Intent intent = HomeActivity.getStartIntentHome(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void runBanner(List<String> bannerList) {
        pager.setVisibility(View.VISIBLE);
        this.bannerList.clear();
        this.bannerList.addAll(bannerList);
        bannerAdapter.notifyDataSetChanged();

        if (ObjectUtil.isEmptyList(this.bannerList)) {
            pager.setVisibility(View.GONE);
            return;
        }
        if (pager != null) {
            String indexText = "1/" + this.bannerList.size();
            tvIndex.setText(indexText);

            // Pending posts are removed before the new handler is made, so two loops are never
            // both moving the pages.
            handler.removeCallbacks(changeBannerTask);
            handler = new Handler();
            handler.postDelayed(changeBannerTask, Constants.CHANGE_PAGE_TIME);
        }
    }

    @Override
    public void navigateToSlidingImageActivity(List<String> images, int imagePos) {
        Intent intent = new Intent(this, SlidingImageActivity.class);
        intent.putStringArrayListExtra("EXTRA_IMAGE_LIST", (ArrayList<String>) images);
        intent.putExtra("CURRENT_IMAGE", imagePos);
        startActivity(intent);
    }

    @Override
    public void displayServiceChild(List<ServiceChildItem> serviceItemList) {
        if (ObjectUtil.isEmptyList(serviceItemList)) {
            return;
        }
        serviceChildItems.addAll(serviceItemList);
        serviceChildItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRatingDialog() {
        boolean[] isActive = {false};
        int[] index = new int[]{0};
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rating_tech_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        ImageView imgProfileAvatar = dialog.findViewById(R.id.imgProfileAvatar);

        ImageView imgBronzeTransparent = dialog.findViewById(R.id.imgBronzeTransparent);
        ImageView imgGoldTransparent = dialog.findViewById(R.id.imgGoldTransparent);
        ImageView imgDiamondTransparent = dialog.findViewById(R.id.imgDiamondTransparent);

        TextView tvRating = dialog.findViewById(R.id.tvRating);

        // The default avatar is loaded first; when the signed-in user has an avatar URL, Glide
        // then replaces it and falls back to the default on error.
        Picasso.get().load(R.mipmap.close_ic).into(imgClose);
        Picasso.get().load(R.drawable.ic_avatar_default).into(imgProfileAvatar);
        // getAvatar is called on signedUser directly, so this dialog is opened only after a
        // signed-in user has been checked or a login has returned RESULT_OK.
        if (!ObjectUtil.isEmptyStr(App.getInstance().signedUser.getAvatar())) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_avatar_default)
                    .dontTransform();
            Glide.with(getApplicationContext()).load(App.getInstance().signedUser.getAvatar()).apply(options).into(imgProfileAvatar);
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        imgBronzeTransparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index[0] = 1;
                isActive[0] = true;
                tvRating.setBackgroundColor(getResources().getColor(R.color.colorBackgroundGG));
                imgBronzeTransparent.setVisibility(View.INVISIBLE);
                imgGoldTransparent.setVisibility(View.VISIBLE);
                imgDiamondTransparent.setVisibility(View.VISIBLE);
            }
        });
        imgGoldTransparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index[0] = 2;
                isActive[0] = true;
                tvRating.setBackgroundColor(getResources().getColor(R.color.colorBackgroundGG));
                imgBronzeTransparent.setVisibility(View.VISIBLE);
                imgGoldTransparent.setVisibility(View.INVISIBLE);
                imgDiamondTransparent.setVisibility(View.VISIBLE);
            }
        });
        imgDiamondTransparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index[0] = 3;
                isActive[0] = true;
                tvRating.setBackgroundColor(getResources().getColor(R.color.colorBackgroundGG));
                imgBronzeTransparent.setVisibility(View.VISIBLE);
                imgGoldTransparent.setVisibility(View.VISIBLE);
                imgDiamondTransparent.setVisibility(View.INVISIBLE);
            }
        });
        tvRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each medal tap sets both values together, so a tap on submit before any medal is
                // chosen does nothing and leaves the dialog open.
                if (isActive[0] && index[0] != 0) {
                    String rateLevel = "bronze";
                    switch (index[0]) {
                        case 1:
                            rateLevel = "bronze";
                            break;
                        case 2:
                            rateLevel = "gold";
                            break;
                        case 3:
                            rateLevel = "diamond";
                            break;
                    }
                    // Without a connection the dialog still closes, but no rating is sent.
                    if (isInternetConnected()) {
                        presenter.sendRequestRating(accountId, rateLevel);
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void getCommentList(String accountId) {
        getCommentList(accountId, false);
    }

    @Override
    public void getCommentList(String accountId, boolean isScroll) {
        Map<String, String> map = new HashMap<>();
        map.put("account_id", accountId);
        map.put("offset", String.valueOf(commentList.size()));
        map.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_COMMENT));
        presenter.sendRequestGetCommentList(map, isScroll);
    }

    @Override
    public void displayCommentList(List<Comment> comments, int totalComment, boolean isScroll) {
        // Each fetched page is appended below the comments already shown.
        commentList.addAll(comments);
        if (totalComment > commentList.size()) {
            tvTotalComment.setVisibility(View.VISIBLE);
            String value = String.format(getString(R.string.total_comment), (totalComment - commentList.size()));
            tvTotalComment.setText(value);
        } else {
            tvTotalComment.setVisibility(View.GONE);
        }

        commentItemAdapter.notifyDataSetChanged();

        if (isScroll) {
            // Scrolling is posted so it runs after the new rows are laid out; run right away,
            // fullScroll would use the old content height.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    @Override
    public void navigateToCommentDetail(String commentId) {
        Intent intent = new Intent(this, CommentDetailActivity.class);
        intent.putExtra("EXTRA_COMMENT_ID", commentId);
        intent.putExtra("EXTRA_ACCOUNT_ID", accountId);
        startActivity(intent);
    }

    @Override
    public void getListTip(List<Tip> list) {
        for (Tip tip : list) {
            tipList.add(tip);
        }
    }

    @Override
    public void createBookingSuccess(CreateBooking bookClient) {

        Toast.makeText(this, getString(R.string.text_waiting_payment), Toast.LENGTH_SHORT).show();
        startActivity(DetailTransactionActivity.getStartIntent(this, bookClient.getId(), true, false));
    }

    @Override
    public void navigateToGoogleMap(String location) {
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + Uri.encode(location, " ,/"));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        try {
            startActivity(mapIntent);
        } catch (ActivityNotFoundException ex) {
            Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW);
            unrestrictedIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps"));
            startActivity(unrestrictedIntent);
        }
    }

    @Override
    public void navigateToLoginScreen(int requestCode) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setupServiceChildList() {
        serviceChildItemAdapter = new ServiceChildItemAdapter(serviceChildItems, this, true, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        this.rvServiceName.setLayoutManager(mLayoutManager);
        rvServiceName.setHasFixedSize(true);
        rvServiceName.setAdapter(serviceChildItemAdapter);
    }

    @Override
    public void setupServiceList() {
        serviceItemAdapter = new ServiceItemAdapter(serviceList, this);
        serviceItemAdapter.setClickListener(this);
        RecyclerView.LayoutManager mLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvServiceParent.setLayoutManager(mLayoutManager);
        rvServiceParent.setHasFixedSize(true);
        rvServiceParent.setAdapter(serviceItemAdapter);
    }

    @Override
    public void setupCommentList() {
        commentItemAdapter = new CommentItemAdapter(commentList, this);
        commentItemAdapter.setClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvComment.setLayoutManager(linearLayoutManager);
        rvComment.setHasFixedSize(true);
        rvComment.setAdapter(commentItemAdapter);
    }

    @Override
    public void navigateToCreateNewComment() {
        Intent intent = new Intent(this, CreateCommentActivity.class);
        intent.putExtra("EXTRA_ACCOUNT_ID", accountId);
        startActivityForResult(intent, CREATE_COMMENT_REQUEST);
    }

    @Override
    public void showServiceInfoDetail(ServiceInfoDetail item) {
        imvCoin.setVisibility(View.VISIBLE);
        if (item != null && item.getIsWallet() != null) {
            if (item.getIsWallet().equalsIgnoreCase("1")) {
                imvCoin.setVisibility(View.VISIBLE);
            } else {
                imvCoin.setVisibility(View.GONE);
            }
        } else {
            imvCoin.setVisibility(View.GONE);
        }
        // A null item stops here, after the coin icon, and leaves every other view as it was.
        if (ObjectUtil.isNull(item)) {
            return;
        }
        this.serviceInfoDetail = item;
        user = new User();
        user.setId(item.getId());
        user.setFullname(item.getFullname());
        user.setCrop_img_src(item.getCrop_img_src());
        // The first service's child items are shown at first, which matches the selection set to 0
        // further down.
        if ((!ObjectUtil.isEmptyList(item.getData_service())
                && !ObjectUtil.isNull(item.getData_service().get(0))
                && !ObjectUtil.isEmptyList(item.getData_service().get(0).getData_child_service()))) {

            List<ServiceChildItem> list = item.getData_service().get(0).getData_child_service();

            serviceChildItems.clear();
            serviceChildItems.addAll(list);
            serviceChildItemAdapter.notifyDataSetChanged();
        }

        if (!ObjectUtil.isNull(tvIntro))
            tvIntro.setText(item.getAbout_content());

        if (item.getAbout_content() == null || item.getAbout_content().isEmpty()) {
            tvTitleIntro.setVisibility(View.GONE);
            tvIntro.setVisibility(View.GONE);

        } else {
            tvTitleIntro.setVisibility(View.VISIBLE);
            tvIntro.setVisibility(View.VISIBLE);
        }
        // This local list shadows the field; runBanner copies it into the field. Without banner
        // data runBanner is skipped, so the pager keeps its earlier state.
        List<String> bannerList = new ArrayList<String>();
        if (!ObjectUtil.isEmptyList(item.getData_banner())) {
            bannerList.addAll(item.getData_banner());
            runBanner(bannerList);
        }

        if (!ObjectUtil.isEmptyStr(item.getRecordId())) {
            idTech = item.getRecordId();
        }

        // The booking options are hidden when the signed-in user views their own profile.
        if (User.checkParentId(App.getInstance().getSettingPreference())) {
            String idTech = (item.getId() == null) ? "" : item.getId();
            if (idTech.equals(App.getInstance().getSettingPreference().getString("PREF_USER_ID", ""))) {
                llOption.setVisibility(View.GONE);
            } else {
                llOption.setVisibility(View.VISIBLE);
            }
        } else {
            llOption.setVisibility(View.GONE);
        }

        if (!ObjectUtil.isEmptyStr(item.getAvatar())) {
            Picasso.get().load(item.getAvatar()).placeholder(R.drawable.img_default_avatar_m).into(imgProfileAvatar);
        } else {
            Picasso.get().load(R.drawable.img_default_avatar_m).into(imgProfileAvatar);
        }

        List<ServiceItem> list = item.getData_service();

        // Selection starts at the first service. setItemChange takes the neighbours in the order
        // previous, next, second previous, second next, with -1 for one outside the list; with 2
        // services that is (-1, 1, -1, -1).
        if (!ObjectUtil.isEmptyList(list)) {
            serviceList.clear();
            serviceItemAdapter.notifyDataSetChanged();
            serviceList.addAll(list);
            serviceItemAdapter.setSelectedItem(0);
            serviceItemAdapter.setItemChange(
                    -1,
                    (serviceList.size() <= 1) ? -1 : 1,
                    -1,
                    (serviceList.size() <= 2) ? -1 : 2
            );
            serviceItemAdapter.notifyDataSetChanged();
        }

        tvFullname.setText(item.getFullname());
        phone = item.getPhone();
        tvPhone.setText(phone);
        tvAddress.setText(item.getAddress());
        // The certificate number is appended directly after the label text.
        tvCertificate.setText(getString(R.string.number_certificate) + item.getCertificate_number());
        // Each count defaults to "0" when the medal list has no entry for its key, and a later
        // entry with the same key replaces an earlier one. The loop expects a non-null medal list.
        String mountBronze = "0";
        String mountGold = "0";
        String mountDiamond = "0";
        for (ServiceInfoDetail.MedalItem medalItem : item.getData_medal()) {
            if (medalItem.getMedal_key().equals("diamond")) {
                mountDiamond = medalItem.getAmount();
            }
            if (medalItem.getMedal_key().equals("gold")) {
                mountGold = medalItem.getAmount();
            }
            if (medalItem.getMedal_key().equals("bronze")) {
                mountBronze = medalItem.getAmount();
            }
        }
        tvMountBronze.setText(mountBronze);
        tvMountGold.setText(mountGold);
        tvMountDiamond.setText(mountDiamond);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!ObjectUtil.isNull(handler) && !ObjectUtil.isNull(changeBannerTask))
            handler.removeCallbacks(changeBannerTask);
    }

    @Override
    public void onItemClickSelected(int selectedItem, int totalItem) {
        // Ignores taps that come before the adapter and the first detail are in place.
        if (serviceItemAdapter == null || serviceInfoDetail == null) {
            return;
        }

        serviceItemAdapter.setSelectedItem(selectedItem);
        serviceItemAdapter.setItemChange(
                ((selectedItem - 1) < 0) ? -1 : (selectedItem - 1),
                ((selectedItem + 1) > (totalItem - 1)) ? -1 : (selectedItem + 1),
                ((selectedItem - 2) < 0) ? -1 : (selectedItem - 2),
                ((selectedItem + 2) > (totalItem - 1)) ? -1 : (selectedItem + 2)
        );
        serviceItemAdapter.notifyDataSetChanged();

        if (ObjectUtil.isEmptyList(serviceInfoDetail.getData_service())) {
            return;
        }
        // Cleared first because displayServiceChild appends; the selected index works for
        // data_service because serviceList was copied from it in the same order.
        serviceChildItems.clear();
        serviceChildItemAdapter.notifyDataSetChanged();
        displayServiceChild(serviceInfoDetail.getData_service().get(serviceItemAdapter.getSelectedItem()).getData_child_service());
        rvServiceParent.smoothScrollToPosition(selectedItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RATING_CODE_REQUEST) {
                showRatingDialog();
            } else if (requestCode == COMMENT_CODE_REQUEST) {
                navigateToCreateNewComment();
            } else if (requestCode == PAYMENT_CASH_REQUEST) {
                getLatLong("cash");
            } else if (requestCode == PAYMENT_COIN_REQUEST) {
                getLatLong("xu");
            } else if (requestCode == REPLY_COIN_REQUEST) {
                // positionReply was stored by onCommentClickSelected before login; -1 means there
                // is no position to return to.
                if (App.getInstance().positionReply != -1) {
                    if (!ObjectUtil.isEmptyList(commentList)) {
                        Comment item = commentList.get(App.getInstance().positionReply);
                        navigateToCommentDetail(item.getId());
                    }
                }
            } else if (requestCode == LIKE_REQUEST) {
                // After a login for a like, the service data is requested again instead of sending
                // the like.
                presenter.sendRequestGetDataService(accountId);
            } else {
                // Any other code, including CREATE_COMMENT_REQUEST, clears the comments and loads
                // the first page again, then scrolls to the bottom.
                commentList.clear();
                commentItemAdapter.notifyDataSetChanged();
                getCommentList(accountId, true);
            }
        }
    }

    /**
     * Uses the last location kept in App; without one, a toast is shown and no booking request is
     * made.
     */
    void getLatLong(String paymentType) {
        LatLng latLng = App.getInstance().currentLatLong;
        if (!ObjectUtil.isNull(latLng)) {
            latitude = String.valueOf(latLng.latitude);
            longitude = String.valueOf(latLng.longitude);
            getDatePaymentBookClient(paymentType);
            return;
        } else {
            Toast.makeText(this, getString(R.string.unable_to_find_location), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the booking request from the saved coordinates, the payment type and idTech, together
     * with a fixed version string, is_redeem "1" and an empty product id, then hands it to the
     * presenter.
     */
    void getDatePaymentBookClient(String paymentType) {
        Map<String, String> params = new HashMap<>();
        params.put("lat", latitude);
        params.put("long", longitude);
        params.put("type_payment", paymentType);
        params.put("record_id", idTech);
        params.put("app_version", "6.0.80");
        params.put("is_redeem", "1");
        params.put("id_product", "");

        presenter.sendRequestBookingClient(params);
    }

    /**
     * Dialog that cannot be cancelled by tapping outside; its positive button opens the system
     * location settings and its negative button closes it.
     */
    private void OnGPS() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Enable GPS").setCancelable(false).setPositiveButton(getString(R.string.drawer_open), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            }
        }).setNegativeButton(getString(R.string.drawer_close), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClickListener() {
        if (!ObjectUtil.isEmptyList(bannerList)) {
            navigateToSlidingImageActivity(bannerList, pager.getCurrentItem());
        }
    }

    @Override
    public void onCommentClickSelected(int position) {
        App.getInstance().positionReply = position;
        if (!ObjectUtil.isNull(App.getInstance().signedUser)) {
            if (!ObjectUtil.isEmptyList(commentList)) {
                Comment item = commentList.get(position);
                navigateToCommentDetail(item.getId());
            }
        } else {
            navigateToLoginScreen(REPLY_COIN_REQUEST);
        }
    }

    @Override
    public void onImageClickSelected(Comment comment, int position) {
        List<String> images = new ArrayList<>();
        if (!ObjectUtil.isEmptyList(comment.getList_img())) {
            for (Comment.Image item : comment.getList_img()) {
                images.add(Settings.URL_SERVER + item.getImage_path());
            }
        }

        if (!ObjectUtil.isEmptyList(images)) {
            navigateToSlidingZoomImageActivity(images, position);
        }
    }

    private void navigateToSlidingZoomImageActivity(List<String> images, int position) {
        ImageUtils.onReviewImage(this, images, position);
    }

    @Override
    public void onItemChecked(int position, boolean isChecked) {
        if (!ObjectUtil.isNull(App.getInstance().signedUser)) {
            Map<String, String> params = new HashMap<>();
            params.put("category_id", serviceChildItems.get(position).getId());
            params.put("record_id", idTech);
            params.put("is_like", isChecked ? "1" : "0");
            presenter.sendRequestLike(params, position, isChecked);
        } else {
            navigateToLoginScreen(LIKE_REQUEST);
        }
    }

    @Override
    public void onClickZoomImage(int imagePos) {
        List<String> images = new ArrayList<>();
        if (!ObjectUtil.isNull(serviceChildItems.get(imagePos).getImgSrc()) && !ObjectUtil.isEmptyStr(serviceChildItems.get(imagePos).getImgSrc())) {
            images.add(Settings.URL_SERVER + serviceChildItems.get(imagePos).getImgSrc());
        }

        if (!ObjectUtil.isEmptyList(images)) {
            navigateToSlidingZoomImageActivity(images, 0);
        }
    }

    @Override
    public void sendRequestLikeSuccess(int position, boolean isChecked) {
        String numberLike = serviceChildItems.get(position).getNumberLike() == null ? "0" : serviceChildItems.get(position).getNumberLike();
        // This parse only checks the text; its result is discarded and the text is parsed again
        // below.
        try {
            int like = Integer.parseInt(numberLike);
        } catch (Exception e) {
            numberLike = "0";
        }

        int like = Integer.parseInt(numberLike);
        if (isChecked) {
            like++;
            serviceChildItems.get(position).setNumberLike(like + "");
        } else {
            like--;
            serviceChildItems.get(position).setNumberLike(like + "");
        }

        // Creates the IsLike object when the item has none, so the like state is stored either
        // way.
        if (serviceChildItems.get(position).getIsLike() == null) {
            IsLike isLike = new IsLike();
            isLike.setCheckIsLike(isChecked ? "1" : "0");
            serviceChildItems.get(position).setIsLike(
                    isLike
            );
        } else {
            serviceChildItems.get(position).getIsLike().setCheckIsLike(isChecked ? "1" : "0");
        }
        serviceChildItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataService(ServiceInfoDetail item) {
        serviceList.clear();
        serviceItemAdapter.notifyDataSetChanged();


        serviceChildItems.clear();
        serviceChildItemAdapter.notifyDataSetChanged();

        setupServiceList();
        this.serviceInfoDetail = item;
        List<ServiceItem> serviceItemList = item.getData_service();
        if (!ObjectUtil.isEmptyList(serviceItemList)) {
            serviceList.addAll(serviceItemList);
            serviceItemAdapter.setSelectedItem(0);
            serviceItemAdapter.setItemChange(
                    -1,
                    (serviceList.size() <= 1) ? -1 : 1,
                    -1,
                    (serviceList.size() <= 2) ? -1 : 2
            );
            serviceItemAdapter.notifyDataSetChanged();
        }
        if ((!ObjectUtil.isEmptyList(item.getData_service())
                && !ObjectUtil.isNull(item.getData_service().get(0))
                && !ObjectUtil.isEmptyList(item.getData_service().get(0).getData_child_service()))) {

            List<ServiceChildItem> list = item.getData_service().get(0).getData_child_service();

            serviceChildItems.addAll(list);
            serviceChildItemAdapter.notifyDataSetChanged();
        }

    }
}
