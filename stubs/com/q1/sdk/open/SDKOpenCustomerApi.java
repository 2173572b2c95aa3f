// Stand-in for the overseas SDK's customer-service module (SDKOpenCustomerApi, AIHelp): keeps the
// player, language, push token and log path it is given; opening the chat reads all messages, so the
// unread count it reports through the AihelpCallback from appInit drops to 0.
package com.q1.sdk.open;

import android.util.Log;

import com.q1.sdk.customer.server.data.PushPlatform;
import com.q1.sdk.customer.server.data.v2.UserConfig;
import com.q1.sdk.customer.server.ipm.AihelpCallback;

public class SDKOpenCustomerApi {
    private static final String TAG = "SDKOpenCustomerApi";
    private static AihelpCallback sCallback;
    private static UserConfig sUser;
    private static String sLanguage;
    private static String sPushToken;
    private static PushPlatform sPushPlatform;
    private static String sLogPath;

    static void init(final AihelpCallback callback) {
        sCallback = callback;
        Store.post(() -> callback.onAIHelpInitialized(true, "initialized"));
    }

    /** The version of this stand-in. */
    public static String getSDKVersion() {
        return "standin-1.0";
    }

    public static void showRPA(String entranceId, String welcomeMessage) {
        Log.i(TAG, "customer service " + entranceId + " for " + sUser + " (" + sLanguage + ", push " + sPushPlatform + " "
                + sPushToken + ", logs " + sLogPath + "): " + welcomeMessage);
        final AihelpCallback callback = sCallback;
        if (callback != null) {
            Store.post(() -> callback.onMessageCountArrived(0));
        }
    }

    public static void updateUserInfo(UserConfig user) {
        sUser = user;
    }

    public static void updateLanguage(String language) {
        sLanguage = language;
    }

    public static void setPushTokenAndPlatform(String pushToken, PushPlatform platform) {
        sPushToken = pushToken;
        sPushPlatform = platform;
    }

    public static void setUploadLogPath(String path) {
        sLogPath = path;
    }
}
