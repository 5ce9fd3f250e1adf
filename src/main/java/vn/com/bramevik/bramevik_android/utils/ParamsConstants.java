/*
 * Declares only static String fields and no methods. Most values are lower-case snake_case words,
 * while the EXTRA_, PREF_ and several PARAM_ values are upper-case strings that repeat the
 * constant's own name. Many pairs of constants hold the identical string, so either name compares
 * equal to the same input, and putting both into one map or bundle leaves a single entry, the
 * later write replacing the earlier. Matching on these strings is case-sensitive, so values that
 * differ only in case, such as Language and language, are separate keys.
 */
package vn.com.bramevik.bramevik_android.utils;

public class ParamsConstants {

    /**
     * STATUS_CASH, STATUS_COMMISSION, STATUS_XU, STATUS_WAIT_ACCEPT and STATUS_CANCEL hold the
     * same strings as PARAM_CASH, PARAM_TYPE_COMMISSION, PARAM_XU, PARAM_WAIT_ACCEPT and
     * PARAM_CANCEL, so a check against either name of a pair matches the same value.
     */
    public static final String STATUS_CASH = "cash";
    public static final String STATUS_COMMISSION = "commission";
    public static final String STATUS_XU = "xu";
    public static final String STATUS_WAIT_ACCEPT = "wait_accept";
    public static final String STATUS_CANCEL = "cancel";
    /**
     * The value payment_type differs from PARAM_TYPE_PAYMENT, whose value is type_payment; despite
     * the similar names they are two distinct keys.
     */
    public static final String PARAM_PAYMENT_TYPE = "payment_type";
    public static final String PARAM_TIME_DELIVERY = "time_delivery";
    /**
     * The value order_id differs from PARAM_ID_ORDER (id_order) and from PARAM_ORDER_ITEM_ID, so
     * the three never collide in one map.
     */
    public static final String PARAM_ORDER_ID = "order_id";

    /**
     * Same string as PARAM_FIREBASE_TOKEN; writing both into one map stores only one
     * firebase_token entry.
     */
    public static final String PUSH_FIREBASE_TOKEN = "firebase_token";
    /**
     * Same string as PARAM_TIMEZONE, so the two names are interchangeable.
     */
    public static final String TIMEZONE = "timezone";
    public static final String COMMENT = "comment";
    public static final String COMMENT_ID = "comment_id";
    /**
     * Same string as PARAM_ACCOUNT_ID; EXTRA_ACCOUNT_ID below is the upper-case EXTRA_ACCOUNT_ID
     * and does not collide with either.
     */
    public static final String ACCOUNT_ID = "account_id";
    public static final String SOCIAL_ID = "social_id";
    public static final String SOCIAL_TYPE = "social_type";
    public static final String SOCIAL_IMG_SOURCE = "social_img_src";
    public static final String SOCIAL_TOKEN = "social_token";
    /**
     * Same string as PARAM_PHONE; PHONE_REF and SHORT_NAME_PHONE are separate keys.
     */
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    /**
     * PASSWORD_CURRENT and CURRENT_PASSWORD are both current_password, and PASSWORD_NEW and
     * NEW_PASSWORD are both new_password, so either name in each pair yields the same key.
     */
    public static final String PASSWORD_CURRENT = "current_password";
    public static final String PASSWORD_NEW = "new_password";
    public static final String CURRENT_PASSWORD = "current_password";
    public static final String NEW_PASSWORD = "new_password";
    public static final String PHONE_REF = "phone_ref";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    /**
     * Same string as PARAM_EMAIL, while PREF_EMAIL is the distinct upper-case PREF_EMAIL.
     */
    public static final String EMAIL = "email";
    public static final String BIRTHDAY = "birthday";
    public static final String ABOUT = "about";
    public static final String GENDER = "gender";
    /**
     * Same string as PARAM_ADDRESS; PARAM_ADDRESS_SHORT uses the separate address_short.
     */
    public static final String ADDRESS = "address";
    /**
     * LATITUDE and LONGITUDE equal PARAM_LAT and PARAM_LONG (lat and long), whereas LATITUDE_TECH
     * and LONGITUDE_TECH use the separate lat_tech and long_tech.
     */
    public static final String LATITUDE = "lat";
    public static final String LONGITUDE = "long";
    /**
     * Same string as PARAM_FULLNAME; PREF_FULLNAME is a different, upper-case value.
     */
    public static final String FULLNAME = "fullname";
    public static final String CERTIFICATE_NUMBER = "certificate_number";
    public static final String IMAGES = "images";
    public static final String SERVICES = "services";
    /**
     * Unlike its lower-case neighbours, the value is the upper-case REMOVE_IS, so remove_is would
     * not match it.
     */
    public static final String REMOVE_IS = "REMOVE_IS";
    public static final String SERVICE_ID = "service_id";
    /**
     * Holds the text 1, so it equals only the String 1; an int 1 or the text 1.0 will not compare
     * equal to it.
     */
    public static final String VALUE_1 = "1";
    public static final String IMAGE_LIST = "image_list";
    public static final String CAPTCHA = "captcha";
    public static final String FROM_DATE = "from_date";
    public static final String TO_DATE = "to_date";
    public static final String LEVEL = "level";
    public static final String USERNAME = "username";
    public static final String LATITUDE_TECH = "lat_tech";
    public static final String LONGITUDE_TECH = "long_tech";
    public static final String PARAM_CODE_OTP = "code_otp";
    public static final String SHORT_NAME_PHONE = "short_name_phone";
    public static final String SHORT_NAME_PHONE_REF = "short_name_phone_ref";
    public static final String PARAMS_LIST_IMAGE_NEW = "list_image_new";
    public static final String PARAMS_LIST_VIDEO_NEW = "list_video_new";
    public static final String PARAMS_LIST_ID_IMAGE_DELETE = "list_id_image_delete";
    public static final String PARAMS_LIST_ID_VIDEO_DELETE = "list_id_video_delete";

