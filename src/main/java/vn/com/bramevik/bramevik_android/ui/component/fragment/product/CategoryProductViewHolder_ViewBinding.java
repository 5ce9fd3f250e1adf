/*
 * Connects CategoryProductViewHolder's three annotated view fields to views found under the item
 * view and clears them again on unbind. Each lookup is optional, so a missing id leaves its field
 * null instead of throwing.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;

public class CategoryProductViewHolder_ViewBinding implements Unbinder {
  private CategoryProductViewHolder target;

  public CategoryProductViewHolder_ViewBinding(CategoryProductViewHolder target, View source) {
    this.target = target;

    target.card_view = Utils.findOptionalViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.tvTabService = Utils.findOptionalViewAsType(source, R.id.tvTabService, "field 'tvTabService'", TextView.class);
    target.rlTabService = Utils.findOptionalViewAsType(source, R.id.rlTabService, "field 'rlTabService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryProductViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_view = null;
    target.tvTabService = null;
    target.rlTabService = null;
  }
}
