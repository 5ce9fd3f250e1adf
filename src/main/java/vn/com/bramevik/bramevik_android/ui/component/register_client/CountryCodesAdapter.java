/*
 * Backs a phone region spinner with CountryCode items. The closed spinner and the dropdown rows
 * show each item's toString. add(String) builds an item from a region code: the dial code comes
 * from libphonenumber, and the region name comes from Locale in the device's language. setSelected
 * stores one position, and getDropDownView checks only that row.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_client;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * Spinner adapter of phone regions. Each row reads "Region name (+dial code)", and the dropdown
 * marks the row given to setSelected.
 */
public class CountryCodesAdapter extends ArrayAdapter<CountryCodesAdapter.CountryCode> {
    /**
     * -1 means no row is checked, because adapter positions start at 0.
     */
    private int selectedPosition = -1;

    public CountryCodesAdapter(Context context, int resource, int dropDownResource) {
        super(context, resource);
        setDropDownViewResource(dropDownResource);
    }

    public void add(String regionCode) {
        add(new CountryCode(regionCode));
    }

    public void setSelected(int position) {
        selectedPosition = position;
        // Redraws the rows, so an open dropdown moves its check mark at once.
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // Only CheckedTextView rows can show the mark; a drop-down layout of another view type is
        // returned unchanged.
        if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(position == selectedPosition);
        }
        return view;
    }

    /**
     * One region, e.g. regionCode "CA", countryCode 1, regionName "Canada".
     */
    public static class CountryCode {
        public String regionCode;
        public int countryCode;
        public String regionName;

        public CountryCode(String regionCode) {
            this.regionCode = regionCode;
            // An unknown region code gets 0 from libphonenumber, so its row reads "(+0)".
            this.countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode);
            // The name is localized to the device's default locale, so the same code can show
            // different names on different devices.
            this.regionName = new Locale("", regionCode).getDisplayCountry();
        }

        @Override
        public String toString() {
            return regionName + " (+" + countryCode + ")";
        }
    }
}
