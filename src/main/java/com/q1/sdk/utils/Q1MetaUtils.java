/*
 * Turns manifest meta-data into typed settings: each public getter names one key and passes it to
 * getString or getBoolean, which fetch the whole application Bundle through metaData() on every
 * call. Nothing is cached, so a Bundle swapped in later, as the tests do through Robolectric, is
 * seen by the next read. No getter throws: a missing context, an unknown package or absent
 * meta-data all fall back to an empty Bundle, which the readers turn into "", false or 0.
 */
package com.q1.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.q1.common.Q1ContextWrapper;

/**
 * Reads the game's settings from the &lt;meta-data&gt; of the manifest's &lt;application&gt;: the
 * platform's app id, key and pid, the account type, the third-party app ids and secrets, the ad
 * attribution ids, the report hosts and a few switches. A missing key reads as "" (or false / 0).
 * Numbers written in the manifest arrive as Integer, so every value is read as text.
 */
public class Q1MetaUtils {

    /**
     * Log tag for the one failure metaData() reports.
     */
    private static final String TAG = "Q1MetaUtils";

    /**
     * Key names exactly as written in the manifest's android:name; package-private, so other
     * classes of com.q1.sdk.utils can pass them to getString and getBoolean.
     */
    static final String APP_ID = "Q1_APP_ID";
    static final String APP_KEY = "Q1_APP_KEY";
    static final String PID = "Q1_PID";
    static final String ACCOUNT_TYPE = "Q1_ACCOUNT_TYPE";
    static final String WX_APP_ID = "Q1_WX_APP_ID";
    static final String WX_SECRET = "Q1_WX_SECRET";
    static final String QQ_APP_ID = "Q1_QQ_APP_ID";
    static final String TAP_CLIENT_ID = "Q1_TAP_CLIENT_ID";
    static final String TAP_CLIENT_TOKEN = "Q1_TAP_CLIENT_TOKEN";
    static final String TENCENT_APP_SECRET = "Q1_TENCENT_APP_SECRET";
    static final String TENCENT_USER_ACTION_SET_ID = "Q1_TENCENT_USER_ACTION_SET_ID";
    static final String UC_APP_ID = "Q1_UC_APP_ID";
    static final String UC_APP_NAME = "Q1_UC_APP_NAME";
    static final String TOUTIAO_APP_ID = "Q1_TOUTIAO_APP_ID";
    static final String KUAISHOU_APP_ID = "Q1_KUAISHOU_APP_ID";
    static final String KUAISHOU_APP_NAME = "Q1_KUAISHOU_APP_NAME";
    static final String BAIDU_APP_SECRET = "Q1_BAIDU_APP_SECRET";
    static final String BAIDU_USER_ACTION_SET_ID = "Q1_BAIDU_USER_ACTION_SET_ID";
    static final String RADID = "Q1_RADID";
    static final String RSID = "Q1_RSID";
    static final String THINKING_APP_ID = "Q1_THINKING_APP_ID";
    static final String THINKING_HOST = "Q1_THINKING_HOST";
    static final String HOST_PRO_URL = "Q1_HOST_PRO_URL";
    static final String HOST_APPDATA_SA = "Q1_HOST_APPDATA_SA";
    static final String HOST_APPDATA_EA = "Q1_HOST_APPDATA_EA";
    static final String UPLOAD_IMAGE_KEY = "Q1_UPLOAD_IMAGE_KEY";
    static final String IS_BANSHU = "Q1_IS_BANSHU";
    static final String OPEN_REGISTER_REPORT = "Q1_OPEN_REGISTER_REPORT";

    /**
     * Looks the Bundle up again on every call through the PackageManager with GET_META_DATA;
     * without that flag ApplicationInfo.metaData is not filled in.
     */
    private static Bundle metaData() {
        Context context = Q1ContextWrapper.getContext();
        // Before Q1ContextWrapper holds a context, every setting reads as missing.
        if (context == null) {
            return Bundle.EMPTY;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // An application with no meta-data entries has a null metaData, so Bundle.EMPTY spares
            // the readers a null check.
            return info.metaData == null ? Bundle.EMPTY : info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // The own package was not found: logged on each call and treated as having no
            // settings.
            Log.e(TAG, "cannot read meta-data: " + e.getMessage());
            return Bundle.EMPTY;
        }
    }

