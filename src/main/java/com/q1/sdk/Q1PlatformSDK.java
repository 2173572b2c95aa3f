/*
 * Static entry point through which a game drives the SDK. Lifecycle, account, payment, achievement
 * and share calls are forwarded to the PluginManager singleton. Questions about configuration,
 * device, privacy and permissions go to use cases and repositories obtained from CacheFactory, and
 * analytics events are built with Q1Logger and sent to fixed report targets. Entry points such as
 * init, setMainActivity, setActivity and onAppCreate run AppInitializer.discoverAndInitialize
 * first, and the activity-taking ones also store the activity in ContextRepository, where
 * updateGame and a permission overload read it back. The static webFragment field links
 * openH5Games to showH5Games and hideH5Games, so the open call must come first.
 */
package com.q1.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.init.AppInitializer;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.ad.DefaultAdCallback;
import com.q1.sdk.ad.UnionAdParam;
import com.q1.sdk.callback.ClickCallback;
import com.q1.sdk.callback.H5Callback;
import com.q1.sdk.callback.IQ1Callback;
import com.q1.sdk.callback.InnerPermissionCallback;
import com.q1.sdk.callback.OtherCallbackManager;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.enums.InitEnum;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.AdClickParams;
import com.q1.sdk.common.entity.UnitySDKEventEntity;
import com.q1.sdk.common.helper.EmulatorHelper;
import com.q1.sdk.common.helper.WebHelper;
import com.q1.sdk.common.helper.X5SdkHelper;
import com.q1.sdk.common.platform.ad.DouYinLinkHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.report.data.GameData;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.report.export.GameReportApi;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.repository.PrivacyRepository;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.usecase.ConfigurationRepository;
import com.q1.sdk.common.usecase.DeviceUseCase;
import com.q1.sdk.common.usecase.ParamsValueForKeyUseCase;
import com.q1.sdk.common.usecase.PermissionUseCase;
import com.q1.sdk.common.usecase.UploadImageUseCase;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.common.utils.Q1HelperUtils;
import com.q1.sdk.common.utils.Q1HttpUtils;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.GamesWebFragment;
import com.q1.sdk.common.webview.WebAppInterface;
import com.q1.sdk.common.webview.WebRouter;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.core.module.InitObserver;
import com.q1.sdk.core.module.privacy.PrivacyContext;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.entity.ImageStatusResult;
import com.q1.sdk.entity.LogoutType;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.Q1Configuration;
import com.q1.sdk.entity.SdkConfig;
import com.q1.sdk.entity.SdkTypeEnum;
import com.q1.sdk.entity.ThirdEntity;
import com.q1.sdk.entity.ThirdShareInfo;
import com.q1.sdk.plugin.PluginManager;
import com.q1.sdk.plugin.callback.IQ1ThirdCallback;
import com.q1.sdk.plugin.manager.PropertiesManager;
import com.q1.sdk.unionad.Q1UnionAdLibrary;
import com.taptap.sdk.core.TapTapLanguage;
import com.taptap.sdk.moment.model.PublishMetaData;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.platform.U8ExitListener;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.verify.UToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Almost every member is static and can be called without an instance. openAppSetting and
 * openNotificationSetting are instance methods, so a caller needs a Q1PlatformSDK object for those
 * two. The class keeps the webFragment field as shared static state and reaches everything else
 * through singletons and CacheFactory lookups.
 */
@SuppressWarnings({"unused"})
public class Q1PlatformSDK {

    // The body is empty, so the listener passed in is dropped and nothing is ever registered with
    // it.
    @Deprecated
    public static void setU8InitListener(U8InitListener u8InitListener) {
    }

