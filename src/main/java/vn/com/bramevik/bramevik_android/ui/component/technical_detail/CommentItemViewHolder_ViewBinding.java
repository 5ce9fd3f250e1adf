/*
 * Connects CommentItemViewHolder's fields to views in a row layout, and disconnects them again.
 * The constructor looks up each field's view id in the source view, and unbind sets the same
 * fields back to null. Each lookup is optional, so an id missing from the layout leaves its field
 * null instead of failing.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;

public class CommentItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private CommentItemViewHolder target;

    public CommentItemViewHolder_ViewBinding(CommentItemViewHolder target, View source) {
        this.target = target;

        // The string describes the field in error messages if the found view has the wrong type.
        target.tvUsername = Utils.findOptionalViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
        target.tvDateTime = Utils.findOptionalViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
        target.tvContent = Utils.findOptionalViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvTotalComment = Utils.findOptionalViewAsType(source, R.id.tvTotalComment, "field 'tvTotalComment'", TextView.class);
        target.imgAvatar = Utils.findOptionalViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        target.llItem = Utils.findOptionalViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
        target.llImageList1 = Utils.findOptionalViewAsType(source, R.id.llImageList1, "field 'llImageList1'", LinearLayout.class);
        target.llImageList2 = Utils.findOptionalViewAsType(source, R.id.llImageList2, "field 'llImageList2'", LinearLayout.class);
        target.llChildComment = Utils.findOptionalViewAsType(source, R.id.llChildComment, "field 'llChildComment'", LinearLayout.class);
        // rlReply is bound as a LinearLayout, so the view with that id must be a LinearLayout or
        // the type check fails.
        target.rlReply = Utils.findOptionalViewAsType(source, R.id.rlReply, "field 'rlReply'", LinearLayout.class);
        target.gvImage = Utils.findOptionalViewAsType(source, R.id.gvImage, "field 'gvImage'", GridView.class);
    }

    @Override
    public void unbind() {
        CommentItemViewHolder target = this.target;
        // A second unbind throws here, because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a retry after a failure partway through
        // still reports the bindings as cleared.
        this.target = null;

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
