/*
 * Starts the apk download on a given DownloadManager, and finds the apk's size with a HEAD
 * request. The size request runs on a new thread named q1-apk-length. Its outcome is posted
 * through the shared main-looper handler, so the callback runs on the main thread.
 */
package com.q1.sdk.common.usecase;

import android.os.Handler;
import android.os.Looper;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.download.DownloadManager;
import com.q1.sdk.common.download.OnUpdateStatusChangeListener;
import com.q1.sdk.common.usecase.interf.IUseCase;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The apk update: starting the download with a listener, and asking the apk's size.
 */
public class UpdateApkUseCase implements IUseCase {
    /**
     * Bound to the main looper when the use case is created; used only to post getApkLength's
     * answer.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Downloads url (versionTag names the version, so a finished download is reused) and installs it. */
    public void setOnUpdateStatusChangeListener(DownloadManager downloadManager, String url, String versionTag,
                                                OnUpdateStatusChangeListener listener) {
        // With no manager the call does nothing, and the listener is never called.
        if (downloadManager == null) {
            return;
        }
        // The listener and the install flag are set on the manager before start is called.
        downloadManager.setOnUpdateStatusChangeListener(listener)
                .setInstallWhenDownloadFinish(true)
                .start(url, versionTag);
    }

    /** The apk's size in bytes from a HEAD request, answered on the main thread. */
    public void getApkLength(final String url, final InnerCallback<Long> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // -1 means no length. It stays -1 after an error or a non-2xx answer, and
                // getContentLengthLong also gives -1 when the server sends no Content-Length
                // header.
                long length = -1;
                String error = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("HEAD");
                    connection.setConnectTimeout(10_000);
                    connection.setReadTimeout(10_000);
                    int code = connection.getResponseCode();
                    // Any 2xx counts as an answer: 204 / 100 is 2, while 304 / 100 is 3 and gives
                    // the error "HTTP 304".
                    if (code / 100 == 2) {
                        length = connection.getContentLengthLong();
                    } else {
                        error = "HTTP " + code;
                    }
                } catch (Exception e) {
                    error = e.toString();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final long result = length;
                final String message = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        // A length of 0 is a success. A 200 answer without Content-Length leaves
                        // result at -1 and message null, so it fails as "unknown length".
                        if (result >= 0) {
                            callback.onSuccess(result, "");
                        } else {
                            callback.onFailure(-1, message == null ? "unknown length" : message);
                        }
                    }
                });
            }
        }, "q1-apk-length").start();
    }
}
