/*
 * Butter Knife view binding for IntroduceActivity. The constructor looks up the screen's views by
 * id and assigns them to the activity's fields: seven parallel groups of level list, ranking row
 * and ranking total, plus header, empty-state and refresh views. unbind clears the same fields.
 * The base binding handles inherited fields first on bind and last on unbind.
 */
package vn.com.bramevik.bramevik_android.ui.component.list_introduce;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

/**
 * Holds the activity only between construction and unbind.
 */
public class IntroduceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private IntroduceActivity target;

  public IntroduceActivity_ViewBinding(IntroduceActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntroduceActivity_ViewBinding(IntroduceActivity target, View source) {
    // The parent binding must bind the inherited fields before the subclass fields.
    super(target, source);

    this.target = target;

    // Optional lookups leave a field null when the id is absent from the layout instead of
    // throwing. The quoted field name is used only in the error raised when a view has the wrong
    // type.
    target.rvLv1 = Utils.findOptionalViewAsType(source, R.id.rvLv1, "field 'rvLv1'", RecyclerView.class);
    target.rvLv2 = Utils.findOptionalViewAsType(source, R.id.rvLv2, "field 'rvLv2'", RecyclerView.class);
    target.rvLv3 = Utils.findOptionalViewAsType(source, R.id.rvLv3, "field 'rvLv3'", RecyclerView.class);
    target.rvLv4 = Utils.findOptionalViewAsType(source, R.id.rvLv4, "field 'rvLv4'", RecyclerView.class);
    target.rvLv5 = Utils.findOptionalViewAsType(source, R.id.rvLv5, "field 'rvLv5'", RecyclerView.class);
    target.rvLv6 = Utils.findOptionalViewAsType(source, R.id.rvLv6, "field 'rvLv6'", RecyclerView.class);
    target.rvLv7 = Utils.findOptionalViewAsType(source, R.id.rvLv7, "field 'rvLv7'", RecyclerView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgAvatar = Utils.findOptionalViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.tvFullName = Utils.findOptionalViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    // Fields keep the "Raking" spelling; the ids and field names must match exactly.
    target.lnRaking1 = Utils.findOptionalViewAsType(source, R.id.lnRaking1, "field 'lnRaking1'", LinearLayout.class);
    target.lnRaking2 = Utils.findOptionalViewAsType(source, R.id.lnRaking2, "field 'lnRaking2'", LinearLayout.class);
    target.lnRaking3 = Utils.findOptionalViewAsType(source, R.id.lnRaking3, "field 'lnRaking3'", LinearLayout.class);
    target.lnRaking4 = Utils.findOptionalViewAsType(source, R.id.lnRaking4, "field 'lnRaking4'", LinearLayout.class);
    target.lnRaking5 = Utils.findOptionalViewAsType(source, R.id.lnRaking5, "field 'lnRaking5'", LinearLayout.class);
    target.lnRaking6 = Utils.findOptionalViewAsType(source, R.id.lnRaking6, "field 'lnRaking6'", LinearLayout.class);
    target.lnRaking7 = Utils.findOptionalViewAsType(source, R.id.lnRaking7, "field 'lnRaking7'", LinearLayout.class);
    // Each total label pairs with the row and list of the same number, one through seven.
    target.tvTotalRaking1 = Utils.findOptionalViewAsType(source, R.id.tvTotalRaking1, "field 'tvTotalRaking1'", TextView.class);
    target.tvTotalRaking2 = Utils.findOptionalViewAsType(source, R.id.tvTotalRaking2, "field 'tvTotalRaking2'", TextView.class);
    target.tvTotalRaking3 = Utils.findOptionalViewAsType(source, R.id.tvTotalRaking3, "field 'tvTotalRaking3'", TextView.class);
    target.tvTotalRaking4 = Utils.findOptionalViewAsType(source, R.id.tvTotalRaking4, "field 'tvTotalRaking4'", TextView.class);
    target.tvTotalRaking5 = Utils.findOptionalViewAsType(source, R.id.tvTotalRaking5, "field 'tvTotalRaking5'", TextView.class);
    target.tvTotalRaking6 = Utils.findOptionalViewAsType(source, R.id.tvTotalRaking6, "field 'tvTotalRaking6'", TextView.class);
    target.tvTotalRaking7 = Utils.findOptionalViewAsType(source, R.id.tvTotalRaking7, "field 'tvTotalRaking7'", TextView.class);
    target.tvRanking = Utils.findOptionalViewAsType(source, R.id.tvRanking, "field 'tvRanking'", TextView.class);
    // Empty-state label, and the swipe container below, used when the lists have no data.
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.lnRanking = Utils.findOptionalViewAsType(source, R.id.lnRanking, "field 'lnRanking'", LinearLayout.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntroduceActivity target = this.target;
    // A second unbind call fails fast rather than clearing an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.rvLv1 = null;
    target.rvLv2 = null;
    target.rvLv3 = null;
    target.rvLv4 = null;
    target.rvLv5 = null;
    target.rvLv6 = null;
    target.rvLv7 = null;
    target.tvTitle = null;
    target.imgAvatar = null;
    target.tvFullName = null;
    target.lnRaking1 = null;
    target.lnRaking2 = null;
    target.lnRaking3 = null;
    target.lnRaking4 = null;
    target.lnRaking5 = null;
    target.lnRaking6 = null;
    target.lnRaking7 = null;
    target.tvTotalRaking1 = null;
    target.tvTotalRaking2 = null;
    target.tvTotalRaking3 = null;
    target.tvTotalRaking4 = null;
    target.tvTotalRaking5 = null;
    target.tvTotalRaking6 = null;
    target.tvTotalRaking7 = null;
    target.tvRanking = null;
    target.tvNoData = null;
    target.lnRanking = null;
    target.swipeRefresh = null;

    // Parent fields are cleared last, reversing the order used in the constructor.
    super.unbind();
  }
}
