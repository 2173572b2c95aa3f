package com.q1.sdk.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.receiver.ReceiverManager;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.core.module.privacy.PrivacyContext;
import com.q1.sdk.entity.LogoutType;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.ThirdEntity;
import com.q1.sdk.entity.ThirdShareInfo;
import com.q1.sdk.entity.ThirdShareResult;
import com.q1.sdk.pay.usecase.FreeUseCase;
import com.q1.sdk.plugin.base.IActivityCallback;
import com.q1.sdk.plugin.callback.CallbackManager;
import com.q1.sdk.plugin.callback.IQ1ThirdCallback;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.plugin.manager.PropertiesManager;
import com.q1.sdk.plugin.utils.SDKLogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.UserActivityCallback;
import com.q1.sdk.user.entity.AddictionEntity;
import com.q1.sdk.user.login.LoginFlowUseCase;
import com.q1.sdk.user.login.UserSessionUseCase;
import com.q1.sdk.user.model.type.AccountItem;
import com.q1.sdk.user.receiver.UserModuleReceiver;
import com.q1.sdk.user.service.redpacket.RedPacketServiceImpl;
import com.q1.sdk.user.ui.AccountLoginRegisterDialog;
import com.q1.sdk.user.ui.CaptchaVerifyDialog;
import com.q1.sdk.user.ui.SlidingVerifyDialog;
import com.q1.sdk.user.ui.SwitchAccountDialog;
import com.q1.sdk.user.ui.pwd.BindPhoneCaptchaVerifyDialog;
import com.q1.sdk.user.ui.visitor.PageFrom;
import com.q1.sdk.user.ui.pwd.SetAccountDialog;
import com.q1.sdk.user.ui.pwd.SetPasswordDialog;
import com.q1.sdk.user.ui.pwd.UpdateOldPassDialog;
import com.q1.sdk.user.ui.pwd.UpdatePassDialog;
import com.q1.sdk.user.ui.pwd.VerifyPhoneDialog;
import com.q1.sdk.user.ui.retrieveaccount.RetrieveAccountDialog;
import com.q1.sdk.user.ui.retrieveaccount.RetrievePasswordDialog;
import com.q1.sdk.user.ui.visitor.VisitorUpgradeDialog;
import com.taptap.sdk.core.TapTapLanguage;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.moment.model.PublishMetaData;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The hub behind Q1PlatformSDK: it hands the activity lifecycle to the modules' registered
 * callbacks, the account calls to the user module, pay to the pay module, the properties to
 * PropertiesManager and the role reports to the properties plugin. The TapTap features
 * (achievements, moments, review, TapTap share and update) need TapTap's plugin, which this
 * build does not carry: those calls answer through their callbacks that they are unavailable.
 */
public class PluginManager {

    private static final String TAG = "Q1SDK_PluginManager";
    /**
     * Code handed to a callback when the feature's plugin is not in this build.
     */
    static final int CODE_NOT_SUPPORTED = -1;
    private static final String MSG_TAPTAP_MISSING = "TapTap功能不可用：未集成TapTap插件";
    private static final Set<String> TAPTAP_METHODS = new HashSet<>(Arrays.asList(
            "setMomentCallback", "momentOpen", "publish", "setPreferredLanguage", "setToastEnable",
            "setAchievementCallback", "unlock", "fetchNotification", "increment", "showAchievements",
            "openScene", "openReview", "closeWithTitle", "close", "updateGame", "openShare"));

    private static volatile PluginManager sInstance;

    private final List<IActivityCallback> activityCallbacks = new ArrayList<>();
    private boolean modulesRegistered;
    private RedPacketServiceImpl redPacketService;
    private IQ1ThirdCallback momentCallback;
    private IQ1ThirdCallback achievementCallback;

    public static PluginManager sharedInstance() {
        if (sInstance == null) {
            synchronized (PluginManager.class) {
                if (sInstance == null) {
                    sInstance = new PluginManager();
                }
            }
        }
        return sInstance;
    }

    // region modules

