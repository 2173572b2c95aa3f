/*
 * A process-wide singleton that forwards every property query to one registered ISDKProperties
 * implementation. registerPlugin stores that implementation. If any query runs first, getPlugin
 * installs DefaultProperties and shows a toast asking the developer to check that *InitProvider
 * was loaded. A later registerPlugin still replaces that default, so only the queries made before
 * registration get placeholder values.
 */
package com.q1.sdk.plugin.manager;

import android.app.Activity;
import android.util.Log;

import com.q1.sdk.entity.U8UserExtraData;
import com.q1.sdk.plugin.impl.DefaultProperties;
import com.q1.sdk.plugin.interf.ISDKProperties;
import com.q1.sdk.plugin.utils.SDKLogUtils;
import com.q1.sdk.plugin.utils.ToastUtils;

import java.util.Map;

public class PropertiesManager {
	private static PropertiesManager sInstance;
	private ISDKProperties ISDKProperties;

	/**
	 * The instance is created lazily on first call. The second null check inside the lock stops a
	 * thread that waited for the lock from building another instance.
	 */
	public static PropertiesManager getInstance() {
		if (sInstance == null) {
			synchronized (PropertiesManager.class) {
				if (sInstance == null) {
					sInstance = new PropertiesManager();
				}
			}
		}
		return sInstance;
	}

	private ISDKProperties getPlugin() {
		// The toast appears only once, on the first query without a registered plugin, because the
		// field stays non-null afterwards.
		if (null == ISDKProperties) {
			ISDKProperties = new DefaultProperties();
			ToastUtils.show("请联系开发者确认*InitProvider是否正确加载？");
		}
		return ISDKProperties;
	}

	public void customEvent(String eventId, Map<String, Object> params) {
		// customEvent is the only forwarder that logs its call before delegating.
		Log.i("Q1SDK", "PropertiesManager.customEvent() called.");
		getPlugin().customEvent(eventId, params);
	}

	public String getAnalyticsURL() {
		return getPlugin().getAnalyticsURL();
	}

	public int getAppID() {
		return getPlugin().getAppID();
	}

	public String getAppKey() {
		return getPlugin().getAppKey();
	}

	public String getAuthURL() {
		return getPlugin().getAuthURL();
	}

	public int getCurrChannel() {
		return getPlugin().getCurrChannel();
	}

	public String getOrderURL() {
		return getPlugin().getOrderURL();
	}

	public String getPayCheckURL() {
		return getPlugin().getPayCheckURL();
	}

    public String getPayCompleteURL(){
		return getPlugin().getPayCompleteURL();
    }

	public String getPayPrivateKey() {
		return getPlugin().getPayPrivateKey();
	}

	public String getSDKVersionCode() {
		return getPlugin().getSDKVersionCode();
	}

	public String getSDKVersionName() {
		return getPlugin().getSDKVersionName();
	}

	public int getSubChannel() {
		return getPlugin().getSubChannel();
	}

	public String getU8ServerURL() {
		return getPlugin().getU8ServerURL();
	}

	public boolean isAuth() {
		return getPlugin().isAuth();
	}

	public boolean isFromGameCenter(Activity activity) {
		return getPlugin().isFromGameCenter(activity);
	}

	public boolean isGetOrder() {
		return getPlugin().isGetOrder();
	}

	public boolean isSDKShowSplash() {
		return getPlugin().isSDKShowSplash();
	}

    public boolean isSingleGame() {
        return getPlugin().isSingleGame();
    }

	public boolean isUseU8Analytics() {
		return getPlugin().isUseU8Analytics();
	}

	public void performFeature(Activity activity, String key) {
		getPlugin().performFeature(activity, key);
	}

	public void registerPlugin(ISDKProperties iSDKProperties) {
        // A null argument is logged and ignored, so whatever was installed before stays in place,
        // including DefaultProperties.
        if (null == iSDKProperties) {
            SDKLogUtils.e("registerPlugin fail, ISDKProperties is null.");
            return;
        }

		// This overwrites any earlier plugin without a check, so the last non-null registration
		// wins.
		ISDKProperties = iSDKProperties;
	}

	public void submitExtraData(U8UserExtraData userExtraData) {
		getPlugin().submitExtraData(userExtraData);
	}

}
