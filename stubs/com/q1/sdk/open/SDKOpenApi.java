// Stand-in for the overseas SDK's entry point (SDKOpenApi): takes the start-up config and the
// application and activity lifecycle, and hands each to the stand-in services that use it (the link the
// game is opened with goes to the ext keys and to the attribution service).
package com.q1.sdk.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.ad.server.data.AdFunConfig;
import com.q1.sdk.common.config.CommonConfig;
import com.q1.sdk.common.config.FunctionConfig;
import com.q1.sdk.common.constants.FunctionConstants;
import com.q1.sdk.customer.server.ipm.AihelpCallback;

public class SDKOpenApi {

    public static void appInit(CommonConfig config, Application application) {
        Q1ContextWrapper.setContext(application);
        config.apply();
        SDKOpenCmpApi.startPrivacy(application);
        FunctionConfig ad = config.getFunctionConfig(FunctionConstants.AD);
        if (ad instanceof AdFunConfig) {
            SDKOpenAdApi.init((AdFunConfig) ad);
        }
        FunctionConfig customer = config.getFunctionConfig(FunctionConstants.CUSTOMER);
        if (customer != null) {
            Object callback = customer.getFunData();
            if (callback instanceof AihelpCallback) {
                SDKOpenCustomerApi.init((AihelpCallback) callback);
            }
        }
    }

    public static void onAppCreate(Application application) {
        Q1ContextWrapper.setContext(application);
    }

    public static void onAppAttachBaseContext(Application application) {
        Q1ContextWrapper.setContext(application);
    }

    public static void onAppConfigurationChanged(Application application, Configuration newConfig) {
    }

    public static void onTerminate(Application application) {
    }

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        if (activity != null) {
            Q1ContextWrapper.setContext(activity);
            keepExtKeys(activity.getIntent());
            SDKOpenAdApi.onOpenedWith(activity.getIntent() == null ? null : activity.getIntent().getData());
        }
    }

    public static void onStart() {
    }

    public static void onRestart() {
    }

    /** The first resume after start-up is the app session the attribution service counts. */
    public static void onResume() {
        SDKOpenAdApi.onSessionStart();
    }

    public static void onPause() {
    }

    public static void onStop() {
    }

    public static void onDestroy() {
    }

    public static void onBackPressed() {
    }

    public static void onConfigurationChanged(Configuration newConfig) {
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKOpenExpandApi.onActivityResult(requestCode, resultCode, data);
    }

    public static void onNewIntent(Intent intent) {
        keepExtKeys(intent);
        SDKOpenAdApi.onOpenedWith(intent == null ? null : intent.getData());
    }

    /** Opens a web page in the browser. */
    public static void openH5Url(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Activity activity = Q1ContextWrapper.getTopActivity();
        Context context = activity != null ? activity : Q1ContextWrapper.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            android.util.Log.w("SDKOpenApi", "no app opens " + url, e);
        }
    }

    /** The query parameters of the link the game was opened with are the ext keys SDKOpenCacheApi answers. */
    private static void keepExtKeys(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || data.isOpaque() || data.getQueryParameterNames().isEmpty()) {
            return;
        }
        org.json.JSONObject keys = new org.json.JSONObject();
        try {
            for (String name : data.getQueryParameterNames()) {
                keys.put(name, data.getQueryParameter(name));
            }
        } catch (org.json.JSONException e) {
            return;
        }
        Store.put("ext_keys", keys.toString());
    }
}
