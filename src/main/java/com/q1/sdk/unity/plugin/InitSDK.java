/*
 * Lifecycle contract that a platform parser must also implement. It receives Application-level
 * events and the host Activity's callbacks, including the results of activity launches and
 * permission requests. UnityManager.init calls initApp once the parser is chosen, and
 * getParseAdapter() hands the parser out through this interface so callers can forward the
 * remaining callbacks.
 */
package com.q1.sdk.unity.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface InitSDK {
    void initApp(Application application);

    void attachBaseContext(Activity activity, Context base);

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    //配置文件改变
    void onConfigurationChanged(Configuration newConfig);

    void onAppCreate(Application application);

    void onAppAttachBaseContext(Application application, Context base);

    void onAppConfigurationChanged(Application application, Configuration newConfig);

    void onTerminate(Application application);

    void onBackPressed();

    void onWindowFocusChanged(boolean hasFocus);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
