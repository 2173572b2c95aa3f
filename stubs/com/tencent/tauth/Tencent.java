// Stand-in for the QQ connect SDK's Tencent. It plays QQ on this host: QQ counts as installed and a
// login request is granted at once. The listener's onComplete gets, on the main thread, a JSON object
// like QQ's answer (ret 0, openid, access_token, pay_token, expires_in), each value derived from the
// app id and the requested scope. A share (shareToQQ, shareToQzone) opens the SDK's AssistActivity for a
// result (REQUEST_QQ_SHARE, REQUEST_QZONE_SHARE), which plays QQ's share screen; its answer comes back to the
// app's onActivityResult, and onActivityResultData hands it to the share's listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.common.AssistActivity;
import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class Tencent {
    public static final String ACTION_SHARE_TO_QQ = "shareToQQ";
    public static final String ACTION_SHARE_TO_QZONE = "shareToQzone";
    private static final long EXPIRES_IN_SECONDS = 7776000L;
    private static boolean sPermissionGranted;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        if (appId == null || appId.isEmpty() || context == null) {
            return null;
        }
        return new Tencent(appId);
    }

    public static void resetTargetAppInfoCache() {
        // Nothing is cached about the QQ app here.
    }

    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }

    /**
     * A share's answer: cancelled, or QQ's answer (ret 0 complete, else an error). Login answers through its
     * listener directly, so there is no activity result of it to take.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != Constants.REQUEST_QQ_SHARE && requestCode != Constants.REQUEST_QZONE_SHARE || listener == null) {
            return false;
        }
        String answer = data == null ? null : data.getStringExtra(AssistActivity.KEY_RESPONSE);
        if (resultCode != Activity.RESULT_OK || answer == null) {
            listener.onCancel();
            return true;
        }
        try {
            JSONObject json = new JSONObject(answer);
            if (json.optInt("ret", -1) == 0) {
                listener.onComplete(json);
            } else {
                listener.onError(new UiError(json.optInt("ret"), json.optString("msg"), answer));
            }
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "json error", answer));
        }
        return true;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, ACTION_SHARE_TO_QQ, Constants.REQUEST_QQ_SHARE);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, ACTION_SHARE_TO_QZONE, Constants.REQUEST_QZONE_SHARE);
    }

    private static void share(Activity activity, Bundle params, String action, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AssistActivity.class).setAction(action)
                .putExtras(params == null ? new Bundle() : params), requestCode);
    }

    public boolean isQQInstalled(Context context) {
        return true;
    }

    public int login(Activity activity, final IUiListener listener, Map<String, Object> params) {
        if (activity == null || listener == null) {
            return -1;
        }
        Object scope = params == null ? null : params.get(Constants.KEY_SCOPE);
        final Object answer;
        if (!sPermissionGranted) {
            answer = new UiError(-1, "permission not granted", "setIsPermissionGranted(true) was not called");
        } else {
            answer = grant(scope == null ? "all" : scope.toString());
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer instanceof UiError) {
                listener.onError((UiError) answer);
            } else {
                listener.onComplete(answer);
            }
        });
        return 0;
    }

    private Object grant(String scope) {
        try {
            String openId = digest("openid|" + appId).substring(0, 32).toUpperCase();
            JSONObject json = new JSONObject();
            json.put("ret", 0);
            json.put("openid", openId);
            json.put("access_token", digest("token|" + appId + "|" + scope).substring(0, 32).toUpperCase());
            json.put("pay_token", digest("pay|" + appId + "|" + openId).substring(0, 32).toUpperCase());
            json.put("expires_in", EXPIRES_IN_SECONDS);
            json.put("scope", scope);
            json.put("msg", "");
            return json;
        } catch (JSONException e) {
            return new UiError(-6, "json error", e.getMessage());
        }
    }

    private static String digest(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
