// Stand-in for the image cropper library's screen (com.theartofdev.edmodo.cropper), which no registry serves:
// asks for an image from the gallery or the camera, crops it around its centre to the aspect ratio asked for,
// and answers with the original's and the cropped copy's Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            Intent chooser = Intent.createChooser(gallery, null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            startActivityForResult(chooser, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        try {
            Uri original = data.getData();
            Bitmap source;
            if (original != null) {
                try (InputStream in = getContentResolver().openInputStream(original)) {
                    source = BitmapFactory.decodeStream(in);
                }
            } else {
                // The camera without an output file answers with a small bitmap only.
                source = (Bitmap) data.getParcelableExtra("data");
                original = save(source, "original");
            }
            if (source == null) throw new IOException("The image can't be read: " + original);
            result.putExtra(CropImage.EXTRA_ORIGINAL_URI, original);
            result.putExtra(CropImage.EXTRA_URI, save(crop(source), "cropped"));
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            result.putExtra(CropImage.EXTRA_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    /**
     * Crops around the centre right away, with no window for the user to move or resize, unlike
     * the library's screen, where the user adjusts the crop before confirming it. An aspect ratio
     * that is not set keeps the whole picture.
     */
    private Bitmap crop(Bitmap source) {
        int aspectX = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int aspectY = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        if (aspectX <= 0 || aspectY <= 0) return source;
        int width = source.getWidth();
        int height = source.getHeight();
        if ((long) width * aspectY > (long) height * aspectX) {
            width = (int) ((long) height * aspectX / aspectY);
        } else {
            height = (int) ((long) width * aspectY / aspectX);
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                Math.max(width, 1), Math.max(height, 1));
    }

    private Uri save(Bitmap bitmap, String name) throws IOException {
        File file = new File(getCacheDir(), name + "_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
