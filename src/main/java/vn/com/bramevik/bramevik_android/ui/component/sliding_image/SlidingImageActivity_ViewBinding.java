/*
 * ButterKnife binding for SlidingImageActivity. After the base binding runs, it looks up the pager
 * and the close button in the window's decor view and routes close-button clicks to the activity's
 * onClick. The clicked view is kept so that unbind can detach its listener; unbind clears the
 * fields before delegating to the base unbind.
 */
package vn.com.bramevik.bramevik_android.ui.component.sliding_image;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class SlidingImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SlidingImageActivity target;

  private View view612;

  public SlidingImageActivity_ViewBinding(SlidingImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SlidingImageActivity_ViewBinding(final SlidingImageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    View view;
    // The close button is required, so the lookup throws if the layout lacks R.id.imgClose, while
    // a missing pager just leaves its field null.
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    view612 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SlidingImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.imgClose = null;

    view612.setOnClickListener(null);
    view612 = null;

    super.unbind();
  }
}
