/*
 * Builds user-facing error records. The static factories join a module, a party and a detail
 * constant into a dash-separated code, and use the detail's message as both the logged and the
 * shown text. getNetworkCode builds the same shape with a literal NETWORK segment in place of a
 * detail. The detail enums carry the text each error shows. format and toString put the code in
 * parentheses after the shown text. The fields are public and mutable, so later changes to
 * toastMsg change what format returns.
 */
package com.q1.sdk.common.constants;

/**
 * A user-facing error: the code reported for it, the text logged and the text shown.
 * The code is "&lt;module&gt;-&lt;source&gt;-&lt;detail&gt;", e.g. "LOGIN-BC-BC_PARAM_10": which flow
 * failed, which party (our backend/SDK "BC" or a third-party SDK) caused it, and the exact check.
 * Callers may change toastMsg and errorMsg before showing or reporting.
 */
public class ToastCode {

    /** The flow the error belongs to. */
    public enum CodeModule {
        /**
         * name() becomes the first code segment. BIND_PHONE reuses the login detail list.
         */
        INIT, LOGIN, BIND_PHONE, AUTH, PAY, OTHER
    }

    /** The party whose check or answer failed. */
    public enum CodeFrom {
        /**
         * name() becomes the second code segment. create does not check it against the detail's
         * own prefix, so any party can be paired with any detail.
         */
        BC, WEIXIN, QQ, TAPTAP, DOUYIN, SHANYAN
    }

    /** A detailed error; msg() is the text shown for it. */
    public interface CodeDetail {
        /**
         * Every enum's built-in name() satisfies this, and that name becomes the third code
         * segment.
         */
        String name();

        String msg();
    }

    public enum CodeDetailInit implements CodeDetail {
        BC_CONFIG_03("域名未配置，请检查 q1_domain 配置");

        private final String msg;

        CodeDetailInit(String msg) {
            this.msg = msg;
        }

        @Override
        public String msg() {
            return msg;
        }
    }

    public enum CodeDetailLogin implements CodeDetail {
        /**
         * The constant's name, not its ordinal, goes into the code. Adding or reordering constants
         * leaves existing codes unchanged, but renaming one changes what is reported.
         */
        BC_PARAM_02("请输入密码"),
        BC_PARAM_03("密码格式不正确"),
        BC_PARAM_04("请输入手机号"),
        BC_PARAM_05("请输入验证码"),
        BC_PARAM_06("手机号格式不正确"),
        BC_PARAM_07("验证码格式不正确"),
        BC_PARAM_09("不支持的登录方式"),
        BC_PARAM_10("手机号不正确"),
        WEIXIN_CONFIG_01("未集成微信SDK"),
        WEIXIN_CONFIG_02("未配置微信AppId"),
        WEIXIN_CONFIG_03("未配置微信AppSecret"),
        WEIXIN_PARAM_01("微信授权参数错误"),
        WEIXIN_THIRD_CALLBACK_01("微信授权失败"),
        WEIXIN_THIRD_CALLBACK_02("微信授权出错"),
        WEIXIN_THIRD_CALLBACK_03("已取消微信授权"),
        WEIXIN_THIRD_CALLBACK_04("微信授权被拒绝"),
        WEIXIN_THIRD_CALLBACK_05("微信授权返回数据错误"),
        QQ_CONFIG_01("未集成QQ SDK"),
        QQ_CONFIG_02("未配置QQ AppId"),
        QQ_THIRD_CALLBACK_01("QQ授权返回为空"),
        QQ_THIRD_CALLBACK_02("QQ授权警告"),
        QQ_THIRD_CALLBACK_03("已取消QQ授权"),
        QQ_THIRD_CALLBACK_04("QQ授权出错"),
        QQ_THIRD_CALLBACK_05("QQ授权错误信息为空"),
        TAPTAP_CONFIG_01("未集成TapTap SDK"),
        TAPTAP_CONFIG_02("未配置TapTap ClientId"),
        TAPTAP_CONFIG_03("未配置TapTap ClientToken"),
        TAPTAP_PARAM_01("TapTap授权数据为空"),
        TAPTAP_THIRD_CALLBACK_01("已取消TapTap授权"),
        TAPTAP_THIRD_CALLBACK_02("TapTap授权失败"),
        TAPTAP_THIRD_CALLBACK_03("TapTap授权出错"),
        TAPTAP_THIRD_CALLBACK_04("TapTap授权账号为空"),
        DOUYIN_CONFIG_01("未集成抖音SDK"),
        DOUYIN_THIRD_CALLBACK_01("已取消抖音授权"),
        DOUYIN_THIRD_CALLBACK_02("抖音授权失败");

