/*
 * Butter Knife binding for StatusDetailActivity. It looks up the activity's view fields and routes
 * taps on imgAction, lnLike, imgSend, lnImage and imgUploadImg to the activity's single onClick.
 * Field views use optional lookups, but these five click targets use findRequiredView, so a layout
 * lacking any of them fails at binding. unbind nulls the fields, detaches the five listeners and
 * only then lets BaseActivity_ViewBinding release its own bindings.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class StatusDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StatusDetailActivity target;

  /**
   * The five click targets are kept here so unbind can remove the listeners it attached.
   */
  private View view7f09015e;

  private View view7f0901f1;

  private View view7f090197;

  private View view7f0901e8;

  private View view7f09019a;

  public StatusDetailActivity_ViewBinding(StatusDetailActivity target) {
    // Binds against the decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public StatusDetailActivity_ViewBinding(final StatusDetailActivity target, View source) {
    // The base class binds its own views first; this constructor only adds the screen's own fields
    // and listeners.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A required lookup throws IllegalStateException, with the description in the message, if the
    // id is absent. The same view is then type-checked into the imgAction field.
    View view = Utils.findRequiredView(source, R.id.imgAction, "method 'onClick'");
    target.imgAction = Utils.castView(view, R.id.imgAction, "field 'imgAction'", ImageView.class);
    view7f09015e = view;
    // The debouncing listener ignores further taps until the main thread has re-enabled it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgProfileAvatar = Utils.findOptionalViewAsType(source, R.id.imgProfileAvatar, "field 'imgProfileAvatar'", CircleImageView.class);
    target.tvNameUser = Utils.findOptionalViewAsType(source, R.id.tvNameUser, "field 'tvNameUser'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rcImage = Utils.findOptionalViewAsType(source, R.id.rcImage, "field 'rcImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lnLike, "method 'onClick'");
    target.lnLike = Utils.castView(view, R.id.lnLike, "field 'lnLike'", LinearLayout.class);
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgLike = Utils.findOptionalViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
    target.tvTotalLike = Utils.findOptionalViewAsType(source, R.id.tvTotalLike, "field 'tvTotalLike'", TextView.class);
    target.tvTotalComment = Utils.findOptionalViewAsType(source, R.id.tvTotalComment, "field 'tvTotalComment'", TextView.class);
    target.imgStatus = Utils.findOptionalViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.rvComment = Utils.findOptionalViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.edtComment = Utils.findOptionalViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.rcVideo = Utils.findOptionalViewAsType(source, R.id.rcVideo, "field 'rcVideo'", RecyclerView.class);
    target.llImageList = Utils.findOptionalViewAsType(source, R.id.llImageList, "field 'llImageList'", LinearLayout.class);
    // imgSend has no field, only a listener; lnImage and imgUploadImg below are bound the same
    // way.
    view = Utils.findRequiredView(source, R.id.imgSend, "method 'onClick'");
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnImage, "method 'onClick'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgUploadImg, "method 'onClick'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatusDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgAction = null;
    target.imgProfileAvatar = null;
    target.tvNameUser = null;
    target.tvDate = null;
    target.tvContent = null;
    target.rcImage = null;
    target.lnLike = null;
    target.imgLike = null;
    target.tvTotalLike = null;
    target.tvTotalComment = null;
    target.imgStatus = null;
    target.rvComment = null;
    target.edtComment = null;
    target.rcVideo = null;
    target.llImageList = null;

    // Each anonymous listener refers to the activity, so removing it drops that reference from the
    // views.
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;

    // Runs last so the base binding is released only after this class's own fields and listeners.
    super.unbind();
  }
}
