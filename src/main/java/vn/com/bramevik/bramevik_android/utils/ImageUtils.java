/*
 * Handles images for the screens. selectMultipleImage adds a viewless ImagePickerFragment, whose
 * onCreate starts the system picker; onActivityResult collects the chosen uris, hands them to the
 * listener and removes the fragment. optimizeImage reads an image's bounds first, picks a
 * power-of-two sample size, decodes it smaller and compresses the result into the cache folder.
 * onReviewImage passes a url list and a start index to the full-screen viewer.
 */
package vn.com.bramevik.bramevik_android.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.ui.component.sliding_image.SlidingImageActivity;

public class ImageUtils {
    /**
     * Target length in pixels for the longer side of an optimized image.
     */
    private static final int MAX_SIZE = 1280;

    public interface OnMultiImageSelectedListener {
        void onImagesSelected(List<Uri> uris);
    }

    /**
     * A copy of the image at most about 1280 px on its longer side, in the cache folder. A file
     * that is no image (a video) or can't be written is returned as it is.
     */
    public static File optimizeImage(Context context, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the size without allocating pixels; a file that is not an
        // image leaves outWidth and outHeight at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0)
            return file;
        int sampleSize = 1;
        // Example: 4000x3000 goes 1 to 2 (4000 > 1280), then 4 (4000 > 2560), then stops because
        // 4000 <= 5120, so it decodes to about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) > MAX_SIZE * sampleSize)
            sampleSize *= 2;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), decodeOptions);
        if (bitmap == null)
            return file;
        // PNG names stay PNG; everything else becomes JPEG at quality 80, a quality that PNG
        // compression ignores.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try {
            // createTempFile adds unique digits so copies never collide, and the suffix keeps the
            // original name and extension. The source file is left untouched.
            File optimized = File.createTempFile("img", "_" + file.getName(), context.getCacheDir());
            try (FileOutputStream output = new FileOutputStream(optimized)) {
                bitmap.compress(format, 80, output);
            }
            return optimized;
        } catch (IOException e) {
            return file;
        }
    }

    /**
     * Opens the system picker for one or more images; the chosen uris go to the listener.
     */
    public static void selectMultipleImage(FragmentActivity activity, OnMultiImageSelectedListener listener) {
        ImagePickerFragment fragment = new ImagePickerFragment();
        // The listener lives only on this fragment instance, not in its arguments.
        fragment.listener = listener;
        // Added without a view; commitAllowingStateLoss lets the call go through even after the
        // activity has saved its state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "ImagePickerFragment").commitAllowingStateLoss();
    }

    /**
     * Shows the images full screen, starting at position.
     */
    public static void onReviewImage(Activity activity, List<String> urls, int position) {
        Intent intent = new Intent(activity, SlidingImageActivity.class);
        // The list is copied because putStringArrayListExtra takes an ArrayList.
        intent.putStringArrayListExtra("EXTRA_IMAGE_LIST", new ArrayList<>(urls));
        intent.putExtra("CURRENT_IMAGE", position);
        activity.startActivity(intent);
    }

    /**
     * Starts the picker and receives its result, then removes itself.
     */
    public static class ImagePickerFragment extends Fragment {
        /**
         * Lets onActivityResult ignore results meant for other requests.
         */
        private static final int REQUEST_PICK_IMAGES = 1226;
        private OnMultiImageSelectedListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // savedInstanceState is non-null only when the fragment is recreated, so the picker is
            // not launched a second time.
            if (savedInstanceState == null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(intent, REQUEST_PICK_IMAGES);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK_IMAGES)
                return;
            if (resultCode == Activity.RESULT_OK && data != null && listener != null) {
                List<Uri> uris = new ArrayList<>();
                ClipData clipData = data.getClipData();
                // Several picks arrive in ClipData, while one pick may come only as getData; if
                // neither is set, the listener gets an empty list.
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++)
                        uris.add(clipData.getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                listener.onImagesSelected(uris);
            }
            // Runs for canceled results too, so the fragment never stays behind.
            // requireFragmentManager throws if the fragment is no longer attached.
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
