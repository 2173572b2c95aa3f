/*
 * Connects the Kuaishou TurboAgent SDK to the shared ad manager. init reads the app id and name
 * from manifest metadata, starts the SDK, and records a message and action for an init report that
 * is sent only under saved-state conditions. Pause, resume, register, role creation, level-up and
 * purchase are forwarded to TurboAgent only after a successful init. Exceptions from those SDK
 * calls go to the exception listener, and register, createRole, levelUp and purchase then also
 * call the base class. initChannel works on its own, reading the ad channel id and storing it as
 * the radid.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.kwai.monitor.payload.TurboHelper;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.HashMap;

/**
 * @Description: 快手 ad 接入
 */
public class KuaishouAdManagerImpl extends BaseAdManager {
    public static final String TAG = "Q1SDK_SDK";
    /**
     * Set only at the end of a successful init; every forwarding method returns early while it is
     * false.
     */
    private boolean mInit = false;

    @Override
    public void init(Application application) {
        String adSdkId = adSDKId();
        String adName = adName();

        try {
            // Because the catch covers both Exception and Error, a missing SDK class or any
            // failure inside TurboAgent.init ends as a failed-init report rather than a crash.
            Class.forName("com.kwai.monitor.log.TurboAgent");

            // The app id is checked before the name. Each branch sets mMessage and mAction before
            // reporting, because trackKuaiShouSdkInit reads mAction.
            if (TextUtils.isEmpty(adSdkId)) {
                mMessage = "未在AndroidManifest配置 Q1_KUAISHOU_APPID";
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                trackKuaiShouSdkInit();
                Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
                return;
            }

            if (TextUtils.isEmpty(adName)) {
                mMessage = "未在AndroidManifest配置 Q1_KUAISHOU_APPNAME";
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                Log.d(TAG, mMessage);
                trackKuaiShouSdkInit();
                return;
            }

            // The channel is fixed to "kuaishou" and debug logging is always enabled, whatever the
            // build.
            TurboAgent.init(TurboConfig.TurboConfigBuilder.create(application)
                    .setAppId(adSdkId)
                    .setAppName(adName)
                    .setAppChannel("kuaishou")
                    .setEnableDebug(true)
                    .build()
            );

            mInit = true;
            mMessage = "快手SDK初始化成功";
            mAction = ActionConstants.Q1_THIRD_INIT_SUC;
            trackKuaiShouSdkInit();
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        } catch (Exception | Error e) {
            mMessage = "快手SDK没有集成, " + e.getMessage();
            mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
            trackKuaiShouSdkInit();
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        }
    }

    @Override
    public void onCreate() {

    }

    /**
     * 按已保存的上报状态决定是否上报快手初始化结果
     */
    private void trackKuaiShouSdkInit() {
        // The report is skipped only when both checks hold for this key and the current action.
        // Otherwise the action is saved under the key before initReport sends it.
        if (Q1SpUtils.isNeedReporterADInitState("q1_ad_kuaishou_init_reporter", mAction) && Q1Utils.checkIdIsNull()) {
            return;
        }

        Q1SpUtils.saveReporterAdInitState("q1_ad_kuaishou_init_reporter", mAction);
        initReport();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {
        if (!mInit) {
            return;
        }

        try {
            TurboAgent.onPagePause();
        } catch (Exception e) {
            // Handing the exception to the listener, tagged as Kuaishou with the failing call's
            // name, keeps an SDK failure from breaking the host's lifecycle callback.
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Kuaishou,
                    "TurboAgent.onPagePause(): " + e.toString()
            );
        }
    }

    @Override
    public void onResume() {
        if (!mInit) {
            return;
        }

        try {
            TurboAgent.onPageResume();
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Kuaishou,
                    "TurboAgent.onPageResume(): " + e.toString()
            );
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void roleLogin(AdParams adParams) {

    }

    @Override
    public void register(AdParams adParams) {
        if (!mInit) {
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_AD, "kuaishou ad register");
        try {
            TurboAgent.onRegister();
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Kuaishou,
                    "TurboAgent.onRegister(): " + e.toString()
            );
        }

        // The base-class register still runs when the TurboAgent call throws; only a missing init
        // skips it.
        super.register(adParams);
    }

