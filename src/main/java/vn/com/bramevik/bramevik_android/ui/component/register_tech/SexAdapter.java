/*
 * Spinner adapter over an array of comma-separated strings, used for both the closed and the
 * drop-down views. Each row takes the third comma-separated field, trims it, and shows it in
 * tvCode in the hint color.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_tech;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class SexAdapter extends ArrayAdapter<String>
{
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final String[] items;
    private final int mResource;

    public SexAdapter(Context context, int resource, String[] objects) {
        // The 0 text-view id means the base ArrayAdapter's own binding is not used, since both
        // views are built by createItemView.
        super(context, resource, 0, objects);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResource = resource;
        items = objects;
    }

    @Override
    public View getDropDownView(int position , View view, ViewGroup parent) {
        return  createItemView(position, view, parent);
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        return createItemView(position, contentView, parent);
    }

    private View createItemView(int position, View contentView, ViewGroup parent){
        // A fresh row is inflated on every call; the passed contentView is not reused.
        final View view = mInflater.inflate(mResource, parent, false);

        TextView tvCode = view.findViewById(R.id.tvCode);
        String str = items[position];
        // For "x,y, z" the fields are x, y and " z", so tvCode shows "z".
        String[] codeCountry = str.split(",");
        String language = "";
        try {
            // With fewer than three fields the index throws, the exception is swallowed, language
            // stays empty, and tvCode keeps its layout text.
            language = codeCountry[2].trim();
        } catch (Exception e) {}

        if(!ObjectUtil.isEmptyStr(language)){
            tvCode.setTextColor(mContext.getResources().getColor(R.color.colorTextHint));
            tvCode.setText(language);
        }

        return view;
    }
}
