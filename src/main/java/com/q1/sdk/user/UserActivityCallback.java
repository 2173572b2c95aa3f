/*
 * Hooks the user module into host activity lifecycle events, forwarding each one it handles to
 * cached use cases and helpers obtained from CacheFactory. onResume, once the SDK config reports
 * it is initialised, creates the floating ball a single time per process and runs the age-based
 * anti-addiction check on every resume; onDestroy tears the same pieces down. Activity results fan
 * out to the QQ login, QQ share and image upload handlers, back presses go to the video helper,
 * and configuration changes go to the floating ball.
 */
package com.q1.sdk.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.usecase.QqShareUseCase;
import com.q1.sdk.common.usecase.UploadImageUseCase;
import com.q1.sdk.plugin.base.IActivityCallback;
import com.q1.sdk.pop.strategy.AgeStrategySign;
import com.q1.sdk.user.helper.AddictionTimerHelper;
import com.q1.sdk.user.login.FloatBallManager;
import com.q1.sdk.user.login.QqAuthManagerImpl;
import com.q1.sdk.video.VideoHelper;

/**
 * user模块的ActivityLifecycle回调
 */
public class UserActivityCallback implements IActivityCallback {

    /**
     * Static, so it outlives activity instances: the floating ball is created on the first resume
     * after config init, not once per activity.
     */
    private static boolean initialized;

    @Override
    public void attachBaseContext(Activity activity, Context newBase) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the QQ auth and QQ share handlers and the album pick of the upload.
        CacheFactory.obtainUseCase(QqAuthManagerImpl.class).onActivityResult(requestCode, resultCode, data);
        CacheFactory.obtainUseCase(QqShareUseCase.class).onActivityResult(requestCode, resultCode, data);
        CacheFactory.obtainUseCase(UploadImageUseCase.class).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        VideoHelper.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        CacheFactory.obtainUseCase(FloatBallManager.class).onConfigChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        //1.关闭定时器
        AddictionTimerHelper.getInstance().stopSchedule();
        //清空上传照片弹框
        CacheFactory.obtainUseCase(UploadImageUseCase.class).dismissImageDialog();
        //2.清除所有界面
        UIManager.getInstance().releaseALl();
        //隐藏插件悬浮球
        CacheFactory.obtainUseCase(FloatBallManager.class).dismissBall();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {
        //1.未初始化配置不做任何处理，否则首次进入时初始化悬浮球
        if (!CacheFactory.obtainUseCase(ConfigUseCase.class).checkInited()) {
            // Before config init nothing runs, not even the anti-addiction check, and initialized
            // stays false so the ball is created on a later resume.
            return;
        }
        if (!initialized) {
            CacheFactory.obtainUseCase(FloatBallManager.class).create();
            initialized = true;
        }
        //防沉迷
        AgeStrategySign strategy = new AgeStrategySign();
        // A fresh AgeStrategySign is created on every resume that passes the config check.
        strategy.onResume();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }
}
