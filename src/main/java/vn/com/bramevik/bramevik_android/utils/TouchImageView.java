/*
 * Feeds every touch to both a pinch detector and a gesture detector. scale records the zoom
 * relative to the fitted image. The first pinch copies the on-screen matrix and switches to
 * MATRIX, so zoom and pan then edit that shared matrix. A double tap restores the saved scale type
 * and resets scale, and the next pinch copies the matrix afresh.
 */
package vn.com.bramevik.bramevik_android.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that zooms with two fingers (up to 4x), pans while zoomed and goes back to its
 * scale type on a double tap. A single tap is still a click.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    /**
     * Read in the constructor, before any switch to MATRIX, so a double tap can restore it.
     */
    private final ScaleType fitScaleType;
    /**
     * Kept between 1 (fitted) and MAX_SCALE by the clamp in onScale.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fitScaleType = getScaleType();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                startMatrix();
                // The factor is clamped so scale stays between 1 and 4. At scale 3, a factor of 2
                // is cut to 4/3, which gives 4. At scale 1.5, a factor of 0.5 is raised to 1/1.5,
                // which gives 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                // Scaling about the focus point keeps the spot under the fingers in place.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At fitted size the scroll is not consumed, so a parent can use the swipe.
                if (scale <= 1f) return false;
                matrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(matrix);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scale = 1f;
                // Leaving MATRIX lets the view compute its own fitted matrix again.
                setScaleType(fitScaleType);
                return true;
            }
        });
    }

    private void startMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            // Starts from what is on screen, so the first pinch does not make the image jump.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the later events of each gesture coming to this view.
        return true;
    }

    /**
     * While zoomed, a swipe pans the image instead of turning the page of a ViewPager around it.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return scale > 1f;
    }
}
