/*
 * Holds one RecyclerView row with a single category radio button. The constructor fixes the
 * selected position and lets ButterKnife fill rbCategory. bind sets the text and stores the
 * position as the button's tag. The button is checked and given the highlight color only when its
 * position equals that fixed selection.
 */
package vn.com.bramevik.bramevik_android.ui.component.home;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.CategoryItem;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class CategoryItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.rbCategory)
    RadioButton rbCategory;
    private Activity activity;
    /**
     * Copied once at construction, so later changes to the selection elsewhere never reach an
     * existing holder.
     */
    int selectedItem = 0;

    public CategoryItemViewHolder(View view, Activity activity, int selectedItem) {
        super(view);
        this.activity = activity;
        this.selectedItem = selectedItem;
        ButterKnife.bind(this, view);
    }

    public void bind(int position, CategoryItem categoryItem) {
        // When the item is null or has an empty name, bind returns early. A recycled holder then
        // keeps the text, tag and check state from its previous item.
        if (ObjectUtil.isNull(categoryItem) || ObjectUtil.isEmptyStr(categoryItem.getName())) {
            return;
        }

        rbCategory.setText(categoryItem.getName());
        rbCategory.setTag(position);
        if(position== selectedItem){
            rbCategory.setChecked(true);
            rbCategory.setTextColor(activity.getResources().getColor(R.color.colorBackgroundButton));
        }else {
            rbCategory.setChecked(false);
            rbCategory.setTextColor(activity.getResources().getColor(R.color.colorTextBlack));
        }
        rbCategory.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
    }
}
