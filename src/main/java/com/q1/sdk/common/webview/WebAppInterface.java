/*
 * Keeps one process-wide link to the H5 page that is currently attached: its web view, its bridge
 * client and a close action. attach replaces any earlier page and exposes PageApi to the page's
 * JavaScript as "q1sdk". detach clears the link only for the same web view. The three fields are
 * guarded by the instance lock. triggerEvent and PageApi.finish copy them under the lock, then
 * work outside it by posting to the web view's thread.
 */
package com.q1.sdk.common.webview;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.H5Callback;
import com.q1.sdk.callback.OtherCallbackManager;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import org.json.JSONObject;

/**
 * The link between the game and the H5 game page on screen. The page calls
 * {@code q1sdk.trackEvent(name, params)} and {@code q1sdk.finish()} (passed on to the game's
 * H5Callback); the game's events reach the page as the bridge handler "triggerJSEvent" with
 * {eventName, msg}.
 */
public class WebAppInterface {
    static final String JS_NAME = "q1sdk";

    /**
     * These three fields are always set or cleared together under the instance lock.
     */
    private Runnable closer;
    private WebView webView;
    private WVJBWebViewClient bridge;

    private WebAppInterface() {
    }

    public static WebAppInterface getInstance() {
        return Holder.INSTANCE;
    }

    @SuppressLint("AddJavascriptInterface")
    synchronized void attach(WebView webView, WVJBWebViewClient bridge, Runnable closer) {
        this.closer = closer;
        this.webView = webView;
        this.bridge = bridge;
        webView.addJavascriptInterface(new PageApi(), JS_NAME);
    }

    synchronized void detach(WebView webView) {
        // The identity check keeps a late detach from an older page from clearing a newer page
        // attached since.
        if (this.webView == webView) {
            this.closer = null;
            this.webView = null;
            this.bridge = null;
        }
    }

    /**
     * Sends an event of the game to the H5 page on screen; without a page it is dropped.
     */
    public void triggerEvent(final String type, final String extra) {
        final WVJBWebViewClient target;
        final WebView view;
        // Both fields are copied in one locked step, so they belong to the same attach; the lock
        // is not held while posting.
        synchronized (this) {
            target = bridge;
            view = webView;
        }
        if (target == null || view == null) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "triggerEvent " + type + ": no H5 page open");
            return;
        }
        // The event is built and sent on the web view's thread, where callHandler then runs.
        view.post(new Runnable() {
            @Override
            public void run() {
                JSONObject event = new JSONObject();
                try {
                    event.put("eventName", type);
                    // A null extra is sent as an empty string; for example, triggerEvent("pay",
                    // null) sends {"eventName":"pay","msg":""}.
                    event.put("msg", extra == null ? "" : extra);
                } catch (Exception ignored) {
                }
                target.callHandler("triggerJSEvent", event, null);
            }
        });
    }

    private final class PageApi {
        @JavascriptInterface
        public void trackEvent(String eventName, String params) {
            H5Callback callback = OtherCallbackManager.getInstance().getH5Callback();
            if (callback != null) {
                callback.onTrackEvent(eventName, params);
            }
        }

        @JavascriptInterface
        public void finish() {
            H5Callback callback = OtherCallbackManager.getInstance().getH5Callback();
            if (callback != null) {
                callback.onFinish();
            }
            // The game's H5Callback is told first; the page is closed only if one is still
            // attached.
            final Runnable close;
            final WebView view;
            synchronized (WebAppInterface.this) {
                close = closer;
                view = webView;
            }
            if (close != null && view != null) {
                view.post(close);
            }
        }
    }

    /**
     * The holder class creates the singleton lazily and thread-safely, on the first call to
     * getInstance().
     */
    private static final class Holder {
        private static final WebAppInterface INSTANCE = new WebAppInterface();
    }
}
