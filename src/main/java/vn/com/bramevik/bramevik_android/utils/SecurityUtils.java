/*
 * String digest and encoding helpers: hashSHA256 and hashMD5 return the digest as lower-case
 * hexadecimal, and hashBase64 returns Base64 text of the UTF-8 bytes. Failures are handled
 * differently: hashSHA256 passes its checked exceptions to the caller, while hashMD5 and
 * hashBase64 print the stack trace and return an empty string.
 */
package vn.com.bramevik.bramevik_android.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtils {

    public static String hashSHA256(String base) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(base.getBytes("UTF-8"));
        byte[] hash = digest.digest();

        // Signum 1 reads the 32 bytes as a non-negative number, and %064x pads with leading zeros
        // so a digest whose first byte is 0 still gives 64 characters.
        return String.format("%064x", new BigInteger(1, hash));
    }

    public static String hashMD5(String base) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(base.getBytes());
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps negative bytes into 0 to 255: byte -1 becomes 255, giving
                // ff, and byte 10 gives a, which the loop below turns into 0a.
                String hex = Integer.toHexString(b & 0xff);
                // pad each byte to two hex digits
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        }
        return "";
    }

    public static String hashBase64(String text) {
        // Null and empty input both return an empty string without encoding.
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        String result = "";
        try {
            // Base64.DEFAULT wraps long output with line breaks and appends a trailing newline, so
            // the result is not a single bare line.
            result = Base64.encodeToString(text.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException exception) {
            exception.printStackTrace();
        }
        return result;
    }
}
