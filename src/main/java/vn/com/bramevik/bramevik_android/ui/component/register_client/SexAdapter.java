/*
 * Supplies spinner rows for an array of comma-separated strings, showing each item's third field
 * in the colorTextHint colour. The closed spinner and its dropdown use the same row builder.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_client;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class SexAdapter  extends ArrayAdapter<String> {
	private final Context mContext;
	private final String[] items;
	private final int mResource;
	private final LayoutInflater mInflater;

	// Constructor
	public SexAdapter(
            Context context,
			int textViewResourceId,
			String[] objects) {
		super(context, textViewResourceId, 0, objects);

		mContext = context;
		mInflater = LayoutInflater.from(context);
		mResource = textViewResourceId;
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
	 * A new row is inflated on every call and convertView is not reused. An item "a, b, Cx" splits
	 * into three parts and tvCode shows "Cx" after trimming. An item with fewer than three parts
	 * throws on str[2], the catch leaves code empty, and tvCode keeps whatever text and colour the
	 * layout gives it.
	 */
	private View createItemView(int position, View convertView, ViewGroup parent) {
		final View view = mInflater.inflate(mResource, parent, false);
		TextView tvCode = view.findViewById(R.id.tvCode);
		String str[] = items[position].split(",");
		String code = "";
		try {
			code = str[2].trim();
		} catch (Exception ex){

		}
		if (!ObjectUtil.isEmptyStr(code)) {
			tvCode.setTextColor(mContext.getResources().getColor(R.color.colorTextHint));
			tvCode.setText(code);
		}

		return view;
	}

}