    static String getString(String key) {
        // Bundle.get gives whatever type the manifest produced; String.valueOf turns an Integer 7
        // into "7", and trim turns " abc " into "abc".
        Object value = metaData().get(key);
        return value == null ? "" : String.valueOf(value).trim();
    }

    static boolean getBoolean(String key) {
        Object value = metaData().get(key);
        // A manifest value of true or false arrives as a Boolean and is used as is.
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Other types go through their text: "TRUE", " true " and an Integer 1 all give true,
        // while "yes", 2 or a missing key give false.
        return value != null && ("true".equalsIgnoreCase(value.toString().trim()) || "1".equals(value.toString().trim()));
    }

    public static String appId() {
        return getString(APP_ID);
    }

    public static String appKey() {
        return getString(APP_KEY);
    }

    public static String getPid() {
        return getString(PID);
    }

    public static String getAccountType() {
        return getString(ACCOUNT_TYPE);
    }

    public static String getWxAppId() {
        return getString(WX_APP_ID);
    }

    public static String getWxSecret() {
        return getString(WX_SECRET);
    }

    public static String getQqAppId() {
        return getString(QQ_APP_ID);
    }

    public static String getTapClientId() {
        return getString(TAP_CLIENT_ID);
    }

    public static String getTapClientToken() {
        return getString(TAP_CLIENT_TOKEN);
    }

    public static String getTencentAppSecret() {
        return getString(TENCENT_APP_SECRET);
    }

    public static String getTencentUserActionSetId() {
        return getString(TENCENT_USER_ACTION_SET_ID);
    }

    public static String getUcAppId() {
        return getString(UC_APP_ID);
    }

    public static String getUcAppName() {
        return getString(UC_APP_NAME);
    }

    public static String toutiaoAppId() {
        return getString(TOUTIAO_APP_ID);
    }

    public static String getKuaishouAppId() {
        return getString(KUAISHOU_APP_ID);
    }

    public static String getKuaishouAppName() {
        return getString(KUAISHOU_APP_NAME);
    }

    public static String getBaiduAppSecret() {
        return getString(BAIDU_APP_SECRET);
    }

    /**
     * 0 when missing or not a number.
     */
    public static long getBaiduUserActionSetId() {
        // Goes through getString first, so an Integer from the manifest is parsed from its text,
        // e.g. 123 gives 123L.
        return ParseUtils.stringToLong(getString(BAIDU_USER_ACTION_SET_ID), 0L);
    }

    public static String radid() {
        return getString(RADID);
    }

    public static String rsid() {
        return getString(RSID);
    }

    public static String thinkingAppId() {
        return getString(THINKING_APP_ID);
    }

    public static String thinkingHost() {
        return getString(THINKING_HOST);
    }

    public static String hostProUrl() {
        return getString(HOST_PRO_URL);
    }

    public static String hostAppDataSA() {
        return getString(HOST_APPDATA_SA);
    }

    public static String hostAppDataEA() {
        return getString(HOST_APPDATA_EA);
    }

    public static String uploadImageKey() {
        return getString(UPLOAD_IMAGE_KEY);
    }

    /**
     * Whether this is the package for the licensing review (版署包): pay asks for a confirmation.
     */
    public static boolean isBanShu() {
        // Read with getBoolean, so true, "true" or "1" in the manifest turns it on.
        return getBoolean(IS_BANSHU);
    }

    /**
     * Whether the register flag from the server is reported (only then a new account counts as
     * registered).
     */
    public static boolean isOpenRegisterReport() {
        // Off unless the key is present and reads as true or 1.
        return getBoolean(OPEN_REGISTER_REPORT);
    }
}