    /**
     * From here several values are upper-case text repeating the constant's name, for example
     * EXTRA_COMMENT_ID, which therefore does not collide with the lower-case COMMENT_ID above.
     */
    public static final String ACTION_CHANGE_MONEY = "ACTION_CHANGE_MONEY";
    public static final String EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID";
    public static final String EXTRA_COMMENT = "EXTRA_COMMENT";
    public static final String EXTRA_COMMENT_ID = "EXTRA_COMMENT_ID";
    public static final String CATEGORY_KEY = "category_key";
    /**
     * Same string as PARAM_MEDAL_KEY; CATEGORY_KEY has no PARAM_ twin with its value.
     */
    public static final String MEDAL_KEY = "medal_key";
    public static final String PARAMS_LIST_PRODUCT = "list_product";
    public static final String PARAMS_TOTAL_PRICE_PRODUCT = "total_price_product";
    public static final String PARAMS_TOTAL_FEE_SHIP = "total_fee_ship";
    public static final String PARAMS_TOTAL_PRICE_PAYMENT = "total_price_payment";
    public static final String WARNING_CODE = "WARNING_CODE";

    /**
     * Authorization is the standard HTTP header name and Bearer the scheme word that precedes a
     * token in that header's value; the constant holds no trailing space, so a separator must be
     * added when joining it to a token.
     */
    public static final String PARAM_BEARER = "Bearer";
    public static final String PARAM_AUTHORIZATION = "Authorization";
    /**
     * Language begins with a capital, so it differs from PREF_LANGUAGE (language) under
     * case-sensitive comparison.
     */
    public static final String PARAM_LANGUAGE = "Language";

    public static final String PARAM_HASH_KEY = "hash_key";
    public static final String PARAM_HASH_KEY_FB = "hash_key_fb";
    public static final String PARAM_APPLICATION_ID = "app_id";
    public static final String PARAM_APPLE_TOKEN = "apple_token";
    public static final String PARAM_CODE_INTRODUCE = "code_introduce";
    public static final String PARAM_FIREBASE_TOKEN = "firebase_token";
    public static final String PARAM_ID_SERVICE = "id_service";
    public static final String PARAM_ID_ORDER = "id_order";
    public static final String PARAM_ID_STATUS_ORDER = "id_status_order";
    /**
     * Not final, unlike most fields here: any code may reassign it, and since it is not a
     * compile-time constant it cannot serve as a switch case label or annotation value.
     */
    public static String PARAM_ID_CATEGORY = "id_category";
    public static final String PARAM_ADDRESS = "address";
    public static final String PARAM_ERROR_MESSAGE = "error_message";
    /**
     * Also not final, with the same consequences as PARAM_ID_CATEGORY.
     */
    public static String PARAM_STATUS_CODE = "status_code";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_TIMEZONE = "timezone";

