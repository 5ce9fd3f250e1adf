/*
 * Spinner adapter for comma-separated strings that shows only the third field of each item, in the
 * hint text color. The closed spinner and its drop-down list use the same item view, built by
 * createItemView.
 */
package vn.com.bramevik.bramevik_android.ui.component.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class SexAdapter extends ArrayAdapter<String> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Layout inflated for every row; it must contain a TextView with id tvCode.
     */
    private final int mResource;
    private final String[] items;

    public SexAdapter(Context context, int resource, String[] items) {
        super(context, resource, 0, items);

        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResource = resource;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call; convertView is never reused.
        final View view = mInflater.inflate(mResource, parent, false);

        TextView textView = view.findViewById(R.id.tvCode);
        // For an item "a,b,c" the split gives three parts, and the text becomes "c".
        String[] arrSex = items[position].split(",");
        String sex = "";
        try {
            // Items with fewer than three fields throw here; the exception is swallowed and sex
            // stays empty.
            sex = arrSex[2].trim();
        } catch (Exception ignored) {
        }
        // When the field is empty, the TextView keeps the text and color set in the layout.
        if (!ObjectUtil.isEmptyStr(sex)) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorTextHint));
            textView.setText(sex);
        }
        return view;
    }

}
