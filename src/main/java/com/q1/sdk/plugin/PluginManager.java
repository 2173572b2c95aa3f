/*
 * Acts as a process-wide singleton that the platform facade calls into. Both init overloads and
 * onAppCreate register the user module's receiver, lifecycle callback and dialog pages once,
 * guarded by a flag. Each activity and application lifecycle event is then fanned out, in
 * registration order, to a snapshot of the registered callbacks. Login, register, switchAccount
 * and pay go ahead only after the privacy policy has been agreed, while the other account calls
 * and all TapTap calls are forwarded directly. The red packet service is created on first use and
 * kept.
 */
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
import com.taptap.sdk.achievement.TapTapAchievement;
import com.taptap.sdk.achievement.TapTapAchievementCallback;
import com.taptap.sdk.achievement.TapTapAchievementResult;
import com.q1.sdk.user.ui.addiction.AddictionDialog;
import com.q1.sdk.user.ui.auth.IdCardLockedDialog;
import com.q1.sdk.user.ui.auth.PayAuthenticationDialog;
import com.q1.sdk.user.ui.auth.RealNameAuthDialog;
import com.q1.sdk.user.ui.auth.RealNameReauthHintDialog;
import com.q1.sdk.user.ui.visitor.VisitorFreeHintDialog;
import com.taptap.sdk.core.TapTapLanguage;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.moment.TapTapMoment;
import com.taptap.sdk.moment.model.PublishMetaData;
import com.taptap.sdk.review.TapTapReview;
import com.taptap.sdk.share.TapTapShare;
import com.taptap.sdk.update.TapTapUpdate;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The hub behind Q1PlatformSDK: it hands the activity lifecycle to the modules' registered
 * callbacks, the account calls to the user module, pay to the pay module, the properties to
 * PropertiesManager, the role reports to the properties plugin and the TapTap features
 * (achievements, moments, review, TapTap share and update) to the TapTap SDK.
 */
public class PluginManager {

    private static final String TAG = "Q1SDK_PluginManager";
    /**
     * Result code put into ThirdShareResult when the user cancels a TapTap share; a successful
     * share uses 0.
     */
    private static final int CODE_SHARE_CANCEL = -1;

    /**
     * volatile so that a thread reading the field in sharedInstance's unlocked first check sees a
     * fully constructed object.
     */
    private static volatile PluginManager sInstance;

    /**
     * Guarded by its own monitor; dispatch works on copies taken by callbacks(), never on this
     * list directly.
     */
    private final List<IActivityCallback> activityCallbacks = new ArrayList<>();
    /**
     * Read and written only inside the synchronized registerModules, so it needs no volatile.
     */
    private boolean modulesRegistered;
    /**
     * Null until the first showRedPacket call, then kept and reused.
     */
    private RedPacketServiceImpl redPacketService;

