/*
 * Shows a date picker inside a full-width dialog and can open it on a given day. The constructor
 * must call setContentView before ButterKnife.bind, because the generated binding searches the
 * dialog window's view tree for dPicker and tvCancel. dPicker is read only after the bind, when
 * the optional DatePickerItem is applied. Tapping tvCancel dismisses the dialog through onClick.
 */
package vn.com.bramevik.bramevik_android.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.annotation.Nullable;

import vn.com.bramevik.bramevik_android.R;

public class DialogPicker extends Dialog implements View.OnClickListener {
    String date;
    @Nullable
    @BindView(R.id.dPicker)
    DatePicker dPicker;
    @Nullable
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    ICallback iCallback;
 

    public DialogPicker(Context context, ICallback iCallback, DatePickerItem datePickerItem) {
        super(context);
        View view =LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        setContentView(view);
        this.iCallback = iCallback;
        date = date;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.tvCancel).setOnClickListener(this::onClick);
        ButterKnife.bind(this);

        // With a null item the picker keeps its own default date. Otherwise the item's 1-based
        // month is shifted down, e.g. month 3 becomes index 2.
        if (datePickerItem != null) {
            int year = datePickerItem.getYear();
            int month = datePickerItem.getMonth();
            // DatePicker months are zero-based
            month = month - 1;
            int day = datePickerItem.getDay();
            dPicker.updateDate(year, month,day);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * Pads 0 to 9 with a leading zero, e.g. 7 becomes "07", while 10 and above pass through
     * unchanged, e.g. 12 stays "12".
     */
    public String twoDigits(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    public interface ICallback {

        void clickChoose(Object date);

    }
    /**
     * This is a non-static inner class, so an instance can only be created through an existing
     * DialogPicker, as outer.new DatePickerItem(day, month, year, format). Its month is expected
     * in the range 1 to 12.
     */
    public class DatePickerItem {
        int day, month, year;
        String dateFormat;

        public DatePickerItem(int day, int month, int year, String dateFormat) {
            this.day = day;
            this.month = month;
            this.year = year;
            this.dateFormat = dateFormat;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public String getDateFormat() {
            return dateFormat;
        }

        public void setDateFormat(String dateFormat) {
            this.dateFormat = dateFormat;
        }
    }

}
