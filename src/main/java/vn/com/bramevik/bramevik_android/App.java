/*
 * Sets up the process-wide application state and keeps a set of shared settings. onCreate builds
 * the external-storage root path, points the server URL setting at the backend, creates the Dagger
 * component, makes the local folder, starts cookie handling, records the singleton, reads the
 * social-login flag, configures the Fresco image pipeline and opens a private preferences file.
 * The remaining methods pair public mutable fields with default SharedPreferences keys: getters
 * reload a field from storage and save methods write the value to both. The static accessors
 * return null until onCreate has run.
 */
package vn.com.bramevik.bramevik_android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.di.DaggerMainComponent;
import vn.com.bramevik.bramevik_android.di.MainComponent;
import vn.com.bramevik.bramevik_android.utils.CookieUtil;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class App extends MultiDexApplication {
    /**
     * Name of the private preferences file opened at the end of onCreate. It is separate from the
     * default preferences that getSettingPreference returns.
     */
    static final String PREF_APP_SETTINGS_KEY = "PREF_APP_SETTINGS_KEY";
    private static App singleton;
    private static Context context;
    private MainComponent mainComponent;
    /**
     * Always ends with a separator, so callers can append file names directly.
     */
    private static String rootPath;
    private SharedPreferences appSettingPreference;

    public static String getRootPath() {
        return rootPath;
    }

    public static App getInstance() {
        return singleton;
    }

    public User signedUser;
    public LatLng currentLatLong;
    public String fragmentHome = "";
    public int minPointChangeGift = 0;
    public int is_vat_invoice = 0;
    public int total_unread = 0;
    public boolean isPush = false;
    public boolean isLoginSocial = false;
    public boolean isOpenApp = false;
    public boolean isFindingJob = false;
    public String languageCurrent = "vi";
    public String key_replace_qrcode = "";
    public int screenAction = 0;
    public boolean isFirstOpen = true;
    public int offsetTransactionList = 0;
    public int positionReply = -1;
    public String fcm_token = "";
    public List<NotificationItem> notificationItemArrayList = new ArrayList<>();
    public List<Integer> notificationIdList = new ArrayList<>();
    @Override
    public void onCreate() {
        super.onCreate();
        // For an external directory "/storage/emulated/0" and an app name "Name", this gives
        // "/storage/emulated/0/Name/".
        rootPath = Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator;
        Settings.URL_SERVER = "https://app.server.example/";
        mainComponent = DaggerMainComponent.create();
        context = getApplicationContext();
        // Must run after rootPath is assigned, because initLocalFolder builds its File from it.
        initLocalFolder();
        CookieUtil.getCookieUtil(this).initCookieHandler();
        // Assigned only after cookie setup, so code reached from CookieUtil during that call would
        // still see getInstance return null.
        singleton = this;
        isLoginSocial = getSettingPreference().getBoolean("PREF_IS_LOGIN_SOCIAL", false);
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true).build();
        Fresco.initialize(this, config);
        appSettingPreference = getSharedPreferences(PREF_APP_SETTINGS_KEY, Context.MODE_PRIVATE);
    }

    /**
     * mkdir creates only the last path element and its boolean result is ignored, so a missing
     * parent leaves the folder uncreated without any error.
     */
    private void initLocalFolder() {
        File appFolder = new File(rootPath);
        if (!appFolder.exists())
            appFolder.mkdir();
    }

    public MainComponent getMainComponent() {
        return mainComponent;
    }

    public static Context getContext() {
        return context;
    }

    public void setComponent(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    public SharedPreferences getSettingPreference() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * A non-empty stored "language" value replaces the field. Otherwise the field keeps its
     * current value, which starts as "vi".
     */
    public String getLanguageCurrent() {
        String tempLanguage = getSettingPreference().getString("language", "vi");
        if (!ObjectUtil.isEmptyStr(tempLanguage))
            languageCurrent = tempLanguage;
        return languageCurrent;
    }

    /**
     * Updates the field as well as storage, so the next getLanguageCurrent call returns the same
     * value.
     */
    public void saveLanguage(String languageCurrent) {
        SharedPreferences.Editor editor = getSettingPreference().edit();
        editor.putString("language", languageCurrent);
        editor.commit();
        editor.apply();
        this.languageCurrent = languageCurrent;
    }


    /**
     * A non-empty stored token is copied into fcm_token. The stored string itself is returned, so
     * the result is "" when nothing has been saved.
     */
    public String getFCMToken() {
        String tempTokenFCM = getSettingPreference().getString("PREF_FCM_TOKEN", "");
        if (!ObjectUtil.isEmptyStr(tempTokenFCM))
            fcm_token = tempTokenFCM;
        return tempTokenFCM;
    }

    public void saveFCMToken(String fcm_token) {
        SharedPreferences.Editor editor = getSettingPreference().edit();
        editor.putString("PREF_FCM_TOKEN", fcm_token);
        editor.commit();
        editor.apply();
        this.fcm_token = fcm_token;
    }
    /**
     * Unlike getFCMToken, this returns the field, so a value set earlier survives when storage
     * holds "".
     */
    public String getUrlQrcode() {
        String tempUrlQrcode = getSettingPreference().getString("PREF_KEY_REPLACE_QRCODE", "");
        if (!ObjectUtil.isEmptyStr(tempUrlQrcode))
            key_replace_qrcode = tempUrlQrcode;
        return key_replace_qrcode;
    }


    public void saveUrlQrcode(String url_qrcode) {
        SharedPreferences.Editor editor = getSettingPreference().edit();
        editor.putString("PREF_KEY_REPLACE_QRCODE", url_qrcode);
        editor.commit();
        editor.apply();
        key_replace_qrcode = url_qrcode;
    }


    /**
     * Reads PREF_KEY_SCREEN, which defaults to 0, into the field and returns it.
     */
    public int getScreenAction() {
        int screenAction = getSettingPreference().getInt("PREF_KEY_SCREEN", 0);
        if (!ObjectUtil.isNull(screenAction))
            this.screenAction = screenAction;
        return this.screenAction;
    }


    public void saveScreenAction(int screenAction) {
        SharedPreferences.Editor editor = getSettingPreference().edit();
        editor.putInt("PREF_KEY_SCREEN", screenAction);
        editor.commit();
        editor.apply();
        this.screenAction = screenAction;
    }

    /**
     * Persists the current isFindingJob field under PREF_IS_FINDING_JOB. Set the field before
     * calling this method.
     */
    public void updateStatusIsFinding() {
        SharedPreferences.Editor editor = getSettingPreference().edit();
        editor.putBoolean("PREF_IS_FINDING_JOB", isFindingJob);
        editor.commit();
        editor.apply();
    }

    /**
     * Returns the id of the last item in list order, or null when the list is empty.
     */
    public String getLastIdNotification() {
        if (ObjectUtil.isEmptyList(notificationItemArrayList)) {
            return null;
        } else {
            int size = notificationItemArrayList.size();
            return notificationItemArrayList.get(size - 1).getId();
        }
    }

    public List<Integer> getNotificationReadedIdList() {
        return notificationIdList;
    }

    /**
     * An offset of 0 gives null. Any other offset gives the next position as text, so 20 returns
     * "21".
     */
    public String getOffsetListTransaction() {
        if (offsetTransactionList == 0)
            return null;
        else
            return "" + (offsetTransactionList + 1);
    }

    /**
     * Null until onCreate reaches its final line.
     */
    public SharedPreferences getAppSettingPreference() {
        return appSettingPreference;
    }
}
