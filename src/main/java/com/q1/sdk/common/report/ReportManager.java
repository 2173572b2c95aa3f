/*
 * Sets up the SDK's report pipeline and its ThinkingData endpoints through one lazily created
 * shared instance. reportBcInit and reportInit each start from getBcReportConfig, which checks the
 * report host, registers an environment observer and adds the base strategies. Each then adds its
 * own interceptors and strategies and passes the built config to ReportApi.init. getThinkingUrl
 * feeds both the Thinking strategies and the API URL, while getPublicParams and
 * thinkingAttributesBuilder supply the data for the first-device event sent from onCreate. Every
 * method first offers the call to PatchProxy and, when PatchProxy reports it as handled, returns
 * that result without running its own body.
 */
package com.q1.sdk.common.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.thinkingdata.analytics.TDFirstEvent;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.reporter.ReportApi;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportConfig;
import com.q1.common.util.TimeUtils;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.http.Router;
import com.q1.sdk.common.report.attributes.ThinkingAttributesBuilder;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.report.interceptor.bc.BCActionDispatchInterceptor;
import com.q1.sdk.common.report.interceptor.bc.BCCloudDispatchInterceptor;
import com.q1.sdk.common.report.interceptor.bc.BCParameterInterceptor;
import com.q1.sdk.common.report.interceptor.bc.BCPublicInterceptor;
import com.q1.sdk.common.report.interceptor.bc.BCPublicMainThreadInterceptor;
import com.q1.sdk.common.report.interceptor.bc.CoolingReportInterceptor;
import com.q1.sdk.common.report.interceptor.channel.ChannelReportInterceptor;
import com.q1.sdk.common.report.interceptor.thinking.FormatCheckInterceptor;
import com.q1.sdk.common.report.interceptor.thinking.ThinkingCloudDispatchInterceptor;
import com.q1.sdk.common.report.interceptor.thinking.ThinkingReportInterceptor;
import com.q1.sdk.common.report.strategy.bc.BCStartReportStrategy;
import com.q1.sdk.common.report.strategy.bc.BCUserReportStrategy;
import com.q1.sdk.common.report.strategy.thinking.ThinkingGameApiStrategy;
import com.q1.sdk.common.report.strategy.thinking.ThinkingGameStrategy;
import com.q1.sdk.common.report.strategy.thinking.ThinkingSDKApiStrategy;
import com.q1.sdk.common.report.strategy.thinking.ThinkingSDKStrategy;
import com.q1.sdk.common.report.strategy.thinking.ThinkingStrategy;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.usecase.DeviceUseCase;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.report.InitConfig;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @description: 冰川上报相关
 */
public class ReportManager {
    /**
     * Redirect handle that PatchProxy checks at the top of each method; when PatchProxy returns no
     * supported result, the method body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String mThinking = "https://data.";
    /**
     * Passed to the report config builder as the API version.
     */
    private static final int API_VER = 2;