    //Device
    public static final String PARAM_DEVICE_NAME = "device_name";
    /**
     * PARAM_DEVICE_NAME and PARAM_DEVICE_VERSION hold the same strings as PARAM_PHONE_NAME and
     * PARAM_PHONE_VERSION (device_name and device_version).
     */
    public static final String PARAM_DEVICE_VERSION = "device_version";

    public static final String PARAM_CODE = "code";
    public static final String PARAM_NUMBER = "number";
    public static final String PARAM_PHONE = "phone";
    public static final String PARAM_PHONE_ID = "phone_id";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_CUSTOMER_ID = "customer_id";
    public static final String PARAM_GOLD = "gold";
    /**
     * The value is notification_ids, not a word taken from the constant's name.
     */
    public static final String PARAM_NOTIFICATION_LIST = "notification_ids";

    public static final String PARAM_ID_PRODUCT = "id_product";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_FILE = "file";
    public static final String PARAM_CROP_FILE = "crop_file";

    public static final String PARAM_ABOUT_CONTENT = "about_content";
    public static final String PARAM_CONTENT = "content";
    public static final String PARAM_ACCEPT = "accept";
    public static final String PARAM_ACCOUNT_ID = "account_id";
    public static final String PARAM_AMOUNT = "amount";
    public static final String PARAM_ARTISAN_ID = "artisan_id";
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_DATA_RECORD = "data_record";
    public static final String PARAM_DISTRICT_ID = "district_id";
    public static final String PARAM_EXECUTOR_ID = "executor_id";
    public static final String PARAM_FEE_AMOUNT = "fee_amount";
    public static final String PARAM_FULLNAME = "fullname";
    public static final String PARAM_ID_POST = "id_post";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_IMG = "img";
    public static final String PARAM_IS_LIKE = "is_like";
    public static final String PARAM_KEYWORD = "keyword";
    public static final String PARAM_LAT = "lat";
    public static final String PARAM_LAST_ID = "last_id";
    public static final String PARAM_LIMIT = "limit";
    public static final String PARAM_LONG = "long";
    public static final String PARAM_MEDAL_KEY = "medal_key";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_NAME_EN = "name_en";
    public static final String PARAM_OFFSET = "offset";
    public static final String PARAM_ORDER_ITEM_ID = "order_item_id";
    public static final String PARAM_PARENT_ID = "parent_id";
    public static final String PARAM_PRICE = "price";
    public static final String PARAM_PROVINCE_ID = "province_id";
    public static final String PARAM_RATING = "rating";
    public static final String PARAM_DISTRICT_NAME = "district_name";
    public static final String PARAM_STATE_NAME = "state_name";
    public static final String PARAM_RECORD_ID = "record_id";
    public static final String PARAM_TYPE_RECORD = "type_record";
    public static final String PARAM_TYPE_PAYMENT = "type_payment";
    /**
     * The PARAM_TYPE_ values from here to PARAM_TYPE_TIP_MONEY_ARTISAN are plain words without the
     * type_ prefix that PARAM_TYPE_PAYMENT and PARAM_TYPE_TRANSACTION carry; commission_direct and
     * commission_system are distinct from the bare commission.
     */
    public static final String PARAM_TYPE_COMMISSION = "commission";
    public static final String PARAM_TYPE_COMMISSION_DIRECT = "commission_direct";
    public static final String PARAM_TYPE_COMMISSION_SYSTEM = "commission_system";
    public static final String PARAM_TYPE_TRANSACTION = "type_transaction";
    public static final String PARAM_TYPE_PLUS_MONEY = "plus_money";
    public static final String PARAM_TYPE_CHANGE_WALLET_ARTISAN = "change_wallet_artisan";
    public static final String PARAM_TYPE_ORDER_MONEY_CUSTOMER = "order_money_customer";
    public static final String PARAM_TYPE_ORDER_MONEY_ARTISAN = "order_money_artisan";
    public static final String PARAM_TYPE_TIP_MONEY_CUSTOMER = "tip_money_customer";
    public static final String PARAM_TYPE_TIP_MONEY_ARTISAN = "tip_money_artisan";

