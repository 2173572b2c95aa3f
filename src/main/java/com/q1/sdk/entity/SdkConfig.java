/*
 * Carries the start-up options a game passes to the SDK and exposes them through getters:
 * callback, logging, environment, pid, login and pay types, web loading type and entry type.
 * Values are set through the nested Builder, which writes straight into one SdkConfig instance and
 * hands that same instance back from build. cloneConfig and clone make a new instance by replaying
 * the current fields through a fresh Builder. Most methods first let the static redirect hook
 * supply the result.
 */
package com.q1.sdk.entity;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.GameConfigRepository;

/**
 * SDK配置
 * - mLogcat 使用logcat打印信息 默认：false
 * - mEnvironment 默认：0
 * - mCallback 重要监听回调
 * - mPid 分配的pid号 默认：-1
 * - isNeedPrivacyPolicy 是否需要隐私政策 默认不用
 * - isNeedShowHint 是否需要开启温馨提示，默认需要展示
 * - SdkTypeEnum sdk入口类型 默认：Glacier
 */
public class SdkConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A callback set through the Builder is only stored here; the deprecated setter also registers
     * it with GameConfigRepository.
     */
    private Q1Callback mCallback;
    private boolean mLogcat = false;
    private int logLevel;
    private int mEnvironment = 0;
    /**
     * pid, login type and pay type start at -1 and keep that value unless the matching Builder
     * method writes another.
     */
    private int mPid = -1;
    private boolean mNeedToutiao = false;
    private boolean mNeedShowHint = true;
    private boolean mNeedPrivacyPolicy;
    private int mLoginType = -1;
    private int mPayType = -1;
    private int mWebLoadingType = 0;
    /**
     * Entry type is Glacier unless sdkType is called.
     */
    private SdkTypeEnum mSdkTypeEnum = SdkTypeEnum.Glacier;

    /**
     * 克隆当前Config对象
     */
    public SdkConfig cloneConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2799, new Class[]{}, SdkConfig.class);
        if (proxyResult.isSupported) {
            return (SdkConfig) proxyResult.result;
        }
        // The listed fields are replayed through a fresh Builder into a new instance, so later
        // changes to the copy leave this one alone; the callback object itself is shared by
        // reference.
        return new Builder()
                .webLoadingType(mWebLoadingType)
                .isNeedPrivacyPolicy(mNeedPrivacyPolicy)
                .environment(mEnvironment)
                .callback(mCallback)
                .logcat(mLogcat)
                .loginType(mLoginType)
                .logLevel(logLevel)
                .needToutiao(mNeedToutiao)
                .payType(mPayType)
                .sdkType(mSdkTypeEnum)
                .pid(mPid).build();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The redirect result is returned as Object without a cast; otherwise this delegates to
        // cloneConfig, so super.clone is never invoked and this body never throws
        // CloneNotSupportedException.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2800, new Class[]{}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return cloneConfig();
    }

    public int getLogLevel() {
        return logLevel;
    }

    /**
     * 获取Q1SDK的回调
     */
    public Q1Callback getCallback() {
        return mCallback;
    }

    /**
     * 获取Q1SDK的环境值
     */
    public int getEnvironment() {
        return mEnvironment;
    }

    /**
     * 是否输出Q1SDK的log信息
     *
     * @return false:不输出 ; true:输出
     */
    public boolean isLogcat() {
        return mLogcat;
    }

    /**
     * 获取Q1SDK的服务PID
     *
     * @return 默认为（-1）
     */
    public int getPid() {
        return mPid;
    }

    public boolean isNeedToutiao() {
        return mNeedToutiao;
    }

    public SdkTypeEnum getSdkTypeEnum() {
        return mSdkTypeEnum;
    }

    public boolean isNeedShowHint() {
        return mNeedShowHint;
    }

    public int getPayType() {
        return mPayType;
    }

    public int getLoginType() {
        return mLoginType;
    }

    public int getWebLoadingType() {
        return mWebLoadingType;
    }

    public boolean isNeedPrivacyPolicy() {
        return mNeedPrivacyPolicy;
    }

    @Deprecated
    public void setCallback(Q1Callback mCallback) {
        // Unlike Builder.callback, this setter also hands the callback to GameConfigRepository, so
        // each call reaches the repository as well as replacing the field.
        this.mCallback = mCallback;
        CacheFactory.obtainRepository(GameConfigRepository.class).addQ1Callback(mCallback);
    }


    /**
     * Fluent builder: each setter writes into mConfig and returns this, so calls chain in any
     * order and a later call for the same option overwrites an earlier one.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The single instance returned by build; because build does not copy it, setters called
         * after build still change that returned config, and calling build twice yields the same
         * object.
         */
        SdkConfig mConfig = new SdkConfig();

        /**
         * 构建
         */
        public SdkConfig build() {
            // No validation or copying happens here; unset options keep the field defaults
            // declared in SdkConfig.
            return mConfig;
        }

        /**
         * 设置日志等级
         */
        public Builder logLevel(int logLevel) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{logLevel}, this, changeQuickRedirect, false, 2802, new Class[]{int.class}, Builder.class);
            if (proxyResult.isSupported) {
                return (Builder) proxyResult.result;
            }
            mConfig.logLevel = logLevel;
            return this;
        }

        /**
         * 设置Q1回调
         *
         * @param callback 回调
         */
        public Builder callback(Q1Callback callback) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 2804, new Class[]{Q1Callback.class}, Builder.class);
            if (proxyResult.isSupported) {
                return (Builder) proxyResult.result;
            }
            mConfig.mCallback = callback;
            return this;
        }

        /**
         * 是否打印日志 默认不打印
         *
         * @param logcat 是否打印
         */
        public Builder logcat(boolean logcat) {
            // The boolean reaches the redirect hook boxed as a Byte of 1 or 0, with boolean.class
            // describing the parameter type.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(logcat ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2801, new Class[]{boolean.class}, Builder.class);
            if (proxyResult.isSupported) {
                return (Builder) proxyResult.result;
            }
            mConfig.mLogcat = logcat;
            return this;
        }

        /**
         * 设置环境
         *
         * @param environment 环境值
         */
        @Deprecated
        public Builder environment(int environment) {
            // Unlike the other setters, this one has no redirect check and always writes the
            // field.
            mConfig.mEnvironment = environment;
            return this;
        }

        /**
         * 设置是否需要隐私政策 默认不需要
         *
         * @param needPrivacyPolicy false不需要  true 需要
         */
        public Builder isNeedPrivacyPolicy(boolean needPrivacyPolicy) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(needPrivacyPolicy ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2805, new Class[]{boolean.class}, Builder.class);
            if (proxyResult.isSupported) {
                return (Builder) proxyResult.result;
            }
            mConfig.mNeedPrivacyPolicy = needPrivacyPolicy;
            return this;
        }

        /**
         * 设置SDK入口类型
         *
         * @param sdkTypeEnum 对应SDK入口类
         */
        public Builder sdkType(SdkTypeEnum sdkTypeEnum) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sdkTypeEnum}, this, changeQuickRedirect, false, 2806, new Class[]{SdkTypeEnum.class}, Builder.class);
            if (proxyResult.isSupported) {
                return (Builder) proxyResult.result;
            }
            // No null check: passing null replaces the Glacier default with null.
            mConfig.mSdkTypeEnum = sdkTypeEnum;
            return this;
        }

        /**
         * 设置是否需要头条广告相关
         *
         * @param needToutiao 默认不需要 true需要  false：不需要
         */
        public Builder needToutiao(boolean needToutiao) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(needToutiao ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2807, new Class[]{boolean.class}, Builder.class);
            if (proxyResult.isSupported) {
                return (Builder) proxyResult.result;
            }
            mConfig.mNeedToutiao = needToutiao;
            return this;
        }

        /**
         * 设置配置登录
         *
         * @param loginType 设置登录方式
         */
        public Builder loginType(int loginType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{loginType}, this, changeQuickRedirect, false, 2809, new Class[]{int.class}, Builder.class);
            if (proxyResult.isSupported) {
                return (Builder) proxyResult.result;
            }
            mConfig.mLoginType = loginType;
            return this;
        }

        /**
         * 设置配置支付
         */
        public Builder payType(int payType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{payType}, this, changeQuickRedirect, false, 2808, new Class[]{int.class}, Builder.class);
            if (proxyResult.isSupported) {
                return (Builder) proxyResult.result;
            }
            mConfig.mPayType = payType;
            return this;
        }

        /**
         * 设置pid
         */
        public Builder pid(int pid) {
            // Any int is accepted, including -1, with no range check.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pid}, this, changeQuickRedirect, false, 2810, new Class[]{int.class}, Builder.class);
            if (proxyResult.isSupported) {
                return (Builder) proxyResult.result;
            }
            mConfig.mPid = pid;
            return this;
        }

        /**
         * 设置网页加载类型
         *
         * @param loadingType 加载类型
         */
        public Builder webLoadingType(int loadingType) {
            // Integer.TYPE is the same class object as the int.class used by the other int
            // setters.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{loadingType}, this, changeQuickRedirect, false, 2803, new Class[]{Integer.TYPE}, Builder.class);
            if (proxyResult.isSupported) {
                return (Builder) proxyResult.result;
            }
            mConfig.mWebLoadingType = loadingType;
            return this;
        }
    }
}
