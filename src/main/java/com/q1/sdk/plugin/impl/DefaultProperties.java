/*
 * Acts as a fallback ISDKProperties. Each method shows a toast naming itself and asking the user
 * to repack and retry, then returns a neutral value: 0, an empty string, false, or nothing for
 * void methods. PropertiesManager installs this class when no real implementation has been
 * registered, so callers receive these placeholders instead of a null reference.
 */
package com.q1.sdk.plugin.impl;

import android.app.Activity;

import com.q1.sdk.entity.U8UserExtraData;
import com.q1.sdk.plugin.interf.ISDKProperties;
import com.q1.sdk.plugin.utils.ToastUtils;

import java.util.Map;

public class DefaultProperties implements ISDKProperties {

	@Override
	public int getAppID() {
		// A return of 0 here, and from the channel getters, means callers cannot tell the default
		// from a real configured ID of 0.
		ToastUtils.show( "调用 [getAppID] 默认方法，请分包后重试");
		return 0;
	}

	@Override
	public String getAppKey() {
		ToastUtils.show( "调用 [getAppKey] 默认方法，请分包后重试");
        // The same empty string comes back from every String getter here, so URL or key consumers
        // receive "" rather than null.
        return "";
	}

	@Override
	public String getPayPrivateKey() {
		ToastUtils.show( "调用 [getPayPrivateKey] 默认方法，请分包后重试");
        return "";
	}

	@Override
	public String getAuthURL() {
		ToastUtils.show( "调用 [getAuthURL] 默认方法，请分包后重试");
        return "";
	}

	@Override
	public String getPayCheckURL() {
		ToastUtils.show("调用 [getPayCheckURL] 默认方法，请分包后重试");
        return "";
	}

	@Override
	public boolean isAuth() {
		ToastUtils.show( "调用 [isAuth] 默认方法，请分包后重试");
        // False means callers take the non-authenticated path.
        return false;
	}

	@Override
	public int getCurrChannel() {
		ToastUtils.show( "调用 [getCurrChannel] 默认方法，请分包后重试");
		return 0;
	}

	@Override
	public int getSubChannel() {
		ToastUtils.show( "调用 [getSubChannel] 默认方法，请分包后重试");
		return 0;
	}
	
	/**
	 * Only the toast happens; the activity and key are not used.
	 */
	@Override
	public void performFeature(Activity activity, String key) {
		ToastUtils.show( "调用 [performFeature] 默认方法，请分包后重试");
	}

    @Override
    public boolean isSDKShowSplash() {
		ToastUtils.show("调用 [isSDKShowSplash] 默认方法，请分包后重试");
        return false;
    }

    @Override
    public String getSDKVersionName() {
		ToastUtils.show("调用 [getSDKVersionName] 默认方法，请分包后重试");
        return "";
    }

    @Override
    public String getSDKVersionCode() {
		ToastUtils.show("调用 [getSDKVersionCode] 默认方法，请分包后重试");
        return "";
    }

    @Override
    public String getOrderURL() {
		ToastUtils.show("调用 [getOrderURL] 默认方法，请分包后重试");
        return "";
    }

    @Override
    public boolean isGetOrder() {
		ToastUtils.show("调用 [isGetOrder] 默认方法，请分包后重试");
        return false;
    }

    @Override
    public String getU8ServerURL() {
		ToastUtils.show("调用 [getU8ServerURL] 默认方法，请分包后重试");
        return "";
    }

    @Override
    public void customEvent(String eventId, Map<String, Object> map) {
		ToastUtils.show("调用 [customEvent] 默认方法，请分包后重试");
    }

    @Override
    public boolean isUseU8Analytics() {
		ToastUtils.show("调用 [isUseU8Analytics] 默认方法，请分包后重试");
        return false;
    }

    @Override
    public String getAnalyticsURL() {
		ToastUtils.show("调用 [getAnalyticsURL] 默认方法，请分包后重试");
        return "";
    }

	/**
	 * The activity argument is ignored, and the result is always false.
	 */
	@Override
	public boolean isFromGameCenter(Activity activity) {
		ToastUtils.show("调用 [isFromGameCenter] 默认方法，请分包后重试");
		return false;
	}

	@Override
	public String getPayCompleteURL() {
		ToastUtils.show("调用 [getPayCompleteURL] 默认方法，请分包后重试");
		return "";
	}

	@Override
	public boolean isSingleGame() {
		ToastUtils.show("调用 [isSingleGame] 默认方法，请分包后重试");
		return false;
	}

	/**
	 * The extra data is dropped after the toast, so nothing is submitted.
	 */
	@Override
	public void submitExtraData(U8UserExtraData extraData) {
		ToastUtils.show("调用 [submitExtraData] 默认方法，请分包后重试");
	}
}
