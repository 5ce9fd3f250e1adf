/*
 * Holds the status strings the client compares with server replies, in rough groups: general
 * request outcomes, registration, sign-in and account states, captcha, wallet and payment, QR
 * scanning, images and orders. Every member is a public static final String with a literal value,
 * so it is a compile-time constant that the compiler copies into each class that uses it. A
 * changed value only takes effect in classes recompiled against it. The constant name and the
 * string it holds do not always match, so any comparison works on the value.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto.base;

public class HttpMessage {
    public static final String OK = "OK";
    public static final String UNVALIDATED = "UNVALIDATED";
    public static final String FORBIDDEN = "FORBIDDEN";
    public static final String NOT_FOUND = "NOT_FOUND";
    public static final String NOT_LOGIN = "NOT_LOGIN";
    public static final String ERROR_TYPE_FORMAT = "ERROR_TYPE_FORMAT";
    public static final String MISMATCH_PARAMS = "MISMATCH_PARAMS";
    public static final String LOGIN_FAILED = "LOGIN_FAILED";

    // Register
    public static final String EMAIL_AVAILABLE = "EMAIL_IS_AVAILABLE";
    public static final String PHONE_AVAILABLE = "PHONE_AVAILABLE";
    /**
     * USER_ALREADY_EXISTS and USER_IS_EXISTED below are different strings, so a check against one
     * never matches the other.
     */
    public static final String USER_ALREADY_EXISTS = "USER_ALREADY_EXISTS";

    // Sign in
    public static final String BAD_REQUEST = "BAD_REQUEST";
    public static final String INVALID_USERNAME_OR_PASSWORD = "INVALID_USERNAME_OR_PASSWORD";
    /**
     * NON_ACTIVATE holds "USER_IS_NOT_ACTIVATED", and BANNED further down holds "USER_IS_BANNED";
     * in both the name differs from the value.
     */
    public static final String NON_ACTIVATE = "USER_IS_NOT_ACTIVATED";
    public static final String USER_IS_EXISTED = "USER_IS_EXISTED";

    public static final String ALREADY_REQUEST = "ALREADY_REQUEST";
    public static final String CODE_NOT_EXIST = "CODE_NOT_EXIST";
    public static final String CODE_OTP_FAILED = "CODE_OTP_FAILED";
    public static final String USER_IS_NOT_EXISTED = "USER_IS_NOT_EXISTED";
    public static final String WRONG_CAPTCHA = "WRONG_CAPTCHA";
    /**
     * WRONG_CAPTCHA, WRONG_CAPTCHA_OLD_TIME and WRONG_CAPTCHA_OLD_DATE are three separate values,
     * so a check for one of them misses the other two.
     */
    public static final String WRONG_CAPTCHA_OLD_TIME = "WRONG_CAPTCHA_OLD_TIME";
    public static final String INVALID_TOKEN = "INVALID_TOKEN";
    public static final String BANNED = "USER_IS_BANNED";
    public static final String EXCEED_NUMER_CLICK_PRAYWISH_TODAY = "EXCEED_NUMER_CLICK_PRAYWISH_TODAY";
    public static final String WRONG_IMAGE_FORMAT = "WRONG_IMAGE_FORMAT";
    public static final String ALREADY_GROUP_MEMBER = "ALREADY_GROUP_MEMBER";
    public static final String INVALID_CURRENT_PASSWORD = "INVALID_CURRENT_PASSWORD";
    public static final String EMAIL_IS_EXISTED = "EMAIL_IS_EXISTED";
    public static final String PHONE_IS_EXISTED= "PHONE_IS_EXISTED";

    public static final String WALLET_BOSS_NOT_ENOUGH_MONEY= "WALLET_BOSS_NOT_ENOUGH_MONEY";
    public static final String WRONG_CAPTCHA_OLD_DATE= "WRONG_CAPTCHA_OLD_DATE";

    public static final String IMAGE_AND_COMMENT_NULL= "IMAGE_AND_COMMENT_NULL";

    public static final String SESSION_FILE_IS_EMPTY= "SESSION_FILE_IS_EMPTY";
    public static final String BOOKING_PAID= "BOOKING_PAID";
    public static final String QR_WRONG= "QR_WRONG";
    public static final String SCAN_QR_FAILED= "SCAN_QR_FAILED";

    public static final String IMAGE_NOT_EXISTED = "IMAGE_NOT_EXISTED";

    /**
     * From here on many values end in _MSG as part of the string itself, so that suffix must be
     * present in any text compared with them.
     */
    public static final String FEE_INVALID_MSG = "FEE_INVALID_MSG";

    public static final String STRIPE_UNVERIFIED_MSG = "STRIPE_UNVERIFIED_MSG";

    public static final String STATUS_INVALID_MSG = "STATUS_INVALID_MSG";

    public static final String PLEASE_UPDATE_NEW_APP_MSG = "PLEASE_UPDATE_NEW_APP_MSG";

    public static final String STRIPE_NOT_RELATIONSHIP_INVALID_MSG = "STRIPE_NOT_RELATIONSHIP_INVALID_MSG";

    public static final String NOT_ENOUGH_MONEY_MSG = "NOT_ENOUGH_MONEY_MSG";
    /**
     * NOT_ENOUGH_MONEY and NOT_ENOUGH_MONEY_MSG are distinct values; code handling a shortage of
     * funds has to test both to catch either reply.
     */
    public static final String NOT_ENOUGH_MONEY = "NOT_ENOUGH_MONEY";

    public static final String WITHDRAWAL_OUT_OF_LIMIT_MSG = "WITHDRAWAL_OUT_OF_LIMIT_MSG";

    public static final String MONEY_RECEIVED_INVALID_MSG = "MONEY_RECEIVED_INVALID_MSG";

    public static final String OLD_ORDER_CANNOT_SUPPORT_MSG = "OLD_ORDER_CANNOT_SUPPORT_MSG";

    public static final String PAYMENT_DISTANCE_LIMIT_MSG = "PAYMENT_DISTANCE_LIMIT_MSG";

    public static final String OBJ_ID_NOT_EXISTED_MSG = "OBJ_ID_NOT_EXISTED_MSG";

}