    @Override
    public void createRole(AdParams adParams) {
        if (!mInit) {
            // createRole is the only forwarding method that logs when it skips because init has
            // not succeeded.
            Q1LogUtils.w(Q1Tag.Q1_AD,"快手 初始化 " + mInit);
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_AD, "kuaishou ad create role");
        try {
            // Only the role name is sent to TurboAgent; the other AdParams fields are not used
            // here.
            TurboAgent.onGameCreateRole(adParams.roleName);
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Kuaishou,
                    "TurboAgent.onGameCreateRole(): " + e.toString()
            );
        }

        super.createRole(adParams);
    }

    @Override
    public void levelUp(AdParams adParams) {
        if (!mInit) {
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_AD, "kuaishou ad level up");
        try {
            TurboAgent.onGameUpgradeRole(adParams.level);
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Kuaishou,
                    "TurboAgent.onGameUpgradeRole(): " + e.toString()
            );
        }

        super.levelUp(adParams);
    }

    @Override
    public void login(AdParams adParams) {

    }

    @Override
    public void purchase(AdParams adParams) {
        if (!mInit) {
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_AD, "kuaishou ad purchase");
        // getPayNum from the base class turns the one amount into an array, and each entry is
        // handled on its own.
        double[] payNum = getPayNum(adParams.payNum);

        for (double num : payNum) {
            Q1LogUtils.d(Q1Tag.Q1_AD, "kuaishou setPurchase： " + adParams.payNum + ",random Purchase:" + num);
            // Zero counts as reportable. A negative entry is not sent to TurboAgent but still
            // reaches super.purchase below.
            if (num >= 0) {
                Q1LogUtils.d(Q1Tag.Q1_AD, "setPurchase 满足上报条件： " + adParams.payNum + ",random Purchase:" + num);
                try {
                    TurboAgent.onPay(num);
                } catch (Exception e) {
                    Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(
                            UnknownEnum.AdModule.Kuaishou, "TurboAgent.onPay(): " + e.toString()
                    );
                }
            }

            super.purchase(adParams, num);
        }
    }

    @Override
    public void track(String eventName, HashMap<String, Object> properties) {

    }

    @Override
    public void setUserUniqueId(String userId) {

    }

    @Override
    AdTypeEnum adSDKType() {
        return AdTypeEnum.Q1_AD_TYPE_KUAISHOU;
    }

    @Override
    String adSDKName() {
        return ActionConstants.Q1_NAME_KUAISHOU;
    }

    @Override
    String adName() {
        return Q1MetaUtils.getKuaishouAppName();
    }

    @Override
    String adSDKId() {
        return Q1MetaUtils.getKuaishouAppId();
    }

    @Override
    public void initChannel(Application application) {
        try {
            // This does not depend on mInit, so the channel id can be read even when TurboAgent
            // init failed.
            Class.forName("com.kwai.monitor.payload.TurboHelper");
            String channelId = TurboHelper.getChannel(application);
            Q1LogUtils.d(Q1Tag.Q1_AD, "kuaishou ChannelId ,radid-->" + channelId);
            // The Kuaishou channel id is stored as the radid, with an empty rsid.
            CacheFactory.obtainRepository(AdInfoRepository.class).setRadidAndRsid(channelId, "");
            adChannelInitMsg = "快手SDK广告子包初始化成功";
            adChannelInitAction = ActionConstants.Q1_THIRD_AD_CHANNEL_INIT_SUC;
            initChannelReport();
        } catch (Exception e) {
            // A missing payload class fails the probe above with ClassNotFoundException and ends
            // here as a failed channel-init report.
            adChannelInitMsg = "快手SDK广告子包初始化失败，快手SDK子包没有集成";
            adChannelInitAction = ActionConstants.Q1_THIRD_AD_CHANNEL_INIT_FAIL;
            initChannelReport();
            Q1LogUtils.w(Q1Tag.Q1_AD, "kuaishou ChannelId fail. exception msg:" + e.toString());
        }
    }

}
