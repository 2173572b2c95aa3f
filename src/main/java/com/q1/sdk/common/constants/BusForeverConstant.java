/*
 * Defines the string keys of process-lifetime LiveDataBus channels, one nested class per area,
 * each value built as BusForever.<group>.<field>. A publisher and its subscribers meet only
 * through equal key strings, so a key must stay unique and unchanged once any code observes it.
 */
package com.q1.sdk.common.constants;

/**
 * Keys of the LiveDataBus channels that live for the whole process, grouped by the area that publishes them.
 */
public final class BusForeverConstant {

    /**
     * Never instantiated; only the nested constant classes are used.
     */
    private BusForeverConstant() {
    }

    public static final class User {
        /**
         * Each value repeats its group and field name, which keeps keys of different groups from
         * colliding even when field names match.
         */
        public static final String hideFloatBall = "BusForever.User.hideFloatBall";
        public static final String showFloatBall = "BusForever.User.showFloatBall";
        public static final String showRegulatoryView = "BusForever.User.showRegulatoryView";
        public static final String showUpdatePassDialog = "BusForever.User.showUpdatePassDialog";
        public static final String closeWebFragment = "BusForever.User.closeWebFragment";
        public static final String closeUserCenter = "BusForever.User.closeUserCenter";
        public static final String doWXHandleIntent = "BusForever.User.doWXHandleIntent";
        public static final String doRefreshSession = "BusForever.User.doRefreshSession";
        public static final String showVisitorFreeHintDialog = "BusForever.User.showVisitorFreeHintDialog";
        public static final String showPayAuthenticationDialog = "BusForever.User.showPayAuthenticationDialog";
        public static final String douyinInit = "BusForever.User.douyinInit";
    }

    public static final class Pay {
        public static final String doPayOrCancelPay = "BusForever.Pay.doPayOrCancelPay";
        public static final String showCouponPay = "BusForever.Pay.showCouponPay";
        public static final String clearPayInfo = "BusForever.Pay.clearPayInfo";
    }

    public static final class Privacy {
        public static final String privacyState = "BusForever.Privacy.privacyState";
    }

    public static final class Config {
        public static final String updateDomain = "BusForever.Config.updateDomain";
        public static final String onChangeEnvironment = "BusForever.Config.onChangeEnvironment";
        public static final String onConfigState = "BusForever.Config.onConfigState";
        public static final String radid = "BusForever.Config.radid";
        public static final String rsid = "BusForever.Config.rsid";
        /**
         * The value keeps the field's spelling; renaming the field alone does not change the
         * channel.
         */
        public static final String enviroment = "BusForever.Config.enviroment";
    }

    public static final class Report {
        public static final String checkEvent = "BusForever.Report.checkEvent";
        public static final String cloudActiveEvent = "BusForever.Report.cloudActiveEvent";
    }

    public static final class PUSH {
        /**
         * The group name appears in upper case inside the key, matching the nested class name.
         */
        public static final String roleLogin = "BusForever.PUSH.roleLogin";
    }

    public static final class Device {
        public static final String uuid = "BusForever.Device.uuid";
    }
}
