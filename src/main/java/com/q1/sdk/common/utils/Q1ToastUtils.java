package com.q1.sdk.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.utils.log.Q1LogUtils;

/**
 * Short messages to the user, shown on the main thread.
 */
public final class Q1ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Q1ToastUtils() {
    }

    /** Shows the text; empty text shows nothing. */
    public static void showTips(Activity activity, final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final Context context = activity != null ? activity : Q1ContextWrapper.getContext();
        if (context == null) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "toast without context: " + msg);
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    /** Shows a message that came from the server as it is. */
    public static void showServerTips(Activity activity, String msg) {
        showTips(activity, msg);
    }

    /** Shows the error with its code and logs the code and error text. */
    public static void showTipsAndReport(Activity activity, ToastCode code) {
        if (code == null) {
            return;
        }
        Q1LogUtils.e(Q1Tag.Q1_OTHER, "error " + code.errorCode + ": " + code.errorMsg);
        showTips(activity, code.format());
    }
}
