/*
 * Holds the app's shared static values: integer screen ids and limits, durations in milliseconds,
 * date-format patterns, request codes, and string tokens used as status values, Bundle and Intent
 * keys, preference keys and push-payload keys. Every member is static, so callers read them
 * through the class name without an instance. Most are final, but a few Strings and ints are plain
 * static fields that any code can reassign at runtime, and every later reader then sees the new
 * value. Several groups reuse the same literal, so a value only means something within its own
 * group.
 */
package vn.com.bramevik.bramevik_android.utils;

public class Constants {
    public final static int DEFAULT_OFFSET = 0;
    /**
     * VALUE_HOME, VALUE_TECHNOCAL_DETAIL and VALUE_PRODUCT_DETAIL are the distinct ints 1 to 3, so
     * a switch over them can tell them apart.
     */
    public final static int VALUE_HOME = 1;
    public final static int VALUE_TECHNOCAL_DETAIL = 2;
    public final static int VALUE_PRODUCT_DETAIL = 3;
    public static final String LANG_VI = "vi";
    public static final String LANG_EN = "en";
    /**
     * The voucher error tokens are upper-case and String.equals is case-sensitive, so a response
     * carrying "not_found" would not match VOUCHER_ERR_NOT_FOUND.
     */
    public static final String VOUCHER_ERR_NOT_FOUND = "NOT_FOUND";
    public static final String VOUCHER_ERR_IS_ALREADY_USED = "VOUCHER_IS_ALREADY_USED";
    /**
     * VO_STATUS_NEW and ORDER_STATUS_NEW are both "new", so an equality check against either
     * constant also accepts the other group's value; compare a status only against the group it
     * belongs to.
     */
    public static final String VO_STATUS_NEW = "new";
    public static final String VO_STATUS_CLIENT_REJECTED = "client_rejected";
    public static final String VO_STATUS_CLIENT_APPROVED = "client_approved";
    public static final String VO_STATUS_ADMIN_REJECTED = "admin_rejected";
    public static final String VO_STATUS_EXECUTOR_CANCEL = "executor_cancel";
    public static final String VO_STATUS_ADMIN_CONFIRM = "admin_confirm";
    public static final String DISCOUNT_TYPE_PRICE_TOTAL = "price_total";
    public static final String DISCOUNT_TYPE_PRICE_ITEM = "price_item";
    public static final String DISCOUNT_TYPE_PERCENT_TOTAL = "percent_total";
    public static final String DISCOUNT_TYPE_PERCENT_ITEM = "percent_item";
    /**
     * Fully qualified class-name strings, in the same form that Class.getName() returns, so they
     * can be compared with a class's name without loading it.
     */
    public final static String NAME_HOME = "vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity";
    public final static String NAME_TECHNOCAL_DETAIL = "vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity";
    public final static String PROVIDER_AUTHORITIES = "vn.com.bramevik.bramevik_android.fileprovider";
    public final static String LINK_ADVERTISEMENT = "https://advert.example/";
    public static final String BUNDLE_ADDRESS = "BUNDLE_ADDRESS";
    public static final String RESULT_STATUS_INVALID = "invalid";
    public static final String RESULT_STATUS_VALID = "valid";
    public final static int DEFAULT_LIMIT_PAGE = 20;
    public static final String BUNDLE_SETTING_LANGUAGE = "BUNDLE_SETTING_LANGUAGE";
    /**
     * The eleven ORDER_STATUS_* tokens are all distinct lowercase strings and are matched exactly.
     */
    public static final String ORDER_STATUS_NEW = "new";
    public static final String ORDER_STATUS_PAY_PROCESSING = "pay_processing";
    public static final String ORDER_STATUS_PAID = "paid";
    public static final String ORDER_STATUS_ASSIGNEE = "assignee";
    /**
     * Differs from ORDER_STATUS_ASSIGNEE only by the trailing "d", so String.equals treats
     * "assignee" and "assigneed" as two different statuses.
     */
    public static final String ORDER_STATUS_ASSIGNEED = "assigneed";
    public static final String ORDER_STATUS_DOING = "doing";
    public static final String ORDER_STATUS_SPENDING = "spending";
    public static final String ORDER_STATUS_DONE = "done";
    public static final String ORDER_STATUS_CLIENT_CANCEL = "client_cancel";
    public static final String ORDER_STATUS_ADMIN_CANCEL = "admin_cancel";
    public static final String ORDER_STATUS_UNACHIEVABLE = "unachievable";

