/*
 * EventParams is filled only through its nested Builder, which writes straight into one instance;
 * afterwards it can only be read, apart from the action. Fields never given keep Java defaults:
 * null for the texts and 0 for the numbers, so readers must treat those as absent. Money, pay
 * counts and online times are carried as text and passed on unparsed, while serverId, revenue and
 * levels are ints and the two role times are longs.
 */
package com.q1.sdk.entity;

/**
 * One game event for the old reporting API: the action (e.g. "login", "upgrade"), the role and
 * server it concerns, pay and third-party ad values, and extra data as a JSON text. Built with
 * {@link Builder}; the SDK's track helpers set the action.
 */
public class EventParams {

    /**
     * The only field with a public setter, so a track helper can stamp the action onto an object
     * the game already built.
     */
    private String action;
    private String extra;
    private String userId;
    private int serverId;
    private String serverName;
    /**
     * An int, while amount below is text; nothing here links or checks the two.
     */
    private int totalRevenue;
    /**
     * Plain longs with no unit fixed here; the caller decides what they count.
     */
    private long roleCreateTime;
    private long roleLevelTime;
    private String roleId;
    private String gameUserId;
    private String roleName;
    /**
     * roleLevel and vipLevel are plain ints with no range check, so a negative value passes
     * through.
     */
    private int roleLevel;
    private int vipLevel;
    private String amount;
    private String orderNo;
    private String payCurrencyType;
    /**
     * The thirdApp fields and userUniqueId hold values for the third-party SDKs as plain text,
     * passed on as given.
     */
    private String thirdAppId;
    private String thirdAppName;
    private String thirdAppSecret;
    private String userUniqueId;
    private String appOnLineTime;
    private String gameOnlineTime;
    private String thirdAppPayNum;
    private String thirdAppRandomPayNum;
    private String thirdAppLoginSuccess;
    private String thirdAppRegisterSuccess;
    private String thirdAppLevel;
    private String thirdAppRoleName;
    private String loginId;

    public String getAction() {
        return action;
    }

    public String getExtra() {
        return extra;
    }

    public String getUserId() {
        return userId;
    }

