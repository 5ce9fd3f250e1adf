// Stand-in for the phone that hosts the app under Robolectric: it runs the REST server stand-in, gives the
// device's location fix, starts what the platform starts for the app, and answers camera and gallery intents.
package host;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import stubserver.StubServer;
import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.utils.Settings;

import static org.robolectric.Shadows.shadowOf;

public final class PhoneHost {
    /** Where the phone is: the fix its GPS and network providers report. */
    public static final double LATITUDE = 10.7769;
    public static final double LONGITUDE = 106.7009;
    private static StubServer server;

    private PhoneHost() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Readies the App that Robolectric created as a phone would, with the app pointed at the server. */
    public static App boot() {
        App app = (App) RuntimeEnvironment.getApplication();
        Settings.URL_SERVER = "http://127.0.0.1:" + server().getPort() + "/";
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS);
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            locations.setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(LATITUDE);
            fix.setLongitude(LONGITUDE);
            fix.setTime(System.currentTimeMillis());
            locations.simulateLocation(fix);
        }
        // An installed app is signed, and the platform starts the providers its libraries declare.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{0x30, 0x01})};
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        // A phone's decoder reads real pictures only (Robolectric's would make any file a 100x100 picture).
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Each test's phone has new folders, but FileProvider keeps the first one's in a static cache; and
        // ButterKnife, which lets a tap through only once the main thread has run since the last one, stays
        // shut for good after a test that ended right after a tap.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return app;
    }

    /** Taps the launcher icon and follows the screens the app opens until one of the given class shows. */
    public static <T extends Activity> T launch(Class<T> until, Consumer<Activity> onScreen) {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = start(launcher);
        onScreen.accept(screen);
        while (!until.isInstance(screen)) {
            Activity from = screen;
            Intent next = waitFor(() -> shadowOf(from).getNextStartedActivity());
            screen = start(next);
            onScreen.accept(screen);
        }
        return until.cast(screen);
    }

    /** Creates, starts and resumes the activity that an intent names, as the platform would. */
    public static Activity start(Intent intent) {
        ComponentName component = intent.getComponent();
        try {
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main thread (its clock moving on) while the app's background calls finish, until the supplier
     * answers something other than null or false; fails after 20 s of real time.
     */
    public static <T> T waitFor(Supplier<T> answer) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = answer.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting on the app");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets pending work on the main thread and the app's background calls settle. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the activity's newest request for a result (camera, gallery, chooser) with a new photo, as the
     * phone's camera or gallery app would: a JPEG file and its Uri; returns the intent it answered.
     */
    public static Intent answerWithImage(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null) throw new AssertionError("the app asked for no image");
        File photo = photo(activity);
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            // A camera given a file to write (EXTRA_OUTPUT) saves the photo there. The descriptor is left open:
            // closing a ParcelFileDescriptor needs java.io opened to Robolectric, which Java 17 refuses.
            try (OutputStream out = new FileOutputStream(activity.getContentResolver().openFileDescriptor(output, "w").getFileDescriptor())) {
                out.write(Files.readAllBytes(photo.toPath()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Intent data = new Intent().setData(Uri.fromFile(photo));
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();
        return request.intent;
    }

    /**
     * Answers the activity's newest request for a result (the gallery) with a file of the phone's media store, as
     * a gallery does: a content Uri whose type the file's name gives (a video, say); returns the intent it answered.
     */
    public static Intent answerWithMedia(Activity activity, File file) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null) throw new AssertionError("the app asked for no file");
        Uri uri = Uri.parse("content://" + MediaStore.AUTHORITY + "/external/file/" + file.getName());
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaFiles());
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        return request.intent;
    }

    /** The media store's part a picked file needs: its type, from its name. */
    private static final class MediaFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A photo as a camera writes it, in the app's pictures folder. */
    public static File photo(Activity activity) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(activity.getExternalFilesDir(null), "photo_" + System.nanoTime() + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
