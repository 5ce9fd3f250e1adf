/*
 * Static helpers shared by the screens, with no state of their own beyond two key constants. The
 * validators return a small map that callers read through those keys. Money formatters fix the
 * symbols to US style whatever the device language. The rest turns user input into what the server
 * takes (password digest, E.164 phone, device fields in a request body), converts images and uris
 * into bitmaps or file paths, and drives the keyboard, locale, toasts and confirm dialogs.
 */
package vn.com.bramevik.bramevik_android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.provider.Settings.Secure;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;

public class CommonUtils {
    /**
     * Keys callers read from a validator's map: the result code, then the message id when the code
     * is 0.
     */
    private static final String RESULT_CODE = "PARAM_RESULT_CODE";
    private static final String ERROR_MESSAGE = "PARAM_ERROR_MESSAGE";

    // region Validation: each answer holds PARAM_RESULT_CODE (1 valid, 0 invalid) and, only when
    // invalid, PARAM_ERROR_MESSAGE with the id of the string to show.
    private static HashMap<String, Integer> validResult(int errorMessage) {
        HashMap<String, Integer> result = new HashMap<>();
        // 0 works as "no error" because Android never assigns 0 as a resource id.
        if (errorMessage == 0) {
            result.put(RESULT_CODE, 1);
        } else {
            result.put(RESULT_CODE, 0);
            result.put(ERROR_MESSAGE, errorMessage);
        }
        return result;
    }

    public static HashMap<String, Integer> isValidUserName(String userName) {
        // Checks run in order, so an empty name reports the empty message, not the invalid one.
        if (ObjectUtil.isEmptyStr(userName))
            return validResult(R.string.err_empty_username);
        // Only a plain space is rejected; a tab or other whitespace passes this check.
        if (userName.contains(" "))
            return validResult(R.string.err_invalid_username);
        return validResult(0);
    }

    public static HashMap<String, Integer> isValidPassword(String password) {
        return isValidPassword(password, true);
    }

    /**
     * checkLength false checks only that a password was typed (the current password).
     */
    public static HashMap<String, Integer> isValidPassword(String password, boolean checkLength) {
        if (ObjectUtil.isEmptyStr(password))
            return validResult(R.string.err_empty_password);
        // "12345" (5 characters) fails with the length message; "123456" passes.
        if (checkLength && password.length() < 6)
            return validResult(R.string.err_password_invalid_length);
        return validResult(0);
    }

    public static HashMap<String, Integer> isValidPhone(String phone) {
        if (ObjectUtil.isEmptyStr(phone))
            return validResult(R.string.err_empty_phone);
        // matches() needs the whole string to fit: an optional leading "+" then 8 to 15 digits.
        // "+84912345678" passes; "0912 345 678" fails because of its spaces.
        if (!phone.matches("\\+?[0-9]{8,15}"))
            return validResult(R.string.err_invalid_phone);
        return validResult(0);
    }

