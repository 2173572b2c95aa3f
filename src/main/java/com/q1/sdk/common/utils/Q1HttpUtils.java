/*
 * Sends a GET to a url and only logs whether it succeeded. Callers get no result back.
 */
package com.q1.sdk.common.utils;

import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.net.httpconnection.callback.ResponseCallback;
import com.q1.common.util.HttpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.HashMap;

/**
 * Fire-and-forget requests (e.g. ad click pings): a GET whose answer is only logged.
 */
public final class Q1HttpUtils {
    /**
     * The single instance is created eagerly and holds no state.
     */
    private static final Q1HttpUtils INSTANCE = new Q1HttpUtils();

    private Q1HttpUtils() {
    }

    public static Q1HttpUtils sharedInstance() {
        return INSTANCE;
    }

    public void execute(final String url) {
        // A null or empty url is ignored without any log.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The request carries no parameters. Both outcomes are only logged with the url, and a
        // failure also logs its code.
        HttpUtils.get(url, new HashMap<String, Object>(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Q1LogUtils.d(Q1Tag.Q1_HTTP, "ping " + url + " ok");
            }

            @Override
            public void onFailure(int code, Throwable e) {
                Q1LogUtils.w(Q1Tag.Q1_HTTP, "ping " + url + " failed (" + code + ")");
            }
        });
    }
}
