/*
 * Holds app-wide constants plus a few mutable static fields: request, status, page and tab codes,
 * server and page addresses, intent and storage keys, and the current location state. The negative
 * ERROR_CODE_ values are switched on by ApiResultHandler alongside the server codes. The non-final
 * statics, such as latitude, cityCode, city and IS_UPDATE_CHECKED, act as shared global state that
 * any class can read or overwrite.
 */
package com.galtalor.utils.constant;

import com.galtalor.utils.AppCacheUtils;

import java.io.File;

public class AppConstants {

    public static final String PLATFORM_TYPE = "1";
    public static final String SOURCE_TYPE = "7";
    public static final String CLIENT_TYPE = "1";

    public static final String DEFAULT_ANDROID_USER_ID = "androiduser000011111111";

    public static final int STATUS_ONE = 1;

    public static final int STATUS_TWO = 2;

    public static final int STATUS_THREE = 3;

    public static final int STATUS_FOUR = 4;

    public static final int REQUEST_CODE_PERMISSION = 23;

    public static final String FIRST_LAUNCH_KEY = "first_launch";

    public static final String IS_LOGIN_KEY = "isLogin";

    public static final int REQUEST_CODE_LOGIN = 124;

    /**
     * Computed once when the class initialises, from the value AppCacheUtils.cacheDir has at that
     * moment; the trailing separator lets callers append a file name directly.
     */
    public static final String UPLOAD_IMAGE_DIR = AppCacheUtils.cacheDir + "upImage" + File.separator;

    public static final int MAX_RETRY_COUNT = 3;

    public static final int PAGE_TYPE_FOUR = 4;

    public static final int PAGE_TYPE_THREE = 3;

    public static final int RESPONSE_SUCCESS_CODE = 200;

    public static final int ORDER_STATUS_TWO = 2;

    public static final int ORDER_STATUS_ONE = 1;

    public static final int MAX_PAGE_ITEMS = 10;

    /**
     * These lie outside the server codes 0 and 9996 to 9999; -1002 and -1003 have their own cases
     * in ApiResultHandler, while -1000 falls to its default branch.
     */
    public static final int ERROR_CODE_NETWORK_TIMEOUT = -1000;
    public static final int ERROR_CODE_NETWORK_FAILED = -1002;
    public static final int ERROR_CODE_NO_NETWORK = -1003;

    public static final int ROLE_TYPE_ONE = 1;
    public static final int ROLE_TYPE_TWO = 2;

    public static final boolean IS_DEBUG_BUILD = true;

    public static final int NO_SELECTION = -1;

    /**
     * Holds the same string as FIRST_LAUNCH_KEY, so both names address one key.
     */
    public static final String FIRST_LAUNCH_PREF_KEY = "first_launch";

    public static final  int LIST_MODE_TWO = 2;

    public static final String HOME_ACTION_KEY = "key_home_action";

    public static final int LIST_MODE_ZERO = 0;

    public static final int LIST_MODE_ONE = 1;

    public static final String DEFAULT_ORDER_DAYS = "30";

    public static final int TAB_INDEX_ONE = 1;

    public static final int TAB_INDEX_TWO = 2;

    public static final int TAB_INDEX_THREE = 3;

    public static final String DEBUG_TAG = "APPDEBUG";

    /**
     * Stays 0.0, as does longitude, until some caller assigns a value.
     */
    public static double latitude;

    public static double longitude;

    /**
     * 定位得到的城市编码与区域编码
     */
    public static String cityCode = "";

    /**
     * Starts empty, as cityCode does, and stays so until a caller assigns it.
     */
    public static String areaCode = "";

    public static final String START_DATE = "2019-06-24 00:00:00";
    public static final String END_DATE = "2019-07-20 23:59:59";
    public static final String BASE_URL = "http://203.0.113.1:8080/app-platform/";

    public static final String PLATFORM_URL = "http://203.0.113.1:9001/ulb/";

    public static final String WEBSITE_URL = "http://m.service.example/";
    public static final String HELP_URL = "http://m.service.example/static/wx_help/help.html";
    public static final String AGREEMENT_URL = "http://m.service.example/static/agreement2.html";
    /**
     * Ends with orderId=, so callers append the order id to form the full address.
     */
    public static final String TRIAD_AGREEMENT_URL = "http://m.service.example/wechat/index/triad-agreement?orderId=";

 public static final String INTRODUCE_URL = "http://www.service.example/app2/demos/introduce.php";


    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String MESSAGE_RECEIVED_ACTION = "com.galtalor.MESSAGE_RECEIVED_ACTION";
    public static final String MESSAGE_KEY = "message";
    public static final String EXTRAS_KEY = "extras";
    public static final String STAMP_KEY = "stamp";


    /**
     * 服务电话
     */
    public static final String SERVICE_PHONE = "4000000000";

    /**
     * Both flags are non-final despite their upper-case names, so they can change at runtime; they
     * start as false and true.
     */
    public static boolean IS_UPDATE_CHECKED = false;
    public static boolean IS_LOCATION_ENABLED = true;

    /**
     * 默认地区代码
     */
    public static String DEFAULT_AREA_CODE = "110108";

    /**
     * These display fields are mutable globals: district and city start with preset names, while
     * selectedAreaName and selectedAddress start empty.
     */
    public static String selectedAreaName = "";
    public static String district = "海淀区";
    public static String city = "北京市";
    public static String selectedAddress = "";
}
