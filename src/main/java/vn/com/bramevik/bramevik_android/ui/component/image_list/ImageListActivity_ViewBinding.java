/*
 * ButterKnife view binding for ImageListActivity. The one-argument constructor binds against the
 * window's decor view. The two-argument constructor lets the base binding attach its views first
 * and then fills rcImage. unbind clears rcImage before releasing the base bindings.
 */
package vn.com.bramevik.bramevik_android.ui.component.image_list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class ImageListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ImageListActivity target;

    public ImageListActivity_ViewBinding(ImageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageListActivity_ViewBinding(ImageListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Optional lookup: rcImage is left null instead of failing when the layout has no
        // R.id.rcImage.
        target.rcImage = Utils.findOptionalViewAsType(source, R.id.rcImage, "field 'rcImage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ImageListActivity target = this.target;
        // target is set to null on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcImage = null;

        super.unbind();
    }
}
