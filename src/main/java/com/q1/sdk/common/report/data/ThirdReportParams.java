/*
 * Gathers the values reported for a third-party SDK event and turns them into a key/value map.
 * Callers get a builder from aThirdReportParams, chain its setters, then call build, which copies
 * every builder field into a new ThirdReportParams. toMap then reads each value through its getter
 * and stores it under a key from ActionConstants. Each non-trivial method first asks
 * PatchProxy.proxy for a replacement result and returns that result instead of running its own
 * body when isSupported is true.
 */
package com.q1.sdk.common.report.data;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.constants.ActionConstants;

import java.util.HashMap;
import java.util.Map;

public class ThirdReportParams {
 /**
  * Static, so one value is shared by every instance; it is passed to each PatchProxy.proxy call
  * and is never assigned in this file, so it stays null unless other code sets it.
  */
 public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * These private fields have no setters, and in this file only the nested builder's build
	 * writes them, so a built instance keeps these values.
	 */
	private String msg;
	private String thirdAppId;
	private String thirdAppName;
	private String thirdAppSecret;
	private String userUniqueId;
	private String thirdAppPayNum;
	private String thirdAppRandomPayNum;
	private String thirdAppRoleName;
	private String thirdAppRoleId;
	private String thirdSdkName;
	private boolean thirdAppLoginSuccess;

	public String getMsg() {
		return msg;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getSdkOrderId() {
		return sdkOrderId;
	}

	public String getThirdAppId() {
		return thirdAppId;
	}

	public int getThirdAppLevel() {
		return thirdAppLevel;
	}

	public String getThirdAppName() {
		return thirdAppName;
	}

	public String getThirdAppPayNum() {
		return thirdAppPayNum;
	}

	public String getThirdAppRandomPayNum() {
		return thirdAppRandomPayNum;
	}

	public String getThirdAppRoleId() {
		return thirdAppRoleId;
	}

	public String getThirdAppRoleName() {
		return thirdAppRoleName;
	}

	public String getThirdAppSecret() {
		return thirdAppSecret;
	}

	public String getThirdSdkName() {
		return thirdSdkName;
	}

	public String getUserUniqueId() {
		return userUniqueId;
	}

	public boolean isThirdAppLoginSuccess() {
		return thirdAppLoginSuccess;
	}

	public boolean isThirdAppRegisterSuccess() {
		return thirdAppRegisterSuccess;
	}

	/**
	 * Left at false and 0 when the builder never set them, and toMap reports those defaults as
	 * real values.
	 */
	private boolean thirdAppRegisterSuccess;
	private int thirdAppLevel;

	/**
	 * Unlike the private fields, any caller can reassign these after build; toMap reads whatever
	 * they hold at the moment it runs.
	 */
	public String sdkOrderId;
    public String orderId;

	/**
	 * Builds a new HashMap on every call, so changing the returned map never touches this object
	 * or any later result.
	 */
	public Map<String, Object> toMap() {
	    // The false flag and this receiver mark an instance call with no arguments; when the proxy
	    // supports the call, its result is cast to Map and returned, and the entries below are
	    // never built.
	    PatchProxyResult ppr = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 814, new Class[0], Map.class);
        if (ppr.isSupported) {
            return (Map) ppr.result;
        }
		Map<String, Object> paramsMap = new HashMap<>();
		// An unset String field is stored as a null value rather than left out, so every key is
		// present; for example, with only thirdSdkName set, the map still holds the message key
		// mapped to null.
		paramsMap.put(ActionConstants.Q1_THIRD_SDK_NAME, getThirdSdkName());
		paramsMap.put(ActionConstants.Q1_THIRD_MSG, getMsg());
		paramsMap.put(ActionConstants.Q1_THIRD_APP_ID, getThirdAppId());
		paramsMap.put(ActionConstants.Q1_THIRD_APP_NANE, getThirdAppName());
		paramsMap.put(ActionConstants.Q1_THIRD_APP_SECRET, getThirdAppSecret());
		paramsMap.put(ActionConstants.Q1_THIRD_USERUNIQUEID, getUserUniqueId());
		paramsMap.put(ActionConstants.Q1_THIRD_PAYNUM, getThirdAppPayNum());
		paramsMap.put(ActionConstants.Q1_THIRD_RANDOM_PAYNUM, getThirdAppRandomPayNum());
		paramsMap.put(ActionConstants.Q1_THIRD_ROLE_NAME, getThirdAppRoleName());
		paramsMap.put(ActionConstants.Q1_THIRD_ROLE_ID, getThirdAppRoleId());
		// The two booleans and the int level are autoboxed to Boolean and Integer objects in the
		// map.
		paramsMap.put(ActionConstants.Q1_THIRD_LOGIN_SUCCESS, isThirdAppLoginSuccess());
		paramsMap.put(ActionConstants.Q1_THIRD_REGISTER_SUCCESS, isThirdAppRegisterSuccess());
		paramsMap.put(ActionConstants.Q1_THIRD_LOGIN_LEVEL, getThirdAppLevel());
        paramsMap.put(ActionConstants.Q1_THIRD_ORDER_NO, getOrderId());
        paramsMap.put(ActionConstants.Q1_THIRD_SDK_ORDER_NO, getSdkOrderId());
		return paramsMap;
	}

