/*
 * Builds and shows the app's modal dialogs: an amount entry with a tip-percentage grid, notice and
 * confirmation screens, a date picker, a transaction filter, OTP and referral-code entry, and a
 * banner carousel. Each show method follows the same steps. It inflates a layout, creates the
 * AlertDialog with a transparent window and the soft keyboard hidden, then wires its buttons to a
 * caller-supplied callback that receives the dialog itself. No button handler here dismisses the
 * dialog, so closing it is left to the callback. Static fields carry state between the dialog's
 * listeners and back to callers (payment total, tip percent, last parsed date, filter flags); each
 * new dialog overwrites them.
 */
package vn.com.bramevik.bramevik_android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.DatePickerItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.Setting;
import vn.com.bramevik.bramevik_android.data.remote.dto.Tip;
import vn.com.bramevik.bramevik_android.ui.component.home.BannerQCAdapter;

public class AlertUtils {
    /**
     * Tip-inclusive amount, computed as money + money * percent / 100. It is written only when a
     * tip is selected and the amount parses, so after a tip is deselected it keeps its previous
     * value.
     */
    public static double totalPay;
    /**
     * Unit label chosen by showDialogPayment: the text_coin string when isVI is true, text_dola
     * otherwise.
     */
    public static String typeTextPay;
    /**
     * Percent string of the currently selected tip, or null when none is selected. It is read with
     * Integer.parseInt, so a non-integer percent makes the total computation throw, and that
     * exception is swallowed.
     */
    public static String percentChoosed;

    /**
     * Month, day and year parsed from the date string when the date picker opens. Month stays
     * 1-based here and is converted to 0-based only for DatePicker.init. If parsing fails part
     * way, the fields parsed before the failure keep their new values.
     */
    public static int monthValue;
    public static int dayValue;
    public static int yearValue;
    /**
     * Filter flags seeded from the showDialogFilter arguments and overwritten from the check boxes
     * when Apply is pressed. This happens before Apply's empty-selection check, so a refused Apply
     * still updates them. Refresh leaves them unchanged.
     */
    public static boolean isCoinDialog;
    public static boolean isCashDialog;
    public static boolean isWaitingDialog;
    public static boolean isRefuseDialog;
    public static boolean isCommissionDialog;

    /**
     * Callback shared by five dialogs. The notice and success dialogs only ever call
     * clickCanclePayment. The delete-user and cancel-withdraw dialogs pass empty strings to
     * clickAcceptPayment.
     */
    public interface ClickPayment {

        /**
         * From the payment dialog, coin is the trimmed raw amount text without the tip applied,
         * and tip is the selected percent string, or "" when no tip is chosen.
         */
        void clickAcceptPayment(AlertDialog alertDialog, String coin, String tip);

        void clickCanclePayment(AlertDialog alertDialog);
    }

    /**
     * isDateStart echoes the argument given when the dialog opened, so one callback can serve both
     * the start and end fields. obj is a DatePickerItem.
     */
    public interface ClickDatePicker {

        void clickChoose(AlertDialog alertDialog, boolean isDateStart, Object obj);

        void clickCancle(AlertDialog alertDialog);
    }

    public interface ClickFilter {

        /**
         * Called only when at least one box is checked. The flags arrive in the order coin, cash,
         * waiting, refuse, commission.
         */
        void clickApply(AlertDialog alertDialog, boolean coin, boolean cash, boolean waiting, boolean refuse, boolean commission);

        /**
         * Called after every box has been cleared, and only if at least one box was checked when
         * Refresh was pressed.
         */
        void clickRefresh(AlertDialog alertDialog);
    }

    public interface ClickAuthenticationOtp {

        /**
         * obj is the trimmed String from the code field and may be empty; no length or format
         * check is made.
         */
        void clickAccept(AlertDialog alertDialog, Object obj);

        void clickCancle(AlertDialog alertDialog);
    }

