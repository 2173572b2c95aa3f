package com.q1.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.androidx.lifecycle.Observer;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.enums.InitEnum;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.ui.ConfirmAndCancelMvpDialog;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.core.module.InitObserver;
import com.q1.sdk.core.module.privacy.PrivacyContext;
import com.q1.sdk.entity.SdkConfig;
import com.q1.sdk.entity.SdkTypeEnum;
import com.q1.sdk.plugin.callback.CallbackManager;

import java.lang.ref.WeakReference;

/**
 * The SDK's core state: the game's configuration (environment, callback, edition), where the
 * game started it from, the game activity and its window focus. Init registers the game's
 * callback, turns config and environment events into callbacks, and starts the privacy consent.
 */
public class Q1Sdk {

    private static final String TAG = "Q1SDK_Core";
    private static volatile Q1Sdk sInstance;

    private SdkConfig config = new SdkConfig.Builder().build();
    private InitEnum initEnum = InitEnum.FROM_APPLICATION;
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private boolean hasWindowFocus;
    private boolean observing;
    private String updateUrl;
    private String updateInfo;

    public static Q1Sdk sharedInstance() {
        if (sInstance == null) {
            synchronized (Q1Sdk.class) {
                if (sInstance == null) {
                    sInstance = new Q1Sdk();
                }
            }
        }
        return sInstance;
    }

    public void setInitEnum(InitEnum initEnum) {
        this.initEnum = initEnum;
    }

    public InitEnum getInitEnum() {
        return initEnum;
    }

    public void init(SdkConfig sdkConfig) {
        if (sdkConfig != null) {
            config = sdkConfig;
        }
        Log.i(TAG, "init from " + initEnum + ", environment " + config.getEnvironment());
        GameConfigRepository gameConfig = CacheFactory.obtainRepository(GameConfigRepository.class);
        gameConfig.setSdkConfig(config);
        // Builder.callback only stores the callback; it is registered here.
        Q1Callback callback = config.getCallback();
        if (callback != null) {
            gameConfig.addQ1Callback(callback);
            InitObserver.registerPrivacyStateObserverSticky(callback);
        }
        observeEvents();
        gameConfig.setSdkInit(true);
        // the config answer reaches the game as onInit and onGetConfigCallback (observeEvents)
        CacheFactory.obtainRepository(ConfigRepository.class).loadConfig();
        Context context = Q1ContextWrapper.getContext();
        Application application = context == null ? null
                : (Application) context.getApplicationContext();
        PrivacyContext.getInstance().start(application);
    }

    /**
     * Config results (as onInit; ConfigRepository tells onGetConfigCallback) and environment changes
     * reach the game's callbacks.
     */
    private synchronized void observeEvents() {
        if (observing) {
            return;
        }
        observing = true;
        LiveDataBus.get().with(BusForeverConstant.Config.onConfigState, Boolean.class)
                .observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean success) {
                        boolean ok = success != null && success;
                        CallbackManager.getInstance().onInit(ok ? 0 : -1, ok ? "初始化成功" : "初始化失败");
                    }
                });
        LiveDataBus.get().with(BusForeverConstant.Config.onChangeEnvironment)
                .observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        CallbackManager.getInstance().onChangeEnvironment();
                    }
                });
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        Activity current = activity.get();
        return current != null ? current : CacheFactory.obtainRepository(ContextRepository.class).getActivity();
    }

    /**
     * Switches the server environment (see GameConfigRepository); the modules and the game
     * are told through BusForeverConstant.Config.onChangeEnvironment.
     */
    public void setEnvironment(int environment) {
        if (environment == config.getEnvironment()) {
            return;
        }
        config = new SdkConfig.Builder()
                .webLoadingType(config.getWebLoadingType())
                .isNeedPrivacyPolicy(config.isNeedPrivacyPolicy())
                .environment(environment)
                .callback(config.getCallback())
                .logcat(config.isLogcat())
                .loginType(config.getLoginType())
                .logLevel(config.getLogLevel())
                .needToutiao(config.isNeedToutiao())
                .payType(config.getPayType())
                .sdkType(config.getSdkTypeEnum())
                .pid(config.getPid())
                .build();
        CacheFactory.obtainRepository(GameConfigRepository.class).setSdkConfig(config);
        LiveDataBus.get().with(BusForeverConstant.Config.onChangeEnvironment).setValue(environment);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        this.hasWindowFocus = hasFocus;
    }

    public boolean hasWindowFocus() {
        return hasWindowFocus;
    }

    /**
     * A copy of the configuration, so the caller cannot change the SDK's own.
     */
    public SdkConfig convertConfig() {
        return config.cloneConfig();
    }

    /**
     * Whether a channel SDK (not the platform's own) is running.
     */
    public boolean isChannelSDK() {
        SdkTypeEnum type = config.getSdkTypeEnum();
        return type != null && type != SdkTypeEnum.Glacier;
    }

    /**
     * Asks the player to update the app: confirming downloads and installs the apk at
     * downloadUrl; a forced update cannot be put off.
     */
    public void showUpdateApkDialog(final String downloadUrl, String updateInfo, final boolean isForce) {
        if (TextUtils.isEmpty(downloadUrl)) {
            Log.w(TAG, "showUpdateApkDialog: no download url");
            return;
        }
        this.updateUrl = downloadUrl;
        this.updateInfo = updateInfo;
        String message = TextUtils.isEmpty(updateInfo) ? "发现新版本，是否立即更新？" : updateInfo;
        // A forced update shows no cancel button.
        UIManager.getInstance().show(CommonUIWindow.ConfirmAndCancelDialog, message, "立即更新",
                "稍后再说", !isForce,
                new ConfirmAndCancelMvpDialog.OnConfirmAndCancelClickListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        // the update window downloads and installs, showing the progress
                        UIManager.getInstance().show(CommonUIWindow.UpdateApkDialog, downloadUrl,
                                String.valueOf(downloadUrl.hashCode()), isForce);
                    }

                    @Override
                    public void onCancelClick(View v) {
                        Log.i(TAG, "update put off");
                    }
                });
    }

    /**
     * Shows the update offered last again (see the three-argument form).
     */
    public void showUpdateApkDialog(boolean isForce) {
        if (TextUtils.isEmpty(updateUrl)) {
            Log.w(TAG, "showUpdateApkDialog: no update known");
            return;
        }
        showUpdateApkDialog(updateUrl, updateInfo, isForce);
    }
}
