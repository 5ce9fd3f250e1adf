/*
 * Connects each view field of ServiceChildItemViewHolder to its layout id, and clears those fields
 * again on unbind. The constructor looks every view up as optional, so an id missing from the
 * inflated layout leaves that field null instead of failing. That is why the holder null-checks
 * its views before using them. unbind works once per binding: it drops the target reference first
 * and throws if the reference is already gone.
 */
package vn.com.bramevik.bramevik_android.ui.component.service_info;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;

public class ServiceChildItemViewHolder_ViewBinding implements Unbinder {
  private ServiceChildItemViewHolder target;

  @UiThread
  public ServiceChildItemViewHolder_ViewBinding(ServiceChildItemViewHolder target, View source) {
    // The target is kept so unbind can later null the same holder's fields.
    this.target = target;

    // Each call returns null when source has no view with that id, and the field then stays null
    // for the holder to check.
    target.card_view = Utils.findOptionalViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.tvServiceName = Utils.findOptionalViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.cbLike = Utils.findOptionalViewAsType(source, R.id.cbLike, "field 'cbLike'", CheckBox.class);
    target.tvTotalLike = Utils.findOptionalViewAsType(source, R.id.tvTotalLike, "field 'tvTotalLike'", TextView.class);
    target.ln1 = Utils.findOptionalViewAsType(source, R.id.ln1, "field 'ln1'", LinearLayout.class);
    target.ln2 = Utils.findOptionalViewAsType(source, R.id.ln2, "field 'ln2'", LinearLayout.class);
    target.tvServiceName2 = Utils.findOptionalViewAsType(source, R.id.tvServiceName2, "field 'tvServiceName2'", TextView.class);
    target.tvPrice2 = Utils.findOptionalViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.imgLogo = Utils.findOptionalViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceChildItemViewHolder target = this.target;
    // A second unbind call reaches this throw, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null leaves the holder with no reference to the views once unbound.
    target.card_view = null;
    target.tvServiceName = null;
    target.tvPrice = null;
    target.cbLike = null;
    target.tvTotalLike = null;
    target.ln1 = null;
    target.ln2 = null;
    target.tvServiceName2 = null;
    target.tvPrice2 = null;
    target.imgLogo = null;
  }
}
