/*
 * Connects the SDK's ad-tracking calls to the AppLog SDK. init reads the app id from the manifest,
 * starts the conversion helper and AppLog, finds a game-report helper class by reflection, and
 * records whether init succeeded. mInit gates every later callback, so lifecycle and event methods
 * do nothing until init has fully succeeded. Events pass through onEventTrack, which maps the
 * name, builds a JSONObject, sends it with onEventV3 and reports success or failure to the base
 * class. initChannel is separate: it reads the channel id from HumeSDK and stores it in the
 * ad-info repository.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.hume.readapk.HumeSDK;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.common.util.MetaUtils;
import com.q1.common.util.ReflectUtils;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.platform.ad.constants.AdTrackEnum;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.HashMap;

import org.json.JSONObject;

public class ToutiaoAdManagerImpl extends BaseAdManager {

    /**
     * Key under which init caches the AppLog SDK version in memory.
     */
    public static final String M_KEY_TOUTIAO_VERSION = "TOUTIAO_VERSION ";
    public static final String TAG = "Q1SDK-Toutiao";
    /**
     * initGameReportHelper tries this class name first and falls back to the second one.
     */
    private static final String GameReportHelperName = "com.bytedance.applog.game.GameReportHelper";
    private static final String GameReportHelperName2 = "com.bytedance.applog.GameReportHelper";
    /**
     * Set to true only after every step in init's try block has passed, and set back to false in
     * its catch block.
     */
    private boolean mInit = false;
    /**
     * Class whose static methods register, login and purchase call by reflection.
     */
    private Class<?> mGameReportHelper;
    private Application mApplication;
    /**
     * Read from the manifest flag Q1_AD_GAME_REPORT after a successful init; when true, createRole
     * sends nothing.
     */
    private boolean isGameReport = false;

    @Override
    String adSDKId() {
        return Q1MetaUtils.toutiaoAppId();
    }

    @Override
    String adName() {
        return "";
    }

    @Override
    String adSDKName() {
        return ActionConstants.Q1_NAME_TOUTIAO;
    }

    @Override
    AdTypeEnum adSDKType() {
        return AdTypeEnum.Q1_AD_TYPE_TOUTIAO;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
        if (!mInit) return;
        AppLog.onResume(mApplication);
    }

    @Override
    public void onPause() {
        if (!mInit) return;
        AppLog.onPause(mApplication);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void init(Application application) {
        this.mApplication = application;
        String aid = Q1MetaUtils.toutiaoAppId();
        try {
            // Checks that the class is present; if the SDK is absent this throws, and the catch
            // reports the init as failed.
            Class.forName("com.bytedance.applog.InitConfig");
            // An empty app id is reported as a failed init and returns before any SDK setup, so
            // mInit stays false.
            if (TextUtils.isEmpty(aid)) {
                mMessage = "未在AndroidManifest配置 Q1_TOUTIAO_APPID";
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                trackTouTiaoSdkInit();
                Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
                return;
            }
            Q1LogUtils.d(Q1Tag.Q1_AD, "initTouTiao aid:" + aid);

            InitConfig config = new InitConfig(aid, "toutiao");
            config.setUriConfig(0);
            config.setLogger(new ILogger() {
                @Override
                public void log(String msg, Throwable e) {
                    Q1LogUtils.d(Q1Tag.Q1_AD, "[AppLog]->" + msg + ", " + e);
                }
            });
            config.setEnablePlay(true);
            config.setAbEnable(true);
            config.setAutoStart(true);
            config.setMacEnable(false);
            config.setImeiEnable(false);

            // The conversion helper is bound to the AppLog instance before AppLog.init applies the
            // config.
            BDConvert.getInstance().init(application, AppLog.getInstance());
            AppLog.init(application, config);
            Q1CacheUtils.setMemoryData(M_KEY_TOUTIAO_VERSION, AppLog.getSdkVersion());
            // If neither helper class exists, this throws into the catch, leaving mInit false even
            // though AppLog was already initialized.
            mGameReportHelper = initGameReportHelper();
            mInit = true;
            mAction = ActionConstants.Q1_THIRD_INIT_SUC;
            trackTouTiaoSdkInit();
            isGameReport = MetaUtils.getBoolean("Q1_AD_GAME_REPORT");
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        } catch (Exception | Error e) {
            mInit = false;
            mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
            mMessage = "头条" + "[toutiao SDK] 没有集成, " + e.getMessage();
            Log.i("Q1SDK_TOUTIAO_AD", mMessage);
            trackTouTiaoSdkInit();
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        }
    }

    @Override
    public void initChannel(Application application) {
        try {
            Class.forName("com.bytedance.hume.readapk.HumeSDK");
            String radid = HumeSDK.getChannel(application);
            String version = HumeSDK.getVersion();
            Q1LogUtils.d(Q1Tag.Q1_AD, "getHumeSdkChannelInfo ,radid-->" + radid + ",version-->" + version);
            // Only the channel value is stored; the second id is stored as an empty string.
            CacheFactory.obtainRepository(AdInfoRepository.class).setRadidAndRsid(radid, "");
            adChannelInitMsg = "头条SDK广告子包初始化成功";
            adChannelInitAction = ActionConstants.Q1_THIRD_AD_CHANNEL_INIT_SUC;
            initChannelReport();
        } catch (Exception e) {
            adChannelInitMsg = "头条SDK广告子包初始化失败,头条子包HumeSDK没有集成";
            adChannelInitAction = ActionConstants.Q1_THIRD_AD_CHANNEL_INIT_FAIL;
            initChannelReport();
            Q1LogUtils.w(Q1Tag.Q1_AD, "Report Toutiao ChannelId fail. exception msg:" + e.getMessage());
        }
    }

    private void trackTouTiaoSdkInit() {
        // Skips the report only when both checks return true; otherwise the current mAction is
        // saved under the key and reported.
        if ((Q1SpUtils.isNeedReporterADInitState("q1_ad_toutiao_init_reporter", mAction) && Q1Utils.checkIdIsNull()))
            return;
        Q1SpUtils.saveReporterAdInitState("q1_ad_toutiao_init_reporter", mAction);
        initReport();
    }

    /**
     * Tries the first class name, then the second; if the second also fails,
     * ClassNotFoundException reaches init's catch. mMessage records which path was taken.
     */
    private Class<?> initGameReportHelper() throws ClassNotFoundException {
        Class<?> gameReportHelper;
        try {
            gameReportHelper = Class.forName(GameReportHelperName);
            mMessage = "头条初始化成功, " + AppLog.getSdkVersion();
        } catch (Exception e) {
            gameReportHelper = Class.forName(GameReportHelperName2);
            mMessage = "头条初始化成功, " + "5.4.0 ";
        }
        return gameReportHelper;
    }

    @Override
    public void setPrivacyStatus(int who) {
    }

    @Override
    public void register(AdParams adParams) {
        if (!mInit) return;
        Q1LogUtils.d(Q1Tag.Q1_AD, "toutiao register");
        // A failed reflective call is only passed to the exception listener; the base register and
        // the sdkRegister event still run.
        try {
            ReflectUtils.reflect(mGameReportHelper).method("onEventRegister", "sdkRegister", adParams.registerResult);
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Toutiao, "GameReportHelper.onEventRegister(sdkRegister): " + e.toString());
        }
        super.register(adParams);
        onEventTrack(AdTrackEnum.sdkRegister.name(), null, true);
    }

    @Override
    public void login(AdParams adParams) {
        if (!mInit) return;
        Q1LogUtils.d(Q1Tag.Q1_AD, "toutiao login");
        try {
            // Login is also sent through onEventRegister, labelled sdkLogin.
            ReflectUtils.reflect(mGameReportHelper).method("onEventRegister", "sdkLogin", adParams.loginResult);
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Toutiao, "GameReportHelper.onEventRegister(sdkLogin): " + e.toString());
        }

        super.login(adParams);

        // callTrack is false here, so the sdkLogin event is sent but not recorded through
        // adTrackSuc.
        onEventTrack(AdTrackEnum.sdkLogin.name(), null, false);
    }

    @Override
    public void setUserUniqueId(String userUniqueId) {
        if (!mInit) return;
        try {
            AppLog.setUserUniqueID(userUniqueId);
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Toutiao, "AppLog.setUserUniqueID(): " + e.toString());
        }
        super.setUserUniqueId(userUniqueId);
    }

    @Override
    public void roleLogin(AdParams adParams) {
    }

    @Override
    public void createRole(AdParams adParams) {
        if (!mInit) return;
        // With the game-report flag set, role creation is not sent as an event.
        if (isGameReport) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("gamerole_id", adParams.roleId);
        map.put("gamerole_sum", 1);

        onEventTrack(AdTrackEnum.create.name(), map, true);
    }

    @Override
    public void levelUp(AdParams adParams) {
    }

    @Override
    public void purchase(AdParams adParams) {
        if (!mInit) return;
        // Each value from getPayNum is handled separately: negative values skip the SDK call but
        // are still passed to super.purchase.
        double[] payNum = getPayNum(adParams.payNum);
        for (double v : payNum) {
            Q1LogUtils.d(Q1Tag.Q1_AD, "toutiao setPurchase： " + adParams.payNum + ",random Purchase:" + v);
            if (v >= 0) {
                Q1LogUtils.d(Q1Tag.Q1_AD, "setPurchase 满足上报条件： " + adParams.payNum + ",random Purchase:" + v);
                try {
                    // The amount is truncated to an int, so a value of 6.8 is sent as 6. The other
                    // arguments are fixed: empty strings, a count of 1, the yuan sign and success
                    // set to true.
                    ReflectUtils.reflect(mGameReportHelper).method("onEventPurchase", "", "", "", 1, "", "\u00a5", true, (int) v);
                } catch (Exception e) {
                    Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Toutiao, "GameReportHelper.onEventPurchase(): " + e.toString());
                }
            }
            super.purchase(adParams, v);
        }
    }

    @Override
    public void track(String event, HashMap<String, Object> values) {
        if (!mInit) return;
        onEventTrack(event, values, true);
    }

    private void onEventTrack(String event, HashMap<String, Object> values, boolean callTrack) {
        // An empty event name returns after logging, so neither adTrackSuc nor adTrackFail is
        // called.
        if (TextUtils.isEmpty(event)) {
            Q1LogUtils.e(Q1Tag.Q1_AD, "toutiao onEventTrack event is empty.");
            return;
        }

        // The mapped name goes to AppLog, while the caller's original name is used for adTrackSuc
        // and adTrackFail.
        String toutiaoEvent = getAdSdkTrackEvent(event);

        JSONObject json = null;
        if (values != null) {
            json = GsonUtils.mapToJson(values);
        }

        // Covers both a null map and a failed conversion, so onEventV3 always gets a non-null
        // object.
        if (json == null) json = new JSONObject();

        try {
            Q1LogUtils.d(Q1Tag.Q1_AD, "toutiao " + "onEventTrack：" + toutiaoEvent + "; param：" + json);
            AppLog.onEventV3(toutiaoEvent, json);
            if (callTrack) adTrackSuc(event, json.toString());
        } catch (Exception e) {
            // A throw from onEventV3 is reported as a failure with the exception message and is
            // not rethrown.
            adTrackFail(event, json.toString(), e.getMessage());
        }
    }

}