    public static HashMap<String, Integer> isValidEmail(String email) {
        if (ObjectUtil.isEmptyStr(email))
            return validResult(R.string.err_empty_email);
        if (!isEmailValid(email))
            return validResult(R.string.err_invalid_email);
        return validResult(0);
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    // endregion

    /**
     * Same digest as SecurityUtils.hashSHA256, which login uses.
     */
    public static String hashPassword(String password) {
        try {
            return SecurityUtils.hashSHA256(password);
        } catch (Exception e) {
            // The checked exception becomes unchecked so callers need no try block; a digest
            // failure ends in a crash rather than an empty hash.
            throw new IllegalStateException(e);
        }
    }

    /**
     * "0912 345 678" with dial code "84" gives "+84912345678"; a number that can't be parsed is
     * returned as typed.
     */
    public static String normalizePhoneNumber(String phone, String countryCode) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // parseInt throws on a code that is not a number, and the catch then returns the typed
            // phone unchanged.
            String region = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode));
            // parse drops the national leading 0 and any spaces; E164 writes "+", the dial code
            // and the national number with no separators.
            return phoneUtil.format(phoneUtil.parse(phone, region), PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException | NumberFormatException e) {
            return phone;
        }
    }

    // region Money: "." is always the decimal point.
    private static String format(String pattern, double value) {
        // A new DecimalFormat on each call, since DecimalFormat instances are not thread-safe.
        // Locale.US fixes "," for grouping and "." for decimals; Vietnamese symbols would swap
        // them.
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * Whole coins with grouping: 1234567 gives "1,234,567".
     */
    public static String getFormatMoney(double money) {
        // DecimalFormat rounds half-even by default: 2.5 gives "2" and 3.5 gives "4".
        return format("#,##0", money);
    }

    /**
     * Up to two decimals and no grouping, so the text can be parsed back: 1500.5 gives "1500.5".
     */
    public static String getFormatMoneyDetail(double money) {
        // 1500.456 gives "1500.46" and 1500.0 gives "1500", with no trailing zeros.
        return format("0.##", money);
    }

    /**
     * Withdrawal amounts, always two decimals: 1234.5 gives "1,234.50".
     */
    public static String getFormatMoneyDraw(double money) {
        return format("#,##0.00", money);
    }
    // endregion

    public static String boldTextByHtml(String text) {
        return "<b>" + text + "</b>";
    }

    /**
     * data is a Base64 image, with or without a "data:image/...;base64," prefix.
     */
    public static Bitmap convertString2Bitmap(String data) {
        // With no comma, indexOf gives -1 and substring(0) keeps the whole string. With a prefix,
        // decoding starts just after the comma. decodeByteArray returns null when the bytes are
        // not an image.
        byte[] bytes = Base64.decode(data.substring(data.indexOf(',') + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * A file path for a picked or captured uri. Content uris are copied into the cache folder under
     * their display name, so the extension is kept.
     */
    public static String getPathFile(Uri uri, Context context) {
        // A file uri already names a readable path, so no copy is made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
            return uri.getPath();
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // try-with-resources closes the cursor and skips a null one, so a provider that returns no
        // cursor just leaves name null.
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst())
                name = cursor.getString(0);
        }
        // Falls back to the uri's last segment when the provider gives no display name.
        if (ObjectUtil.isEmptyStr(name))
            name = uri.getLastPathSegment();
        // new File(name).getName() strips any directory part so the copy stays in the cache
        // folder. The millisecond prefix keeps two picks with the same name apart, e.g.
        // "<millis>_photo.jpg".
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + new File(name).getName());
        // Copies in 8 KB chunks until read returns -1. Each call writes a new cache file, and
        // nothing here deletes it.
        try (InputStream input = resolver.openInputStream(uri); OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1)
                output.write(buffer, 0, len);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file.getPath();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token still identifies the window whose
        // keyboard should close.
        if (view == null)
            view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Switches the app's texts to lang ("vi" or "en").
     */
    public static void updateResources(Context context, String lang) {
        Locale locale = new Locale(lang);
        // setDefault also changes Locale.getDefault(), which TimeUtils uses, so dates follow the
        // new language too.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void showAppToast(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Accept runs onOk, deny runs onCancel.
     */
    public static void showAlert(Activity activity, String title, String message, Runnable onOk, Runnable onCancel) {
        // Argument order matters: deny is the negative button and runs onCancel, accept is the
        // positive one and runs onOk.
        showAlert(activity, title, message, R.string.deny, R.string.accept, onCancel, onOk);
    }

    public static void showAlert(Activity activity, String title, String message, int negativeText, int positiveText,
                                 Runnable onNegative, Runnable onPositive) {
        // Not cancelable, so back or an outside tap cannot close it; it closes only through a
        // button, which runs that button's runnable.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(negativeText, (dialog, which) -> onNegative.run())
                .setPositiveButton(positiveText, (dialog, which) -> onPositive.run())
                .show();
    }

    /**
     * Adds this device's fields to a request body.
     */
    public static void sendIdPhone(Map<String, String> params, Context context) {
        // Overwrites any of these four keys already in params. ANDROID_ID comes from the secure
        // settings, and the version value is Constants.PHONE_VERSION followed by the OS release.
        params.put(ParamsConstants.PARAM_PHONE_ID, Secure.getString(context.getContentResolver(), Secure.ANDROID_ID));
        params.put(ParamsConstants.PARAM_DEVICE_NAME, Build.MODEL);
        params.put(ParamsConstants.PARAM_DEVICE_VERSION, Constants.PHONE_VERSION + Build.VERSION.RELEASE);
        params.put(ParamsConstants.PARAM_FIREBASE_TOKEN, App.getInstance().getFCMToken());
    }
}