    /**
     * Shared starting point for both init paths. On success it returns a builder already carrying
     * the debug flag, API version, app key, pid and the two BC strategies, and the caller adds the
     * rest.
     */
    private ReportConfig.ReportConfigBuilder getBcReportConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 710, new Class[0], ReportConfig.ReportConfigBuilder.class);
        if (result.isSupported) {
            return (ReportConfig.ReportConfigBuilder) result.result;
        }
        // Registers the environment observer before the host check, so the shared config's app key
        // and debug flag follow later environment changes even when the host is missing.
        initConfigObserver();
        ReportConfig.ReportConfigBuilder reportConfigBuilder = new ReportConfig.ReportConfigBuilder();
        String bcReportHostUrl = Router.getBcReportHostUrl();
        Q1LogUtils.d(Q1Tag.Q1_REPORT, "reportAppData bcReportHost:" + bcReportHostUrl);
        // With no host, the builder is returned with none of its fields set. The callers still add
        // their interceptors and call ReportApi.init, so an unknown exception is reported to the
        // listener instead of stopping initialisation.
        if (TextUtils.isEmpty(bcReportHostUrl)) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.ReportModule.BC, "冰川上报初始化，上报地址不能为空");
            return reportConfigBuilder;
        }
        // Debug mode follows the game config's environment, so a debug environment yields a debug
        // report config.
        reportConfigBuilder.isDebug(CacheFactory.obtainRepository(GameConfigRepository.class).isDebugEnvironment()).apiVersion(API_VER).appKey(Q1MetaUtils.appKey()).pid(Q1MetaUtils.getPid()).addStrategies(new BCUserReportStrategy()).addStrategies(new BCStartReportStrategy());
        return reportConfigBuilder;
    }

    /**
     * The holder class below creates the single instance on first access, and JVM class
     * initialisation makes that creation happen once even under concurrent calls.
     */
    public static ReportManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 717, new Class[0], ReportManager.class);
        if (result.isSupported) {
            return (ReportManager) result.result;
        }
        return ReportManagerHandler.REPORT_MANAGER;
    }

    /**
     * Each time an Integer is posted on the environment key of the LiveDataBus, the observer
     * rewrites the app key and debug flag on the reporter's shared config. observeForever keeps it
     * registered with no lifecycle owner.
     */
    private void initConfigObserver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 711, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LiveDataBus.get().with(BusForeverConstant.Config.enviroment, Integer.class).observeForever(new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onChanged(Integer integer) {
                if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 719, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both values are read again at change time rather than captured at registration,
                // so they reflect the environment that was just switched to.
                com.q1.common.reporter.ReportRepository.getInstance().getConfig().setAppKey(Q1MetaUtils.appKey());
                com.q1.common.reporter.ReportRepository.getInstance().getConfig().setDebug(CacheFactory.obtainRepository(GameConfigRepository.class).isDebugEnvironment());
            }

            // Untyped entry point called by the bus; it casts to Integer and delegates, so a
            // non-Integer value on this key would raise ClassCastException here.
            @Override
            public void onChanged(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 720, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onChanged((Integer) obj);
            }
        });
    }

    /**
     * Builds the game's Thinking strategy from the app id declared in the manifest and the shared
     * server URL. reportInit calls it only when that app id is non-empty.
     */
    private ThinkingStrategy initGameThinking(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 713, new Class[]{Context.class}, ThinkingStrategy.class);
        if (result.isSupported) {
            return (ThinkingStrategy) result.result;
        }
        InitConfig initConfig = new InitConfig();
        initConfig.appId = Q1MetaUtils.thinkingAppId();
        initConfig.serverUrl = getThinkingUrl();
        return new ThinkingGameStrategy(context, initConfig);
    }

    /**
     * Builds the SDK's own Thinking strategy with a fixed app id. It shares the server URL with
     * the game strategy, and reportInit always adds it.
     */
    private ThinkingStrategy initSDKThinking(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 712, new Class[]{Context.class}, ThinkingStrategy.class);
        if (result.isSupported) {
            return (ThinkingStrategy) result.result;
        }
        InitConfig initConfig = new InitConfig();
        initConfig.appId = "YOUR_THINKING_APP_ID";
        initConfig.serverUrl = getThinkingUrl();
        return new ThinkingSDKStrategy(context, initConfig);
    }

    /**
     * Returns a new map on every call, holding the current values of app, device, network, role
     * and user fields. Repeated calls therefore give independent snapshots, and localTime reflects
     * the moment of the call.
     */
    public Map<String, Object> getPublicParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 718, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("appId", Q1Utils.getAppId());
        hashMap.put("pid", Q1Utils.getPid());
        hashMap.put("packageName", Q1Utils.getPackName());
        hashMap.put("sdkVer", AppUtils.getVersion());
        hashMap.put("uuid", CacheFactory.obtainRepository(DeviceRepository.class).getUuid());
        hashMap.put("IPAddress", Q1Utils.getIpAddress(true));
        hashMap.put("localTime", TimeUtils.currentTime());
        hashMap.put("roleId", GameDataManager.getInstance().getRoleId());
        hashMap.put("roleName", GameDataManager.getInstance().getRoleName());
        hashMap.put("roleLevel", GameDataManager.getInstance().getRoleLevel());
        hashMap.put("serverid", GameDataManager.getInstance().getServerId());
        hashMap.put("userid", UserData.getInstance().getUserIdOrEmpty());
        hashMap.put("radid", CacheFactory.obtainRepository(AdInfoRepository.class).getRadid());
        hashMap.put("sdkType", "Android");
        return hashMap;
    }

    public String getThinkingApiUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 715, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getThinkingUrl() + "/sync_json";
    }

    public String getThinkingUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 714, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Log.i("Q1SDK", "getThinkingUrl: https://data." + Q1MetaUtils.thinkingHost());
        Log.i("Q1SDK", "thinkingAppId: " + Q1MetaUtils.thinkingAppId());
        return "https://data." + Q1MetaUtils.thinkingHost();
    }

    /**
     * Sends the first-device event to the SDK's Thinking target and records the device's user
     * properties. The event carries the public params as JSON, and its first-check id is the
     * device uuid, so it is keyed to that device.
     */
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 709, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            TDFirstEvent tDFirstEvent = new TDFirstEvent(ReportConstants.Q1_FIRST_DEVICE_ADD, new JSONObject(getInstance().getPublicParams()));
            tDFirstEvent.setFirstCheckId(CacheFactory.obtainUseCase(DeviceUseCase.class).getUuid());
            // Device id and pid use set-once, so their first values persist, while latest pid and
            // last IP use set and are overwritten on each call. trackOther, userSet and
            // userSetOnce then send the event and the two property groups in that order.
            thinkingAttributesBuilder().setUserSetOnce(ReportConstants.DEVICE_ID, CacheFactory.obtainUseCase(DeviceUseCase.class).getUuid()).setUserSetOnce(ReportConstants.PID, CacheFactory.obtainRepository(GameConfigRepository.class).getPid()).setUserSet(ReportConstants.LATEST_PID, CacheFactory.obtainRepository(GameConfigRepository.class).getPid()).setUserSet(ReportConstants.LAST_IPAddress, Q1Utils.getIpAddress(true)).setEvent(tDFirstEvent).addThinking(ReportTarget.THINKING_SDK).trackOther().userSet().userSetOnce();
        } catch (Exception | Error e) {
            // Catching Error as well as Exception keeps any failure in building or sending these
            // attributes out of the caller; it is only logged as a warning.
            Q1LogUtils.w(Q1Tag.Q1_REPORT, "数数属性上报错误：" + e.toString());
        }
    }

    /**
     * Init path that adds the SDK and game Thinking API strategies instead of the context-based
     * Thinking strategies, with no cloud-dispatch interceptors. Retry and the black and white
     * lists are on, and the library's default retry count and interval are used.
     */
    public void reportBcInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 707, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReportConfig.ReportConfigBuilder bcReportConfig = getBcReportConfig();
        bcReportConfig.isRetry(true).isUsingBlack(true).isUsingWhite(true).addInterceptor(new CoolingReportInterceptor()).addInterceptor(new BCPublicInterceptor()).addInterceptor(new BCParameterInterceptor()).addInterceptor(new BCActionDispatchInterceptor()).addInterceptor(new FormatCheckInterceptor()).addInterceptor(new ThinkingReportInterceptor()).addInterceptor(new ChannelReportInterceptor()).addInterceptor(new BCPublicMainThreadInterceptor()).addStrategies(new ThinkingSDKApiStrategy()).addStrategies(new ThinkingGameApiStrategy()).retryCount(com.q1.common.reporter.ReportConstants.DEFAULT_RETRY_COUNT).retryIntervalMillis(com.q1.common.reporter.ReportConstants.DEFAULT_RETRY_INTERVAL_MILLIS);
        ReportApi.init(bcReportConfig.build());
    }

    /**
     * Context-based init path. It always adds the SDK Thinking strategy, adds the game Thinking
     * strategy only when the manifest declares a Thinking app id, and inserts the Thinking and BC
     * cloud-dispatch interceptors before the action dispatch.
     */
    public void reportInit(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 708, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        ReportConfig.ReportConfigBuilder bcReportConfig = getBcReportConfig();
        bcReportConfig.addStrategies(initSDKThinking(context));
        // A missing game app id is only logged as a warning; reporting then runs with the SDK
        // strategy alone.
        if (TextUtils.isEmpty(Q1MetaUtils.thinkingAppId())) {
            Q1LogUtils.w(Q1Tag.Q1_REPORT, "游戏没有在Manifest中配置数数APPID");
        } else {
            bcReportConfig.addStrategies(initGameThinking(context));
        }
        // Same interceptor sequence as reportBcInit, with the two cloud-dispatch interceptors
        // placed after BCParameterInterceptor.
        bcReportConfig.isRetry(true).isUsingBlack(true).isUsingWhite(true).addInterceptor(new CoolingReportInterceptor()).addInterceptor(new BCPublicInterceptor()).addInterceptor(new BCParameterInterceptor()).addInterceptor(new ThinkingCloudDispatchInterceptor()).addInterceptor(new BCCloudDispatchInterceptor()).addInterceptor(new BCActionDispatchInterceptor()).addInterceptor(new FormatCheckInterceptor()).addInterceptor(new ThinkingReportInterceptor()).addInterceptor(new ChannelReportInterceptor()).addInterceptor(new BCPublicMainThreadInterceptor()).retryCount(com.q1.common.reporter.ReportConstants.DEFAULT_RETRY_COUNT).retryIntervalMillis(com.q1.common.reporter.ReportConstants.DEFAULT_RETRY_INTERVAL_MILLIS);
        ReportApi.init(bcReportConfig.build());
    }

    /**
     * Returns a fresh builder on each call unless PatchProxy supplies one, so attributes set on
     * one builder never carry into the next.
     */
    public ThinkingAttributesBuilder thinkingAttributesBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 716, new Class[0], ThinkingAttributesBuilder.class);
        return result.isSupported ? (ThinkingAttributesBuilder) result.result : new ThinkingAttributesBuilder();
    }

    /**
     * Lazy holder for the singleton: REPORT_MANAGER is created when getInstance first touches this
     * class.
     */
    private static final class ReportManagerHandler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final ReportManager REPORT_MANAGER = new ReportManager();
    }
}