        private final String msg;

        CodeDetailLogin(String msg) {
            this.msg = msg;
        }

        @Override
        public String msg() {
            return msg;
        }
    }

    public enum CodeDetailAuth implements CodeDetail {
        BC_PARAM_01("请输入真实姓名"),
        BC_PARAM_02("请输入身份证号"),
        BC_PARAM_03("身份证号格式不正确"),
        BC_THIRD_CALLBACK_01("实名认证失败");

        private final String msg;

        CodeDetailAuth(String msg) {
            this.msg = msg;
        }

        @Override
        public String msg() {
            return msg;
        }
    }

    public enum CodeDetailPay implements CodeDetail {
        BC_PARAM_01("支付参数为空"),
        BC_PARAM_02("余额支付参数为空"),
        BC_PARAM_03("余额支付抵扣为空"),
        BC_PARAM_04("优惠券支付参数为空"),
        BC_PARAM_05("未选择优惠券");

        private final String msg;

        CodeDetailPay(String msg) {
            this.msg = msg;
        }

        @Override
        public String msg() {
            return msg;
        }
    }

    /**
     * The reported code, for example "PAY-BC-BC_PARAM_05".
     */
    public String errorCode;
    /**
     * errorMsg and toastMsg start with the same text. Only toastMsg is used by format, so changing
     * errorMsg never alters the shown text.
     */
    public String errorMsg;
    public String toastMsg;

    public ToastCode(String errorCode, String errorMsg, String toastMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.toastMsg = toastMsg;
    }

    /**
     * For example, (LOGIN, WEIXIN, WEIXIN_CONFIG_02) gives code "LOGIN-WEIXIN-WEIXIN_CONFIG_02",
     * with both texts set to that detail's message. A null argument throws NullPointerException on
     * name().
     */
    private static ToastCode create(CodeModule module, CodeFrom from, CodeDetail detail) {
        String code = module.name() + "-" + from.name() + "-" + detail.name();
        return new ToastCode(code, detail.msg(), detail.msg());
    }

    public static ToastCode getInitCode(CodeFrom from, CodeDetailInit detail) {
        return create(CodeModule.INIT, from, detail);
    }

    public static ToastCode getLoginCode(CodeFrom from, CodeDetailLogin detail) {
        return create(CodeModule.LOGIN, from, detail);
    }

    /**
     * Only the module segment differs from getLoginCode: "BIND_PHONE-BC-BC_PARAM_04" instead of
     * "LOGIN-BC-BC_PARAM_04".
     */
    public static ToastCode getBindCode(CodeFrom from, CodeDetailLogin detail) {
        return create(CodeModule.BIND_PHONE, from, detail);
    }

    public static ToastCode getAuthCode(CodeFrom from, CodeDetailAuth detail) {
        return create(CodeModule.AUTH, from, detail);
    }

    public static ToastCode getPayCode(CodeFrom from, CodeDetailPay detail) {
        return create(CodeModule.PAY, from, detail);
    }

    /** The error shown when a request cannot start because the device is offline. */
    public static ToastCode getNetworkCode(CodeModule module, CodeFrom from) {
        String msg = "网络连接不可用，请检查网络设置";
        return new ToastCode(module.name() + "-" + from.name() + "-NETWORK", msg, msg);
    }

    /** The shown text followed by its code, e.g. "请输入密码(LOGIN-BC-BC_PARAM_02)". */
    public String format() {
        // A null toastMsg prints as "null(...)", because string concatenation writes null as text.
        return toastMsg + "(" + errorCode + ")";
    }

    @Override
    public String toString() {
        return format();
    }
}
