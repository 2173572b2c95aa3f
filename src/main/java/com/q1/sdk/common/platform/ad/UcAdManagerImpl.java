/*
 * Bridges the SDK's ad-tracking calls to the UC Gism SDK. init reads the UC app id, the UC app
 * name and the game's pid. It initialises GismSDK only when all three are present and the Gism
 * class can be loaded, then records the outcome in mMessage and mAction and reports it through
 * trackUcSdkInit. The mInit flag set by a successful init gates onCreate, onDestroy, levelUp,
 * purchase and register, so init must run first or those calls do nothing. levelUp, purchase and
 * register send a Gism event, pass any exception to the SDK's exception listener, and then hand
 * the params to the base class.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;
import android.text.TextUtils;

import com.gism.sdk.GismConfig;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.HashMap;

public class UcAdManagerImpl extends BaseAdManager {
    /**
     * Set true only after GismSDK.init returns without throwing. It stays false on any missing
     * config or missing SDK, which turns every Gism-backed method here into a no-op.
     */
    private boolean mInit = false;
    public static final String TAG = "Q1SDK_SDK";
    /**
     * Shared by every PatchProxy.proxy call in this class. When a patch reports isSupported, the
     * patched result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    String adSDKName() {
        return ActionConstants.Q1_NAME_UC;
    }

    @Override
    AdTypeEnum adSDKType() {
        return AdTypeEnum.Q1_AD_TYPE_UC;
    }

    @Override
    String adName() {
        // adName and adSDKId read the same manifest metadata through Q1MetaUtils that init checks
        // before initialising Gism.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 680, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return Q1MetaUtils.getUcAppName();
    }

    @Override
    String adSDKId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 681, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return Q1MetaUtils.getUcAppId();
    }

    /**
     * No-op: UC setup happens in init, and of the lifecycle callbacks only onCreate and onDestroy
     * call GismSDK.
     */
    @Override
    public void initChannel(Application application) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 688, new Class[0], void.class).isSupported) {
            return;
        }
        // Skipped when init never completed, because GismSDK was never initialised.
        if (!mInit) {
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_AD, "uc ad onDestroy");

        try {
            // Any exception goes to the exception listener instead of propagating to the caller.
            GismSDK.onExitApp();
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.UC, "GismSDK.onExitApp(): " + e.toString());
        }
    }

    @Override
    public void track(String event, HashMap<String, Object> params) {

    }

    @Override
    public void setPrivacyStatus(int status) {

    }

    @Override
    public void setUserUniqueId(String uniqueId) {

    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 687, new Class[0], void.class).isSupported) {
            return;
        }
        // The launch is counted only if init ran and succeeded before onCreate.
        if (!mInit) {
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_AD, "uc ad onCreate");

        try {
            GismSDK.onLaunchApp();
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.UC, "GismSDK.onLaunchApp(): " + e.toString());
        }
    }

    @Override
    public void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 682,
                new Class[]{Application.class}, void.class).isSupported) {
            return;
        }
        // Read before the try so the catch block can still pass them to trackUcSdkInit.
        String ucAppId = Q1MetaUtils.getUcAppId();
        String ucAppName = Q1MetaUtils.getUcAppName();
        String pid = CacheFactory.obtainRepository(GameConfigRepository.class).getPid();

        try {
            // Probes for the Gism class. If it is absent, ClassNotFoundException or
            // NoClassDefFoundError lands in the catch below, which is why the catch covers Error
            // as well as Exception.
            Class.forName("com.gism.sdk.GismSDK");

            // Checks run in the order app id, app name, pid, and the first empty value sets the
            // failure and returns. For example, a missing id and a missing name report only the
            // id. TextUtils.isEmpty treats null and "" alike.
            if (TextUtils.isEmpty(ucAppId)) {
                mMessage = "未在AndroidManifest配置 Q1_UC_APPID";
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                trackUcSdkInit(ucAppId, ucAppName);
                Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
                return;
            }

            if (TextUtils.isEmpty(ucAppName)) {
                mMessage = "未在AndroidManifest配置 Q1_UC_APPNAME";
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                trackUcSdkInit(ucAppId, ucAppName);
                Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
                return;
            }

            if (TextUtils.isEmpty(pid)) {
                mMessage = "未在AndroidManifest配置 Q1_Pid";
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                trackUcSdkInit(ucAppId, ucAppName);
                Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
                return;
            }

            // The game's pid is passed to Gism as the app channel.
            GismSDK.init(GismConfig.newBuilder(application)
                    .appID(ucAppId)
                    .appName(ucAppName)
                    .appChannel(pid)
                    .build());

            // Set only after init returns, so a throwing GismSDK.init leaves mInit false and falls
            // through to the catch.
            mInit = true;

            mMessage = "UC SDK初始化成功";
            mAction = ActionConstants.Q1_THIRD_INIT_SUC;
            trackUcSdkInit(ucAppId, ucAppName);
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        } catch (Exception | Error e) {
            // Failures from the class probe or from GismSDK.init both end up here, with the
            // exception message appended.
            mMessage = "UC SDK没有集成, " + e.getMessage();
            mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
            trackUcSdkInit(ucAppId, ucAppName);
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        }
    }

    @Override
    public void roleLogin(AdParams params) {

    }

    @Override
    public void createRole(AdParams params) {

    }

    @Override
    public void levelUp(AdParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 685, new Class[]{AdParams.class},
                void.class).isSupported) {
            return;
        }
        if (!mInit) {
            return;
        }

        Q1LogUtils.d(Q1Tag.Q1_AD, "uc ad level up");

        try {
            // 更新等级
            GismSDK.onEvent(GismEventBuilder
                    .onUpgradeEvent()
                    .level(params.level)
                    .build());
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.UC, "levelUp(): " + e.toString());
        }

        // Runs even if the Gism event threw, because that exception is caught above.
        super.levelUp(params);
    }

    @Override
    public void purchase(AdParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 684, new Class[]{AdParams.class},
                void.class).isSupported) {
            return;
        }
        if (!mInit) {
            return;
        }

        Q1LogUtils.d(Q1Tag.Q1_AD, "uc ad purchase");

        // getPayNum turns params.payNum into an array of amounts, and the loop reports each one
        // separately.
        double[] payNumArr = getPayNum(params.payNum);

        for (double payNum : payNumArr) {
            Q1LogUtils.d(Q1Tag.Q1_AD, "uc setPurchase： " + params.payNum + ",random Purchase:" + payNum);
            // Negative amounts skip the Gism pay event but still reach super.purchase below. Zero
            // passes the check, so 0.0 is reported.
            if (payNum >= 0) {
                Q1LogUtils.d(Q1Tag.Q1_AD, "setPurchase 满足上报条件： " + params.payNum + ",random Purchase:" + payNum);
                // The double is converted to a Float through its string form. For example, 6.0
                // becomes "6.0" and then 6.0f, so precision beyond float is dropped.
                try {
                    // 统计支付金额
                    GismSDK.onEvent(GismEventBuilder
                            .onPayEvent()
                            // 金额
                            .payAmount(Float.valueOf(payNum + ""))
                            // 支付结果
                            .isPaySuccess(true)
                            .build());
                } catch (Exception e) {
                    Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.UC, "purchase(): " + e.toString());
                }
            }

            // Called once per amount, outside the check above, so the base class sees every
            // element, including negatives.
            super.purchase(params, payNum);
        }
    }

    @Override
    public void register(AdParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 686, new Class[]{AdParams.class},
                void.class).isSupported) {
            return;
        }
        if (!mInit) {
            return;
        }

        Q1LogUtils.d(Q1Tag.Q1_AD, "uc ad register");

        try {
            // Success comes from params.registerResult, and the register type is always "q1sdk".
            GismSDK.onEvent(GismEventBuilder
                    .onRegisterEvent()
                    .isRegisterSuccess(params.registerResult)
                    .registerType("q1sdk")
                    .build());
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.UC, "register(): " + e.toString());
        }

        super.register(params);
    }

    @Override
    public void login(AdParams params) {

    }

    /**
     * Reports the init result stored in mAction, so callers must set mAction first, as every
     * branch of init does. The two id arguments reach only PatchProxy.
     */
    private void trackUcSdkInit(String ucAppId, String ucAppName) {
        if (PatchProxy.proxy(new Object[]{ucAppId, ucAppName}, this, changeQuickRedirect, false, 683,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Reporting is skipped when isNeedReporterADInitState returns true for this key and action
        // and checkIdIsNull also returns true. Otherwise the action is saved under
        // "q1_ad_uc_init_reporter" and then initReport runs.
        if (Q1SpUtils.isNeedReporterADInitState("q1_ad_uc_init_reporter", mAction) && Q1Utils.checkIdIsNull()) {
            return;
        }

        Q1SpUtils.saveReporterAdInitState("q1_ad_uc_init_reporter", mAction);

        initReport();
    }
}
