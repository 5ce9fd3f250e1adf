package vn.com.bramevik.bramevik_android.ui.component.add_address;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter whose last item is a hint ("choose"): the hint is not counted, so it is not
 * listed in the drop-down, and selecting index getCount() shows it in the closed spinner.
 */
public class AdapterSpinner extends ArrayAdapter<String> {

    public AdapterSpinner(Context context, List<String> objects, int resource) {
        super(context, resource, objects);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
