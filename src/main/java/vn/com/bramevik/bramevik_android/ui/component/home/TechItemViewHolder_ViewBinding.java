/*
 * Looks up the row's nine views by id in the given root, casts each to its declared widget type
 * and stores it in the matching TechItemViewHolder field; unbind clears those fields again. Each
 * lookup is optional, so an id missing from the layout leaves the field null instead of throwing,
 * while a view of the wrong type still fails the cast.
 */
package vn.com.bramevik.bramevik_android.ui.component.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;

public class TechItemViewHolder_ViewBinding implements Unbinder {
  private TechItemViewHolder target;

  /**
   * target is kept only so unbind can clear its fields.
   */
  public TechItemViewHolder_ViewBinding(TechItemViewHolder target, View source) {
    this.target = target;

    target.card_view = Utils.findOptionalViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.imgProfileAvatar = Utils.findOptionalViewAsType(source, R.id.imgProfileAvatar, "field 'imgProfileAvatar'", ImageView.class);
    target.tvFullname = Utils.findOptionalViewAsType(source, R.id.tvFullname, "field 'tvFullname'", TextView.class);
    target.tvJob = Utils.findOptionalViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findOptionalViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.imgRank = Utils.findOptionalViewAsType(source, R.id.imgRank, "field 'imgRank'", ImageView.class);
    target.imvCoin = Utils.findOptionalViewAsType(source, R.id.imvCoin, "field 'imvCoin'", ImageView.class);
    target.imgGoogleMap = Utils.findOptionalViewAsType(source, R.id.imgGoogleMap, "field 'imgGoogleMap'", ImageView.class);
  }

  @Override
  public void unbind() {
    TechItemViewHolder target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_view = null;
    target.imgProfileAvatar = null;
    target.tvFullname = null;
    target.tvJob = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.imgRank = null;
    target.imvCoin = null;
    target.imgGoogleMap = null;
  }
}
