/*
 * Connects a CommentItemStatusViewHolder to the views inside its row and disconnects it again;
 * ButterKnife.bind in the holder's constructor creates it. The constructor looks up each annotated
 * field's view by id in the given source view and assigns it with the field's type. unbind
 * releases those views, after which all of the holder's view fields are null.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.reply_comment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;

public class CommentItemStatusViewHolder_ViewBinding implements Unbinder {
  private CommentItemStatusViewHolder target;

  public CommentItemStatusViewHolder_ViewBinding(CommentItemStatusViewHolder target, View source) {
    this.target = target;

    // The optional lookup leaves a field null when the row layout has no view with that id. The
    // quoted field name labels the error if a view has the wrong type.
    target.tvUsername = Utils.findOptionalViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvDateTime = Utils.findOptionalViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTotalComment = Utils.findOptionalViewAsType(source, R.id.tvTotalComment, "field 'tvTotalComment'", TextView.class);
    target.imgAvatar = Utils.findOptionalViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.llItem = Utils.findOptionalViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.llImageList1 = Utils.findOptionalViewAsType(source, R.id.llImageList1, "field 'llImageList1'", LinearLayout.class);
    target.llImageList2 = Utils.findOptionalViewAsType(source, R.id.llImageList2, "field 'llImageList2'", LinearLayout.class);
    target.llChildComment = Utils.findOptionalViewAsType(source, R.id.llChildComment, "field 'llChildComment'", LinearLayout.class);
    target.rlReply = Utils.findOptionalViewAsType(source, R.id.rlReply, "field 'rlReply'", LinearLayout.class);
    target.gvImage = Utils.findOptionalViewAsType(source, R.id.gvImage, "field 'gvImage'", GridView.class);
  }

  @Override
  public void unbind() {
    CommentItemStatusViewHolder target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvUsername = null;
    target.tvDateTime = null;
    target.tvContent = null;
    target.tvTotalComment = null;
    target.imgAvatar = null;
    target.llItem = null;
    target.llImageList1 = null;
    target.llImageList2 = null;
    target.llChildComment = null;
    target.rlReply = null;
    target.gvImage = null;
  }
}