    /**
     * type_user_id is unrelated in spelling to PARAM_TYPE_USER (Typeuser) and PREF_TYPE_USER, so
     * the three are separate keys.
     */
    public static final String PARAM_TYPE_USER_ID = "type_user_id";
    public static final String PARAM_CANCEL = "cancel";
    public static final String PARAM_URL = "url";
    public static final String PARAM_VO_ID = "vo_id";
    public static final String PARAM_ORDER_VO_ID = "order_vo_id";
    public static final String PARAM_WARD_ID = "ward_id";
    /**
     * The value reverses the name's word order: withdraw_id, not id_withdraw.
     */
    public static final String PARAM_ID_WITHDRAW = "withdraw_id";
    public static final String PARAM_ADDRESS_SHORT = "address_short";
    public static final String PARAM_BRONZE = "bronze";
    public static final String PARAM_SEARCH = "search";

    public static final String PARAM_OBJ_ID = "obj_id";
    public static final String PARAM_CASH = "cash";
    public static final String PARAM_WAIT_ACCEPT = "wait_accept";
    public static final String PARAM_CLIENT_ACCEPT = "client_accept";
    /**
     * IS_SCAN_PAYMENT, WALLET_CHANGE, CHANGE_MONEY and IS_BACK_HOME drop the PARAM_ prefix from
     * their values, while the PARAM_EXTRA_ constants below keep it; PARAM_CHANGE_MONEY and
     * ACTION_CHANGE_MONEY are therefore different strings.
     */
    public static final String PARAM_IS_SCAN_PAYMENT = "IS_SCAN_PAYMENT";
    public static final String PARAM_DEVICE_ID = "device_id";
    public static final String PARAM_WALLET_CHANGE = "WALLET_CHANGE";
    public static final String PARAM_CHANGE_MONEY = "CHANGE_MONEY";
    public static final String PARAM_IS_BACK_HOME = "IS_BACK_HOME";
    public static final String PARAM_XU = "xu";
    public static final String PARAM_ID_PUSH_NOTIFICATION = "ID_PUSH_NOTIFICATION";
    public static final String PARAM_EXTRA_SERVICE_ID = "PARAM_EXTRA_SERVICE_ID";
    public static final String PARAM_EXTRA_CATEGORY_ID = "PARAM_EXTRA_CATEGORY_ID";
    public static final String PARAM_EXTRA_IS_PUSH = "PARAM_EXTRA_IS_PUSH";
    public static final String PARAM_EXTRA_LINK = "PARAM_EXTRA_LINK";
    public static final String PARAM_EXTRA_NOTIFICATION = "PARAM_EXTRA_NOTIFICATION";
    public static final String PARAM_EXTRA_ORDER_ID = "PARAM_EXTRA_ORDER_ID";
    /**
     * Typeuser mixes case and has no separator, so typeuser or TYPE_USER would be different keys.
     */
    public static final String PARAM_TYPE_USER = "Typeuser";
    public static final String PARAM_IS_HOME_INTENT = "IS_HOME_INTENT";
    /**
     * Not final either, so it can be reassigned like PARAM_ID_CATEGORY.
     */
    public static String PARAM_SORT_RANDOM = "sort_random";
    public static final String PARAM_INFO_QR_ID = "INFO_QR_ID";
    public static final String PARAM_INFO_QR_NAME = "INFO_QR_NAME";
    public static final String PARAM_INFO_QR_IMG = "INFO_QR_IMG";
    public static final String PARAM_INFO_QR_REFERRAL = "INFO_QR_REFERRAL";
    public static final String PARAM_HISTORY_TRANSACTION_ID = "history_transaction_id";
    public static final String PARAM_APP_TYPE = "app_type";
    public static final String PARAM_PHONE_VERSION = "device_version";
    public static final String PARAM_PHONE_NAME = "device_name";
    public static final String PARAM_APP_VERSION = "app_version";
    public static final String PARAM_ORDER_LOCATION = "order_location";
    public static final String PARAM_ZIP_CODE = "zip_code";
    public static final String PARAM_APP_NAME = "app_name";
    public static final String PARAM_KEY = "key";
    /**
     * The lower-case jwt is distinct from PREF_JWT, whose value is the upper-case PREF_JWT.
     */
    public static final String PARAM_JWT = "jwt";
    public static final String PARAM_IMAGE_SRC = "img_src";
    public static final String PARAM_BUY_NOW = "buy_now";
    public static final String PARAM_PRICE_VAT = "price_vat";
    public static final String PARAM_NOTE = "note";
    public static final String PARAM_VOUCHER_CODE = "voucher_code";
    public static final String PARAM_IS_REDEEM = "is_redeem";
    public static final String PARAM_MONEY_RECEIVED = "money_received";
    public static final String PARAM_IMAGE_RECORD = "image_record";
    public static final String PARAM_RESULT_STATUS = "reslut_status";
    public static final String PARAM_ID_DELIVEY = "id_delivery";
    public static final String PARAM_SALE_PRICE = "sale_price";
    public static final String PARAM_TIP = "tip";
    /**
     * PREF_ values repeat the constant name in upper case, except PREF_LANGUAGE, whose value is
     * language and which therefore differs from PREF_LANGUAGE_CODE and from PARAM_LANGUAGE.
     */
    public static final String PREF_LANGUAGE_CODE = "PREF_LANGUAGE_CODE";
    public static final String PREF_DISTANCE = "PREF_DISTANCE";
    public static final String PREF_BADGE_NUMBER = "PREF_BADGE_NUMBER";

