/*
 * Lets the signed-in user enter an amount for a customer named in the intent extras and optionally
 * add a percentage tip chosen from a grid. The user confirms in a dialog, and a cash payment
 * request then goes out through the presenter. The text watcher and the tip callbacks keep
 * totalPayment, the total shown in the dialog, in step with the amount and the chosen percent.
 * When the presenter reports a created booking, the screen opens its transaction detail and
 * finishes.
 */
package vn.com.bramevik.bramevik_android.ui.component.info_payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import vn.com.bramevik.bramevik_android.data.remote.dto.CreateBooking;
import vn.com.bramevik.bramevik_android.data.remote.dto.Tip;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.detail_transaction.DetailTransactionActivity;
import vn.com.bramevik.bramevik_android.utils.AlertUtils;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;

public class InfoPaymentActivity extends BaseActivity
        implements InfoPaymentContract.View, TipItemAdapter.ClickItem, AlertUtils.ClickSubmit {

    @Inject
    InfoPaymentPresenter presenter;

    @BindView(R.id.imgBackHome)
    ImageView imgBackHome;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgAvatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvCodeIntro)
    TextView tvCodeIntro;
    @BindView(R.id.edtCoin)
    EditText edtCoin;
    @BindView(R.id.rvTips)
    RecyclerView rvTips;
    @BindView(R.id.btnCash)
    Button btnCash;

    /**
     * Percent of the selected tip as a decimal string, or null when no tip is selected. It is
     * parsed with Integer.parseInt when totals are computed and is sent as "tip".
     */
    private String percentChoosed = null;
    private TipItemAdapter tipAdapter;
    private List<Tip> tipList = new ArrayList<>();
    private User user;
    /**
     * Taken from the signed-in user's record id and sent as record_id. It stays null without a
     * user or record id.
     */
    private String idRecord = null;
    /**
     * Id of the customer being paid, from the intent. The cash button is disabled when it equals
     * the signed-in user's id.
     */
    private String idCustomer = null;
    private String name = null;
    private String referral = null;
    private String imgSrc = null;

    /**
     * getDataInfo reads these four keys back. When a value is null, its view is left unchanged.
     */
    public static Intent getStartIntent(Activity activity, String id, String name, String referral, String src) {
        Intent intent = new Intent(activity, InfoPaymentActivity.class);
        intent.putExtra("INFO_QR_ID", id);
        intent.putExtra("INFO_QR_NAME", name);
        intent.putExtra("INFO_QR_REFERRAL", referral);
        intent.putExtra("INFO_QR_IMG", src);
        return intent;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        super.presenter = this.presenter;
        this.presenter.setView(this);
        hideSoftKeyboard();
        setupAppBar();
        // setupListTip must come before getListTip, because the tips returned are added to tipList
        // and need tipAdapter for the refresh.
        setupListTip();
        this.presenter.getListTip();
        getDataInfo();
        // Runs after getDataInfo because it compares against idCustomer, which getDataInfo fills.
        checkAccountTech();
        eventInputMoney();
    }

    /**
     * Total shown in the confirmation dialog. With no tip it is the raw amount text; with a tip it
     * is the formatted amount plus tip. It is "0" when the field is empty.
     */
    private String totalPayment = "0";
    /**
     * Numeric total behind totalPayment. It is declared static, so it belongs to the class rather
     * than to one screen.
     */
    private static double totalPay = 0;

    private void eventInputMoney() {
        edtCoin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    if (percentChoosed == null) {
                        totalPayment = s.toString();
                    } else {
                        // If the text or the percent is not numeric, the exception is swallowed
                        // and totalPayment keeps its previous value.
                        try {
                            double moneyInput = Double.parseDouble(s + "");
                            // For example, amount 200000 with tip "10" gives 200000 + 10 * 200000
                            // / 100 = 220000, which is then formatted by getFormatMoneyDetail.
                            totalPay = moneyInput + (Integer.parseInt(percentChoosed) * moneyInput / 100);
                            totalPayment = CommonUtils.getFormatMoneyDetail(totalPay);
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    totalPayment = "0";
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /**
     * Disables the cash button and shows its unchecked border when the customer id equals the
     * signed-in user's id. Nothing changes when no user is signed in or the ids differ.
     */
    private void checkAccountTech() {
        User user = App.getInstance().signedUser;
        if (user == null) return;
        if (user.getId() != null) {
            if (user.getId().equals(idCustomer)) {
                btnCash.setEnabled(false);
                btnCash.setBackground(getDrawable(R.drawable.border_button_uncheck));
            }
        }
    }

    private void hideSoftKeyboard() {
        CommonUtils.hideKeyboard(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void getDataInfo() {
        user = App.getInstance().signedUser;
        if (user != null) {
            if (user.getRecordId() != null) {
                idRecord = user.getRecordId();
            }
        }
        if (getIntent().hasExtra("INFO_QR_ID")) {
            idCustomer = getIntent().getStringExtra("INFO_QR_ID");
        }
        if (getIntent().hasExtra("INFO_QR_NAME")) {
            name = getIntent().getStringExtra("INFO_QR_NAME");
            if (name != null)
                tvUsername.setText(name);
        }
        if (getIntent().hasExtra("INFO_QR_REFERRAL")) {
            referral = getIntent().getStringExtra("INFO_QR_REFERRAL");
            if (referral != null)
                tvCodeIntro.setText(referral);
        }
        if (getIntent().hasExtra("INFO_QR_IMG")) {
            imgSrc = getIntent().getStringExtra("INFO_QR_IMG");
            if (imgSrc != null) {
                // Placeholder and error both show the default avatar, so a failed or missing load
                // still leaves an image.
                RequestOptions requestOptions = new RequestOptions().fitCenter().centerCrop()
                        .placeholder(R.drawable.img_default_avatar)
                        .error(R.drawable.img_default_avatar)
                        .dontTransform();
                // The image source from the intent is appended to a fixed base address.
                Glide.with(this).asBitmap()
                        .load("https://payment-server.example/" + imgSrc)
                        .apply(requestOptions)
                        .into(imgAvatar);
            }
        }
    }


    private void setupListTip() {
        percentChoosed = null;
        // Three tip choices per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        rvTips.setLayoutManager(linearLayoutManager);
        rvTips.setHasFixedSize(true);
        // The adapter shares tipList, so changing tipList and then calling notifyDataSetChanged
        // updates the grid.
        tipAdapter = new TipItemAdapter(tipList, this, this);
        rvTips.setAdapter(tipAdapter);
    }

    private void setupAppBar() {
        tvTitle.setText(getString(R.string.text_info_payment));
    }


    @OnClick({R.id.btnCash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCash: {
                // Opens the confirmation dialog only for non-empty text other than the literal
                // "0"; otherwise a toast is shown. percentChoosed may still be null here.
                if (edtCoin.getText().toString() != null && !edtCoin.getText().toString().isEmpty() && !edtCoin.getText().toString().equalsIgnoreCase("0")) {
                    AlertUtils.showDialogAcceptPayment(this, edtCoin.getText().toString(), percentChoosed, totalPayment, this);
                } else {
                    Toast.makeText(this, getString(R.string.text_no_input_money), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }

    }


    @Override
    public void itemChoosed(int i, String percentChoosed, String idPercentChoosed) {
        // Recomputes the total with the newly chosen percent, as the text watcher does, because
        // the watcher only runs when the text changes.
        this.percentChoosed = percentChoosed;
        if (!edtCoin.getText().toString().isEmpty()) {
            try {
                double moneyInput = Double.parseDouble(edtCoin.getText().toString() + "");
                totalPay = moneyInput + (Integer.parseInt(this.percentChoosed) * moneyInput / 100);
                totalPayment = CommonUtils.getFormatMoneyDetail(totalPay);
            } catch (Exception ignored) {
            }
        } else totalPayment = "0";
        // Selects every tip whose id matches idPercentChoosed, ignoring case, and clears all the
        // others.
        for (int j = 0; j < tipList.size(); j++) {
            if (idPercentChoosed.equalsIgnoreCase(tipList.get(j).getId())) {
                tipList.get(j).setSelected(true);
            } else tipList.get(j).setSelected(false);
        }
        tipAdapter.notifyDataSetChanged();
    }

    @Override
    public void itemUnChoosed(int i, String s, String s1) {
        percentChoosed = null;
        // Without a tip the total is the raw amount text, unformatted, like the watcher's no-tip
        // branch.
        totalPayment = edtCoin.getText().toString();
        for (int j = 0; j < tipList.size(); j++) tipList.get(j).setSelected(false);
        tipAdapter.notifyDataSetChanged();
    }

    @Override
    public void getListTip(List<Tip> tips) {
        // Tips are appended, so a second call adds to the list instead of replacing it.
        for (Tip tipTemp : tips) {
            tipList.add(tipTemp);
        }
        // Clears any selection that arrived with the tips, so the grid starts with none chosen, in
        // line with percentChoosed being null.
        if (tipList.size() != 0) {
            for (Tip t : tipList) {
                t.setSelected(false);
            }
            tipAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void createBookingSuccess(CreateBooking cb) {
        // Navigation happens only when both the booking and its id are non-null; otherwise the
        // screen stays open.
        if (cb != null) {
            if (cb.getId() != null) {
                Intent intent = DetailTransactionActivity.getStartIntent(this, cb.getId(), true, true);
                // CLEAR_TOP with SINGLE_TOP reuses a detail screen already in the task and removes
                // the activities above it, instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void clickCancle(AlertDialog alertDialog) {
        alertDialog.dismiss();
    }

    @Override
    public void clickAccept(AlertDialog alertDialog) {
        alertDialog.dismiss();
        // Sends the amount as typed, without the tip, and the tip percent, which is null when none
        // is chosen. The payment type is always "cash". The record and customer ids are null if
        // their sources were missing.
        Map<String, String> map = new HashMap<>();
        map.put("record_id", idRecord);
        map.put("price", edtCoin.getText().toString());
        map.put("tip", percentChoosed);
        map.put("type_payment", "cash");
        map.put("customer_id", idCustomer);
        presenter.sendRequestPayment(map);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_payment;
    }
}
