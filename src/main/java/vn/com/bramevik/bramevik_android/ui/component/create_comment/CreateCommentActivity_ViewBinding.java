/*
 * Connects CreateCommentActivity to its layout: it looks up the camera, send, image-list and text
 * views and routes both buttons to the activity's onClick. unbind undoes this, clearing the fields
 * and listeners, and it may run only once.
 */
package vn.com.bramevik.bramevik_android.ui.component.create_comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class CreateCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateCommentActivity target;

  private View imgCameraView;

  private View imgSendView;

  public CreateCommentActivity_ViewBinding(CreateCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateCommentActivity_ViewBinding(final CreateCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required view throws with this description if the layout lacks it, while the optional
    // lookups below leave the field null.
    view = Utils.findRequiredView(source, R.id.imgCamera, "method 'onClick'");
    target.imgCamera = Utils.castView(view, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    imgCameraView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one finishes,
    // so a double tap does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llImageList = Utils.findOptionalViewAsType(source, R.id.llImageList, "field 'llImageList'", LinearLayout.class);
    target.etContent = Utils.findOptionalViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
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
    CreateCommentActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCamera = null;
    target.llImageList = null;
    target.etContent = null;

    imgCameraView.setOnClickListener(null);
    imgCameraView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;

    super.unbind();
  }
}
