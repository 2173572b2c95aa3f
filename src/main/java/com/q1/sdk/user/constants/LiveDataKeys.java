/*
 * Names the string keys that pages and use cases pass to the event bus, with one nested holder
 * class per page or flow. Each value is its group's prefix, an underscore and the field name, so
 * autoFillAccount in LoginEventKeys, BindPhoneLiveKeys and PhoneLogin gives three different keys.
 * The classes hold only constants, and the outer class cannot be instantiated.
 */
package com.q1.sdk.user.constants;

/**
 * Keys of the user module's LiveDataBus events, grouped by page. Each key is unique across the
 * groups.
 */
public final class LiveDataKeys {

    private LiveDataKeys() {
    }

    public static final class LoginEventKeys {
        public static final String autoFillAccount = "login_autoFillAccount";
        public static final String getAccountRecommend = "login_getAccountRecommend";
        public static final String loginBtnTvUpdate = "login_loginBtnTvUpdate";
        public static final String setPasswordEditToggle = "login_setPasswordEditToggle";
        /**
         * updateTipTv also appears in RealNameLiveKeys and UpdatePass, and the prefix keeps the
         * three apart, so a listener must use the class of the page it serves.
         */
        public static final String updateTipTv = "login_updateTipTv";
        public static final String checkDebugCode = "login_checkDebugCode";
        public static final String historyAccountHelp = "login_historyAccountHelp";
    }

    public static final class ProtocolEventKeys {
        public static final String agreeProtocol = "protocol_agreeProtocol";
    }

    public static final class BindPhoneLiveKeys {
        public static final String autoFillAccount = "bindPhone_autoFillAccount";
        public static final String getAccountRecommend = "bindPhone_getAccountRecommend";
        public static final String setPasswordEditToggle = "bindPhone_setPasswordEditToggle";
    }

    public static final class BindLiveKeys {
        public static final String bindStatus = "bind_bindStatus";
    }

    /**
     * BindPhoneEvents and BindPhoneLiveKeys share the bindPhone_ prefix, as PhoneLogin and
     * PhoneLoginEvents share phoneLogin_, so a new field in either class must not reuse a name
     * already in its sibling.
     */
    public static final class BindPhoneEvents {
        public static final String sendStatus = "bindPhone_sendStatus";
    }

    public static final class CountDownEvents {
        public static final String startCountDown = "countDown_startCountDown";
    }

    public static final class LoginUseCase {
        public static final String updateTipTvSend = "loginUseCase_updateTipTvSend";
    }

    public static final class PhoneLogin {
        public static final String autoFillAccount = "phoneLogin_autoFillAccount";
        public static final String showGoTextView = "phoneLogin_showGoTextView";
    }

    public static final class PhoneLoginEvents {
        public static final String sendStatus = "phoneLogin_sendStatus";
    }

    public static final class RealNameLiveKeys {
        public static final String authenticationConfirmBtn = "realName_authenticationConfirmBtn";
        public static final String updateTipTv = "realName_updateTipTv";
    }

    public static final class Tip {
        public static final String updateTipTvSend = "tip_updateTipTvSend";
    }

    public static final class UpdatePass {
        public static final String updateTipTv = "updatePass_updateTipTv";
    }
}
