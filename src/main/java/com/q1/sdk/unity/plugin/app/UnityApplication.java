/*
 * Initialises UnityManager when the process's Application is created, then forwards
 * application-level creation, configuration and termination events to the parse adapter.
 */
package com.q1.sdk.unity.plugin.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.q1.sdk.unity.plugin.UnityManager;

/**
 * 游戏启动上下文
 *
 */
public class UnityApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        UnityManager.getParseAdapter().onAppConfigurationChanged(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UnityManager.init(this);
        // The adapter's attach-base-context hook runs here, after init, with the application
        // passed as both arguments, because the attachBaseContext override runs before
        // UnityManager.init and forwards nothing.
        UnityManager.getParseAdapter().onAppAttachBaseContext(this, this);
        UnityManager.getParseAdapter().onAppCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        UnityManager.getParseAdapter().onTerminate(this);
    }

}
