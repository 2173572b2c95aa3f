package com.q1.sdk.plugin.interf;

import android.app.Activity;

import com.q1.sdk.entity.U8UserExtraData;

import java.util.Map;

/**
 * The properties a build's plugin supplies to PropertiesManager: app id and key, channel, the
 * service URLs, switches, version, and the hooks for events, role data and features.
 */
public interface ISDKProperties {

    int getAppID();

    String getAppKey();

    String getPayPrivateKey();

    String getAuthURL();

    String getPayCheckURL();

    String getPayCompleteURL();

    String getOrderURL();

    String getU8ServerURL();

    String getAnalyticsURL();

    boolean isAuth();

    int getCurrChannel();

    int getSubChannel();

    boolean isSDKShowSplash();

    String getSDKVersionName();

    String getSDKVersionCode();

    boolean isGetOrder();

    boolean isUseU8Analytics();

    boolean isSingleGame();

    boolean isFromGameCenter(Activity activity);

    void performFeature(Activity activity, String key);

    void customEvent(String eventId, Map<String, Object> params);

    void submitExtraData(U8UserExtraData extraData);
}