    /**
     * A module's lifecycle callback; each one is kept once, in registration order.
     */
    public void registerActivityCallback(IActivityCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (activityCallbacks) {
            for (IActivityCallback registered : activityCallbacks) {
                if (registered == callback || registered.getClass() == callback.getClass()) {
                    return;
                }
            }
            activityCallbacks.add(callback);
        }
    }

    private List<IActivityCallback> callbacks() {
        synchronized (activityCallbacks) {
            return new ArrayList<>(activityCallbacks);
        }
    }

    public void init(Application application) {
        Q1ContextWrapper.setContext(application);
        registerModules();
    }

    public void init(Activity activity) {
        if (activity != null) {
            Q1ContextWrapper.setContext(activity.getApplication());
        }
        registerModules();
    }

    /**
     * The user module listens on the event bus and follows the activity lifecycle; both start
     * once, before the SDK's init publishes the privacy state.
     */
    private synchronized void registerModules() {
        if (modulesRegistered) {
            return;
        }
        modulesRegistered = true;
        ReceiverManager.sharedInstance().registerReceiver(new UserModuleReceiver());
        registerActivityCallback(new UserActivityCallback());
        registerUserPages();
    }

    /**
     * The user module's pages that have a window: UIManager.show(UiPages.X, args) builds it.
     */
    private static void registerUserPages() {
        UIManager ui = UIManager.getInstance();
        ui.register(UiPages.LOGIN, AccountLoginRegisterDialog.class);
        ui.register(UiPages.ACCOUNT_LOGIN, AccountLoginRegisterDialog.class);
        ui.register(UiPages.SWITCH_ACCOUNT, SwitchAccountDialog.class);
        ui.register(UiPages.CAPTCHA_INPUT, CaptchaVerifyDialog.class);
        ui.register(UiPages.CAPTCHA, BindPhoneCaptchaVerifyDialog.class);
        ui.register(UiPages.SLIDING_VERIFY, SlidingVerifyDialog.class);
        ui.register(UiPages.VISITOR_UPGRADE, VisitorUpgradeDialog.class);
        ui.register(UiPages.PASSWORD_SET_PAGE, UpdateOldPassDialog.class);
        ui.register(UiPages.ACCOUNT_SECURED_PAGE, UpdateOldPassDialog.class);
        ui.register(UiPages.MOBILE_BOUND_PAGE, SetAccountDialog.class);
        ui.register(UiPages.UPDATE_PASS, UpdatePassDialog.class);
        ui.register(UiPages.SET_PASSWORD, UpdatePassDialog.class);
        ui.register(UiPages.SET_PASSWORD_PAGE, SetPasswordDialog.class);
        ui.register(UiPages.VERIFY_PHONE, VerifyPhoneDialog.class);
        ui.register(UiPages.RETRIEVE_PASSWORD_PAGE, RetrievePasswordDialog.class);
        ui.register(UiPages.FORGET_PASSWORD, RetrievePasswordDialog.class);
        ui.register(UiPages.RETRIEVE_ACCOUNT_PAGE, RetrieveAccountDialog.class);
        ui.register(UiPages.FORGET_ACCOUNT, RetrieveAccountDialog.class);
    }

    public PropertiesManager getProperties() {
        return PropertiesManager.getInstance();
    }

