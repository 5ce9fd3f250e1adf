package vn.com.bramevik.bramevik_android.utils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Locale;

import vn.com.bramevik.bramevik_android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class CommonUtilsTest {

    /** What the screens read: PARAM_RESULT_CODE 1 and no PARAM_ERROR_MESSAGE, or 0 with the message id. */
    private static void assertAnswer(Integer error, HashMap<String, Integer> answer) {
        if (error == null) {
            assertEquals(Integer.valueOf(1), answer.get("PARAM_RESULT_CODE"));
            assertFalse(answer.containsKey("PARAM_ERROR_MESSAGE"));
        } else {
            assertEquals(Integer.valueOf(0), answer.get("PARAM_RESULT_CODE"));
            assertEquals(error, answer.get("PARAM_ERROR_MESSAGE"));
        }
    }

    @Test
    public void validatorsAnswerWithTheKeysTheScreensRead() {
        assertAnswer(null, CommonUtils.isValidUserName("linh.nails"));
        assertAnswer(R.string.err_empty_username, CommonUtils.isValidUserName(""));
        assertAnswer(R.string.err_invalid_username, CommonUtils.isValidUserName("linh nails"));

        assertAnswer(null, CommonUtils.isValidPassword("123456"));
        assertAnswer(R.string.err_empty_password, CommonUtils.isValidPassword(""));
        assertAnswer(R.string.err_password_invalid_length, CommonUtils.isValidPassword("12345"));
        // The current password on the profile screen is only checked for presence.
        assertAnswer(null, CommonUtils.isValidPassword("12345", false));
        assertAnswer(R.string.err_empty_password, CommonUtils.isValidPassword("", false));

        assertAnswer(null, CommonUtils.isValidPhone("0912345678"));
        assertAnswer(null, CommonUtils.isValidPhone("+84912345678"));
        assertAnswer(R.string.err_empty_phone, CommonUtils.isValidPhone(""));
        assertAnswer(R.string.err_invalid_phone, CommonUtils.isValidPhone("0912abc678"));
        assertAnswer(R.string.err_invalid_phone, CommonUtils.isValidPhone("12345"));

        assertAnswer(null, CommonUtils.isValidEmail("linh.nails@mail.example"));
        assertAnswer(R.string.err_empty_email, CommonUtils.isValidEmail(""));
        assertAnswer(R.string.err_invalid_email, CommonUtils.isValidEmail("linh.nails@"));
    }

    @Test
    public void registrationHashesThePasswordAsLoginDoes() throws Exception {
        // Registration and password change send hashPassword, login sends SecurityUtils.hashSHA256:
        // the same text must give the same digest, or a new account could never sign in.
        assertEquals("8d969eef6ecad3c29a3a629280e686cf0c3f5d5a86aff3ca12020c923adc6c92", CommonUtils.hashPassword("123456"));
        assertEquals(SecurityUtils.hashSHA256("mật khẩu 1"), CommonUtils.hashPassword("mật khẩu 1"));
    }

    @Test
    public void phoneNumbersAreSentInInternationalForm() {
        assertEquals("+84912345678", CommonUtils.normalizePhoneNumber("0912 345 678", "84"));
        assertEquals("+84912345678", CommonUtils.normalizePhoneNumber("+84912345678", "84"));
        assertEquals("+14165550123", CommonUtils.normalizePhoneNumber("(416) 555-0123", "1"));
        // What can't be read as a number, or has no dial code chosen, goes as typed.
        assertEquals("abc", CommonUtils.normalizePhoneNumber("abc", "84"));
        assertEquals("0912345678", CommonUtils.normalizePhoneNumber("0912345678", null));
    }

    @Test
    public void moneyTextStaysReadableUnderTheVietnameseLocale() {
        Locale before = Locale.getDefault();
        // updateResources makes "vi" the default locale, whose decimal mark is ",".
        Locale.setDefault(new Locale("vi"));
        try {
            // Editing a product sends the price back as getFormatMoneyDetail filled it in.
            assertEquals("220000", CommonUtils.getFormatMoneyDetail(220000.0));
            assertEquals(1500.5, Double.parseDouble(CommonUtils.getFormatMoneyDetail(1500.5)), 0);
        } finally {
            Locale.setDefault(before);
        }
    }
}
