/*
 * Holds string keys the reporting code uses as event actions and as property names, grouped as
 * role fields, third-party ad events, SDK names, app and device ids, and properties of third-party
 * SDK events. Values are plain lower-case strings that receivers compare exactly, so changing a
 * value changes what is sent and what is matched.
 */
package com.q1.sdk.common.constants;

/**
 * Names of report actions and of the property keys the report pipeline sends.
 */
public final class ActionConstants {

    /**
     * Private constructor: the class is only a set of constants.
     */
    private ActionConstants() {
    }

    /**
     * Role and user fields.
     */
    public static final String ACTOR_LEVEL = "actor_level";
    public static final String ACTOR_NAME = "actor_name";
    public static final String ACTOR_ID = "actor_id";
    public static final String USER = "user";
    public static final String LOGIN_TIME = "login_time";
    public static final String Q1_THIRD_LOGIN = "q1_third_login";
    /**
     * Third-party event names: account, purchase, role, level and unique-id calls, then track
     * results and init results.
     */
    public static final String Q1_THIRD_REGISTER = "q1_third_register";
    public static final String Q1_THIRD_PURCHASE = "q1_third_purchase";
    public static final String Q1_THIRD_SPLIT_PAYNUMS = "q1_third_split_paynums";
    public static final String Q1_THIRD_CREATE_ROLE = "q1_third_create_role";
    public static final String Q1_THIRD_ROLE_LOGIN = "q1_third_role_login";
    public static final String Q1_THIRD_LEVEL_UP = "q1_third_level_up";
    public static final String Q1_THIRD_USER_UNIQUE_ID = "q1_third_user_unique_id";
    public static final String Q1_THIRD_SDK_AD_TRACK_SUCCESS = "q1_third_sdk_ad_track_success";
    public static final String Q1_THIRD_SDK_AD_TRACK_FAIL = "q1_third_sdk_ad_track_fail";
    /**
     * Short lower-case SDK names start here and continue below the init result keys.
     */
    public static final String Q1_NAME_GDT = "gdt";
    public static final String Q1_THIRD_INIT_FAILED = "q1_third_init_failed";
    public static final String Q1_THIRD_INIT_SUC = "q1_third_init_suc";
    public static final String Q1_THIRD_AD_CHANNEL_INIT_SUC = "q1_third_ad_channel_init_suc";
    public static final String Q1_THIRD_AD_CHANNEL_INIT_FAIL = "q1_third_ad_channel_init_fail";
    public static final String Q1_NAME_UC = "uc";
    public static final String Q1_NAME_TOUTIAO = "toutiao";
    public static final String Q1_NAME_KUAISHOU = "kuaishou";
    public static final String Q1_NAME_DOUYIN = "douyin";
    public static final String Q1_NAME_BAIDU = "baidu";
    /**
     * Keys for server, app, system and device ids, location and motion sensor readings.
     */
    public static final String SERVER_ID = "server_id";
    public static final String APP_ID = "app_id";
    public static final String OS = "os";
    public static final String MOD = "mod";
    public static final String VER = "ver";
    public static final String UUID = "uuid";
    public static final String OLD_UUID = "old_uuid";
    public static final String RAD_ID = "rad_id";
    public static final String RS_ID = "rs_id";
    public static final String MAC = "mac";
    public static final String LOCATION = "location";
    public static final String OA_ID = "oa_id";
    public static final String IMEI1 = "imei1";
    public static final String ANDROID_ID = "android_id";
    public static final String PID = "pid";
    public static final String LAST_GYRO_ATTITUDE = "last_gyro_attitude";
    public static final String LAST_ACC_ATTITUDE = "last_acc_attitude";
    public static final String NOW_ACC_ATTITUDE = "now_acc_attitude";
    public static final String NOW_GYRO_ATTITUDE = "now_gyro_attitude";
    /**
     * Time and event id keys.
     */
    public static final String START_TIME = "start_time";
    public static final String EVENT_ID = "event_id";
    /**
     * Property names carried with third-party SDK events: SDK name and message, app credentials,
     * user id, pay amounts, role, login and register results, level and order numbers.
     */
    public static final String Q1_THIRD_SDK_NAME = "q1_third_sdk_name";
    public static final String Q1_THIRD_MSG = "q1_third_msg";
    public static final String Q1_THIRD_APP_ID = "q1_third_app_id";
    /**
     * The value repeats the constant's spelling exactly; receivers compare strings, so keep the
     * two unchanged together.
     */
    public static final String Q1_THIRD_APP_NANE = "q1_third_app_nane";
    public static final String Q1_THIRD_APP_SECRET = "q1_third_app_secret";
    public static final String Q1_THIRD_USERUNIQUEID = "q1_third_useruniqueid";
    public static final String Q1_THIRD_PAYNUM = "q1_third_paynum";
    public static final String Q1_THIRD_RANDOM_PAYNUM = "q1_third_random_paynum";
    public static final String Q1_THIRD_ROLE_NAME = "q1_third_role_name";
    public static final String Q1_THIRD_ROLE_ID = "q1_third_role_id";
    public static final String Q1_THIRD_LOGIN_SUCCESS = "q1_third_login_success";
    public static final String Q1_THIRD_REGISTER_SUCCESS = "q1_third_register_success";
    public static final String Q1_THIRD_LOGIN_LEVEL = "q1_third_login_level";
    public static final String Q1_THIRD_ORDER_NO = "q1_third_order_no";
    public static final String Q1_THIRD_SDK_ORDER_NO = "q1_third_sdk_order_no";
}
