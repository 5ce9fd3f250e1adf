// Stand-in for the image cropper library (com.theartofdev.edmodo.cropper), which no registry serves.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    /** Whether the crop frame shows guidelines; the stand-in crops without a frame. */
    public enum Guidelines {
        ON
    }
}