    public static final String PAYMENT_METHOD_NORMAL = "normal";
    public static final String PAYMENT_METHOD_ONLINE = "online";
    public static final String PAYMENT_METHOD_ONLINE_INTERNATIONAL = "online_international";
    public static final String MALE = "male";
    public static final String FEMALE = "female";
    public static final String OTHER = "other";
    /**
     * Patterns use java.text date syntax, where MM is the month, dd the day of month and yyyy the
     * year. DISPLAY_FORMAT_DATE_CLIENT_DD and DISPLAY_FORMAT_DATE are the same pattern, while the
     * server pattern puts the year first. Text written with one field order does not parse
     * correctly with the other.
     */
    public static final String DISPLAY_FORMAT_DATE_SERVER_YYYY = "yyyy-MM-dd";
    public static final String DISPLAY_FORMAT_DATE_CLIENT_DD = "dd-MM-yyyy";
    public static final String DISPLAY_FORMAT_DATE = "dd-MM-yyyy";
    public final static int LIMIT_CHARACTER_COMMENT = 1000;
    /**
     * The literals "1" and "2" are shared with TYPE_1, TYPE_2, TYPE_CLIENT_ID, TYPE_TECHNICAL_ID,
     * TYPE_POST, IS_CHECK, LIKE and UNLIKE, so a bare "1" cannot tell these groups apart.
     */
    public static final String BUY_NOW = "1";
    public static final String BUY_IN_CART = "2";
    public static final String NAIL = "nail";
    public static final String HAIR = "hair";
    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    public static final String TYPE_3 = "3";
    /**
     * TYPE_CLIENT and TYPE_TECHNICAL are upper-case names, while TYPE_CLIENT_ID and
     * TYPE_TECHNICAL_ID are the ids "1" and "2"; a name used where an id is expected never
     * matches.
     */
    public static final String TYPE_CLIENT = "CLIENT";
    public static final String TYPE_TECHNICAL = "TECHNICAL";
    public static final String TYPE_CLIENT_ID = "1";
    public static final String TYPE_TECHNICAL_ID = "2";
    public final static int LIMIT_IMAGE = 1;
    public final static String TYPE_POST = "1";
    public static final String CHOOSE_IMG = "CHOOSE_IMG";
    public static final String TAKE_IMG = "TAKE_IMG";
    public static final String EXTRA_IMAGE_LIST = "EXTRA_IMAGE_LIST";
    public static final String CURRENT_IMAGE = "CURRENT_IMAGE";
    public final static String IS_CHECK = "1";
    /**
     * 1000 * 60 * 1 gives 60,000 ms, one minute, held as an int.
     */
    public static final int MIN_MINUTE_CONDITION = 1000 * 60 * 1;
    /**
     * The product is computed in int arithmetic as 3,600,000, which fits in an int before it is
     * widened to long. TWO_HOUR then doubles it in long arithmetic to 7,200,000.
     */
    public final static long ONE_HOUR = 1000 * 60 * 60; //1 hour
    public final static long TWO_HOUR = ONE_HOUR * 2; //2 hour
    /**
     * 1000 * 60 * 5 gives 300,000 ms.
     */
    public final static long FIVE_MINUTE = 1000 * 60 * 5; //5 minutes
    /**
     * Unlike the final PAYMENT_METHOD_* strings above, these two are not final, so an assignment
     * anywhere changes what every later reader sees. Note that "international" is also a different
     * token from "online_international".
     */
    public static String PAYMENT_METHOD_NATIVE = "native";
    public static String PAYMENT_METHOD_INTERNATIONAL = "international";
    public static final String URL_VIDEO = "URL_VIDEO";
    public final static long UPDATE_GEOLOCATION_DELAY_TIME = 1000;
    public static final String LAT_ADDRESS = "LAT_ADDRESS";
    public static final String LNG_ADDRESS = "LNG_ADDRESS";
    /**
     * 1000L * 5 is computed in long and gives 5,000, on the same thousand-per-second scale as the
     * durations above.
     */
    public final static long READ_RECORD_DELAY_TIME = 1000L * 5;
    public final static long CHANGE_PAGE_TIME = 2500L;
    public static final String PARAM_RESULT_CODE = "PARAM_RESULT_CODE";
    public static final String PARAM_SERVICE_CODE = "PARAM_SERVICE_CODE";
    /**
     * The request codes 1, 55555, 1054, 1055 and 1504 (PLACE_AUTOCOMPLETE_REQUEST_CODE_ADDRESS,
     * REQ_CODE_ADDRESS, ACCOUNT_CODE, GIFT_CODE, CODE_RESULT_RELOAD) are pairwise distinct, so one
     * result handler can tell them apart by value. A new code must avoid all of them.
     */
    public static final int PLACE_AUTOCOMPLETE_REQUEST_CODE_ADDRESS = 1;
    public static final int REQ_CODE_ADDRESS = 55555;
    public final static long FASTEST_LOCATION_INTERVAL = 1;
    public final static int OPTIMIZE_SIZE = 1024;
    /**
     * The value ends in a space, so appending a version string yields "ANDROID " followed directly
     * by that version, with no separator needed.
     */
    public final static String PHONE_VERSION = "ANDROID ";
    public final static String ERROR_MESSAGE_TIME_INVALID = "time_invalid";
    public final static String ERROR_MESSAGE_TIME_NOT_WORKING = "time_not_working";
    /**
     * START_TIME_WORK, END_TIME_WORK and ERROR_UNDEFINED are not final, so they are not
     * compile-time constants. They can be reassigned at runtime and cannot be used as case labels
     * in a switch.
     */
    public static int START_TIME_WORK = 7;
    public static int END_TIME_WORK = 21;
    public static int ERROR_UNDEFINED = -1;
    public static final int ACCOUNT_CODE = 1054;
    public static final int GIFT_CODE = 1055;
    public static final int CODE_RESULT_RELOAD = 1504;
    public static final int SPLASH_DELAY = 1800;
    /**
     * These paths have no scheme and no leading slash, so they only form a full address once
     * joined to a base URL.
     */
    public static final String URL_RESULT_REGISTER = "front/stripe/result_register";
    public static final String URL_REFRESH_URL = "front/stripe/refresh_url";
    public static final String POST = "post";
    public static final String PARAM_EXTRA_IS_PUSH = "PARAM_EXTRA_IS_PUSH";
    public static final String PARAM_SCOPE = "PARAM_SCOPE";
    public static final String IS_MY_STATUS = "IS_MY_STATUS";
    public final static String LIKE = "1";
    public final static String UNLIKE = "2";
    public static final String ID_POST = "ID_POST";
    public static final String LIKE_POST = "LIKE_POST";
    public static final String ADD_COMMENT_POST = "ADD_COMMENT_POST";
    public static final String RE_COMMENT_POST = "RE_COMMENT_POST";
    public static final int DEFAULT_LIMIT_COMMENT = 10;
    /**
     * ACCOUNT, HISTORY, NOTIFICATION, SERVICE and WAITING are non-final, unlike neighbours such as
     * PACKAGE, so code elsewhere can change their values.
     */
    public static String ACCOUNT = "ACCOUNT";
    public static final String PARAM_ERROR_MESSAGE = "PARAM_ERROR_MESSAGE";
    public static final String SERVER_ERROR_CODE = "SERVER_ERROR_CODE";
    public static String HISTORY = "HISTORY";
    public static String NOTIFICATION = "NOTIFICATION";
    public static final String PACKAGE = "PACKAGE";
    public static String SERVICE = "SERVICE";
    public static String WAITING = "WAITING";
    public static final String READ_PHONE_STATE = "READ_PHONE_STATE";
    public static final String XU = "xu";
    public static final String DIAMOND = "diamond";
    public static final String GOLD = "gold";
    public static final String BRONZE = "bronze";
    public static String PLUS_MONEY = "plus_money";
    /**
     * API_PAYMENT_ONLINE ends with a slash, so a value appended directly becomes a further path
     * segment. The two webview paths have no trailing slash.
     */
    public static String API_PAYMENT_ONLINE = "_api/payment/request_payment/";
    public static String API_SUPPORT = "_api/webview/support";
    public static String API_INTRODUCT = "_api/webview/about";
    public static String ACCOUNT_ID_KEY = "account_id";
    public static final String ORDER_LIST = "ORDER_LIST";
    public static final String WALLET_LIST = "WALLET_LIST";
    public static final String SCREEN = "SCREEN";
    public static final String PRODUCT_SERVICRE_ITEM = "PRODUCT_SERVICRE_ITEM";
    public static final String ID_PRODUCT = "ID_PRODUCT";
    public static final String PRODUCT_ITEM = "PRODUCT_ITEM";
    /**
     * In these patterns HH is the hour of day (0 to 23) and mm the minutes. The three patterns
     * differ only in field order, so each one can parse only text produced with the same pattern.
     */
    public final static String FORMAT_DATE_TIME_DEFAULT = "dd-MM-yyyy HH:mm";
    public final static String FORMAT_DATE_TIME_CLIENT = "HH:mm dd-MM-yyyy";
    public final static String FORMAT_DATE_TIME_SERVER = "yyyy-MM-dd HH:mm";
    /**
     * These lowercase payload keys are matched exactly, because String keys in a map are
     * case-sensitive.
     */
    public static final String BADGE_KEY = "badge";
    public static final String TITLE_KEY = "title";
    public static final String BODY_KEY = "body";
    public static final String CLICK_ACTION_KEY = "click_action";
    public static final String JAVA_SCRIPT_KEY = "Android";
    public static final String SOUND_KEY = "sound";
    public static final String SCREEN_KEY = "screen";
    public static final String DELETE = "DELETE";
    public static final String EDIT = "EDIT";
    public static final String CANCEL = "CANCEL";
    public static final String PREF_FCM_TOKEN = "PREF_FCM_TOKEN";
    public static final String ID_ORDER = "ID_ORDER";
    public static final String SELLPOST = "SELLPOST";
    public static final String ADDRESS = "ADDRESS";
    public static final String ADD_ADDRESS = "ADD_ADDRESS";
    public static final String SELL_INFO_DELIVERY = "SELL_INFO_DELIVERY";
    public static final String CASH = "cash";
    public static final String PREF_SLOGAN = "PREF_SLOGAN";
    public static final String RECEIVED_POINT = "RECEIVED_POINT";
    public static final String DUPLICATE_RATING = "DUPLICATE_RATING";
    public static final String SELL_ORDER = "SELL_ORDER";
    public static final String RE_COMMENT = "RE_COMMENT";
    public static final String ADD_COMMENT = "ADD_COMMENT";
    public static final String NOTIF_USER = "NOTIF_USER";
    public static final String NOTIF_PLUS = "NOTIF_PLUS";
    public static final String NOTIF_BOOKING = "NOTIF_BOOKING";
    public static final String NOTIF_MONEY_ARTISAN = "NOTIF_MONEY_ARTISAN";
    public static final String NOTIF_CUSTOMER_PAYMENT = "NOTIF_CUSTOMER_PAYMENT";
    public static final String NOTIF_MONEY_SELL_ORDER = "NOTIF_MONEY_SELL_ORDER";
    public static final String NOTIF_COMMISSION = "NOTIF_COMMISSION";
    public static final String NOTIF_WITHDRAWAL_LIST = "NOTIF_WITHDRAWAL_LIST";
    public static final String NOTIF_COMMISSION_ORDER = "NOTIF_COMMISSION_ORDER";
    /**
     * "obj_id" and "objectID" are two different keys, so a lookup with one will not find an entry
     * stored under the other.
     */
    public static final String OBJ_ID_KEY = "obj_id";
    public static final String OBJECT_ID = "objectID";
    public static final String OID_KEY = "oid";
    public static final String NID_KEY = "nid";
    public static final String WEBVIEW_URL_KEY = "webview_url";

}
