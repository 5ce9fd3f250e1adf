/*
 * ImageView that is always as tall as it is wide.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_tech;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
        public SquareImageView(Context context) {      //Creating Constructor for View
            super(context);
        }


        public SquareImageView(Context context,AttributeSet attrs) {
            super(context, attrs);
        }

        public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }



        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // After the normal measure, the height is forced to the measured width, so a view
            // measured 300 wide becomes 300 by 300 whatever height its layout asked for.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());    //Snap to width
        }
    }
