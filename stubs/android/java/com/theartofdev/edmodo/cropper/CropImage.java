// Stand-in for the image cropper library (com.theartofdev.edmodo.cropper), which no registry serves:
// CropImageActivity lets the user pick an image (gallery or camera) and hands back a copy cropped,
// around its centre, to the aspect ratio asked for.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String EXTRA_ASPECT_X = "CROP_IMAGE_ASPECT_X";
    static final String EXTRA_ASPECT_Y = "CROP_IMAGE_ASPECT_Y";
    static final String EXTRA_ORIGINAL_URI = "CROP_IMAGE_ORIGINAL_URI";
    static final String EXTRA_URI = "CROP_IMAGE_URI";
    static final String EXTRA_ERROR = "CROP_IMAGE_ERROR";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return null;
        return new ActivityResult(data.getParcelableExtra(EXTRA_ORIGINAL_URI), data.getParcelableExtra(EXTRA_URI),
                (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {
        private int aspectX;
        private int aspectY;

        /**
         * Ignores the guidelines argument, whereas the library's builder passes it on to its crop
         * screen, which draws the chosen guidelines over the crop window.
         */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            aspectX = aspectRatioX;
            aspectY = aspectRatioY;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class)
                    .putExtra(EXTRA_ASPECT_X, aspectX).putExtra(EXTRA_ASPECT_Y, aspectY);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri originalUri, Uri uri, Exception error) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