		/**
		 * Collects values across chained calls and hands them over all at once in build; the
		 * builder can be reused, and each build returns a separate instance holding the builder's
		 * values at that moment.
		 */
		public static final class ThirdReportParamsBuilder {
	        public static ChangeQuickRedirect changeQuickRedirect;
	    	private String msg;
			private String thirdAppId;
			private String thirdAppName;
			private String thirdAppSecret;
			private String userUniqueId;
			private String thirdAppPayNum;
			private String thirdAppRandomPayNum;
			private String thirdAppRoleName;
			private String thirdAppRoleId;
			private String thirdSdkName;
			private boolean thirdAppLoginSuccess;
			private boolean thirdAppRegisterSuccess;
			private int thirdAppLevel;
            public String sdkOrderId;
	        public String orderId;

			/**
			 * Private, so aThirdReportParams is the only way for outside code to get a builder.
			 */
			private ThirdReportParamsBuilder() {}

			public static ThirdReportParamsBuilder aThirdReportParams() {
			    // The true flag and null receiver mark a static call; a supported proxy result
			    // replaces the new builder.
			    PatchProxyResult ppr = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 815, new Class[0], ThirdReportParamsBuilder.class);
		        if (ppr.isSupported) {
		            return (ThirdReportParamsBuilder) ppr.result;
		        }
				return new ThirdReportParamsBuilder();
			}

			/**
			 * Copies each field individually; the order of the assignments doesn't matter because
			 * none depends on another.
			 */
			public ThirdReportParams build() {
			    PatchProxyResult ppr = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 816, new Class[0], ThirdReportParams.class);
		        if (ppr.isSupported) {
		            return (ThirdReportParams) ppr.result;
		        }
				ThirdReportParams thirdReportParams = new ThirdReportParams();
				thirdReportParams.thirdAppName = thirdAppName;
				thirdReportParams.thirdAppSecret = thirdAppSecret;
				thirdReportParams.thirdAppRoleName = thirdAppRoleName;
				thirdReportParams.thirdAppRoleId = thirdAppRoleId;
				thirdReportParams.thirdSdkName = thirdSdkName;
				thirdReportParams.thirdAppLevel = thirdAppLevel;
				thirdReportParams.thirdAppId = thirdAppId;
				thirdReportParams.userUniqueId = userUniqueId;
				thirdReportParams.msg = msg;
				thirdReportParams.thirdAppPayNum = thirdAppPayNum;

				thirdReportParams.thirdAppRegisterSuccess = thirdAppRegisterSuccess;
				thirdReportParams.thirdAppRandomPayNum = thirdAppRandomPayNum;
				thirdReportParams.thirdAppLoginSuccess = thirdAppLoginSuccess;
                thirdReportParams.sdkOrderId = sdkOrderId;
                thirdReportParams.orderId = orderId;
				return thirdReportParams;
			}

			/**
			 * Each setter overwrites any earlier value, and a null argument clears the value;
			 * returning this lets calls be chained.
			 */
			public ThirdReportParamsBuilder msg(String msg) {
				this.msg = msg;
				return this;
			}
            public ThirdReportParamsBuilder orderId(String orderId) {
                this.orderId = orderId;
                return this;
            }

            public ThirdReportParamsBuilder sdkOrderId(String sdkOrderId) {
                this.sdkOrderId = sdkOrderId;
                return this;
            }

			public ThirdReportParamsBuilder thirdAppId(String thirdAppId) {
				this.thirdAppId = thirdAppId;
				return this;
			}

			/**
			 * Any int is accepted with no range check, and the value is passed unchanged to toMap.
			 */
			public ThirdReportParamsBuilder thirdAppLevel(int thirdAppLevel) {
				this.thirdAppLevel = thirdAppLevel;
				return this;
			}

			/**
			 * If this is never called, the flag stays false, so build reports that the login did
			 * not succeed.
			 */
			public ThirdReportParamsBuilder thirdAppLoginSuccess(boolean thirdAppLoginSuccess) {
				this.thirdAppLoginSuccess = thirdAppLoginSuccess;
				return this;
			}

			public ThirdReportParamsBuilder thirdAppName(String thirdAppName) {
				this.thirdAppName = thirdAppName;
				return this;
			}

			public ThirdReportParamsBuilder thirdAppPayNum(String thirdAppPayNum) {
				this.thirdAppPayNum = thirdAppPayNum;
				return this;
			}

			public ThirdReportParamsBuilder thirdAppRandomPayNum(String thirdAppRandomPayNum) {
				this.thirdAppRandomPayNum = thirdAppRandomPayNum;
				return this;
			}

			public ThirdReportParamsBuilder thirdAppRegisterSuccess(boolean thirdAppRegisterSuccess) {
				this.thirdAppRegisterSuccess = thirdAppRegisterSuccess;
				return this;
			}

			public ThirdReportParamsBuilder thirdAppRoleId(String thirdAppRoleId) {
				this.thirdAppRoleId = thirdAppRoleId;
				return this;
			}

			public ThirdReportParamsBuilder thirdAppRoleName(String thirdAppRoleName) {
				this.thirdAppRoleName = thirdAppRoleName;
				return this;
			}

			public ThirdReportParamsBuilder thirdAppSecret(String thirdAppSecret) {
				this.thirdAppSecret = thirdAppSecret;
				return this;
			}

			public ThirdReportParamsBuilder thirdSdkName(String thirdSdkName) {
				this.thirdSdkName = thirdSdkName;
				return this;
			}

			public ThirdReportParamsBuilder userUniqueId(String userUniqueId) {
				this.userUniqueId = userUniqueId;
				return this;
			}
		}
}
