/*
 * Binds WarningActivity's views to its fields and routes tvSetting clicks to onClick; the
 * one-argument constructor binds against the window's decor view. imgBackground, tvTitle and
 * tvContent are looked up as optional and may end up null, while a missing tvSetting fails the
 * binding. unbind clears the fields and the listener and may run only once.
 */
package vn.com.bramevik.bramevik_android.ui.component.warning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class WarningActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WarningActivity target;

  private View tvSettingView;

  public WarningActivity_ViewBinding(WarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarningActivity_ViewBinding(final WarningActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imgBackground = Utils.findOptionalViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'onClick'");
    tvSettingView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap starts the settings screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WarningActivity target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.tvTitle = null;
    target.tvContent = null;

    tvSettingView.setOnClickListener(null);
    tvSettingView = null;

    super.unbind();
  }
}
