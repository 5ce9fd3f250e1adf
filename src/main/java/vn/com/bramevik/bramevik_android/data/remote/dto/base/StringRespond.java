package vn.com.bramevik.bramevik_android.data.remote.dto.base;

/**
 * Reply whose "data" is plain text (the captcha image as Base64, the logout answer).
 */
public class StringRespond extends ERespond {
    String data;

    public String getData() {
        return data;
    }
}
