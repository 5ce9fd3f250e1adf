/*
 * Binds VideoDetailActivity's video and progressbar fields to the views with ids vwStatus and
 * progressbar. It searches the window's decor view unless a source view is given. Both lookups are
 * optional, so a missing view leaves its field null. unbind clears both fields, then the base
 * bindings, and a second unbind throws IllegalStateException.
 */
package vn.com.bramevik.bramevik_android.ui.component.video_detail;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class VideoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoDetailActivity target;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.video = Utils.findOptionalViewAsType(source, R.id.vwStatus, "field 'video'", VideoView.class);
    target.progressbar = Utils.findOptionalViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.progressbar = null;

    super.unbind();
  }
}