    public int getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public int getTotalRevenue() {
        return totalRevenue;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public long getRoleLevelTime() {
        return roleLevelTime;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getGameUserId() {
        return gameUserId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayCurrencyType() {
        return payCurrencyType;
    }

    public String getThirdAppId() {
        return thirdAppId;
    }

    public String getThirdAppName() {
        return thirdAppName;
    }

    public String getThirdAppSecret() {
        return thirdAppSecret;
    }

    public String getUserUniqueId() {
        return userUniqueId;
    }

    public String getAppOnLineTime() {
        return appOnLineTime;
    }

    public String getGameOnlineTime() {
        return gameOnlineTime;
    }

    public String getThirdAppPayNum() {
        return thirdAppPayNum;
    }

    public String getThirdAppRandomPayNum() {
        return thirdAppRandomPayNum;
    }

    public String getThirdAppLoginSuccess() {
        return thirdAppLoginSuccess;
    }

    public String getThirdAppRegisterSuccess() {
        return thirdAppRegisterSuccess;
    }

    public String getThirdAppLevel() {
        return thirdAppLevel;
    }

    public String getThirdAppRoleName() {
        return thirdAppRoleName;
    }

    public String getLoginId() {
        return loginId;
    }

    /**
     * Overwrites the action after build; since build hands out the Builder's own instance, this
     * also changes what that Builder goes on to return.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Each setter writes into the same EventParams and returns this for chaining; calling one
     * twice keeps the last value. No field is required and nothing is checked, so build succeeds
     * even with nothing set.
     */
    public static class Builder {

        /**
         * Created with the Builder and never replaced, so every build call on one Builder yields
         * this same object.
         */
        private final EventParams params = new EventParams();

        /**
         * Same effect as setAction on the built object; the track helpers may overwrite it later.
         */
        public Builder action(String action) {
            params.action = action;
            return this;
        }

        /**
         * Taken as ready-made JSON text; nothing here parses or validates it, so a malformed
         * string goes through unchanged.
         */
        public Builder extra(String extra) {
            params.extra = extra;
            return this;
        }

        public Builder userId(String userId) {
            params.userId = userId;
            return this;
        }

        public Builder serverId(int serverId) {
            params.serverId = serverId;
            return this;
        }

        public Builder serverName(String serverName) {
            params.serverName = serverName;
            return this;
        }

        public Builder totalRevenue(int totalRevenue) {
            params.totalRevenue = totalRevenue;
            return this;
        }

        public Builder roleCreateTime(long roleCreateTime) {
            params.roleCreateTime = roleCreateTime;
            return this;
        }

        public Builder roleLevelTime(long roleLevelTime) {
            params.roleLevelTime = roleLevelTime;
            return this;
        }

        public Builder roleId(String roleId) {
            params.roleId = roleId;
            return this;
        }

        public Builder gameUserId(String gameUserId) {
            params.gameUserId = gameUserId;
            return this;
        }

        public Builder roleName(String roleName) {
            params.roleName = roleName;
            return this;
        }

        public Builder roleLevel(int roleLevel) {
            params.roleLevel = roleLevel;
            return this;
        }

        public Builder vipLevel(int vipLevel) {
            params.vipLevel = vipLevel;
            return this;
        }

        /**
         * Money as text, kept exactly as written: "6.00" stays "6.00" rather than becoming a
         * number.
         */
        public Builder amount(String amount) {
            params.amount = amount;
            return this;
        }

        public Builder orderNo(String orderNo) {
            params.orderNo = orderNo;
            return this;
        }

        public Builder payCurrencyType(String payCurrencyType) {
            params.payCurrencyType = payCurrencyType;
            return this;
        }

        public Builder thirdAppId(String thirdAppId) {
            params.thirdAppId = thirdAppId;
            return this;
        }

        public Builder thirdAppName(String thirdAppName) {
            params.thirdAppName = thirdAppName;
            return this;
        }

        public Builder thirdAppSecret(String thirdAppSecret) {
            params.thirdAppSecret = thirdAppSecret;
            return this;
        }

        public Builder userUniqueId(String userUniqueId) {
            params.userUniqueId = userUniqueId;
            return this;
        }

        public Builder appOnLineTime(String appOnLineTime) {
            params.appOnLineTime = appOnLineTime;
            return this;
        }

        public Builder gameOnlineTime(String gameOnlineTime) {
            params.gameOnlineTime = gameOnlineTime;
            return this;
        }

        /**
         * Third-party pay values are text too, so a number such as 6 must be passed as "6".
         */
        public Builder thirdAppPayNum(String thirdAppPayNum) {
            params.thirdAppPayNum = thirdAppPayNum;
            return this;
        }

        public Builder thirdAppRandomPayNum(String thirdAppRandomPayNum) {
            params.thirdAppRandomPayNum = thirdAppRandomPayNum;
            return this;
        }

        public Builder thirdAppLoginSuccess(String thirdAppLoginSuccess) {
            params.thirdAppLoginSuccess = thirdAppLoginSuccess;
            return this;
        }

        public Builder thirdAppRegisterSuccess(String thirdAppRegisterSuccess) {
            params.thirdAppRegisterSuccess = thirdAppRegisterSuccess;
            return this;
        }

        public Builder thirdAppLevel(String thirdAppLevel) {
            params.thirdAppLevel = thirdAppLevel;
            return this;
        }

        public Builder thirdAppRoleName(String thirdAppRoleName) {
            params.thirdAppRoleName = thirdAppRoleName;
            return this;
        }

        public Builder loginId(String loginId) {
            params.loginId = loginId;
            return this;
        }

        /**
         * Returns the shared instance itself, not a copy: building twice gives two references to
         * one object, and a setter called after build changes the object already handed out, so
         * use a fresh Builder per event.
         */
        public EventParams build() {
            return params;
        }
    }
}
