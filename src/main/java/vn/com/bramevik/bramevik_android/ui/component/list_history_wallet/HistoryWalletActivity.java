/*
 * Shows the signed-in user's wallet transaction history as a paged, pull-to-refresh list, with
 * date-range and status filters and a revenue total. The presenter fetches pages and calls back
 * into the View methods, which append rows, set the total, stop the spinner and toggle the
 * empty-state label. Filter state lives in fields shared by the dialog callbacks: the two date
 * text views, the status list and five flags. Each accepted filter change clears the list, resets
 * the shared offset in App to 0 and requests again from a null offset. A launch extra decides
 * whether back returns to the home screen.
 */
package vn.com.bramevik.bramevik_android.ui.component.list_history_wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.DatePickerItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ItemHistoryTransaction;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.detail_transaction.DetailTransactionActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.notifications.EndlessScrollListener;
import vn.com.bramevik.bramevik_android.ui.component.scan_qr.ScanQrActivity;
import vn.com.bramevik.bramevik_android.utils.AlertUtils;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;

public class HistoryWalletActivity extends BaseActivity implements HistoryWalletContract.View, HistoryWallletItemAdapter.EventClickItem, AlertUtils.ClickDatePicker, AlertUtils.ClickFilter {

    /**
     * Request code for the detail screen; a RESULT_OK reply for it triggers a full reload of the
     * list.
     */
    private static final int REQUEST_DETAIL_TRANSACTION = 1504;

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @Inject
    HistoryWalletPresenter presenter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgBackHome)
    ImageView imgBackHome;
    @BindView(R.id.rvHistoryWallet)
    RecyclerView rvHistoryWallet;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.imgScanQR)
    ImageView imgScanQR;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.lnDateFrom)
    LinearLayout lnDateFrom;
    @BindView(R.id.lnDateTo)
    LinearLayout lnDateTo;
    @BindView(R.id.tvDateFrom)
    TextView tvDateFrom;
    @BindView(R.id.tvDateTo)
    TextView tvDateTo;
    @BindView(R.id.tvRevenue)
    TextView tvRevenue;

    private User user;
    private HistoryWallletItemAdapter historyWallletItemAdapter;
    /**
     * Backing list handed to the adapter; pages are appended here, so it must be cleared before
     * any request that starts from the first page.
     */
    private List<ItemHistoryTransaction> historyTransactions = new ArrayList<>();
    private DatePickerItem datePickerItem;

    /**
     * Last applied filter choices, passed back into the filter dialog so it reopens with the same
     * boxes ticked.
     */
    private boolean isCoin = false;
    private boolean isCash = false;
    private boolean isWaiting = false;
    private boolean isRefuse = false;
    private boolean isCommission = false;
    /**
     * Status filter sent with each request; empty means no status filter, otherwise it holds five
     * positional slots filled in by clickApply.
     */
    private List<String> listStatus = new ArrayList<>();
    /**
     * Dates read from the text views by dateChoosed for requests; empty when the view still shows
     * the placeholder.
     */
    private String dateFrom = "";
    private String dateTo = "";
    /**
     * Last dates picked in the dialog, kept only to check the range; a pick that makes the range
     * invalid is reverted here.
     */
    private String dateFormatFrom = "";
    private String dateFormatTo = "";
    /**
     * Set from the launch extra; when true, back opens the home screen before finishing.
     */
    private boolean isBackHome = false;

    /**
     * Builds a launch intent; isBackHome chooses whether back returns to the home screen.
     */
    public static Intent getStartIntent(Context context, boolean isBackHome) {
        Intent intent = new Intent(context, HistoryWalletActivity.class);
        intent.putExtra("IS_BACK_HOME", isBackHome);
        return intent;
    }

    /**
     * No extra is added, so isBackHome stays false and back just finishes.
     */
    public static Intent getStartIntentPushNotification(Context context){
        return new Intent(context,HistoryWalletActivity.class);
    }


    /**
     * Must run before initializePresenter so the presenter field is filled.
     */
    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    /**
     * Order matters: the view is set on the presenter before the first request, and the list and
     * adapter exist before results arrive. The first load uses a null offset, no dates and an
     * empty status list; without a connection nothing is requested. The launch extra is read
     * afterwards because the first request does not depend on it.
     */
    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);
        checkShowIconScanQR();
        setupAppBar();
        setUpListHistoryWallet();
        if (isInternetConnected()) {
            listStatus.clear();
            historyTransactions.clear();
            presenter.getHistoryTransaction(null, "", "", listStatus);
        }
        getDataIntent();
    }

    private void checkShowIconScanQR() {
        // The empty-state label starts visible and is hidden by checkData once rows exist.
        tvNoData.setVisibility(View.VISIBLE);
        if (imgScanQR == null)return;
        user = App.getInstance().signedUser;
        // The scan icon is shown only when the user's type name equals TECHNICAL; a null type name
        // hides it.
        if (user.getType_name() == null) {
            imgScanQR.setVisibility(View.GONE);
        } else if (!user.getType_name().equals(User.UserType.TECHNICAL.name())) {
            imgScanQR.setVisibility(View.GONE);
        }else {
            imgScanQR.setVisibility(View.VISIBLE);
        }
    }

    private void getDataIntent() {
        if (getIntent() != null && getIntent().hasExtra("IS_BACK_HOME")) {
            isBackHome = getIntent().getBooleanExtra("IS_BACK_HOME", false);
        }
    }

    private void setupAppBar() {
        tvTitle.setText(getText(R.string.text_title_history_wallet));
    }

    @OnClick({R.id.imgScanQR, R.id.imgFilter, R.id.lnDateFrom, R.id.lnDateTo})
    public void onClick(View view) {
        // Both date pickers receive both current texts so the dialog sees the whole range; the
        // boolean tells clickChoose which end was picked.
        switch (view.getId()) {
            case R.id.imgScanQR:
                // Without camera permission the scanner opens later from allowPermissionCamera,
                // once permission is granted.
                if (!checkCameraPermission()) return;
                intentScanQR();
                break;
            case R.id.imgFilter:
                AlertUtils.showDialogFilter(this, isCoin, isCash, isWaiting, isRefuse, isCommission, this);
                break;
            case R.id.lnDateFrom:
                AlertUtils.showDialogDatePicker(this, tvDateFrom.getText().toString(), tvDateTo.getText().toString().trim(), true, this);
                break;
            case R.id.lnDateTo:
                AlertUtils.showDialogDatePicker(this, tvDateFrom.getText().toString(), tvDateTo.getText().toString().trim(), false, this);
                break;
        }

    }

    private void setUpListHistoryWallet() {
        // The paging offset lives in App and is shared; resetting it here makes the first scroll
        // page start at zero.
        App.getInstance().offsetTransactionList = 0;
        historyTransactions.clear();
        historyWallletItemAdapter = new HistoryWallletItemAdapter(historyTransactions, this, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvHistoryWallet.setLayoutManager(manager);
        rvHistoryWallet.setAdapter(historyWallletItemAdapter);
        EndlessScrollListener scrollListener = new EndlessScrollListener(manager) {
            // The page argument is unused; the offset comes from App. The dates are re-read first,
            // and a request is sent when either date is missing or the range is valid; otherwise
            // the empty state is refreshed and a toast is shown.
            @Override
            public void onLoadMore(int page) {
                if (!isInternetConnected()) return;
                if (!isInternetConnected()) return;
                dateChoosed();
                if (dateFrom.isEmpty() || dateTo.isEmpty()) {
                    presenter.getHistoryTransaction(App.getInstance().getOffsetListTransaction(), dateFrom, dateTo, listStatus);
                } else {
                    if (checkDateValid(dateFrom, dateTo)) {
                        presenter.getHistoryTransaction(App.getInstance().getOffsetListTransaction(), dateFrom, dateTo, listStatus);
                    } else {
                        checkData();
                        Toast.makeText(HistoryWalletActivity.this, getString(R.string.text_time_filter_invalid), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
                ;
        rvHistoryWallet.addOnScrollListener(scrollListener);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A pull always reloads from the first page with the current dates and status filter;
            // without a connection the spinner is stopped so it does not keep spinning.
            @Override
            public void onRefresh() {
                if (!isInternetConnected()) { swipeRefresh.setRefreshing(false); return; }
                if (!isInternetConnected()) return;
                dateChoosed();
                clearList();
                sendRequestGetList();
            }
        });
    }

    /**
     * Clearing the list, notifying the adapter and zeroing the offset go together so the next
     * request starts fresh and old rows are not shown twice.
     */
    private void clearList() {
        historyTransactions.clear();
        historyWallletItemAdapter.notifyDataSetChanged();
        App.getInstance().offsetTransactionList = 0;
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing home screen in the task and removes screens
        // above it instead of stacking a new one.
        if (isBackHome) {
            Intent intent = HomeActivity.getStartIntentHome(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_wallet;
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    /**
     * Appends rather than replaces, so successive scroll pages build up; the spinner is stopped on
     * every result.
     */
    @Override
    public void getListHistoryTransaction(List<ItemHistoryTransaction> list) {
        swipeRefresh.setRefreshing(false);
        for (ItemHistoryTransaction item : list) {
            historyTransactions.add(item);
        }
        historyWallletItemAdapter.setList(historyTransactions);
    }

    @Override
    public void getTotalMoney(String total) {
        // A null or empty total shows 0; otherwise the string is parsed as a double and formatted
        // by CommonUtils before the coin label is added.
        if (total == null || total.isEmpty()) {
            tvRevenue.setText("0 " + getString(R.string.text_coin));
        } else {
            tvRevenue.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(total)) + " " + getString(R.string.text_coin));
        }

    }

    @Override
    public void stopRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void checkData() {
        // With no rows the total is also reset to zero, so a stale total does not sit next to an
        // empty list.
        if (historyTransactions.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            tvRevenue.setText("0 " + getString(R.string.text_coin));
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Only the text argument is forwarded to the detail screen; the result is awaited so that a
     * change made there reloads this list.
     */
    @Override
    public void clickItemSelected(String text, boolean isOwn, String statusTransaction) {
        Intent intent = DetailTransactionActivity.getStartIntent(this, text, true,false);
        startActivityForResult(intent,REQUEST_DETAIL_TRANSACTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DETAIL_TRANSACTION) {
            clearList();
            dateChoosed();
            sendRequestGetList();
        }
    }

    @Override
    public void clickCancle(AlertDialog alertDialog) {
        alertDialog.dismiss();
    }

    /**
     * A null object, or one that is not a DatePickerItem, changes nothing. The range is checked
     * only once both ends have been picked. If the new to date falls before the from date, or the
     * new from date falls after the to date, the picked end is reverted, its text view keeps its
     * old text and no request is sent.
     */
    @Override
    public void clickChoose(AlertDialog alertDialog, boolean isFrom, Object object) {
        alertDialog.dismiss();
        if (object == null) return;
        if (object instanceof DatePickerItem) {
            datePickerItem = (DatePickerItem) object;
            String dateFormat = datePickerItem.getDateFormat();
            String previousDate = isFrom ? dateFormatFrom : dateFormatTo;
            if (isFrom) {
                dateFormatFrom = dateFormat;
            } else {
                dateFormatTo = dateFormat;
            }
            if (!dateFormatFrom.isEmpty() && !dateFormatTo.isEmpty()) {
                if (!checkDateValid(dateFormatFrom, dateFormatTo)) {
                    if (isFrom) dateFormatFrom = previousDate; else dateFormatTo = previousDate;
                    checkData();
                    Toast.makeText(this, getString(R.string.text_time_filter_invalid), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (isFrom) {
                        setDate(dateFormat, tvDateFrom);
                    } else {
                        setDate(dateFormat, tvDateTo);
                    }
                }
            } else {
                if (isFrom) {
                    setDate(dateFormat, tvDateFrom);
                } else {
                    setDate(dateFormat, tvDateTo);
                }
            }
            // Any accepted pick clears the list and reloads from the first page, with the dates
            // read back from the text views.
            clearList();
            dateChoosed();
            sendRequestGetList();
        }

    }

    private void setDate(String dateFormat, TextView textView) {
        textView.setText(dateFormat);
    }

    @Override
    public void clickApply(AlertDialog alertDialog, boolean isCoin, boolean isCash, boolean isWaiting, boolean isRefuse, boolean isCommission) {
        alertDialog.dismiss();
        // Rebuilt from scratch on each apply so earlier choices do not linger; for example,
        // ticking only cash gives ["", "cash", "", "", ""].
        listStatus.clear();
        listStatus.add(0, "xu");
        listStatus.add(1, "cash");
        listStatus.add(2, "wait_accept");
        listStatus.add(3, "cancel");
        listStatus.add(4, "commission");
        this.isCoin = isCoin;
        this.isCash = isCash;
        this.isWaiting = isWaiting;
        this.isRefuse = isRefuse;
        this.isCommission = isCommission;
        // The icon shows as on when any of the five filters is ticked.
        if (isCoin || isCash || isWaiting || isRefuse || isCommission) {
            imgFilter.setImageDrawable(getDrawable(R.drawable.ic_filter_on_wallet));
        } else {
            imgFilter.setImageDrawable(getDrawable(R.drawable.ic_filter_off_wallet));
        }

        // Unselected filters keep their slot as an empty string
        if (!isCoin) {
            // Removing the tag shifts later entries down by one, and the empty string then goes
            // back into the same index, so each tag keeps its fixed position, from coin at 0
            // through commission at 4.
            for (int i = 0; i < listStatus.size(); i++) {
                if ("xu".equals(listStatus.get(i))) {
                    listStatus.remove(i);
                }
            }
            listStatus.add(0, "");
        }
        if (!isCash) {
            for (int i = 0; i < listStatus.size(); i++) {
                if ("cash".equals(listStatus.get(i))) {
                    listStatus.remove(i);
                }
            }
            listStatus.add(1, "");
        }
        if (!isWaiting) {
            for (int i = 0; i < listStatus.size(); i++) {
                if ("wait_accept".equals(listStatus.get(i))) {
                    listStatus.remove(i);
                }
            }
            listStatus.add(2, "");
        }
        if (!isRefuse) {
            for (int i = 0; i < listStatus.size(); i++) {
                if ("cancel".equals(listStatus.get(i))) {
                    listStatus.remove(i);
                }
            }
            listStatus.add(3, "");
        }
        if (!isCommission) {
            for (int i = 0; i < listStatus.size(); i++) {
                if ("commission".equals(listStatus.get(i))) {
                    listStatus.remove(i);
                }
            }
            listStatus.add(4, "");
        }
        clearList();
        dateChoosed();
        sendRequestGetList();
    }

    /**
     * Resets only the status filter: the flags are cleared and listStatus is emptied, but the
     * picked dates are kept and still sent with the reload.
     */
    @Override
    public void clickRefresh(AlertDialog alertDialog) {
        alertDialog.dismiss();
        clearList();
        listStatus.clear();
        dateChoosed();
        isCoin = false;
        isCash = false;
        isWaiting = false;
        isRefuse = false;
        isCommission = false;
        imgFilter.setImageDrawable(getDrawable(R.drawable.ic_filter_off_wallet));
        if (isInternetConnected()) {
            sendRequestGetList();
        }
    }

    private void dateChoosed() {
        // The placeholder string from resources stands for no date chosen and becomes an empty
        // string.
        dateFrom = tvDateFrom.getText().toString().equals(getString(R.string.text_format_date)) ? "" : tvDateFrom.getText().toString();
        dateTo = tvDateTo.getText().toString().equals(getString(R.string.text_format_date)) ? "" : tvDateTo.getText().toString();
    }

    private void sendRequestGetList() {
        // Always asks for the first page, so callers clear the list beforehand.
        presenter.getHistoryTransaction(null, dateFrom, dateTo, listStatus);
    }

    private boolean checkDateValid(String dateFrom, String dateTo) {
        // Both strings must match MM/dd/yyyy. The range is invalid only when the to date is
        // strictly earlier, so equal dates pass; if either string fails to parse, the exception is
        // printed and the range counts as valid.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        Date fromDate = new Date();
        Date toDate = new Date();
        boolean isValid = true;
        try {
            fromDate = sdf.parse(dateFrom);
            toDate = sdf.parse(dateTo);
            if (toDate.getTime() < fromDate.getTime()) {
                isValid = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Called once camera permission is granted, so the scan started from onClick continues.
     */
    @Override
    protected void allowPermissionCamera(String[] grantResults) {
        super.allowPermissionCamera(grantResults);
        intentScanQR();
    }

    private void intentScanQR() {
        Intent intent = ScanQrActivity.getStartIntent(this,false);
        startActivity(intent);
    }

    @Override
    public void showTotalCoin() {
        // tvRevenue is bound as optional, so it may be null when the layout lacks it.
        if (tvRevenue != null) {
            tvRevenue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideTotalCoin() {
        if (tvRevenue != null) {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            tvRevenue.setVisibility(View.INVISIBLE);
        }
    }

}