    /**
     * Whether this build carries the feature behind the named Q1PlatformSDK method.
     */
    public boolean isSupport(String method) {
        if (method == null || TAPTAP_METHODS.contains(method)) {
            return false;
        }
        for (Method m : PluginManager.class.getDeclaredMethods()) {
            if (m.getName().equals(method) && Modifier.isPublic(m.getModifiers())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Role events (login, create, selectServer, upgrade) for the properties plugin.
     */
    public void report(String action, Map<String, Object> ext) {
        PropertiesManager.getInstance().customEvent(action, ext);
    }
    // endregion

    // region activity lifecycle

    public void attachBaseContext(Activity activity, Context newBase) {
        for (IActivityCallback callback : callbacks()) {
            callback.attachBaseContext(activity, newBase);
        }
    }

    public void onCreate() {
        for (IActivityCallback callback : callbacks()) {
            callback.onCreate();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        for (IActivityCallback callback : callbacks()) {
            callback.onCreate(savedInstanceState);
        }
    }

    public void onStart() {
        for (IActivityCallback callback : callbacks()) {
            callback.onStart();
        }
    }

    public void onRestart() {
        for (IActivityCallback callback : callbacks()) {
            callback.onRestart();
        }
    }

    public void onResume() {
        for (IActivityCallback callback : callbacks()) {
            callback.onResume();
        }
    }

    public void onPause() {
        for (IActivityCallback callback : callbacks()) {
            callback.onPause();
        }
    }

    public void onStop() {
        for (IActivityCallback callback : callbacks()) {
            callback.onStop();
        }
    }

    public void onDestroy() {
        for (IActivityCallback callback : callbacks()) {
            callback.onDestroy();
        }
    }

    public void onNewIntent(Intent intent) {
        for (IActivityCallback callback : callbacks()) {
            callback.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IActivityCallback callback : callbacks()) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        for (IActivityCallback callback : callbacks()) {
            callback.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (IActivityCallback callback : callbacks()) {
            callback.onConfigurationChanged(newConfig);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        for (IActivityCallback callback : callbacks()) {
            callback.onWindowFocusChanged(hasFocus);
        }
    }

    public void onBackPressed() {
        for (IActivityCallback callback : callbacks()) {
            callback.onBackPressed();
        }
    }
    // endregion

    // region application lifecycle

    public void onAppCreate(Application application) {
        init(application);
    }

    public void onAppAttachBaseContext(Application application, Context context) {
        Log.i(TAG, "onAppAttachBaseContext");
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    public void onTerminate(Application application) {
        Log.i(TAG, "onTerminate");
    }
    // endregion

    // region account (user module)

    private boolean privacyAgreed(String call) {
        if (Boolean.TRUE.equals(PrivacyContext.getInstance().getPrivacyState())) {
            return true;
        }
        SDKLogUtils.e(call + " ignored: the privacy policy has not been agreed");
        return false;
    }

    public void login() {
        if (privacyAgreed("login")) {
            CacheFactory.obtainUseCase(UserSessionUseCase.class).login(AccountItem.FROM_GAME);
        }
    }

    /**
     * Opens the account page, where a new account is registered.
     */
    public void register() {
        if (privacyAgreed("register")) {
            UIManager.getInstance().show(UiPages.ACCOUNT_LOGIN);
        }
    }

    public void logout() {
        CacheFactory.obtainUseCase(UserSessionUseCase.class).logout();
    }

    public void logout(LogoutType logoutType) {
        CacheFactory.obtainUseCase(UserSessionUseCase.class).logoutByType(logoutType == null ? LogoutType.DEFAULT : logoutType);
    }

    public void switchAccount() {
        if (privacyAgreed("switchAccount")) {
            CacheFactory.obtainUseCase(UserSessionUseCase.class).switchAccount2();
        }
    }

    public void authentication() {
        UIManager.getInstance().show(UiPages.REAL_NAME_AUTH, PageFrom.PAGE_FROM_GAME);
    }

    /**
     * 1 when the game requires real-name verification, else 0.
     */
    public int getIdAuth() {
        return CacheFactory.obtainUseCase(ConfigUseCase.class).needAuth() ? 1 : 0;
    }

    public int getRealNameStatus() {
        return UserData.getInstance().getUserInfo().getReadNameStatus();
    }

    public boolean isVisitor() {
        return UserData.getInstance().getUserInfo().isVisitor();
    }

    public void visitorUpgrade() {
        UIManager.getInstance().show(UiPages.VISITOR_UPGRADE, PageFrom.PAGE_FROM_GAME);
    }

    public void showUserCenter() {
        CacheFactory.obtainUseCase(LoginFlowUseCase.class).showUserCenter();
    }

    public synchronized void showRedPacket() {
        if (redPacketService == null) {
            redPacketService = new RedPacketServiceImpl();
        }
        redPacketService.requestRedPacketConfig();
    }

    /**
     * Shows the anti-addiction reminder.
     */
    public void showAddictionTip() {
        AddictionEntity entity = new AddictionEntity();
        entity.setType(1080);
        entity.setMsg(ResUtils.getString(R.string.q1_addiction));
        UIManager.getInstance().show(UiPages.ADDICTION_DIALOG, entity);
    }

    /**
     * Closes the SDK's windows and the game's activities.
     */
    public void exit() {
        UIManager.getInstance().releaseALl();
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (activity == null) {
            activity = Q1ContextWrapper.getTopActivity();
        }
        if (activity != null) {
            activity.finishAffinity();
        }
    }
    // endregion

    // region pay (pay module)

    public void pay(PayParams payParams) {
        if (payParams == null) {
            SDKLogUtils.e("pay ignored: no PayParams");
            return;
        }
        if (privacyAgreed("pay")) {
            CacheFactory.obtainUseCase(FreeUseCase.class).startPay(payParams);
        }
    }
    // endregion

    // region TapTap

    /**
     * Starts the TapTap SDK with the game's client id and token, as the TapTap login does.
     */
    public void thirdInit(Activity activity, ThirdEntity entity) {
        TapTapSdk.init(activity, new TapTapSdkOptions(entity.getClientId(), entity.getClientToken(), 0));
    }

    public void setMomentCallback(IQ1ThirdCallback callback) {
        this.momentCallback = callback;
    }

    public void setAchievementCallback(IQ1ThirdCallback callback) {
        this.achievementCallback = callback;
    }

    public void momentOpen() {
        momentUnavailable("momentOpen");
    }

    public void publish(PublishMetaData data) {
        momentUnavailable("publish");
    }

    public void fetchNotification() {
        momentUnavailable("fetchNotification");
    }

    public void closeWithTitle(String title, String content) {
        momentUnavailable("closeWithTitle");
    }

    public void close() {
        momentUnavailable("close");
    }

    public void setPreferredLanguage(TapTapLanguage language) {
        SDKLogUtils.i("setPreferredLanguage " + language + ": " + MSG_TAPTAP_MISSING);
    }

    public void setToastEnable(boolean enable) {
        SDKLogUtils.i("setToastEnable " + enable + ": " + MSG_TAPTAP_MISSING);
    }

    public void unlock(String achievementId) {
        achievementUnavailable(achievementId);
    }

    public void increment(String achievementId, int steps) {
        achievementUnavailable(achievementId);
    }

    public void showAchievements() {
        SDKLogUtils.i("showAchievements: " + MSG_TAPTAP_MISSING);
    }

    public void openScene(String sceneId) {
        SDKLogUtils.i("openScene " + sceneId + ": " + MSG_TAPTAP_MISSING);
    }

    public void openReview() {
        SDKLogUtils.i("openReview: " + MSG_TAPTAP_MISSING);
    }

    /**
     * TapTap's in-store update cannot run, so the game hears that no update took place.
     */
    public void updateGame(Activity activity, IQ1ThirdCallback callback) {
        SDKLogUtils.i("updateGame: " + MSG_TAPTAP_MISSING);
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * TapTap share: the game's Q1Callback hears that it failed.
     */
    public void openShare(Activity activity, ThirdShareInfo shareInfo) {
        CallbackManager.getInstance().onShareCallback(new ThirdShareResult(false, CODE_NOT_SUPPORTED, MSG_TAPTAP_MISSING));
    }

    private void momentUnavailable(String call) {
        SDKLogUtils.i(call + ": " + MSG_TAPTAP_MISSING);
        IQ1ThirdCallback callback = momentCallback;
        if (callback != null) {
            callback.onCallback(CODE_NOT_SUPPORTED, MSG_TAPTAP_MISSING);
        }
    }

    private void achievementUnavailable(String achievementId) {
        SDKLogUtils.i("achievement " + achievementId + ": " + MSG_TAPTAP_MISSING);
        IQ1ThirdCallback callback = achievementCallback;
        if (callback != null) {
            callback.onAchievementFailure(achievementId, CODE_NOT_SUPPORTED, MSG_TAPTAP_MISSING);
        }
    }
    // endregion
}
