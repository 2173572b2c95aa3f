/*
 * Supplies the SDK settings that the plugin layer reads through ISDKProperties. App ID and channel
 * are parsed from the values Q1Utils exposes, and the app key comes from Q1MetaUtils. Version code
 * and name both return AppUtils.getVersion(), and the auth flag is read from the cached
 * ConfigUseCase. Every other flag returns false, every URL and key getter returns an empty string,
 * the sub-channel is 0, and the event, extra-data and feature callbacks do nothing.
 */
package com.q1.sdk.common;

import android.app.Activity;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.entity.U8UserExtraData;
import com.q1.sdk.plugin.interf.ISDKProperties;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.Map;

public class Q1SDKProperties implements ISDKProperties {

    @Override
    public boolean isUseU8Analytics() {
        return false;
    }

    @Override
    public boolean isSDKShowSplash() {
        return false;
    }

    @Override
    public int getAppID() {
        // Falls back to 0 both when the app ID string does not parse (the default passed to
        // stringToInt) and when reading or parsing throws, since the exception is swallowed.
        int appId = 0;
        try {
            appId = ParseUtils.stringToInt(Q1Utils.getAppId(), 0);
        } catch (Exception e) {
        }
        return appId;
    }

    @Override
    public int getCurrChannel() {
        // Same fallback as the app ID: the PID string is parsed into the channel number, and any
        // failure yields 0.
        int channel = 0;
        try {
            channel = ParseUtils.stringToInt(Q1Utils.getPid(), 0);
        } catch (Exception e) {
        }
        return channel;
    }

    @Override
    public int getSubChannel() {
        return 0;
    }

    @Override
    public boolean isGetOrder() {
        return false;
    }

    @Override
    public String getSDKVersionCode() {
        return AppUtils.getVersion();
    }

    @Override
    public String getSDKVersionName() {
        // Name and code report the same version string.
        return AppUtils.getVersion();
    }

    @Override
    public void customEvent(String eventName, Map<String, Object> param) {

    }

    @Override
    public boolean isSingleGame() {
        return false;
    }

    @Override
    public String getAppKey() {
        return Q1MetaUtils.appKey();
    }

    @Override
    public boolean isAuth() {
        // Not a constant: whether auth is needed is read on each call from the ConfigUseCase
        // obtained through CacheFactory.
        return CacheFactory
                .obtainUseCase(ConfigUseCase.class)
                .needAuth();
    }

    @Override
    public String getU8ServerURL() {
        return "";
    }

    @Override
    public String getOrderURL() {
        return "";
    }

    @Override
    public String getAuthURL() {
        return "";
    }

    @Override
    public void submitExtraData(U8UserExtraData data) {

    }

    @Override
    public String getPayCheckURL() {
        return "";
    }

    @Override
    public String getPayCompleteURL() {
        return "";
    }

    @Override
    public void performFeature(Activity activity, String adapterName) {

    }

    @Override
    public String getPayPrivateKey() {
        return "";
    }

    @Override
    public String getAnalyticsURL() {
        return "";
    }

    @Override
    public boolean isFromGameCenter(Activity activity) {
        return false;
    }
}
