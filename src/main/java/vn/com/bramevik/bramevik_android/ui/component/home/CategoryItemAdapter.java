/*
 * Implements a ListView adapter that shows each CategoryGroup as a title row above a set of radio
 * buttons, one for each of its CategoryItems. getView reuses rows through a ViewHolder. It empties
 * the row's radio container and adds a newly built RadioGroup for the current group. Then it shows
 * or hides that container from the group's isShow flag. getView only reads isShow and never writes
 * it. Taps leave through CategoryListener: the title reports the group position, and each button
 * reports both the group and child positions.
 */
package vn.com.bramevik.bramevik_android.ui.component.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.CategoryGroup;
import vn.com.bramevik.bramevik_android.data.remote.dto.CategoryItem;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class CategoryItemAdapter extends BaseAdapter {
    private Activity activity;
    private final List<CategoryGroup> categoryGroupItemList;
    private CategoryListener categoryListener;
    /**
     * Only the getter, the setter and itemCheckChanged touch this field; getView never reads it.
     */
    private int selectedItem = 0;
    private final LayoutInflater inflater;

    public interface CategoryListener {
        public void onClickShowCategoryListListener(int position);
        public void onClickChooseCategoryListener(int groupPosition, int childPosition);
    }

    public CategoryItemAdapter(List<CategoryGroup> categoryGroupItemList, Activity activity) {
        this.categoryGroupItemList = categoryGroupItemList;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public CategoryListener getCategoryListener() {
        return categoryListener;
    }

    public void setCategoryListener(CategoryListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public int getSelectedItem() {
        return this.selectedItem;
    }

    @Override
    public int getCount() {
        return categoryGroupItemList.size();
    }

    @Override
    public CategoryGroup getItem(int position) {
        return categoryGroupItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        private TextView tvTitle;
        private RadioGroup radioGroup;
        private RadioButton radioButton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryGroup categoryGroup = getItem(position);
        final ViewHolder holder;

        // A new RadioGroup is built on every getView call and nested inside the holder's
        // radioGroup. Each group's buttons therefore form their own exclusive set.
        RadioGroup rg = new RadioGroup(activity);
        rg.setOrientation(RadioGroup.VERTICAL);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.category_group_item, parent, false);
            holder.tvTitle = convertView.findViewById(R.id.tvTitle);
            holder.radioGroup = convertView.findViewById(R.id.radioGroup);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(categoryGroup.getName());
        // Clearing is needed because a recycled row still holds the RadioGroup from the group it
        // showed before. Without this, old and new buttons would stack up.
        holder.radioGroup.removeAllViews();

        // When the child list is null or empty, an empty RadioGroup is still added below.
        if(!ObjectUtil.isEmptyList(categoryGroup.getCategory_list())){
            for (int i=0; i< categoryGroup.getCategory_list().size();i++){
                CategoryItem categoryItem = categoryGroup.getCategory_list().get(i);
                RadioButton rb = new RadioButton(activity); // dynamically creating RadioButton and adding to RadioGroup.
                // A unique id lets the RadioGroup tell its buttons apart when it tracks which one
                // is checked.
                rb.setId(View.generateViewId());
                rb.setText(categoryItem.getName());
                // The loop counter changes on each pass, so it is copied into a final local before
                // the lambda captures it.
                final int childPosition = i;
                rb.setOnClickListener(v -> {
                    if (!ObjectUtil.isNull(categoryListener)) categoryListener.onClickChooseCategoryListener(position, childPosition);
                });
                rg.addView(rb);
            }
        }

        holder.radioGroup.addView(rg);

        if(categoryGroup.isShow()){
            holder.radioGroup.setVisibility(View.VISIBLE);
        }else {
            holder.radioGroup.setVisibility(View.GONE);
        }

        // The listener is set again on each bind, so a recycled row reports its current position
        // rather than the one it had before.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ObjectUtil.isNull(categoryListener)) {
                    categoryListener.onClickShowCategoryListListener(position);
                }
            }
        });

        return convertView;
    }

    private void itemCheckChanged(View v) {
        selectedItem = (int) v.getTag();
        notifyDataSetChanged();
    }
}