    public static PluginManager sharedInstance() {
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check stops two threads that both passed the first check from each creating an instance.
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
                // A callback counts as already registered when it is the same object or has the
                // same runtime class, so registering a second new UserActivityCallback keeps only
                // the first one.
                if (registered == callback || registered.getClass() == callback.getClass()) {
                    return;
                }
            }
            activityCallbacks.add(callback);
        }
    }

    private List<IActivityCallback> callbacks() {
        synchronized (activityCallbacks) {
            // The copy lets a callback register another one during dispatch without a
            // ConcurrentModificationException; a callback added that way first receives the next
            // event.
            return new ArrayList<>(activityCallbacks);
        }
    }

    public void init(Application application) {
        Q1ContextWrapper.setContext(application);
        registerModules();
    }

    public void init(Activity activity) {
        // A null activity leaves the context wrapper untouched but still registers the modules.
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
        // Application and activity init can both run, for example onAppCreate followed by
        // init(activity); the flag makes the second call a no-op, so the receiver is not
        // registered twice.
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
        // Several keys point to the same dialog class, for example LOGIN, ACCOUNT_LOGIN,
        // ACCOUNT_FILL and LOGIN_MAIN all open AccountLoginRegisterDialog.
        UIManager ui = UIManager.getInstance();
        ui.register(UiPages.LOGIN, AccountLoginRegisterDialog.class);
        ui.register(UiPages.ACCOUNT_LOGIN, AccountLoginRegisterDialog.class);
        ui.register(UiPages.SWITCH_ACCOUNT, SwitchAccountDialog.class);
        ui.register(UiPages.CAPTCHA_INPUT, CaptchaVerifyDialog.class);
        ui.register(UiPages.CAPTCHA, BindPhoneCaptchaVerifyDialog.class);
        ui.register(UiPages.SLIDING_VERIFY, SlidingVerifyDialog.class);
        ui.register(UiPages.VISITOR_UPGRADE, VisitorUpgradeDialog.class);
        ui.register(UiPages.REAL_NAME_AUTH, RealNameAuthDialog.class);
        ui.register(UiPages.REAL_NAME_AUTH_PAGE, RealNameAuthDialog.class);
        ui.register(UiPages.PAY_AUTHENTICATION, PayAuthenticationDialog.class);
        ui.register(UiPages.ACCOUNT_LOCKED, IdCardLockedDialog.class);
        ui.register(UiPages.ID_CARD_BLOCK_PAGE, IdCardLockedDialog.class);
        ui.register(UiPages.REAL_NAME_REAUTH_HINT, RealNameReauthHintDialog.class);
        ui.register(UiPages.ADDICTION_DIALOG, AddictionDialog.class);
        ui.register(UiPages.VISITOR_HINT_PAGE, VisitorUpgradeDialog.class);
        ui.register(UiPages.VISITOR_FREE_HINT, VisitorFreeHintDialog.class);
        ui.register(UiPages.BIND_PHONE, com.q1.sdk.user.ui.pwd.BindPhoneDialog.class);
        ui.register(UiPages.BIND_MOBILE_PAGE, com.q1.sdk.user.ui.pwd.BindMobileDialog.class);
        ui.register(UiPages.BIND_ACCOUNT_EXIST, com.q1.sdk.user.ui.pwd.BindAccountExistDialog.class);
        ui.register(UiPages.BIND_PHONE_ALERT, com.q1.sdk.user.ui.small.BindPhoneAlertDialog.class);
        ui.register(UiPages.RED_PACKET_UNAVAILABLE, com.q1.sdk.user.ui.NoRoleDialog.class);
        ui.register(UiPages.PHONE_LOGIN, com.q1.sdk.user.ui.PhoneLoginDialog.class);
        ui.register(UiPages.ACCOUNT_LIST, com.q1.sdk.user.ui.AccountListDialog.class);
        ui.register(UiPages.CAPTCHA_HELP, com.q1.sdk.user.ui.CaptchaHelpDialog.class);
        ui.register(UiPages.THIRD_LOGIN, com.q1.sdk.user.ui.OtherWayLoginDialog.class);
        ui.register(UiPages.OTHER_WAY_LOGIN, com.q1.sdk.user.ui.OtherWayLoginDialog.class);
        ui.register(UiPages.SHARE_ACCOUNT_LOGIN, com.q1.sdk.user.ui.ShareAccountLoginDialog.class);
        ui.register(UiPages.LOGIN_POLICY_PAGE, com.q1.sdk.user.ui.LoginPolicyDialog.class);
        ui.register(UiPages.ACCOUNT_FILL, AccountLoginRegisterDialog.class);
        ui.register(UiPages.LOGIN_MAIN, AccountLoginRegisterDialog.class);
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
        // Returns the shared PropertiesManager instance on every call; no per-instance copy is
        // kept here.
        return PropertiesManager.getInstance();
    }

    /**
     * Whether this build carries the feature behind the named Q1PlatformSDK method.
     */
    public boolean isSupport(String method) {
        if (method == null) {
            return false;
        }
        // getDeclaredMethods lists only methods declared in PluginManager itself, with any
        // parameter list. isSupport("pay") is true, isSupport("callbacks") is false because that
        // method is private, and isSupport("toString") is false because it is inherited from
        // Object.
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
        // The action and map are passed through as they are.
        PropertiesManager.getInstance().customEvent(action, ext);
    }
    // endregion

    // region activity lifecycle

    public void attachBaseContext(Activity activity, Context newBase) {
        // Each lifecycle method below follows this same pattern: iterate a snapshot in
        // registration order, and an exception thrown by one callback propagates, so the callbacks
        // after it are not called.
        for (IActivityCallback callback : callbacks()) {
            callback.attachBaseContext(activity, newBase);
        }
    }

    /**
     * The no-argument and Bundle overloads are dispatched separately; each callback receives only
     * the overload that was actually called.
     */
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
        // Application startup goes through the same one-time module registration as init.
        init(application);
    }

    public void onAppAttachBaseContext(Application application, Context context) {
        // Only logs; the callbacks are not notified of this event.
        Log.i(TAG, "onAppAttachBaseContext");
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        // Application configuration changes reach the same activity callbacks as an activity's
        // onConfigurationChanged.
        onConfigurationChanged(newConfig);
    }

    public void onTerminate(Application application) {
        // Only logs; the callbacks are not notified of this event.
        Log.i(TAG, "onTerminate");
    }
    // endregion

    // region account (user module)

    private boolean privacyAgreed(String call) {
        // A null privacy state counts as not agreed, because only Boolean.TRUE passes this test;
        // when the check fails, the refused call's name is logged.
        if (Boolean.TRUE.equals(PrivacyContext.getInstance().getPrivacyState())) {
            return true;
        }
        SDKLogUtils.e(call + " ignored: the privacy policy has not been agreed");
        return false;
    }

    public void login() {
        if (privacyAgreed("login")) {
            // The request is tagged as coming from the game.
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
        // Neither logout overload checks privacy, so a session can still be ended without consent.
        CacheFactory.obtainUseCase(UserSessionUseCase.class).logout();
    }

    public void logout(LogoutType logoutType) {
        // A null type falls back to LogoutType.DEFAULT.
        CacheFactory.obtainUseCase(UserSessionUseCase.class).logoutByType(logoutType == null ? LogoutType.DEFAULT : logoutType);
    }

    public void switchAccount() {
        if (privacyAgreed("switchAccount")) {
            CacheFactory.obtainUseCase(UserSessionUseCase.class).switchAccount2();
        }
    }

    public void authentication() {
        // Opens the real-name page marked as opened from the game; there is no privacy check here.
        UIManager.getInstance().show(UiPages.REAL_NAME_AUTH, PageFrom.PAGE_FROM_GAME);
    }

    /**
     * 1 when the game requires real-name verification, else 0.
     */
    public int getIdAuth() {
        // For example, a config where needAuth() is true returns 1.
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
        // The method is synchronized, so calls from two threads still create only one service;
        // every call asks for the red packet config again.
        if (redPacketService == null) {
            redPacketService = new RedPacketServiceImpl();
        }
        redPacketService.requestRedPacketConfig();
    }

    /**
     * Shows the anti-addiction reminder.
     */
    public void showAddictionTip() {
        // The entity is the argument the addiction dialog page is built from, and its message
        // comes from the q1_addiction string resource.
        AddictionEntity entity = new AddictionEntity();
        entity.setType(1080);
        entity.setMsg(ResUtils.getString(R.string.q1_addiction));
        UIManager.getInstance().show(UiPages.ADDICTION_DIALOG, entity);
    }

    /**
     * Closes the SDK's windows and the game's activities.
     */
    public void exit() {
        // The SDK's own windows are released first, before the activities that host them are
        // finished.
        UIManager.getInstance().releaseALl();
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (activity == null) {
            // Used only when the context repository holds no activity.
            activity = Q1ContextWrapper.getTopActivity();
        }
        if (activity != null) {
            // finishAffinity finishes this activity and the activities below it in the same task
            // that share its affinity.
            activity.finishAffinity();
        }
    }
    // endregion

    // region pay (pay module)

    public void pay(PayParams payParams) {
        // A null order is logged and dropped before the privacy check is reached.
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
     * Starts the TapTap SDK with the game's client id and token, as the TapTap login does; the
     * achievement toasts follow the game's enableToast.
     */
    public void thirdInit(Activity activity, ThirdEntity entity) {
        // entity is dereferenced straight away, so it must be non-null.
        TapTapSdk.init(activity, new TapTapSdkOptions(entity.getClientId(), entity.getClientToken(), 0));
        TapTapAchievement.setToastEnable(entity.isEnableToast());
    }

    public void setMomentCallback(IQ1ThirdCallback callback) {
        // Passing null clears TapTap's moment callback; otherwise the method reference forwards
        // each event to the game's onCallback.
        TapTapMoment.setCallback(callback == null ? null : callback::onCallback);
    }

    public void setAchievementCallback(final IQ1ThirdCallback callback) {
        // null unregisters; otherwise the adapter forwards success and failure to the game's
        // callback unchanged.
        TapTapAchievement.registerCallback(callback == null ? null : new TapTapAchievementCallback() {
            @Override
            public void onAchievementSuccess(int code, TapTapAchievementResult result) {
                callback.onAchievementSuccess(code, result);
            }

            @Override
            public void onAchievementFailure(String achievementId, int errorCode, String errorMessage) {
                callback.onAchievementFailure(achievementId, errorCode, errorMessage);
            }
        });
    }

    public void momentOpen() {
        TapTapMoment.open();
    }

    public void publish(PublishMetaData data) {
        TapTapMoment.publish(data);
    }

    public void fetchNotification() {
        TapTapMoment.fetchNotification();
    }

    public void closeWithTitle(String title, String content) {
        TapTapMoment.closeWithConfirmWindow(title, content);
    }

    public void close() {
        TapTapMoment.close();
    }

    public void setPreferredLanguage(TapTapLanguage language) {
        TapTapSdk.updateLanguage(language);
    }

    public void setToastEnable(boolean enable) {
        TapTapAchievement.setToastEnable(enable);
    }

    public void unlock(String achievementId) {
        TapTapAchievement.unlock(achievementId);
    }

    public void increment(String achievementId, int steps) {
        TapTapAchievement.increment(achievementId, steps);
    }

    public void showAchievements() {
        TapTapAchievement.showAchievements();
    }

    public void openScene(String sceneId) {
        TapTapMoment.openScene(sceneId);
    }

    public void openReview() {
        TapTapReview.openReview();
    }

    /**
     * TapTap's in-store update; the game hears when it does not go ahead.
     */
    public void updateGame(Activity activity, final IQ1ThirdCallback callback) {
        // The lambda is TapTap's cancel hook, so the game is told only when the update is
        // cancelled; a null callback is allowed.
        TapTapUpdate.updateGame(activity, () -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    /**
     * TapTap share: the game's Q1Callback hears how it ended.
     */
    public void openShare(Activity activity, ThirdShareInfo shareInfo) {
        // shareInfo must be non-null. The result is not returned to the caller; it goes to
        // CallbackManager, which passes it on to the game.
        TapTapShare.share(activity, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getFooter_image_urls(),
                shareInfo.getHashtag_ids(), shareInfo.getGroup_label_id(), new TapTapCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Success is reported with code 0 and the string TapTap returns.
                        CallbackManager.getInstance().onShareCallback(new ThirdShareResult(true, 0, result));
                    }

                    @Override
                    public void onFail(TapTapException exception) {
                        // Failure carries TapTap's own error code and message.
                        CallbackManager.getInstance().onShareCallback(
                                new ThirdShareResult(false, exception.getCode(), exception.getMessage()));
                    }

                    @Override
                    public void onCancel() {
                        // Cancel is reported as failed, with CODE_SHARE_CANCEL (-1) and the
                        // message "cancel".
                        CallbackManager.getInstance().onShareCallback(new ThirdShareResult(false, CODE_SHARE_CANCEL, "cancel"));
                    }
                });
    }
    // endregion
}
