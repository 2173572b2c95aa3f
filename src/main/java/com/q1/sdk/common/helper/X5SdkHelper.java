/*
 * Initializes the Tencent X5 web engine at startup and sends URL-opening requests either to the
 * X5-based web screen or to the default web screen. initX5SDK stores in the static mInitX5 flag
 * whether the engine reported itself usable. Both openUrl overloads read that flag together with
 * the web loading type from GameConfigRepository, so X5 is chosen only after a successful
 * initialization callback.
 */
package com.q1.sdk.common.helper;

import android.app.Activity;
import android.util.Log;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.GamesWebActivity;
import com.q1.sdk.common.webview.X5WebActivity;
import com.tencent.smtt.sdk.QbSdk;

public class X5SdkHelper {

    /**
     * Written only by the pre-init callback, so it stays false until the engine reports isX5 true;
     * any openUrl call made before that falls back to GamesWebActivity.
     */
    private static boolean mInitX5;

    public static void initX5SDK() {
        try {
            // Probing the class first sends a build without the X5 library into the catch blocks
            // instead of failing later. ClassNotFoundException reaches the Exception branch and
            // linkage errors such as NoClassDefFoundError reach the Error branch, so startup
            // continues either way.
            Class.forName("com.tencent.smtt.sdk.QbSdk");
            // Lets the engine core be fetched over mobile data as well as Wi-Fi.
            QbSdk.setDownloadWithoutWifi(true);
            QbSdk.initX5Environment(CacheFactory.<ContextRepository>obtainRepository(
                    ContextRepository.class).getApplicationContext(), new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean isX5) {
                    mInitX5 = isX5;
                    Q1LogUtils.i(Q1Tag.Q1_OTHER, "QbSdk X5SDK预初始化结束 isX5:" + isX5);
                }

                @Override
                public void onCoreInitFinished() {
                    Q1LogUtils.i(Q1Tag.Q1_OTHER, "QbSdk X5SDK内核初始化完成");
                }
            });
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "QbSdk X5SDK集成异常, " + e.getMessage());
        } catch (Error e) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "QbSdk X5SDK集成错误, " + e.getMessage());
        }
    }

    public static void openUrl(String url, boolean isGamesWeb, int callbackImg) {

        Activity activity = CacheFactory.<ContextRepository>obtainRepository(
                ContextRepository.class).getActivity();
        GameConfigRepository configRepository = CacheFactory.obtainRepository(GameConfigRepository.class);
        final int webLoadingType = configRepository.getSdkConfig().getWebLoadingType();
        Log.e("Q1SDK_SDK", "openUrl webLoadingType:" + webLoadingType +",mInitX5:" +mInitX5);
        // X5 is used only when the config value is exactly 1 and initialization succeeded; for
        // example, type 1 with mInitX5 still false opens GamesWebActivity.
        if (webLoadingType == 1 && mInitX5) {
            X5WebActivity.launch(activity, url, isGamesWeb, callbackImg);
        } else {
            GamesWebActivity.launch(activity, url, isGamesWeb, callbackImg);
        }
    }

    /**
     * Makes the same choice as the shorter overload, but isOpenSDKWeb true forces
     * GamesWebActivity. noNavBar and navBarColor reach only GamesWebActivity, because the X5
     * launch takes no such arguments.
     */
    public static void openUrl(String url, boolean isGamesWeb, boolean noNavBar, int navBarColor,
                             int callbackImg, boolean isOpenSDKWeb) {

        Activity activity = CacheFactory.<ContextRepository>obtainRepository(
                ContextRepository.class).getActivity();
        GameConfigRepository configRepository = CacheFactory.obtainRepository(GameConfigRepository.class);
        final int webLoadingType = configRepository.getSdkConfig().getWebLoadingType();
        if (webLoadingType == 1 && mInitX5 && !isOpenSDKWeb) {
            X5WebActivity.launch(activity, url, isGamesWeb, callbackImg);
        } else {
            GamesWebActivity.launch(activity, url, isGamesWeb, noNavBar, navBarColor, callbackImg);
        }
    }
}
