package com.q1.sdk.common.usecase;

import android.text.TextUtils;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.entity.ThirdShareInfo;
import com.q1.sdk.entity.ThirdShareResult;
import com.q1.sdk.plugin.callback.CallbackManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * For the share use cases: a thumbnail's bytes (WeChat takes them, QQ the URL), and the game's
 * part in the outcome of a share it started.
 */
final class ShareIntents {

    private ShareIntents() {
    }

    /** The thumbnail's bytes from its URL (on the calling thread), or null when there is none or it fails. */
    static byte[] fetch(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toByteArray();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A share the game started (source 2, set by Q1PlatformSDK.showShareDialog) also ends in the
     * game's Q1Callback.onShareCallback: code 0 on success, else the failure's code.
     */
    static InnerCallback<String> toGame(ThirdShareInfo info, final InnerCallback<String> callback) {
        if (info == null || info.getSource() != 2) {
            return callback;
        }
        return new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (callback != null) {
                    callback.onSuccess(data, msg);
                }
                CallbackManager.getInstance().onShareCallback(new ThirdShareResult(true, 0, msg));
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
                CallbackManager.getInstance().onShareCallback(new ThirdShareResult(false, code, msg));
            }
        };
    }
}
