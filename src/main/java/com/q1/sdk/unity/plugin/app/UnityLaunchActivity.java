/*
 * Acts as a gate before the game: on each resume it checks for an active network, and without one
 * it shows a dialog whose button exits the process. With a network, it registers a callback with
 * Q1PlatformSDK once. When that callback reports the privacy choice, acceptance starts
 * MainUnityActivity and closes this screen, while refusal exits the process.
 */
package com.q1.sdk.unity.plugin.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.callback.DefaultCallback;
import com.q1.sdk.callback.Q1Callback;

/**
 * 游戏启动上下文activity
 *
 */
public class UnityLaunchActivity extends Activity {

    /**
     * Set on the first connected resume so the SDK callback is registered only once, however often
     * the activity resumes.
     */
    private boolean isInit = false;

    private static final String UNITY_MAIM_TYPE = "UNITY_MAIM_TYPE";
    private static final int UNITY_MAIM_NEW_TYPE = 1;
    private static final int UNITY_MAIM_OLD_TYPE = 2;

    private AlertDialog mNetDialog;

    private Q1Callback mCallback = new DefaultCallback() {
        @Override
        public void onAgreePriCallback(boolean agree) {
            super.onAgreePriCallback(agree);
            if (agree) {
                initGame();
            } else {
                // Declining ends the whole process with status 0, not just this activity.
                System.exit(0);
            }
        }
    };

    private void initGame() {
        startActivity(new Intent(UnityLaunchActivity.this, MainUnityActivity.class));
        // finish() removes the launch screen, so back navigation from the game does not return
        // here.
        finish();
    }

    private void showNormalDialog() {
        if (mNetDialog != null && mNetDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("联网失败");
        normalDialog.setMessage("无法获取网络连接，请确认网络开启后重进进入！");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                });
        mNetDialog = normalDialog.show();
    }

    /**
     * Returns false both when no active network is reported and when the lookup throws, so any
     * failure is treated as offline.
     */
    public boolean connected() {
        boolean isConnect = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                isConnect = true;
            }
        } catch (Exception e) {
            Log.e("NetWorkHelper:", e.getMessage());
        }
        return isConnect;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 判断是否联网
        if (connected()) {
            // 注册隐私协议回调
            if (!isInit) {
                isInit = true;
                Q1PlatformSDK.setQ1Callback(mCallback);
            }
        } else {
            // Every resume without a connection shows the dialog, unless it is already open; its
            // only button exits. isInit stays false in that case.
            showNormalDialog();
        }
    }

}
