/*
 * Wires ReplyCommentActivity's view fields and click handlers to views found under a source view,
 * and undoes that wiring in unbind. The constructor looks up each view by id and casts it into the
 * activity's field. For four clickable views it keeps the view in its own field and attaches a
 * debouncing listener that forwards to the activity's onClick. unbind may run only once: it nulls
 * the activity's fields, detaches those listeners and then lets the base binding clear its own.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.reply_comment;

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

public class ReplyCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept until unbind so the activity's fields can be cleared; null afterwards marks the binding
   * as already cleared.
   */
  private ReplyCommentActivity target;

  /**
   * This and the next three fields hold the clickable views so unbind can remove their listeners
   * without looking them up again.
   */
  private View view7f09016b;

  private View view7f0903e5;

  private View view7f090197;

  private View view7f090165;

  public ReplyCommentActivity_ViewBinding(ReplyCommentActivity target) {
    // The window's decor view is the root, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyCommentActivity_ViewBinding(final ReplyCommentActivity target, View source) {
    // The base binding runs first and binds whatever the base activity declares.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the layout lacks this id, because a click handler must be
    // attached to it.
    view = Utils.findRequiredView(source, R.id.imgCamera, "method 'onClick'");
    target.imgCamera = Utils.castView(view, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    view7f09016b = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share the activity's single onClick, which must tell them apart
        // by the view passed in.
        target.onClick(p0);
      }
    });
    // Optional lookups leave the field null when the layout has no such id, so the activity must
    // null-check these fields before use.
    target.imgAvatar = Utils.findOptionalViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.tvUsername = Utils.findOptionalViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTotalComment, "method 'onClick'");
    target.tvTotalComment = Utils.castView(view, R.id.tvTotalComment, "field 'tvTotalComment'", TextView.class);
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDateTime = Utils.findOptionalViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.etContent = Utils.findOptionalViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.llImageList = Utils.findOptionalViewAsType(source, R.id.llImageList, "field 'llImageList'", LinearLayout.class); target.llImageList1 = Utils.findOptionalViewAsType(source, R.id.llImageList1, "field 'llImageList1'", LinearLayout.class); target.llImageList2 = Utils.findOptionalViewAsType(source, R.id.llImageList2, "field 'llImageList2'", LinearLayout.class);
    target.rvComment = Utils.findOptionalViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.lnContent = Utils.findOptionalViewAsType(source, R.id.lnContent, "field 'lnContent'", LinearLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // imgSend and imgBackHome get only a listener, with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.imgSend, "method 'onClick'");
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBackHome, "method 'onClick'");
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the field can be nulled at once while the fields below are still
    // cleared through it.
    ReplyCommentActivity target = this.target;
    if (target == null) {
      // A second unbind fails here instead of touching fields that were already cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgCamera = null;
    target.imgAvatar = null;
    target.tvUsername = null;
    target.tvTotalComment = null;
    target.tvDateTime = null;
    target.tvContent = null;
    target.etContent = null;
    target.llImageList = null; target.llImageList1 = null; target.llImageList2 = null;
    target.rvComment = null;
    target.lnContent = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;

    // Base fields are cleared last, after this class's own views.
    super.unbind();
  }
}
