/*
 * Hosts the Unity player as the game's main activity, which UnityLaunchActivity opens once the
 * privacy agreement is accepted. Each lifecycle, window, configuration, new-intent,
 * activity-result and permission callback first runs the superclass version. It then forwards the
 * same arguments to the adapter from UnityManager.getParseAdapter(), so the adapter sees each
 * event after the framework has handled it. Pause, resume, focus and configuration events also
 * reach mUnityPlayer directly, before super runs.
 */
package com.q1.sdk.unity.plugin.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.unity.plugin.UnityManager;
import com.unity3d.player.UnityPlayerActivity;

/**
 * 游戏启动上下文activity
 *
 */
public class MainUnityActivity extends UnityPlayerActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The adapter is fetched while the activity is still being attached, before onCreate, so
        // UnityManager must already be initialised; UnityApplication.onCreate does that when it is
        // the app's Application class. Both this activity and the raw base context are passed.
        UnityManager.getParseAdapter().attachBaseContext(this,newBase);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UnityManager.getParseAdapter().onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UnityManager.getParseAdapter().onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UnityManager.getParseAdapter().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Unity learns of the new configuration first, then the framework, then the adapter.
        mUnityPlayer.configurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
        UnityManager.getParseAdapter().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered with Q1ContextWrapper before the adapter's onCreate, so it is
        // already set when that call runs.
        Q1ContextWrapper.setMainActivity(this);
        UnityManager.getParseAdapter().onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnityManager.getParseAdapter().onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        UnityManager.getParseAdapter().onDetachedFromWindow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls return this one rather than
        // the launch intent.
        setIntent(intent);
        UnityManager.getParseAdapter().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        mUnityPlayer.pause();
        super.onPause();
        UnityManager.getParseAdapter().onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UnityManager.getParseAdapter().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        UnityManager.getParseAdapter().onRestart();
    }

    @Override
    protected void onResume() {
        mUnityPlayer.resume();
        super.onResume();
        UnityManager.getParseAdapter().onResume();
    }

    @Override
    protected void onStart() {
        // The player is resumed here as well as in onResume, and paused in both onPause and
        // onStop.
        mUnityPlayer.resume();
        super.onStart();
        UnityManager.getParseAdapter().onStart();
    }

    @Override
    protected void onStop() {
        mUnityPlayer.pause();
        super.onStop();
        UnityManager.getParseAdapter().onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        mUnityPlayer.windowFocusChanged(hasFocus);
        super.onWindowFocusChanged(hasFocus);
        UnityManager.getParseAdapter().onWindowFocusChanged(hasFocus);
    }
}
