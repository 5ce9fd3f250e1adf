package vn.com.bramevik.bramevik_android.ui.component.warning;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that scales a bitmap to the bounds given here while keeping its aspect
 * ratio.
 */
public class BitmapTransform implements Transformation {
    private final int maxWidth;
    private final int maxHeight;

    public BitmapTransform(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override public Bitmap transform(Bitmap source) {
        int targetWidth = maxWidth;
        int targetHeight = maxHeight;
        double aspectRatio;

        // A source wider than the bounds' ratio fixes width at maxWidth and derives height. Any
        // other fixes height at maxHeight. Example: 2000x1000 with 1024x1024 bounds gives 1024x512.
        if ((long) source.getWidth() * maxHeight > (long) source.getHeight() * maxWidth) {
            targetWidth = maxWidth;
            aspectRatio = (double) source.getHeight() / (double) source.getWidth();
            targetHeight = (int) (targetWidth * aspectRatio);
        } else {
            targetHeight = maxHeight;
            aspectRatio = (double) source.getWidth() / (double) source.getHeight();
            targetWidth = (int) (targetHeight * aspectRatio);
        }

        // Scale the source bitmap to fit the bounds while keeping its aspect ratio
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        if (result != source) {
            // Same bitmap is returned if sizes are the same
            source.recycle();
        }
        return result;
    }

    /**
     * Picasso uses this key to cache results, so transforms with different bounds get separate
     * entries.
     */
    @Override public String key() {
        return maxWidth + "x" + maxHeight;
    }
}
