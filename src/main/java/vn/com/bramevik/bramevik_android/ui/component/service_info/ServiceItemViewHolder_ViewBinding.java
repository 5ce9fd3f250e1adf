/*
 * ButterKnife binding for ServiceItemViewHolder. The constructor looks up the three views by id in
 * the row view and assigns them to the holder's fields, and unbind sets them back to null. Each
 * lookup is optional, so a missing id leaves its field null instead of failing.
 */
package vn.com.bramevik.bramevik_android.ui.component.service_info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;

public class ServiceItemViewHolder_ViewBinding implements Unbinder {
  private ServiceItemViewHolder target;

  public ServiceItemViewHolder_ViewBinding(ServiceItemViewHolder target, View source) {
    this.target = target;

    target.card_view = Utils.findOptionalViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.tvTabService = Utils.findOptionalViewAsType(source, R.id.tvTabService, "field 'tvTabService'", TextView.class);
    target.rlTabService = Utils.findOptionalViewAsType(source, R.id.rlTabService, "field 'rlTabService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceItemViewHolder target = this.target;
    // unbind can run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_view = null;
    target.tvTabService = null;
    target.rlTabService = null;
  }
}
