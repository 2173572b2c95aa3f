package com.q1.sdk.free;

import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * The object a pay web page calls as "android": close the page, report the UnionPay result
 * (returns 1 when taken) and send an SDK event. The defaults only log; the page's host overrides
 * what it handles.
 */
public class DefaultJsObject {

    private static final String TAG = "Q1SDK_JsBridge";

    @JavascriptInterface
    public void close() {
        Log.i(TAG, "close");
    }

    @JavascriptInterface
    public int uppay(String result) {
        Log.i(TAG, "uppay: " + result);
        return 0;
    }

    @JavascriptInterface
    public void sdkEvent(String message, String event) {
        Log.i(TAG, "sdkEvent: " + message + ", " + event);
    }
}