    /**
     * The displayed total is kept current by two paths: the amount field's text listener and the
     * tip grid's click callbacks, both writing tvTotalMoney and totalPay. For example, an amount
     * of 200 with a 10 percent tip shows 220. The accept callback still receives the raw amount,
     * so the computed total leaves this dialog only through the static totalPay.
     */
    public static void showDialogPayment(Activity activity, List<Tip> listTip, boolean isVI, ClickPayment clickPayment) {
        final View dialoglayout = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_payment, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (dialoglayout != null) {
            builder.setView(dialoglayout);
        }
        RecyclerView rvTips = dialoglayout.findViewById(R.id.rvTips);
        EditText edtCoin = dialoglayout.findViewById(R.id.edtCoin);
        Button btnCancle = dialoglayout.findViewById(R.id.btnCancle);
        Button btnPayment = dialoglayout.findViewById(R.id.btnPayment);
        TextView tvTotalMoney = dialoglayout.findViewById(R.id.tvTotalMoney);
        TextView tvTypePay = dialoglayout.findViewById(R.id.tvTypePay);
        TextView tvTypeUnit = dialoglayout.findViewById(R.id.tvTypeUnit);

        // The same unit label goes on both the type and unit text views, and it is stored
        // statically as well.
        typeTextPay = isVI ? activity.getString(R.string.text_coin) : activity.getString(R.string.text_dola);
        tvTypePay.setText(typeTextPay);
        tvTypeUnit.setText(typeTextPay);

        // Lắng nghe sự thay đổi trong EditText
        edtCoin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty input shows "0". With no tip selected, the raw text is echoed without
                // money formatting. With a tip, text that does not parse as a double (for example
                // "." on its own) is caught silently, and the previously shown total stays.
                if (charSequence.length() > 0) {
                    if (percentChoosed == null) {
                        tvTotalMoney.setText(charSequence);
                    } else {
                        try {
                            double money = Double.parseDouble("" + charSequence);
                            // The product money * int is a double, so the division keeps
                            // fractions. For example, 150 with "15" gives 150 + 2250 / 100 =
                            // 172.5, which is then passed through
                            // CommonUtils.getFormatMoneyDetail.
                            totalPay = money + (money * Integer.parseInt(percentChoosed)) / 100;
                            tvTotalMoney.setText(CommonUtils.getFormatMoneyDetail(totalPay));
                        } catch (Exception e) {
                        }
                    }
                } else {
                    tvTotalMoney.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Xử lý giá trị Percent
        percentChoosed = null;

        // Xử lý list tip
        rvTips.setLayoutManager(new GridLayoutManager(activity, 3));
        rvTips.setHasFixedSize(true);
        // Created empty; the list and click callback are attached later by setListTip, which must
        // run before the RecyclerView asks for items, because getItemCount reads the list.
        TipItemAdapter adapter = new TipItemAdapter();
        // The Tip objects belong to the caller and are changed in place. Their selection flags can
        // survive from an earlier dialog, so they are cleared here. Together with percentChoosed
        // being set to null, this makes every dialog open with no tip chosen.
        for (Tip tip : listTip) {
            tip.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        // The two callbacks keep at most one tip selected per id. Choosing marks the tip with the
        // tapped id and unmarks the rest. Unchoosing clears every tip. Each then notifies the
        // adapter so the backgrounds redraw.
        adapter.setListTip(activity, listTip, new TipItemAdapter.ClickItem() {
            @Override
            public void itemChoosed(int position, String percent, String id) {
                // The percent is stored first so that the recomputation below and later keystrokes
                // both use the new tip.
                percentChoosed = percent;
                if (!edtCoin.getText().toString().isEmpty()) {
                    try {
                        double money = Double.parseDouble("" + edtCoin.getText().toString());
                        totalPay = money + (money * Integer.parseInt(percentChoosed)) / 100;
                        tvTotalMoney.setText(CommonUtils.getFormatMoneyDetail(totalPay));
                    } catch (Exception e) {
                    }
                } else {
                    tvTotalMoney.setText("0");
                }
                for (int i = 0; i < listTip.size(); i++) {
                    // Matching is by id, ignoring case. If two tips share an id, both become
                    // selected.
                    if (id.equalsIgnoreCase(listTip.get(i).getId())) {
                        listTip.get(i).setSelected(true);
                    } else {
                        listTip.get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void itemUnChoosed(int position, String percent, String id) {
                // Deselecting reverts the total to the raw input text. When the field is empty
                // this sets an empty string rather than "0".
                percentChoosed = null;
                tvTotalMoney.setText("" + edtCoin.getText().toString());
                for (int i = 0; i < listTip.size(); i++) {
                    listTip.get(i).setSelected(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        rvTips.setAdapter(adapter);

        AlertDialog alertDialog = builder.create();
        // The transparent window background lets the inflated layout's own shape show;
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard closed when the dialog opens. Every
        // dialog in this class repeats these two settings.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.setCancelable(true);
        // Cancel only reports to the callback; whether the dialog closes is up to the caller,
        // which gets the dialog for that purpose.
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickPayment != null) {
                    clickPayment.clickCanclePayment(alertDialog);
                }
            }
        });
        btnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickPayment != null) {
                    // The amount is trimmed but not validated, so an empty or unparseable amount
                    // is passed through as is.
                    clickPayment.clickAcceptPayment(alertDialog, edtCoin.getText().toString().trim(), percentChoosed == null ? "" : percentChoosed);
                }
            }
        });

        alertDialog.show();
    }

    /**
     * Notice with a single close button, reported through clickCanclePayment; clickAcceptPayment
     * is never called from this dialog.
     */
    public static void showDialogPaymentNotice(Activity activity, ClickPayment clickPayment) {
        final View dialoglayout = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_payment_notice, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (dialoglayout != null) {
            builder.setView(dialoglayout);
        }
        Button btnClose = dialoglayout.findViewById(R.id.btnClose);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.setCancelable(true);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickPayment != null) {
                    clickPayment.clickCanclePayment(alertDialog);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * The content string is shown exactly as given, and the close button reports through
     * clickCanclePayment.
     */
    public static void showDialogPaymentSuccess(Activity activity, String content, ClickPayment clickPayment) {
        final View dialoglayout = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_payment_success, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (dialoglayout != null) {
            builder.setView(dialoglayout);
        }
        Button btnClose = dialoglayout.findViewById(R.id.btnClose);
        TextView tvContent = dialoglayout.findViewById(R.id.tvContent);
        tvContent.setText(content);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.setCancelable(true);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickPayment != null) {
                    clickPayment.clickCanclePayment(alertDialog);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Yes/no confirmation. The confirm button calls clickAcceptPayment with two empty strings
     * because there is no amount or tip to send.
     */
    public static void showDialogDeleteUser(Activity activity, ClickPayment clickPayment) {
        final View dialoglayout = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_delete_user, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (dialoglayout != null) {
            builder.setView(dialoglayout);
        }
        Button btnCancle = dialoglayout.findViewById(R.id.btnCancle);
        Button btnPayment = dialoglayout.findViewById(R.id.btnPayment);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.setCancelable(true);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickPayment != null) {
                    clickPayment.clickCanclePayment(alertDialog);
                }
            }
        });
        btnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickPayment != null) {
                    clickPayment.clickAcceptPayment(alertDialog, "", "");
                }
            }
        });

        alertDialog.show();
    }

    /**
     * Same two-button confirmation as showDialogDeleteUser, on the cancel-withdraw layout; confirm
     * also sends empty strings.
     */
    public static void showDialogCancelWithdraw(Activity activity, ClickPayment clickPayment) {
        final View dialoglayout = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_cancel_withdraw, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (dialoglayout != null) {
            builder.setView(dialoglayout);
        }
        Button btnCancle = dialoglayout.findViewById(R.id.btnCancle);
        Button btnPayment = dialoglayout.findViewById(R.id.btnPayment);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.setCancelable(true);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickPayment != null) {
                    clickPayment.clickCanclePayment(alertDialog);
                }
            }
        });
        btnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickPayment != null) {
                    clickPayment.clickAcceptPayment(alertDialog, "", "");
                }
            }
        });

        alertDialog.show();
    }

    //Click chọn ngày
    public static void showDialogDatePicker(Activity activity, String dateStart, String dateEnd, boolean isDateStart, ClickDatePicker clickPayment) {
        final View dialoglayout = LayoutInflater.from(activity).inflate(R.layout.dialog_date_picker, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (dialoglayout != null) {
            builder.setView(dialoglayout);
        }
        DatePicker dPicker = dialoglayout.findViewById(R.id.dPicker);
        Button btnCancle = dialoglayout.findViewById(R.id.btnCancle);
        Button btnPayment = dialoglayout.findViewById(R.id.btnPayment);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.setCancelable(true);

        // Only the string for the side being edited is read. A value equal to the text_format_date
        // string means no date has been chosen yet, so the picker keeps its default of the current
        // date. Otherwise the string is read as month/day/year. For example, "03/07/…" gives month
        // 3 and day 7, and the call below becomes init(year, 2, 7).
        if (isDateStart) {
            if (!dateStart.equals(activity.getString(R.string.text_format_date))) {
                String[] time = dateStart.split("/");
                // Fewer than three parts or non-numeric parts throw, and the catch leaves the
                // picker on its default date. Any fields already parsed stay written to the
                // statics.
                try {
                    monthValue = Integer.parseInt(time[0]);
                    dayValue = Integer.parseInt(time[1]);
                    yearValue = Integer.parseInt(time[2]);
                    // DatePicker months are 0-based, hence monthValue - 1. No change listener is
                    // needed because the value is read when the choose button is pressed.
                    dPicker.init(yearValue, monthValue - 1, dayValue, null);
                } catch (Exception e) {
                }
            }
        } else {
            if (!dateEnd.equals(activity.getString(R.string.text_format_date))) {
                String[] time = dateEnd.split("/");
                try {
                    monthValue = Integer.parseInt(time[0]);
                    dayValue = Integer.parseInt(time[1]);
                    yearValue = Integer.parseInt(time[2]);
                    dPicker.init(yearValue, monthValue - 1, dayValue, null);
                } catch (Exception e) {
                }
            }
        }

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickPayment != null) {
                    clickPayment.clickCancle(alertDialog);
                }
            }
        });
        btnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickPayment != null) {
                    // The item carries the 1-based month and a zero-padded month/day/year string.
                    // That string uses the same format that is parsed when the dialog opens, so a
                    // chosen date reopens on the same day.
                    int getDay = dPicker.getDayOfMonth();
                    int getMonth = dPicker.getMonth() + 1;
                    int getYear = dPicker.getYear();
                    String date = twoDigits(dPicker.getMonth() + 1) + "/" + twoDigits(dPicker.getDayOfMonth()) + "/" + dPicker.getYear();
                    DatePickerItem datePickerItem = new DatePickerItem(getDay, getMonth, getYear, date);
                    clickPayment.clickChoose(alertDialog, isDateStart, datePickerItem);
                }
            }
        });

        alertDialog.show();
    }

    /**
     * Pads to two characters for values 0 to 9, for example 7 becomes "07". Values of 10 and up,
     * such as 12, are returned unchanged.
     */
    public static String twoDigits(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    //Click lọc giao dịch
    public static void showDialogFilter(Activity activity, boolean isCoin, boolean isCash, boolean isWating, boolean isRefuse, boolean isCommission, ClickFilter clickFilter) {
        final View dialoglayout = LayoutInflater.from(activity).inflate(R.layout.dialog_filter, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (dialoglayout != null) {
            builder.setView(dialoglayout);
        }
        // The statics start as the caller's current filter so that they are defined even if the
        // dialog is closed without pressing Apply.
        isCoinDialog = isCoin;
        isCashDialog = isCash;
        isWaitingDialog = isWating;
        isRefuseDialog = isRefuse;
        isCommissionDialog = isCommission;
        CheckBox cbCoin = dialoglayout.findViewById(R.id.cbCoin);
        CheckBox cbCash = dialoglayout.findViewById(R.id.cbCash);
        CheckBox cbWaiting = dialoglayout.findViewById(R.id.cbWaiting);
        CheckBox cbRefuse = dialoglayout.findViewById(R.id.cbRefuse);
        CheckBox cbCommission = dialoglayout.findViewById(R.id.cbCommission);
        Button btnRefreshFilter = dialoglayout.findViewById(R.id.btnRefreshFilter);
        Button btnApply = dialoglayout.findViewById(R.id.btnApply);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.setCancelable(true);

        // Both the checked and the selected state are set, here and on Refresh, and kept in step;
        // only isChecked is read back when Apply is pressed.
        cbCoin.setChecked(isCoin);
        cbCash.setChecked(isCash);
        cbWaiting.setChecked(isWating);
        cbRefuse.setChecked(isRefuse);
        cbCommission.setChecked(isCommission);
        cbCoin.setSelected(isCoin);
        cbCash.setSelected(isCash);
        cbWaiting.setSelected(isWating);
        cbRefuse.setSelected(isRefuse);
        cbCommission.setSelected(isCommission);

        btnRefreshFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh with nothing checked shows the text_not_refresh toast and makes no
                // callback. Otherwise it unchecks every box and then calls clickRefresh.
                if ((!cbCoin.isChecked() && !cbCash.isChecked() && !cbWaiting.isChecked() && !cbRefuse.isChecked() && !cbCommission.isChecked())) {
                    Toast.makeText(activity, activity.getString(R.string.text_not_refresh), Toast.LENGTH_SHORT).show();
                } else {
                    cbCoin.setChecked(false);
                    cbCash.setChecked(false);
                    cbWaiting.setChecked(false);
                    cbRefuse.setChecked(false);
                    cbCommission.setChecked(false);
                    cbCoin.setSelected(false);
                    cbCash.setSelected(false);
                    cbWaiting.setSelected(false);
                    cbRefuse.setSelected(false);
                    cbCommission.setSelected(false);
                    if (clickFilter != null) {
                        clickFilter.clickRefresh(alertDialog);
                    }
                }
            }
        });
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are copied from the boxes before the check, so the statics follow the
                // boxes even when Apply is refused.
                isCoinDialog = cbCoin.isChecked();
                isCashDialog = cbCash.isChecked();
                isWaitingDialog = cbWaiting.isChecked();
                isRefuseDialog = cbRefuse.isChecked();
                isCommissionDialog = cbCommission.isChecked();

                // Applying with all five boxes unchecked is refused with the text_not_apply toast,
                // and clickApply is not called.
                if ((!isCoinDialog && !isCashDialog && !isWaitingDialog && !isRefuseDialog && !isCommissionDialog)) {
                    Toast.makeText(activity, activity.getString(R.string.text_not_apply), Toast.LENGTH_SHORT).show();
                } else {
                    if (clickFilter != null) {
                        clickFilter.clickApply(alertDialog, isCoinDialog, isCashDialog, isWaitingDialog, isRefuseDialog, isCommissionDialog);
                    }
                }
            }
        });

        alertDialog.show();
    }

    //Click xác thực mã Otp
    public static void showDialogAuthenticationOtp(Activity activity, ClickAuthenticationOtp clickAuthenticationOtp) {
        final View dialoglayout = LayoutInflater.from(activity).inflate(R.layout.dialog_authentication_otp, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (dialoglayout != null) {
            builder.setView(dialoglayout);
        }

        // The code field is read only when Apply is pressed; nothing is checked while the user
        // types.
        EditText edtCodeAuthen = dialoglayout.findViewById(R.id.edtCodeAuthen);
        Button btnCancle = dialoglayout.findViewById(R.id.btnCancle);
        Button btnApply = dialoglayout.findViewById(R.id.btnApply);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.setCancelable(true);

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickAuthenticationOtp != null) {
                    clickAuthenticationOtp.clickCancle(alertDialog);
                }
            }
        });
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickAuthenticationOtp != null) {
                    clickAuthenticationOtp.clickAccept(alertDialog, edtCodeAuthen.getText().toString().trim());
                }
            }
        });
        alertDialog.show();
    }

    //Chấp nhận thanh toán
    public static void showDialogAcceptPayment(Activity activity, String money, String tip, String totalCash, ClickSubmit clickSubmit) {
        final View dialoglayout = LayoutInflater.from(activity).inflate(R.layout.dialog_accept_payment, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (dialoglayout != null) {
            builder.setView(dialoglayout);
        }

        TextView tvMoneyPayment = dialoglayout.findViewById(R.id.tvMoneyPayment);
        TextView tvTip = dialoglayout.findViewById(R.id.tvTip);
        TextView tvTotalMoney = dialoglayout.findViewById(R.id.tvTotalMoney);
        Button btnCancle = dialoglayout.findViewById(R.id.btnCancle);
        Button btnApply = dialoglayout.findViewById(R.id.btnApply);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.setCancelable(true);

        // Each value is shown as passed, without number formatting. Null or empty falls back to
        // "0". Amounts get the text_cash string in front, and the tip gets text_unit_percent after
        // it.
        if (money != null && !money.isEmpty()) {
            tvMoneyPayment.setText(activity.getString(R.string.text_cash) + money);
        } else {
            tvMoneyPayment.setText(activity.getString(R.string.text_cash) + "0");
        }

        if (tip != null && !tip.isEmpty()) {
            tvTip.setText(tip + activity.getString(R.string.text_unit_percent));
        } else {
            tvTip.setText("0" + activity.getString(R.string.text_unit_percent));
        }

        if (totalCash != null && !totalCash.isEmpty()) {
            tvTotalMoney.setText(activity.getString(R.string.text_cash) + totalCash);
        } else {
            tvTotalMoney.setText(activity.getString(R.string.text_cash) + "0");
        }

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickSubmit != null) {
                    clickSubmit.clickCancle(alertDialog);
                }
            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickSubmit != null) {
                    clickSubmit.clickAccept(alertDialog);
                }
            }
        });
        alertDialog.show();
    }

    //Nhập mã giới thiệu
    public static void showDialogInputReferral(Activity activity, ClickInputReferral clickSubmit) {
        final View dialoglayout = LayoutInflater.from(activity).inflate(R.layout.dialog_enter_code_intro, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (dialoglayout != null) {
            builder.setView(dialoglayout);
        }

        // The referral layout reuses the field id edtCodeAuthen from the OTP dialog.
        EditText edtCodeAuthen = dialoglayout.findViewById(R.id.edtCodeAuthen);
        Button btnCancle = dialoglayout.findViewById(R.id.btnCancle);
        Button btnApply = dialoglayout.findViewById(R.id.btnApply);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.setCancelable(true);

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickSubmit != null) {
                    clickSubmit.clickCancle(alertDialog);
                }
            }
        });
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickSubmit != null) {
                    // The code is sent with "CH" put in front of the trimmed input. Empty input
                    // is sent empty.
                    String code = edtCodeAuthen.getText().toString().trim();
                    clickSubmit.clickAccept(alertDialog, code.isEmpty() ? code : "CH" + code);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Plain accept/cancel callback used by showDialogAcceptPayment; it carries no data, since the
     * values shown come from the caller.
     */
    public interface ClickSubmit {

        void clickAccept(AlertDialog alertDialog);

        void clickCancle(AlertDialog alertDialog);
    }

    /**
     * code is the trimmed input with "CH" in front, or "" when the field was empty.
     */
    public interface ClickInputReferral {

        void clickAccept(AlertDialog alertDialog, String code);

        void clickCancle(AlertDialog alertDialog);
    }

    /**
     * Fired both by the close image and by the dialog's cancel listener, so the caller handles
     * both ways of leaving the banner the same way.
     */
    public interface ClickCloseBanner {

        void clickClose(AlertDialog alertDialog);
    }

    //Hiển thị banner
    public static void showDialogBanner(Activity activity, Setting setting, ClickCloseBanner closeBanner) {
        final View dialoglayout = LayoutInflater.from(activity).inflate(R.layout.banner_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // setting must not be null; the list may be null or empty, and either case is handled
        // below.
        List<String> bannerList = setting.getListImgBannerHome();
        if (dialoglayout != null) {
            builder.setView(dialoglayout);
        }
        ImageView btnClose = dialoglayout.findViewById(R.id.btnClose);
        ImageView imgBanner = dialoglayout.findViewById(R.id.imgBanner);
        final ViewPager viewPager = dialoglayout.findViewById(R.id.pager);
        TextView tvIndex = dialoglayout.findViewById(R.id.tvIndex);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // AlertDialog is cancelable by default, so back or an outside touch cancels it; this
        // listener reports that the same way the close button does.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (closeBanner != null) {
                    closeBanner.clickClose(alertDialog);
                }
            }
        });

        // With a null or empty list, no image is loaded and the pager gets no adapter. The dialog
        // is still shown with only its close button.
        if (bannerList != null && bannerList.size() > 0) {
            // List entries are paths joined to Settings.URL_SERVER. Only the first one goes into
            // imgBanner, loaded asynchronously by Glide, and its measured size is then used to
            // size the pager.
            String pathImg = Settings.URL_SERVER + bannerList.get(0);
            Glide.with(activity).load(pathImg).into(imgBanner);

            ViewTreeObserver vto = imgBanner.getViewTreeObserver();
            // Runs before each draw pass until it has copied the measured size of the first banner
            // image onto the pager, once both sides are positive; it then removes itself, since the
            // new layout params would ask for yet another pass. Returning true lets the draw continue.
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int finalHeight = imgBanner.getMeasuredHeight();
                    int finalWidth = imgBanner.getMeasuredWidth();
                    Log.e("hilength", "Height: " + finalHeight + " Width: " + finalWidth);

                    if (finalWidth > 0 && finalHeight > 0) {
                        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                        params.height = finalHeight;
                        params.width = finalWidth;
                        viewPager.setLayoutParams(params);
                        imgBanner.getViewTreeObserver().removeOnPreDrawListener(this);
                    }

                    return true;
                }
            });

            // The pager gets the full list through BannerQCAdapter; its page-change listener only
            // logs the new position.
            BannerQCAdapter bannerAdapter = new BannerQCAdapter(activity, bannerList);
            viewPager.setAdapter(bannerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    Log.d("TAG", "my position is : " + position);
                    String val = (position + 1) + "/" + bannerList.size();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        // The close image reports through the same callback as the cancel listener, and it also
        // leaves dismissal to the caller.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeBanner != null) {
                    closeBanner.clickClose(alertDialog);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Tip grid adapter. It holds the caller's list by reference, and selection lives in each Tip's
     * own flag. A tap never changes a flag itself. It reports choose or unchoose according to the
     * current flag, and the callback updates the flags and calls notifyDataSetChanged.
     */
    public static class TipItemAdapter extends RecyclerView.Adapter<TipItemAdapter.ViewHolder> {
        private List<Tip> tipList;
        private Activity activity;
        private ClickItem clickItem;

        public TipItemAdapter() {
        }

        /**
         * Stores the list, activity and callback together and refreshes the grid. The activity is
         * needed in onBindViewHolder to look up drawables and colors.
         */
        public void setListTip(Activity activity, List<Tip> tipList, ClickItem clickItem) {
            this.activity = activity;
            this.tipList = tipList;
            this.clickItem = clickItem;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tip, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Unselected tips use the border_tip_uncheck background with white text; the selected
            // tip uses custom_background_input with purple text.
            if (!tipList.get(position).isSelected()) {
                holder.tvTip.setBackground(activity.getDrawable(R.drawable.border_tip_uncheck));
                holder.tvTip.setTextColor(activity.getResources().getColor(R.color.color_white));
            } else {
                holder.tvTip.setBackground(activity.getDrawable(R.drawable.custom_background_input));
                holder.tvTip.setTextColor(activity.getResources().getColor(R.color.color_purple));
            }
            // The percent string is shown with a "%" appended, for example "10" shows as "10%".
            holder.tvTip.setText(tipList.get(position).getPercent() + "%");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem != null) {
                        // A tap on an already selected tip sends itemUnChoosed, and a tap on any
                        // other tip sends itemChoosed. Either way it passes the position, the
                        // percent string and the id.
                        if (tipList.get(position).isSelected()) {
                            clickItem.itemUnChoosed(position, tipList.get(position).getPercent(), tipList.get(position).getId());
                        } else {
                            clickItem.itemChoosed(position, tipList.get(position).getPercent(), tipList.get(position).getId());
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // tipList is dereferenced without a null check, so setListTip must have run before the
            // RecyclerView queries the count.
            return tipList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * The only view bound per row: it shows the percent label and carries the selected or
             * unselected styling.
             */
            TextView tvTip;

            public ViewHolder(View itemView) {
                super(itemView);
                tvTip = itemView.findViewById(R.id.tvTip);
            }
        }

        /**
         * Receives the tapped tip's position, percent string and id. The id is what the payment
         * dialog matches on when it marks selection.
         */
        public interface ClickItem {
            void itemChoosed(int position, String percent, String id);

            void itemUnChoosed(int position, String percent, String id);
        }
    }

}