    public static final String PREF_IS_LOGIN_SOCIAL = "PREF_IS_LOGIN_SOCIAL";
    public static final String PREF_IS_FINDING_JOB = "PREF_IS_FINDING_JOB";
    public static final String PREF_TYPE_USER = "PREF_TYPE_USER";
    public static final String PREF_MEDAL = "PREF_MEDAL";
    public static final String PREF_YOUR_COMPANY = "PREF_YOUR_COMPANY";
    public static final String PREF_ACCOUNT_TYPE = "PREF_ACCOUNT_TYPE";
    public static final String PREF_FULLNAME = "PREF_FULLNAME";
    public static final String PREF_EMAIL = "PREF_EMAIL";
    public static final String PREF_LANGUAGE = "language";
    public static final String PREF_CERTIFICATE = "PREF_CERTIFICATE";
    public static final String PREF_GET_WALLET = "PREF_GET_WALLET";
    public static final String PREF_CODE_INTRODUCE = "PREF_CODE_INTRODUCE";
    public static final String PREF_COUNTRY = "PREF_COUNTRY";
    public static final String PREF_USER_ID = "PREF_USER_ID";
    public static final String PREF_JWT = "PREF_JWT";
    public static final String PREF_PHONE = "PREF_PHONE";
    public static final String PREF_PARENT_ID = "PREF_PARENT_ID";
    public static final String PREF_WALLET = "PREF_WALLET";
    public static final String PREF_POINT = "PREF_POINT";
    public static final String PREF_KEY_SCREEN = "PREF_KEY_SCREEN";
    public static final String PREF_KEY_SHOW = "PREF_KEY_SHOW";
    public static final String PREF_PHONE_CODE = "PREF_PHONE_CODE";
    /**
     * The _REF suffix makes each of these a distinct string from PREF_PHONE_CODE and PREF_PHONE,
     * so both values can be stored side by side.
     */
    public static final String PREF_PHONE_CODE_REF = "PREF_PHONE_CODE_REF";
    public static final String PREF_SOCIAL_TYPE = "PREF_SOCIAL_TYPE";
    public static final String PREF_PHONE_REF = "PREF_PHONE_REF";
    public static final String PREF_KEY_REPLACE_QRCODE = "PREF_KEY_REPLACE_QRCODE";
    public static final String PREF_LAST_DATE = "PREF_LAST_DATE";

}
