/*
 * TextView that applies a typeface loaded from the app's assets, with the asset path read from a
 * string resource. Every constructor calls init after super, so the font is set however the view
 * is created; in layout editor previews isInEditMode skips the asset load.
 */
package vn.com.bramevik.bramevik_android.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import vn.com.bramevik.bramevik_android.R;

public class SegoeUIBoldTextView extends TextView {

    /**
     * This constructor is used when the view is built in code.
     */
    public SegoeUIBoldTextView(Context context) {
        super(context);
        init();
    }

    public SegoeUIBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SegoeUIBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            // A new Typeface is created from assets for each instance; an asset path that does not
            // resolve to a font file makes createFromAsset throw.
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), getContext()
                    .getString(R.string.text_front_segoe_ui_bold));
            setTypeface(tf);
        }
    }

    public SegoeUIBoldTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument TextView constructor exists only from API 21, so this constructor can
        // only be called on API 21 or later.
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
}
