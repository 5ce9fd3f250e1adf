/*
 * Connects a CommentDetailActivity to its layout through ButterKnife: the constructor looks up
 * each view by id, stores it in the activity's fields, and routes clicks on the camera icon, the
 * total-comment text and the send icon to the activity's single onClick(View) handler. Those click
 * views are also kept here so unbind can detach their listeners before clearing the activity's
 * fields and unbinding the base.
 */
package vn.com.bramevik.bramevik_android.ui.component.comment_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class CommentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentDetailActivity target;

  private View imgCameraView;

  private View tvTotalCommentView;

  private View imgSendView;

  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's view tree
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    // The base binding runs first, so views shared with the base activity are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup: ButterKnife throws if the id is missing, because a click listener must be
    // attached to it.
    view = Utils.findRequiredView(source, R.id.imgCamera, "method 'onClick'");
    target.imgCamera = Utils.castView(view, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    imgCameraView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Optional lookups leave the field null when the layout lacks the id, so the activity must
    // cope with null for these views.
    target.imgAvatar = Utils.findOptionalViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.tvUsername = Utils.findOptionalViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTotalComment, "method 'onClick'");
    target.tvTotalComment = Utils.castView(view, R.id.tvTotalComment, "field 'tvTotalComment'", TextView.class);
    tvTotalCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDateTime = Utils.findOptionalViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.etContent = Utils.findOptionalViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.llImageList = Utils.findOptionalViewAsType(source, R.id.llImageList, "field 'llImageList'", LinearLayout.class);
    target.llImageList1 = Utils.findOptionalViewAsType(source, R.id.llImageList1, "field 'llImageList1'", LinearLayout.class);
    target.llImageList2 = Utils.findOptionalViewAsType(source, R.id.llImageList2, "field 'llImageList2'", LinearLayout.class);
    target.rvComment = Utils.findOptionalViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.lnContent = Utils.findOptionalViewAsType(source, R.id.lnContent, "field 'lnContent'", LinearLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // imgSend only needs its click routed, so the view is kept for unbinding but no activity field
    // receives it.
    view = Utils.findRequiredView(source, R.id.imgSend, "method 'onClick'");
    imgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // Bindings are single-use: a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCamera = null;
    target.imgAvatar = null;
    target.tvUsername = null;
    target.tvTotalComment = null;
    target.tvDateTime = null;
    target.tvContent = null;
    target.etContent = null;
    target.llImageList = null;
    target.llImageList1 = null;
    target.llImageList2 = null;
    target.rvComment = null;
    target.lnContent = null;
    target.tvTitle = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // activity through the anonymous listeners.
    imgCameraView.setOnClickListener(null);
    imgCameraView = null;
    tvTotalCommentView.setOnClickListener(null);
    tvTotalCommentView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;

    super.unbind();
  }
}
