// Stand-in for the QQ connect SDK's Tencent. It plays QQ on this host: QQ counts as installed and a
// login request is granted at once. The listener's onComplete gets, on the main thread, a JSON object
// like QQ's answer (ret 0, openid, access_token, pay_token, expires_in), each value derived from the
// app id and the requested scope.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class Tencent {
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

    /** Login answers through its listener directly, so there is no activity result to take. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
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
