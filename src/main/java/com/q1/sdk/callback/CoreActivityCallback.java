package com.q1.sdk.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.q1.sdk.Advertiser;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.AppRepository;
import com.q1.sdk.common.repository.ContextRepository;

/**
 * The core module's part of the game activity's lifecycle: it keeps the scheme and data of the
 * intent the game was opened with (a deep link, e.g. from an ad), which the role login later
 * hands to the link handlers, and hands the lifecycle to the ad SDKs (Advertiser).
 */
public class CoreActivityCallback implements com.q1.sdk.plugin.base.IActivityCallback {

    @Override
    public void attachBaseContext(Activity activity, Context newBase) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (activity != null) {
            keepLink(activity.getIntent());
            Advertiser.getInstance().onCreate();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
        Advertiser.getInstance().onResume();
    }

    @Override
    public void onPause() {
        Advertiser.getInstance().onPause();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        Advertiser.getInstance().onDestroy();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        keepLink(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    private void keepLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return;
        }
        AppRepository app = CacheFactory.obtainRepository(AppRepository.class);
        app.setScheme(data.getScheme());
        app.setIntentData(data.toString());
    }
}