    public static String getCompanyName() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getCompanyName() called.");
        // The company name comes from the cached ConfigUseCase instance that CacheFactory hands
        // out, so it reflects whatever configuration that use case has loaded at call time.
        return CacheFactory.obtainUseCase(ConfigUseCase.class).getCompany();
    }

    /**
     * 注册分享回调
     *
     * @param callback 回调
     */
    public static void setMomentCallback(IQ1ThirdCallback callback) {
        // The callback is not kept in this class; PluginManager holds it, and the moment-related
        // calls below (momentOpen, publish, fetchNotification) also go through PluginManager.
        PluginManager.sharedInstance().setMomentCallback(callback);
    }

    /**
     * 开启discussion动态
     */
    public static void momentOpen() {
        // Opens the moment view through the plugin layer; results are reported to whatever
        // callback was registered with setMomentCallback.
        PluginManager.sharedInstance().momentOpen();
    }

    public static void publish(PublishMetaData data) {
        PluginManager.sharedInstance().publish(data);
    }

    /**
     * 设置应用语言
     */
    public static void setPreferredLanguage(TapTapLanguage language) {
        // The language enum is passed straight to the plugin layer without conversion.
        PluginManager.sharedInstance().setPreferredLanguage(language);
    }

    /**
     * 关闭Toast提示语
     *
     * @param enable 是否显示Toast
     */
    public static void setToastEnable(boolean enable) {
        PluginManager.sharedInstance().setToastEnable(enable);
    }

    /**
     * 发布成就回调
     *
     * @param callback 回调
     */
    public static void setAchievementCallback(IQ1ThirdCallback callback) {
        // Like setMomentCallback, the achievement callback is handed to PluginManager, which then
        // serves unlock, increment and showAchievements.
        PluginManager.sharedInstance().setAchievementCallback(callback);
    }

    /**
     * 解锁成就
     *
     * @param achievementId 成就ID
     */
    public static void unlock(String achievementId) {
        PluginManager.sharedInstance().unlock(achievementId);
    }

    public static void fetchNotification() {
        PluginManager.sharedInstance().fetchNotification();
    }

    /**
     * 增加某成就的步数
     *
     * @param achievementId 成就ID
     */
    public static void increment(String achievementId, int steps) {
        // steps is forwarded unchanged; this method does not check for zero or negative counts.
        PluginManager.sharedInstance().increment(achievementId, steps);
    }

    /**
     * 打开成就详情
     */
    public static void showAchievements() {
        PluginManager.sharedInstance().showAchievements();
    }

    public static void openScene(String sceneId) {
        PluginManager.sharedInstance().openScene(sceneId);
    }

    public static void openReview() {
        PluginManager.sharedInstance().openReview();
    }

    /**
     * @param context 上下文对象
     */
    public static void setMainActivity(Activity context, Q1Callback callback) {
        // Builds the application initializer from the activity's own Application before anything
        // else. A null activity therefore fails here with a NullPointerException, before any state
        // is stored.
        AppInitializer.getInstance(context.getApplication()).discoverAndInitialize();

        ContextRepository contextRepository = CacheFactory.obtainRepository(ContextRepository.class);
        // The activity stored in ContextRepository is what updateGame and the deprecated
        // requestPermissions overload later read, so skipping this call leaves those methods
        // without the game's activity.
        contextRepository.setActivity(context);

        Log.i("Q1SDK_SDK", "Q1PlatformSDK.setMainActivity() called.");
        Q1Logger.i("Q1PlatformSDK.setMainActivity() called.");

        // Q1Sdk keeps its own reference to the activity. Both copies are set here, while the
        // deprecated init(Activity) sets only the repository copy.
        Q1Sdk.sharedInstance().setActivity(context);

        // 将回调设置到配置仓库中
        GameConfigRepository configRepository = CacheFactory.obtainRepository(GameConfigRepository.class);
        // Only adds the callback to GameConfigRepository. setQ1Callback additionally registers the
        // same callback as a sticky privacy-state observer, which this method does not do.
        configRepository.addQ1Callback(callback);
    }

    /**
     * @param key 需要获取的值的key
     * @return 返回对应的值
     */
    public static String getConfigValueForKey(String key) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getConfigValueForKey() called. key: " + key);
        // Lookup is delegated to ParamsValueForKeyUseCase; the key is logged first so lookups can
        // be traced in logcat.
        return CacheFactory.obtainUseCase(ParamsValueForKeyUseCase.class).getConfigValueForKey(key);
    }

    /**
     * @return 配置信息
     */
    public static Q1Configuration getConfiguration() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getConfiguration() called.");
        // Returns the Q1Configuration object held by ConfigurationRepository as it is.
        return CacheFactory.obtainRepository(ConfigurationRepository.class).getConfiguration();
    }

    /**
     * @return 是否模拟器
     */
    public static boolean isSimulator() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.isSimulator() called.");
        // Emulator detection is answered by DeviceRepository.isEmulator; the same helper family
        // backs isForbidLogin and isForbidRegister further down.
        return CacheFactory.obtainRepository(DeviceRepository.class).isEmulator();
    }

    public static void attachBaseContext(Activity activity, Context newBase) {
        // Lets plugins wrap the activity's base context; it takes effect only if the game calls it
        // from its own attachBaseContext override.
        PluginManager.sharedInstance().attachBaseContext(activity, newBase);
    }

    // Older overload without a Bundle; the plugin layer receives no saved state from this path.
    @Deprecated
    public static void onCreate() {
        PluginManager.sharedInstance().onCreate();
    }

    public static void onCreate(Bundle bundle) {
        // The saved-instance Bundle is forwarded unchanged so plugins can restore their own state.
        PluginManager.sharedInstance().onCreate(bundle);
    }

    public static void onResume() {
        PluginManager.sharedInstance().onResume();
    }

    public static void onPause() {
        PluginManager.sharedInstance().onPause();
    }

    public static void onStart() {
        PluginManager.sharedInstance().onStart();
    }

    public static void onStop() {
        PluginManager.sharedInstance().onStop();
    }

    public static void onRestart() {
        PluginManager.sharedInstance().onRestart();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The arrays are passed through untouched to PluginManager.onRequestPermissionResult, so
        // plugins match requestCode themselves.
        PluginManager.sharedInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are forwarded as-is; plugins that started activities for results filter
        // by requestCode.
        PluginManager.sharedInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void onDestroy() {
        PluginManager.sharedInstance().onDestroy();
    }

    public static void onAttachedToWindow() {
        // Only logs; unlike the other lifecycle hooks, nothing is forwarded to PluginManager or
        // Q1Sdk.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.onAttachedToWindow() called.");
    }

    public static void onDetachedFromWindow() {
        // Also log-only, matching onAttachedToWindow.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.onDetachedFromWindow() called.");
    }

    public static void onNewIntent(Intent intent) {
        // New intents go to PluginManager only, not to Q1Sdk.
        PluginManager.sharedInstance().onNewIntent(intent);
    }

    public static String getExtParams() {
        ConfigUseCase configUseCase = CacheFactory.obtainUseCase(ConfigUseCase.class);
        // Returns the extension keys held by ConfigUseCase; this method does not parse or change
        // the string.
        return configUseCase.getExtKeys();
    }

    /**
     * @param shareInfo 分享信息
     */
    public static void showShareDialog(Activity activity, ThirdShareInfo shareInfo) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showShareDialog() called");
        // A non-null shareInfo is tagged with source 2 before the dialog reads it. A null one
        // skips the tag, but the dialog is still requested with null.
        if (null != shareInfo) {
            shareInfo.setSource(2);
        }

        // The dialog is shown through handleViewOnUiThread, so callers may invoke showShareDialog
        // from any thread.
        handleViewOnUiThread(new Runnable() {
            @Override
            public void run() {
                // activity and shareInfo are captured by the Runnable, so the dialog uses the
                // values as they are when it runs, not when showShareDialog was called.
                UIManager.getInstance().show(CommonUIWindow.ThirdShareDialog, activity, shareInfo);
            }
        });

    }

    /**
     * 在主线程执行
     */
    public static void handleViewOnUiThread(Runnable runnable) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.handleViewOnUiThread() called.");
        // Hands the Runnable to the MAIN pool of ThreadPoolSchedulerDef. This is how
        // showShareDialog, the float-ball methods, showUserCenter and openSchemeUrl move their UI
        // work off the caller's thread.
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN).run(runnable);
    }

    public static void trackLevelUp(EventParams level) {
        // Overwrites the caller's action on the same EventParams object, so the passed object
        // keeps "upgrade" afterwards. It is then reported through the deprecated
        // trackUserEvent(EventParams) path.
        level.setAction("upgrade");
        trackUserEvent(level);
    }

    public static void trackCreateRole(EventParams createRole) {
        // Same pattern as trackLevelUp with the action "create". The caller's EventParams object
        // is mutated before it is reported.
        createRole.setAction("create");
        trackUserEvent(createRole);
    }

    public static void setRadidAndRsid(String radid, String rsid) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.setRadidAndRsid() called." + "radid:  " + radid + ", rsid: " + rsid);
        AdInfoRepository infoRepository = CacheFactory.obtainRepository(AdInfoRepository.class);
        // Both ids are stored together in AdInfoRepository; they are logged in plain text just
        // before.
        infoRepository.setRadidAndRsid(radid, rsid);
    }

    /**
     * Register to support initiating payments
     *
     * @param payParams 支付参数
     */
    public static void pay(PayParams payParams) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.pay() called.");
        Q1Logger.i("Q1PlatformSDK.pay() called.");
        // Payment is logged to both logcat and Q1Logger, then fully delegated to the plugin layer,
        // which owns the result callbacks.
        PluginManager.sharedInstance().pay(payParams);
    }

    /**
     * Enter the switch account filter
     */
    public static void switchAccount() {
        Q1Logger.i("Q1PlatformSDK.switchAccount() called.");
        // Account switching is delegated; results come back through the registered Q1Callback, not
        // a return value.
        PluginManager.sharedInstance().switchAccount();
    }

    /**
     * Register is used to start the registration of the player.
     */
    public static void register() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.register() called.");
        PluginManager.sharedInstance().register();

    }

    /**
     * Login is used to enter the login screen.
     */
    public static void login() {
        Q1Logger.i("Q1PlatformSDK.login() called.");
        // Login UI is opened by the plugin layer; this method returns immediately.
        PluginManager.sharedInstance().login();
    }

    /**
     * Logout is used to log out of the player.
     */
    public static void logout() {
        Q1Logger.i("Q1PlatformSDK.logout() called.");
        PluginManager.sharedInstance().logout();
    }

    /**
     * Logout is used to log out of the player.
     *
     * @param logoutType: {@link com.q1.sdk.entity.LogoutType}
     */
    public static void logout(LogoutType logoutType) {
        // The LogoutType variant lets the plugin layer distinguish logout reasons; the no-argument
        // logout above passes none.
        PluginManager.sharedInstance().logout(logoutType);
    }

    public static void authentication() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.authentication() called.");
        PluginManager.sharedInstance().authentication();
    }

    /**
     * @return 是否强实名制
     */
    public static boolean isIdAuth() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.isIdAuth() called.");
        // Any non-zero value from getIdAuth counts as true. For example, 1 and 2 both return true
        // and only 0 returns false; getIdAuth exposes the raw int.
        return PluginManager.sharedInstance().getIdAuth() != 0;
    }

    /**
     * 是否强实名制
     */
    public static int getIdAuth() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getIdAuth() called.");
        return PluginManager.sharedInstance().getIdAuth();
    }

    /**
     * 获取实名状态
     */
    public static int getRealNameStatus() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getRealNameStatus() called.");
        // The real-name status is returned as the raw int from PluginManager, with no mapping
        // here.
        return PluginManager.sharedInstance().getRealNameStatus();
    }

    /**
     * 获取当前账号是否游客
     *
     * @return 是否游客
     */
    public static boolean isVisitor() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.isVisitor() called.");
        return PluginManager.sharedInstance().isVisitor();
    }

    public static void visitorUpgrade() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.visitorUpgrade() called.");
        PluginManager.sharedInstance().visitorUpgrade();
    }

    /**
     * 获取本地配置文件.
     *
     * @return 配置文件
     */
    public static PropertiesManager getSDKProperties() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getSDKProperties() called.");
        // Returns the PropertiesManager owned by PluginManager, not a copy made here.
        return PluginManager.sharedInstance().getProperties();
    }

    public static void thirdInit(Activity activity, ThirdEntity credential) {
        // Passes the activity and third-party credential to the plugin layer for setup.
        PluginManager.sharedInstance().thirdInit(activity, credential);
    }

    /**
     * @param url url
     */
    public static void openWebView(String url) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openWebView() called, url is " + url);

        // The URL is opened exactly as given. Unlike openLink and openH5Url, no sdkUrlConfigParams
        // block is appended.
        WebRouter.getInstance().openWebView(url);
    }

    @Deprecated
    public static void bindGame(String appId) {
        // Only logs; appId is not used.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.bindGame() called.");
    }

    /**
     * 广告点击回传
     *
     * @param url url
     */
    public static void adClick(String url, AdClickParams adClickParams) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.adClick() called.");

        // StringUtil.getAdUrl merges the click parameters into the given URL. The resulting URL is
        // requested with Q1HttpUtils, and the response is not returned to the caller.
        String realUrl = StringUtil.getAdUrl(url, adClickParams);

        Q1HttpUtils.sharedInstance().execute(realUrl);
    }

    @Deprecated
    public static void startApp(String appName) {
        // Only logs; appName is not used.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.startApp() called.");
    }

    /**
     * @param appActivity activity
     */
    @Deprecated
    public static void setActivity(Activity appActivity) {
        // Does the same work as setMainActivity without a callback, but sets Q1Sdk before
        // ContextRepository.
        AppInitializer.getInstance(appActivity.getApplication()).discoverAndInitialize();

        Log.i("Q1SDK_SDK", "Q1PlatformSDK.setActivity() called.");

        Q1Sdk.sharedInstance().setActivity(appActivity);

        ContextRepository contextRepository = CacheFactory.obtainRepository(ContextRepository.class);
        contextRepository.setActivity(appActivity);
    }

    /**
     * Q1 平台初始化接口
     *
     * @param application Application
     */
    public static void init(Application application, SdkConfig sdkConfig) {

        // Order of steps: run the initializer, let plugins see the Application, record
        // FROM_APPLICATION, then run Q1Sdk.init. The init enum is set before Q1Sdk.init so that
        // value is already in place when init runs; init(Activity) records FROM_ACTIVITY instead.
        AppInitializer.getInstance(application).discoverAndInitialize();

        Log.i("Q1SDK_SDK", "Q1PlatformSDK.init(application) called.");
        Q1Logger.i("Q1PlatformSDK.init(application) called.");
        PluginManager.sharedInstance().init(application);
        Q1Sdk.sharedInstance().setInitEnum(InitEnum.FROM_APPLICATION);
        Q1Sdk.sharedInstance().init(sdkConfig);
    }

    /**
     * @return String
     */
    public static String sdkVersion() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.sdkVersion() called.");

        // The version string comes from AppUtils.getVersion.
        return AppUtils.getVersion();
    }

    public static void setClickCallback(ClickCallback clickCallback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.setClickCallback() called.");

        // Stored in OtherCallbackManager, the same holder that openH5Games uses for its
        // H5Callback.
        OtherCallbackManager.getInstance().setClickCallback(clickCallback);
    }

    /**
     * Q1平台回调设置
     *
     * @param callback Q1Callback
     */
    public static void setQ1Callback(Q1Callback callback) {
        // Registers the callback as a sticky privacy-state observer and also adds it to
        // GameConfigRepository, so it is reached by both the privacy flow and the general callback
        // list.
        InitObserver.registerPrivacyStateObserverSticky(callback);
        CacheFactory.obtainRepository(GameConfigRepository.class).addQ1Callback(callback);
    }

    /**
     * 隐私政策状态通知
     *
     * @param isAgreed 是否同意过隐私权政策
     */
    public static void setPrivacyState(boolean isAgreed) {
        // true routes to PrivacyContext.onAgreed and false to onRefused. There is no third state,
        // so a caller cannot report "not yet decided" through this method.
        if (isAgreed) {
            PrivacyContext.getInstance().onAgreed();
        } else {
            PrivacyContext.getInstance().onRefused();
        }
    }

    /**
     * 切换游戏环境
     *
     * @param environment int
     */
    public static void setEnvironment(int environment) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.environment() called, environment is " + environment);
        // The int is forwarded unchanged to Q1Sdk; the log text names the method environment().
        Q1Sdk.sharedInstance().setEnvironment(environment);
    }

    public static void closeWithTitle(String title, String motherCallback) {
        // Both arguments are forwarded unchanged to PluginManager.closeWithTitle.
        PluginManager.sharedInstance().closeWithTitle(title, motherCallback);
    }

    public static void close() {
        PluginManager.sharedInstance().close();
    }

    /**
     * 获取当前渠道的配置
     *
     * @return 当前渠道的配置
     */
    @Deprecated
    public static SdkConfig getConfig() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getConfig() called.");
        // Rebuilds an SdkConfig from Q1Sdk's current state through convertConfig.
        return Q1Sdk.sharedInstance().convertConfig();
    }

    public static String handleThinkingPropertiesV2(String action, String properties) {
        // Returns whatever string GameReportApi produces for the action and properties.
        return GameReportApi.handleThinkingProperties(action, properties);
    }

    @Deprecated
    public static void init(Activity activity, SdkConfig config) {
        // Runs the initializer from the activity's Application and stores the activity only in
        // ContextRepository. Unlike setMainActivity, Q1Sdk.setActivity is not called on this path.
        AppInitializer.getInstance(activity.getApplication()).discoverAndInitialize();

        ContextRepository contextRepository = CacheFactory.obtainRepository(ContextRepository.class);
        contextRepository.setActivity(activity);

        // Plugins receive the Activity here, while the non-deprecated init gives them the
        // Application.
        PluginManager.sharedInstance().init(activity);
        Q1Sdk.sharedInstance().setInitEnum(InitEnum.FROM_ACTIVITY);
        Q1Sdk.sharedInstance().init(config);
    }

    /**
     * 退出游戏
     */
    public static void exitProject() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.exitProject() called.");
        // Exit is handled entirely by PluginManager.exit.
        PluginManager.sharedInstance().exit();
    }

    public static boolean isChannelSDK() {
        // Whether the build runs on a channel SDK is answered by Q1Sdk.
        return Q1Sdk.sharedInstance().isChannelSDK();
    }

    public static boolean isForbidLogin() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.isForbidLogin() called.");
        // Login and register blocking are both decided by EmulatorHelper static checks.
        return EmulatorHelper.isForbidLogin();
    }

    public static boolean isForbidRegister() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.isForbidRegister() called.");
        return EmulatorHelper.isForbidRegister();
    }

    public static boolean isSupport(String method) {
        // method is a name string that PluginManager checks against the capabilities it supports.
        return PluginManager.sharedInstance().isSupport(method);
    }

    /**
     * 游戏数据上报接口，统一上报到thinkingSDK
     *
     * @param eventName 事件名称
     * @param gameData  游戏数据
     * @param extra     扩展数据
     */
    public static void trackUserEvent(String eventName, GameData gameData, String extra) {
        // Role data is saved first when GameDataManager says the event needs it. Otherwise, an
        // event named "selectServer" in any letter case (for example "SELECTSERVER") saves only
        // the server id and name. An empty eventName skips both saves.
        if (GameDataManager.getInstance().needSaveRoleInfo(eventName)) {
            GameDataManager.getInstance().save(gameData);
        } else if (!TextUtils.isEmpty(eventName) && "selectServer".toLowerCase().equals(eventName.toLowerCase())) {
            GameDataManager.getInstance().saveServerInfo(gameData.getServerId(), gameData.getServerName());
        }
        // The extra string is turned into a map by ReportUtils.decomposeExtra. That map and the
        // event name are the only data attached to the report; gameData itself is not passed to
        // the builder.
        Map<String, Object> extraMap = ReportUtils.decomposeExtra(extra);
        // One builder sends the event to two targets, THINKING_SDK and BC_USER. The start-event
        // methods use BC_START instead of BC_USER.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action(eventName)
                .target(ReportTarget.THINKING_SDK)
                .target(ReportTarget.BC_USER)
                .ext(extraMap)
                .track();

    }

    public static void trackUserEvent(String eventName, GameData gameData, Map<String, Object> extraMap) {
        // gameData is serialized with GsonUtils only for this log line.
        Log.i("Q1SDK_Channel", "trackUserEvent 的数据：" + "action:" + eventName + ", gameData:" + GsonUtils.toJson(gameData));
        // Same save rules as the String overload. Here the caller supplies the extra map directly,
        // so no decomposition step runs.
        if (GameDataManager.getInstance().needSaveRoleInfo(eventName)) {
            GameDataManager.getInstance().save(gameData);
        } else if (!TextUtils.isEmpty(eventName) && "selectServer".toLowerCase().equals(eventName.toLowerCase())) {
            GameDataManager.getInstance().saveServerInfo(gameData.getServerId(), gameData.getServerName());
        }
        // Reports to the same two targets as the String overload.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action(eventName)
                .target(ReportTarget.THINKING_SDK)
                .target(ReportTarget.BC_USER)
                .ext(extraMap)
                .track();
    }

    /**
     * 游戏数据上报接口
     *
     * @param eventName  事件名称
     * @param properties 游戏数据
     * @param extras     扩展数据
     */
    public static void trackUserEventV2(String eventName, HashMap<String, Object> properties, HashMap<String, Object> extras) {
        // The V2 methods forward maps unchanged to GameReportApi and do not save role or server
        // data here.
        GameReportApi.trackUserEvent(eventName, properties, extras);
    }

    public static void trackThinkingEventV2(String eventName, HashMap<String, Object> properties, HashMap<String, Object> extras) {
        GameReportApi.trackThinkingEvent(eventName, properties, extras);
    }

    /**
     * 预置事件的业务
     *
     * @param eventName 事件名称
     * @param builder   reportBuilder
     */
    public static void trackPresetEventV2(String eventName, ReportBuilder builder) {
        // The caller prepares the ReportBuilder; this method only passes it and the event name to
        // GameReportApi.
        GameReportApi.trackPresetEvent(eventName, builder);
    }

    /**
     * @param eventName  事件名称
     * @param properties 游戏数据
     * @param extras     扩展数据
     */
    public static void trackStartEventV2(String eventName, HashMap<String, Object> properties, HashMap<String, Object> extras) {
        GameReportApi.trackStartEvent(eventName, properties, extras);
    }


    @Deprecated
    public static boolean tapTapOpenReviewInTapTap(String url) {
        // Always returns false and only logs a message pointing callers to openReview.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.tapTapOpenReviewInTapTap() tapTapOpenReviewInTapTap, 请升级TapV4版本，调用openReview() 方法");
        return false;
    }

    @Deprecated
    public static boolean channelRealNameRegister() {
        // Always false; nothing else happens.
        return false;
    }

    @Deprecated
    public static void channelOldRealNameRegister() {

    }

    @Deprecated
    public static void trackEvent(String eventName, String extra) {
        // Forwards to ReportDataHelper.track, a separate path from the Q1Logger builders used
        // elsewhere in this class.
        ReportDataHelper.track(eventName, extra);
    }

    @Deprecated
    public static void channelSubmitExtraData(UserExtraData data) {
    }

    @Deprecated
    public static void setReporterInfo() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.setReporterInfo() called,同步渠道方法");
    }

    @Deprecated
    public static void channelSwitchAccount() {
    }

    @Deprecated
    public static void channelLogout() {

    }

    @Deprecated
    public static void channelLogin() {

    }

    @Deprecated
    public static void channelPay(PayParams payParams) {
    }

    @Deprecated
    public static void channelQueryProducts(Activity activity) {
    }

    @Deprecated
    public static int channelGetCurrChannel() {
        // Always returns 0.
        return 0;
    }

    public static void trackLoginBegin(EventParams auth) {
        // Mutates the caller's EventParams to action "loginBegin", then reports it through
        // trackUserEvent(EventParams).
        auth.setAction("loginBegin");
        trackUserEvent(auth);
    }

    public static void trackStartEvent(String eventName, String extra) {
        // Decomposes the extra string with the same ReportUtils helper as trackUserEvent, then
        // delegates to the map overload.
        Map<String, Object> extraMap = ReportUtils.decomposeExtra(extra);
        trackStartEvent(eventName, extraMap);
    }

    public static void trackStartEvent(String eventName, Map<String, Object> extraMap) {
        // Start events go to THINKING_SDK and BC_START. No GameData is saved on this path, unlike
        // trackUserEvent.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action(eventName)
                .target(ReportTarget.THINKING_SDK)
                .target(ReportTarget.BC_START)
                .ext(extraMap)
                .track();
    }

    @Deprecated
    public static void channelShowProtocol(Activity appActivity) {
    }

    @Deprecated
    public static void channelShowUserCenter() {
    }

    public static void showChannelPrivacyPolicy(PrivacyPolicyCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showChannelPrivacyPolicy() called.");
        // The PrivacyPolicyCallback is handed to the dialog shown through UIManager.
        UIManager.getInstance().show(CommonUIWindow.ChannelPrivacyPolicyDialog, callback);
    }

    @Deprecated
    public static boolean channelQueryAntiAddiction() {
        // Always false with no side effects; the other deprecated channel query methods below
        // behave the same way.
        return false;
    }

    @Deprecated
    public static void channelAntiAddiction() {

    }

    @Deprecated
    public static void channelSwitchLogin() {
    }

    @Deprecated
    public static boolean channelIsSupportLogout() {
        return false;
    }

    @Deprecated
    public static void channelExit(U8ExitListener exitListener) {
    }

    @Deprecated
    public static boolean channelIsSupportExit() {
        return false;
    }

    @Deprecated
    public static boolean channelIsSupportUpdate() {
        return false;
    }

    @Deprecated
    public static boolean channelIsSupport(String method) {
        return false;
    }

    @Deprecated
    public static boolean channelIsSupportAccountCenter() {
        return false;
    }

    @Deprecated
    public static boolean channelIsSDKShowSplash() {
        return false;
    }

    @Deprecated
    public static UToken channelGetToken() {
        // Always returns null, so callers must not dereference the token.
        return null;
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        // Activity configuration changes go to PluginManager only.
        PluginManager.sharedInstance().onConfigurationChanged(newConfig);
    }

    public static void onTerminate(Application application) {
        // Forwards the Application so plugins can release their own resources.
        PluginManager.sharedInstance().onTerminate(application);
    }

    public static void onAppCreate(Application application) {
        // The initializer runs before plugins see onAppCreate, so application-level setup is in
        // place even if init is called later.
        AppInitializer.getInstance(application).discoverAndInitialize();
        PluginManager.sharedInstance().onAppCreate(application);
    }

    public static void onAppConfigurationChanged(Application application, Configuration newConfig) {
        PluginManager.sharedInstance().onAppConfigurationChanged(application, newConfig);
    }

    public static void onAppAttachBaseContext(Application application, Context context) {
        // The base context is forwarded unchanged for plugins that wrap the application context.
        PluginManager.sharedInstance().onAppAttachBaseContext(application, context);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.onWindowFocusChanged() called.");
        // Q1Sdk is notified before PluginManager, so Q1Sdk state is already updated when plugins
        // handle the change.
        Q1Sdk.sharedInstance().onWindowFocusChanged(hasFocus);
        PluginManager.sharedInstance().onWindowFocusChanged(hasFocus);
    }

    public static void onBackPressed() {
        // Back presses are handled only by the plugin layer; the caller gets no indication of
        // whether one consumed the event.
        PluginManager.sharedInstance().onBackPressed();
    }

    @Deprecated
    public static void trackStartEvent(EventParams eventParams) {
        // Action and extra are read from the EventParams object, and the extra is decomposed the
        // same way as in trackStartEvent(String, String).
        Map<String, Object> extraMap = ReportUtils.decomposeExtra(eventParams.getExtra());
        trackStartEvent(eventParams.getAction(), extraMap);
    }

    // Empty body; nothing is reported for SDK login events from here.
    public static void trackSdkLogin(EventParams paramsEntity) {

    }

    // Empty body, like trackSdkLogin.
    public static void trackSdkLoginError(EventParams paramsEntity) {

    }


    public static void trackRoleLogin(EventParams paramsEntity) {
        // Each of these role and user tracking methods sets a fixed action on the caller's object
        // and funnels it into trackUserEvent(EventParams).
        paramsEntity.setAction("login");
        trackUserEvent(paramsEntity);
    }

    public static void trackRoleLoginError(EventParams paramsEntity) {
        paramsEntity.setAction("loginError");
        trackUserEvent(paramsEntity);
    }

    public static void trackUserLogin(EventParams paramsEntity) {
        paramsEntity.setAction("userLogin");
        trackUserEvent(paramsEntity);
    }

    public static void trackUserLoginError(EventParams paramsEntity) {
        paramsEntity.setAction("userLoginError");
        trackUserEvent(paramsEntity);
    }

    public static void trackRoleLogout(EventParams paramsEntity) {
        paramsEntity.setAction("logout");
        trackUserEvent(paramsEntity);
    }

    public static void trackSelectServer(EventParams paramsEntity) {
        // The action "selectServer" matches the case-insensitive check in trackUserEvent, so only
        // server id and name are saved, unless needSaveRoleInfo already claims that name first.
        paramsEntity.setAction("selectServer");
        trackUserEvent(paramsEntity);
    }

    @Deprecated
    public static void trackPayBegin(EventParams paramsEntity) {
        // The pay-event helpers set actions the same way but are deprecated.
        paramsEntity.setAction("payBegin");
        trackUserEvent(paramsEntity);
    }

    @Deprecated
    public static void trackPayEnd(EventParams paramsEntity) {
        paramsEntity.setAction("payEnd");
        trackUserEvent(paramsEntity);
    }

    @Deprecated
    public static void trackPayCancel(EventParams paramsEntity) {
        paramsEntity.setAction("payCancel");
        trackUserEvent(paramsEntity);
    }

    @Deprecated
    public static void trackPayError(EventParams paramsEntity) {
        paramsEntity.setAction("payError");
        trackUserEvent(paramsEntity);
    }

    @Deprecated
    public static void trackExitGame(EventParams paramsEntity) {

    }

    @Deprecated
    public static void trackUserEvent(EventParams eventParams) {
        // GameData.event2GameData converts the params into the role and server data used for the
        // save rules. The extra string is decomposed into the map that becomes the report's ext.
        Map<String, Object> extraMap = ReportUtils.decomposeExtra(eventParams.getExtra());
        trackUserEvent(eventParams.getAction(),GameData.event2GameData(eventParams), extraMap);
    }

    /**
     * @param extra 自定义参数
     */
    public static void trackUpdateBegin(String extra) {
        // A fresh EventParams is built here, so the caller's extra is the only input. Update
        // events are start events, sent to THINKING_SDK and BC_START.
        trackStartEvent(new EventParams.Builder()
                .action("updateBegin")
                .extra(extra)
                .build());
    }

    public static void trackUpdateEnd(String extra) {
        // Same as trackUpdateBegin with action "updateEnd".
        trackStartEvent(new EventParams.Builder()
                .action("updateEnd")
                .extra(extra)
                .build());
    }

    /**
     * @param extra 自定义参数
     */
    public static void trackUpdateError(String extra) {
        // Same as trackUpdateBegin with action "updateError".
        trackStartEvent(new EventParams.Builder()
                .action("updateError")
                .extra(extra)
                .build());
    }


    @Deprecated
    public static void closeAgeUi() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.closeAgeUi() called.");
        // The four deprecated regulatory helpers each post a fixed RegulatoryType through
        // showRegulatoryView.
        showRegulatoryView(Q1PlatformEnum.RegulatoryType.HIDE_SDK_AGE_VIEW);
    }

    @Deprecated
    public static void showAgeUi() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showAgeUi() called.");

        showRegulatoryView(Q1PlatformEnum.RegulatoryType.SHOW_SDK_AGE_VIEW);
    }

    @Deprecated
    public static void showAgreementPage() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showAgreementPage() called.");
        showRegulatoryView(Q1PlatformEnum.RegulatoryType.SHOW_AGREEMENT_PAGE);
    }

    @Deprecated
    public static void showLogoffPage() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showLogoffPage() called.");
        showRegulatoryView(Q1PlatformEnum.RegulatoryType.SHOW_LOGOFF_PAGE);
    }

    public static void showAddictionTip() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showAddictionTip() called.");
        // The tip UI is produced by the plugin layer.
        PluginManager.sharedInstance().showAddictionTip();
    }

    public static void hideFloatBall() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.hideFloatBall() called.");

        handleViewOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null value is posted on the hideFloatBall bus channel. The event itself is the
                // signal; observers get no payload.
                LiveDataBus.get().with(BusForeverConstant.User.hideFloatBall).postValue(null);
            }
        });
    }

    public static void showFloatBall() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.hideFloatBall() called.");

        handleViewOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Mirrors hideFloatBall on the showFloatBall channel, again with a null payload.
                LiveDataBus.get().with(BusForeverConstant.User.showFloatBall).postValue(null);
            }
        });
    }

    /**
     * 显示个人中心
     */
    public static void showUserCenter() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showUserCenter() called.");

        handleViewOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The user center is opened on the main pool because it creates UI.
                PluginManager.sharedInstance().showUserCenter();
            }
        });
    }

    @Deprecated
    public static void setSdkType(SdkTypeEnum sdkTypeEnum) {
        // Only logs; the enum is not used.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.setSdkType() called.");
    }

    /**
     * 是否显示协议按钮
     */
    public static boolean isAgreementBtnShow() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.isAgreementBtnShow() called.");

        // Both button-visibility checks read flags from ConfigUseCase and return them unchanged.
        return CacheFactory.obtainUseCase(ConfigUseCase.class).showGameAgreementBtn();
    }

    /**
     * 是否开启注销选项
     */
    public static boolean isLogoffBtnShow() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.isLogoffBtnShow() called.");

        return CacheFactory.obtainUseCase(ConfigUseCase.class).showGameLogoutBtn();
    }

    /**
     * 通过 WebView 打开第三方链接
     */
    @Deprecated
    public static void openLink(String url, boolean isCloseable) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openLink() called, url is " + url);
        // Defaults used here: no backup, direction 2, requestCode -1, not an H5 game. The
        // empty-URL check happens in the private overload, after this log line.
        openLink(url, isCloseable, false, 2, -1, false);
    }

    /**
     * 通过 WebView 打开第三方链接
     *
     * @param url         链接
     * @param isCloseable 是否可关闭 true:可关闭, false:不可关闭
     * @param direction   指定页面方向
     */
    @Deprecated
    public static void openLink(String url, boolean isCloseable, int direction) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openLink() called.");
        // This overload skips the parameter-appending path entirely and hands the raw URL to
        // X5SdkHelper.openUrl.
        X5SdkHelper.openUrl(url, isCloseable, direction);
    }

    /**
     * 通过 WebView 打开第三方链接
     *
     * @param url         链接
     * @param isCloseable 是否可关闭 true:可关闭, false:不可关闭
     * @param direction   指定页面方向
     * @param isBackup    是否备份前一个链接, true: 备份, false: 不备份
     * @param requestCode 指定 requestCode
     */
    @Deprecated
    public static void openLink(String url, boolean isCloseable, boolean isBackup,
                                int direction,
                                int requestCode) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openLink() called.");


        // Same as the private overload with isH5Games fixed to false.
        openLink(url, isCloseable, isBackup, direction, requestCode, false);
    }

    private static void openLink(String url, boolean isCloseable, boolean isBackup,
                                 int direction,
                                 int requestCode, boolean isH5Games) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openLink() called.");

        // All arguments are packed into one JSON object. The web page layer later reads them from
        // the sdkUrlConfigParams query parameter.
        JSONObject urlParam = new JSONObject();
        // An empty or null URL logs an error and returns before anything is opened.
        if (TextUtils.isEmpty(url)) {
            Log.e("Q1SDK_SDK", "Q1PlatformSDK.openLink() fail, url is null!!");
            return;
        }
        try {
            urlParam.put("sdk_closeable", isCloseable);
            urlParam.put("sdk_backup", isBackup);
            urlParam.put("sdk_screenType", direction);
            urlParam.put("sdk_requestCode", requestCode);
            urlParam.put("sdk_isH5Games", isH5Games);
            // openType 1 marks a link opened through openLink; openH5Url writes 2 in the same key.
            urlParam.put("sdk_openType", 1);
            // The separator depends only on whether '?' appears anywhere in the URL. For example,
            // "a?x=1" becomes "a?x=1&sdkUrlConfigParams={...}", while "a" becomes
            // "a?sdkUrlConfigParams={...}". The JSON text is appended as-is, without
            // percent-encoding.
            if (url.contains("?")) {
                url = url + "&sdkUrlConfigParams=" + urlParam.toString();
            } else {
                url = url + "?sdkUrlConfigParams=" + urlParam.toString();
            }
            Log.i("Q1SDK_SDK", "Q1PlatformSDK.openLink() called, 拼接后的 url：" + url);

        } catch (JSONException e) {
            // url is reassigned only after every put succeeds, so if one throws, the original URL
            // is opened below without parameters.
            e.printStackTrace();
        }

        // The link and H5 paths end in the same WebRouter call as openWebView.
        WebRouter.getInstance().openWebView(url);
    }

    // H5 游戏隐私 - start
    @Deprecated
    public static void openH5Url(String url) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openH5Url() called, url is " + url);

        // Uses windowType 1 as its default, while the deprecated three-argument overload uses 0.
        // Callers moving between the two see different window types.
        openH5Url(url, false, 2, 1);
    }

    public static void openH5Url(String url, int windowType) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openH5Url() called, url is " + url + ",windowType:" + windowType);

        // Same defaults as openH5Url(String), except the window type comes from the caller.
        openH5Url(url, false, 2, windowType);
    }

    @Deprecated
    public static void openH5Url(String url, boolean isFullScreen,
                                 int direction) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openH5Url() called, url is " + url + ",isFullScreen:" + isFullScreen);

        // Passes windowType 0 with the caller's fullscreen flag and direction.
        openH5Url(url, isFullScreen, direction, 0);
    }

    public static void openH5Url(String url, boolean isFullScreen,
                                 int direction, int windowType) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openH5Url() called, url is " + url + ",isFullScreen:" + isFullScreen + ",direction:" + direction + ",windowType:" + windowType);

        // Unlike the private openLink, the empty check comes before the JSON object is created;
        // the result for an empty URL is the same early return.
        if (TextUtils.isEmpty(url)) {
            Log.e("Q1SDK_SDK", "Q1PlatformSDK.openH5Url() fail, url is null!!");
            return;
        }

        JSONObject urlParam = new JSONObject();
        try {
            urlParam.put("sdk_isFullScreen", isFullScreen);
            urlParam.put("sdk_screenType", direction);
            urlParam.put("sdk_windowType", windowType);
            // openType 2 distinguishes H5 pages from openLink's type 1 inside the same
            // sdkUrlConfigParams key.
            urlParam.put("sdk_openType", 2);
            if (url.contains("?")) {
                // Uses the same '?'-or-'&' rule as openLink, so an existing query string is kept
                // and extended.
                url = url + "&sdkUrlConfigParams=" + urlParam.toString();
            } else {
                url = url + "?sdkUrlConfigParams=" + urlParam.toString();
            }
            Log.i("Q1SDK_SDK", "Q1PlatformSDK.openH5Url() called, 拼接后的 url：" + url);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On a JSONException the URL keeps its original form and is still opened.
        WebRouter.getInstance().openWebView(url);
    }

    public static void openSchemeUrl(String scheme, HashMap<String, String> params) {
        handleViewOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The scheme and params are captured and opened on the main pool by WebHelper.
                WebHelper.openSchemeUrl(scheme, params);
            }
        });
    }

    public static void h5GameTriggerEvent(String type, String extra) {
        // Passes an event type and extra string to the singleton WebAppInterface, which bridges to
        // page scripts.
        WebAppInterface.getInstance().triggerEvent(type, extra);
    }

    /**
     * 显示个人信息收集政策页
     */
    public static void showPrivacyPolicyView() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showPrivacyPolicyView() called.");

        // The no-argument overload lets WebHelper choose the page; the int overload passes the
        // caller's type.
        WebHelper.showPrivacyPolicyView();
    }

    public static void showPrivacyPolicyView(int type) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showPrivacyPolicyView() called, type is " + type);

        WebHelper.showPrivacyPolicyView(type);
    }


    public static String getModel() {
        return AppUtils.getModel();
    }

    // H5 游戏隐私 - end
    @Deprecated
    public static void uploadImage(String title, String cancel, String confirm,
                                   String filePath, String fileName, int quality) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.uploadImage() called.");

        // Arguments are reordered to match the other overloads' call order: confirm comes before
        // cancel. Tips are empty, quality fills the maxSize slot, fileName is not forwarded, the
        // image id is empty and album mode is false.
        CacheFactory.obtainUseCase(UploadImageUseCase.class)
                .showImageDialog(title, "", confirm, cancel, filePath, quality, "", false);
    }

    /**
     * 上传裁剪图像
     */
    public static void uploadImage(String titleText, String tipsText, String confirmText, String cancelText, String filePath,
                                   int maxSize, String imageId) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.uploadImage() called, imageId is " + imageId);

        // Same call as the album overload with isAlbumMode fixed to false.
        CacheFactory.obtainUseCase(UploadImageUseCase.class)
                .showImageDialog(titleText, tipsText, confirmText, cancelText, filePath, maxSize, imageId, false);
    }

    /**
     * 上传裁剪图像
     *
     * @param isAlbumMode 是否是相册模式
     */
    public static void uploadImage(String titleText, String tipsText, String confirmText, String cancelText, String filePath,
                                   int maxSize, String imageId, boolean isAlbumMode) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.uploadImage() called, imageId is " + imageId);

        CacheFactory.obtainUseCase(UploadImageUseCase.class)
                .showImageDialog(titleText, tipsText, confirmText, cancelText, filePath, maxSize, imageId, isAlbumMode);
    }

    /**
     * 获取图片审核状态
     *
     * @param imageId  图片ID
     * @param callback IQ1Callback
     */
    public static void getImageReviewStatus(String imageId, IQ1Callback<ImageStatusResult> callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getImageReviewStatus() called.");

        // The review result is delivered asynchronously to the IQ1Callback typed with
        // ImageStatusResult; this method returns nothing.
        CacheFactory.obtainUseCase(UploadImageUseCase.class)
                .getImageReviewStatus(imageId, callback);

    }

    public static String getAndroidId() {
        // The Android id comes from DeviceUseCase.
        return CacheFactory.obtainUseCase(DeviceUseCase.class)
                .getAndroidId();
    }

    @Deprecated
    public static void channelSetGiftCode(String code) {
    }

    /**
     * 打开 APP 设置页面
     */
    public void openAppSetting() {
        Q1Logger.i("Q1PlatformSDK.openAppSetting() called.");

        // Targets the app-details settings screen for this package. For a package
        // "com.example.game" the data URI is "package:com.example.game".
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + AppUtils.getPackName()));
        // NEW_TASK is set on both intents in this method; openNotificationSetting sets it on
        // neither of its intents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The top activity from Q1ContextWrapper starts the intent, so no activity needs to be
            // passed in.
            Q1ContextWrapper.getTopActivity().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // If no activity handles app details, the general settings screen is opened instead.
            // An exception from this fallback is not caught.
            Intent intentSetting = new Intent("android.settings.SETTINGS");
            intentSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Q1ContextWrapper.getTopActivity().startActivity(intentSetting);
        }
    }

    /**
     * 打开应用的通知设置
     */
    public void openNotificationSetting() {
        Q1Logger.i("Q1PlatformSDK.openNotificationSetting() called.");

        try {
            Intent localIntent = new Intent();
            //直接跳转到应用通知设置的代码
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", AppUtils.getPackName());
            Q1ContextWrapper.getTopActivity().startActivity(localIntent);
        } catch (ActivityNotFoundException ex) {
            // Fallback to general settings when the notification screen is missing; no NEW_TASK
            // flag is added here.
            Intent intentSetting = new Intent("android.settings.SETTINGS");
            Q1ContextWrapper.getTopActivity().startActivity(intentSetting);
        }
    }

    /**
     * 显示合规View
     *
     * @param regulatoryType 显示的合规类型
     */
    public static void showRegulatoryView(Q1PlatformEnum.RegulatoryType regulatoryType) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showRegulatoryView() called, typeEnum is " + regulatoryType);
        // Unlike the float-ball methods, this calls setValue directly on the caller's thread with
        // no hop through handleViewOnUiThread. Observers of the showRegulatoryView channel receive
        // the enum value.
        LiveDataBus.get().with(BusForeverConstant.User.showRegulatoryView, Q1PlatformEnum.RegulatoryType.class).setValue(regulatoryType);
    }

    public static void showRedPacketView() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showRedPacketView() called.");

        // The red packet view is owned by the plugin layer.
        PluginManager.sharedInstance().showRedPacket();
    }

    /**
     * 更换密码
     */
    public static void showChangeAccountPassword() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showChangeAccountPassword() called.");

        // Posts a null signal on the update-password channel without the main-pool hop that the
        // float-ball methods use.
        LiveDataBus.get().with(BusForeverConstant.User.showUpdatePassDialog).postValue(null);
    }

    public static void showUpdateApkDialog(String downloadUrl, String updateInfo, boolean isForce) {
        // The caller supplies the download URL, text and force flag; showUpdateDialog instead
        // calls Q1Sdk's false-only overload.
        Q1Sdk.sharedInstance().showUpdateApkDialog(downloadUrl, updateInfo, isForce);
    }

    public static void showUpdateDialog() {
        Q1Sdk.sharedInstance().showUpdateApkDialog(false);
    }

    public static void updateGame(IQ1ThirdCallback callback) {
        // Reads the activity stored by setMainActivity, setActivity or init(Activity). The plugin
        // then runs its update flow against that activity.
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        PluginManager.sharedInstance().updateGame(activity, callback);
    }

    public static void showComplianceView(PrivacyPolicyCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showComplianceView() called.");

        // Same UIManager pattern as showChannelPrivacyPolicy, but with the general privacy dialog.
        UIManager.getInstance().show(CommonUIWindow.PrivacyPolicyDialog, callback);
    }

    /**
     * 是否可以显示渠道隐私协议
     */
    public static boolean shouldShowChannelPrivacyPolicy() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.shouldShowChannelPrivacyPolicy() called.");
        // The channel check reads isShowChannelPrivacy, while shouldShowPrivacyPolicy below reads
        // shouldAgreePrivacyPolicy from the same repository.
        return CacheFactory.obtainRepository(PrivacyRepository.class).isShowChannelPrivacy();
    }

    /**
     * 是否可以显示隐私协议
     */
    public static boolean shouldShowPrivacyPolicy() {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.shouldShowPrivacyPolicy() called.");
        return CacheFactory.obtainRepository(PrivacyRepository.class).shouldAgreePrivacyPolicy();
    }

    public static String getDouYinOpenExtraInfo() {
        Q1Logger.i("Q1PlatformSDK.getDouYinOpenExtraInfo() called.");
        // Returns the string from DouYinLinkHelper.getOpenExtraInfo without changes.
        return DouYinLinkHelper.getOpenExtraInfo();
    }

    /**
     * 是否有相关权限
     */

    public static boolean hasPermission(String... permissions) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.hasPermission() called.");
        // The varargs array is passed whole to PermissionUseCase, which decides how multiple
        // permissions combine.
        return CacheFactory.obtainUseCase(PermissionUseCase.class).hasPermission(permissions);
    }

    /**
     * 是否拒绝过相关权限
     */

    public static boolean hasRefusalPermission(String... permissions) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.hasRefusalPermission() called.");
        // Checks past refusals through the same use case as hasPermission.
        return CacheFactory.obtainUseCase(PermissionUseCase.class).hasRefusalPermission(permissions);
    }


    /**
     * 获取相应权限
     */
    public static void requestPermissions(Activity activity, String[] permissions, InnerPermissionCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestPermissions() called.");
        // Requests are made against the activity the caller passes in.
        CacheFactory.obtainUseCase(PermissionUseCase.class).requestPermissions(activity, permissions, callback);
    }

    /**
     * 获取相应权限
     */
    @Deprecated
    public static void requestPermissions(String[] permissions, InnerPermissionCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestPermissions() called.");
        // The deprecated overload uses the activity stored in ContextRepository, so it relies on
        // one of the activity-setting entry points having run earlier.
        CacheFactory.obtainUseCase(PermissionUseCase.class)
                .requestPermissions(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), permissions, callback);
    }

    /**
     * 获取相应权限
     */
    public static void requestPermissions(Activity activity, String permissionDescription, String[] permissions, InnerPermissionCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestPermissions() called.");
        // Passes the caller's description text along with the permissions.
        CacheFactory.obtainUseCase(PermissionUseCase.class).requestPermissions(activity, permissionDescription, permissions, callback);
    }

    /**
     * 获取通知权限
     */
    public static void requestNotificationIfNeed(PermissionCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestNotificationIfNeed() called.");
        // The description-free overloads pass an empty string and true. The description overloads
        // pass the caller's text with the same true flag.
        CacheFactory.obtainUseCase(PermissionUseCase.class).requestNotificationIfNeed("", callback, true);
    }

    /**
     * 获取通知权限
     */
    public static void requestNotificationIfNeed(String permissionDescription, PermissionCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestNotificationIfNeed(permissionDescription) called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class).requestNotificationIfNeed(permissionDescription, callback, true);
    }

    /**
     * 获取读取手机状态权限
     */
    public static void requestReadPhoneStatePermissionIfNeed(PermissionCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestReadPhoneStatePermissionIfNeed() called.");
        // Same pattern as requestNotificationIfNeed, using the phone-state request of
        // PermissionUseCase.
        CacheFactory.obtainUseCase(PermissionUseCase.class).requestReadPhoneStatePermissionIfNeed("", callback, true);
    }

    /**
     * 获取读取手机状态权限
     */
    public static void requestReadPhoneStatePermissionIfNeed(String permissionDescription, PermissionCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestReadPhoneStatePermissionIfNeed(permissionDescription) called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class).requestReadPhoneStatePermissionIfNeed(permissionDescription, callback, true);
    }

    /**
     * 获取读写权限
     */
    public static void requestSdcardPermissionIfNeed(PermissionCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestSdcardPermissionIfNeed() called.");
        // Same pattern, using the storage request.
        CacheFactory.obtainUseCase(PermissionUseCase.class).requestSdcardPermissionIfNeed("", callback, true);
    }

    /**
     * 获取读写权限
     */
    public static void requestSdcardPermissionIfNeed(String permissionDescription, PermissionCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestSdcardPermissionIfNeed(permissionDescription) called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class).requestSdcardPermissionIfNeed(permissionDescription, callback, true);
    }

    /**
     * 获取麦克风权限
     */
    public static void requestRecordPermissionIfNeed(PermissionCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestRecordPermissionIfNeed() called.");
        // Same pattern, using the microphone request.
        CacheFactory.obtainUseCase(PermissionUseCase.class).requestRecordPermissionIfNeed("", callback, true);
    }

    /**
     * 获取麦克风权限
     */
    public static void requestRecordPermissionIfNeed(String permissionDescription, PermissionCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestRecordPermissionIfNeed(permissionDescription) called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class).requestRecordPermissionIfNeed(permissionDescription, callback, true);
    }

    /**
     * 获取相机权限
     */
    public static void requestCameraPermissionIfNeed(PermissionCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestCameraPermissionIfNeed() called.");
        // Same pattern, using the camera request.
        CacheFactory.obtainUseCase(PermissionUseCase.class).requestCameraPermissionIfNeed("", callback, true);
    }

    /**
     * 获取相机权限
     */
    public static void requestCameraPermissionIfNeed(String permissionDescription, PermissionCallback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestCameraPermissionIfNeed(permissionDescription) called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class).requestCameraPermissionIfNeed(permissionDescription, callback, true);
    }

    /**
     * 打开自设权限页
     */
    public static void openPermissionSetting(int isForce) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openPermissionSetting() called.");
        // The int isForce is passed unchanged as the dialog argument.
        UIManager.getInstance().show(CommonUIWindow.SettingPermissionDialog, isForce);
    }

    /**
     * 打开 h5 游戏页面
     */
    public static void openH5Games(String url, int direction, int windowType, H5Callback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openH5Games() called.");


        // With an empty URL nothing happens: no tracking, no page and no callback registration.
        if (!TextUtils.isEmpty(url)) {
            // An "h5Open" start event is reported before the page is opened.
            Q1PlatformSDK.trackStartEvent(new EventParams.Builder()
                    .action("h5Open")
                    .build());
            // Opens a non-closeable page with backup on and the H5 flag set; the caller's
            // windowType goes into the requestCode slot of openLink.
            Q1PlatformSDK.openLink(url, false, true, direction, windowType, true);
            // The callback is registered after the open call, in the same OtherCallbackManager
            // slot that openH5Games(Activity, ...) uses.
            OtherCallbackManager.getInstance().setH5Callback(callback);
        }

    }


    // openH5Games(Activity, ...) replaces this reference on each call, and the earlier fragment is
    // not removed here. showH5Games and hideH5Games always act on the most recent one.
    public static GamesWebFragment webFragment; //全局初始化只使用这个一个页面

    /**
     * 打开h5游戏页面
     *
     * @param activity 当前activity
     * @param url      目标地址
     * @param callback H5回调
     */
    public static void openH5Games(Activity activity, String url, H5Callback callback) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openH5Games() called.");

        // Opens the page visible by passing hidden as false.
        openH5Games(activity, url, false, callback);
    }

    /**
     * 打开h5游戏页面，可以在hide状态下初始化
     *
     * @param activity 当前activity
     * @param url      目标地址
     * @param hidden   true 初始化后隐藏，false 初始化后显示
     * @param callback H5回调
     */
    public static void openH5Games(Activity activity, String url, boolean hidden, H5Callback callback) {

        // Checks the activity before the URL; a null activity is logged under the JS bridge tag,
        // while an empty URL returns without logging.
        if (activity == null) {
            Q1LogUtils.e(Q1Tag.Q1_JS_BRIDGE, "openH5Games Activity 不能为空");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Tracking happens only after both checks pass, so rejected calls report nothing.
        trackStartEvent(new EventParams.Builder()
                .action("h5Open")
                .build());

        // A new fragment gets the URL through its arguments Bundle under the key "url".
        webFragment = new GamesWebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        webFragment.setArguments(args);
        // The fragment is added over android.R.id.content, the activity's root content view,
        // through the platform FragmentManager.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, webFragment).commit();
        if (hidden) {
            // Hiding is a second transaction committed after the add, so the page is created and
            // loaded and then hidden.
            activity.getFragmentManager().beginTransaction().hide(webFragment).commit();
        }
        // The callback is stored last, after the fragment has been attached.
        OtherCallbackManager.getInstance().setH5Callback(callback);
    }

    /**
     * 显示h5游戏页面
     *
     * @param activity 当前activity
     */
    public static void showH5Games(Activity activity) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showH5Games() called.");

        if (activity == null) {
            Q1LogUtils.e(Q1Tag.Q1_JS_BRIDGE, "showH5Games Activity 不能为空");
            return;
        }
        // A null webFragment means openH5Games(Activity, ...) has not run yet, so the call is
        // logged and ignored.
        if (webFragment == null) {
            Q1LogUtils.e(Q1Tag.Q1_JS_BRIDGE, "showH5Games webFragment 不能为空");
            return;
        }
        // Show and hide each commit a single transaction on the given activity's FragmentManager,
        // which should be the activity the fragment was added to.
        activity.getFragmentManager().beginTransaction().show(webFragment).commit();
    }

    /**
     * 隐藏H5游戏页面
     *
     * @param activity 当前activity
     */
    public static void hideH5Games(Activity activity) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.hideH5Games() called.");

        if (activity == null) {
            Q1LogUtils.e(Q1Tag.Q1_JS_BRIDGE, "hideH5Games Activity 不能为空");
            return;
        }
        // Same guard as showH5Games: there is nothing to hide before a fragment exists.
        if (webFragment == null) {
            Q1LogUtils.e(Q1Tag.Q1_JS_BRIDGE, "hideH5Games webFragment 不能为空");
            return;
        }
        activity.getFragmentManager().beginTransaction().hide(webFragment).commit();
    }

    /**
     * 打开分享界面
     */
    public static void openShare(Activity activity, ThirdShareInfo shareInfo) {
        // Unlike showShareDialog, this does not tag the share info and does not move to the main
        // pool; everything is left to PluginManager.
        PluginManager.sharedInstance().openShare(activity, shareInfo);
    }

    public static void loadAd(UnionAdParam adParam, DefaultAdCallback defaultAdCallback) {
        // The ad methods pass the param and callback straight to Q1UnionAdLibrary; loadAd and
        // showAd split what loadAndShowAD does in one call.
        Q1UnionAdLibrary.loadAd(adParam, defaultAdCallback);
    }

    public static void loadAndShowAD(UnionAdParam adParam, DefaultAdCallback defaultAdCallback) {
        Q1UnionAdLibrary.loadAndShowAD(adParam, defaultAdCallback);
    }


    public static void showAd(UnionAdParam adParam, DefaultAdCallback defaultAdCallback) {
        Q1UnionAdLibrary.showAd(adParam, defaultAdCallback);
    }

    public static void storeUnitySDKEvent(UnitySDKEventEntity unitySDKEventEntity) {
        // Stores the Unity event entity through Q1HelperUtils.setUnitySDKEvent.
        Q1HelperUtils.setUnitySDKEvent(unitySDKEventEntity);
    }

}
