/*
 * RecyclerView decoration that draws the line_divider drawable below each currently attached
 * child, spanning the list width inside its horizontal padding. Because it draws in onDrawOver,
 * the line paints over the items, and since no item offsets are set, no space is reserved for it.
 */
package vn.com.bramevik.bramevik_android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.bramevik.bramevik_android.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public SimpleDividerItemDecoration(Context context) {
        // Loaded once and reused for every row and frame, using the getDrawable overload without a
        // theme.
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // For example, width 1080 with right padding 16 gives right = 1064.
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height; a drawable reporting -1 gives bottom above top, so nothing visible
            // is drawn.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
