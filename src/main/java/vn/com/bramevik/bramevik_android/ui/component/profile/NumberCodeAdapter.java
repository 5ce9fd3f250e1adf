/*
 * Shows comma-separated number-code entries in a spinner as a plus sign, the code and a country,
 * using the same row layout for the closed spinner and its drop-down list.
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

public class NumberCodeAdapter extends ArrayAdapter<String> {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int mResource;
    private final String[] items;

    public NumberCodeAdapter(Context context, int resource,
                             String[] objects) {
        super(context, resource, 0, objects);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResource = resource;
        items = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    /**
     * Inflates a new row on every call, ignoring convertView, and expects the layout to contain a
     * TextView with id tvCode.
     */
    private View createItemView(int position, View convertView, ViewGroup parent) {
        View itemView = mInflater.inflate(mResource, parent, false);

        TextView tvCode =  itemView.findViewById(R.id.tvCode);

        // Field 0 is the code and field 2 the country; field 1 is not used here.
        String[] values = items[position].split(",");
        String text =  values[0].trim();
        // pad short codes so the country names line up
        switch (text.length()){
            case 1:
                text += "  ";
                break;
            case 2:
                text += " ";
                break;
        }
        String country = "";
        // An entry with fewer than three fields throws ArrayIndexOutOfBoundsException here, which
        // is swallowed so the country stays empty.
        try{
            country =  values[2].trim();
        }catch (Exception ex){}
        // If the code is empty the row keeps the layout's default text and color.
        if(!ObjectUtil.isEmptyStr(text)){
            tvCode.setTextColor(mContext.getResources().getColor(R.color.colorTextHint));
            tvCode.setText("+"+text + "     " + country);
        }

        return itemView;
    }

}
