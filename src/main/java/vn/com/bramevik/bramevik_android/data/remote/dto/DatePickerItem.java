package vn.com.bramevik.bramevik_android.data.remote.dto;

/**
 * A date chosen in the picker dialog; month runs from 1 to 12 and dateFormat is "MM/dd/yyyy" text.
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

    public String getDateFormat() {
        return dateFormat;
    }
}
