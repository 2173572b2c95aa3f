/*
 * Carries handler calls and answers between native code and a web page's script. A native call
 * becomes a JSON message whose answer callback, if any, is parked under a fresh id in
 * responseCallbacks; the message waits in startupQueue while a page is loading, or is posted to
 * the page. onPageFinished injects the script and flushes the queue. Page messages arrive through
 * MessageReceiver, are reposted to the view's thread, and onMessage either completes a parked
 * callback or runs a registered handler whose reply travels back the same way.
 */
package com.q1.sdk.common.webview;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A two-way message bridge between native handlers and the web page.
 * <p>
 * Once a page has loaded, a script is put into it that defines
 * {@code window.WebViewJavascriptBridge} with {@code callHandler(name, data, callback)} and
 * {@code registerHandler(name, handler)}; functions waiting in {@code window.WVJBCallbacks} are
 * called with it and a {@code WebViewJavascriptBridgeReady} event is fired. Messages travel as
 * JSON: from the page through a JavaScript interface object, to the page through
 * {@code evaluateJavascript}. Calls made before the page is ready are queued.
 */
public class WVJBWebViewClient extends WebViewClient {
    /**
     * The injected script calls send on this object, so the name here and in BRIDGE_JS must stay
     * the same.
     */
    private static final String JS_OBJECT = "__q1WVJB";
    /**
     * The script returns early when the bridge object already exists, so injecting twice into one
     * document is harmless; page-side callback ids ("js_cb_N") live in the page, apart from the
     * native ids.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(msg,cb){if(cb){var id='js_cb_'+(uid++);callbacks[id]=cb;msg.callbackId=id;}"
            + JS_OBJECT + ".send(JSON.stringify(msg));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){if(typeof d==='function'){cb=d;d=null;}send({handlerName:n,data:d},cb);},"
            + "_handleMessageFromNative:function(msg){"
            + "if(msg.responseId){var c=callbacks[msg.responseId];if(c){c(msg.responseData);delete callbacks[msg.responseId];}return;}"
            + "var r=function(){};if(msg.callbackId){var cid=msg.callbackId;r=function(data){send({responseId:cid,responseData:data});};}"
            + "var h=handlers[msg.handlerName];if(h){h(msg.data,r);}else{r(null);}}};"
            + "var cbs=window.WVJBCallbacks;delete window.WVJBCallbacks;"
            + "if(cbs){for(var i=0;i<cbs.length;i++){cbs[i](window.WebViewJavascriptBridge);}}"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    /**
     * Native code that answers a call from the page (or receives the page's answer).
     */
    public interface WVJBHandler {
        /**
         * data has already been unwrapped by value(); a handler that never calls jsCallback leaves
         * the page's callback waiting.
         */
        void request(Object data, WVJBResponseCallback jsCallback);
    }

    /**
     * Carries an answer back to the other side.
     */
    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    private final WebView webView;
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    /**
     * Non-null while a page is loading: created here and in onPageStarted, cleared in
     * onPageFinished; messages sent meanwhile wait in it.
     */
    private List<JSONObject> startupQueue = new ArrayList<>();
    /**
     * Pre-incremented, so the first native callback id is native_cb_1.
     */
    private long uniqueId;
    private boolean logging;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WVJBWebViewClient(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new MessageReceiver(), JS_OBJECT);
    }

    /**
     * Logs every message that crosses the bridge.
     */
    public void enableLogging() {
        logging = true;
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        if (handlerName != null && handler != null) {
            // A second registration under the same name replaces the first.
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Calls a handler the page registered; its answer reaches responseCallback.
     */
    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            if (data != null) {
                message.put("data", data);
            }
            if (responseCallback != null) {
                // Ids grow per client: first native_cb_1, then native_cb_2; the callback stays in
                // the map until the page answers with that id as responseId.
                String callbackId = "native_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "callHandler " + handlerName + " error: " + e);
            return;
        }
        queueOrSend(message);
    }

    /**
     * Calls a handler the page registered, without data; the page's answer is handed to handler.
     */
    public void callHandler(String handlerName, final WVJBHandler handler) {
        // The page's answer becomes the handler's data; whatever the handler replies is discarded.
        callHandler(handlerName, null, handler == null ? null : new WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                handler.request(data, new WVJBResponseCallback() {
                    @Override
                    public void callback(Object ignored) {
                    }
                });
            }
        });
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every URL is left to the view; subclasses such as BcWebViewClient decide otherwise.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Injected after every finished load, because a newly loaded document no longer has the
        // previous page's window objects.
        view.evaluateJavascript(BRIDGE_JS, null);
        List<JSONObject> queued = startupQueue;
        // Nulling the queue switches queueOrSend to direct sending for the rest of this page.
        startupQueue = null;
        if (queued != null) {
            for (JSONObject message : queued) {
                dispatch(message);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A queue is created only when none exists, so messages already waiting in it are kept.
        if (startupQueue == null) {
            startupQueue = new ArrayList<>();
        }
    }

    private void queueOrSend(JSONObject message) {
        if (startupQueue != null) {
            startupQueue.add(message);
        } else {
            dispatch(message);
        }
    }

    private void dispatch(JSONObject message) {
        if (logging) {
            Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, "bridge -> page: " + message);
        }
        // message.toString() is a JSON object literal and therefore valid JavaScript as the
        // argument.
        final String script = "WebViewJavascriptBridge._handleMessageFromNative(" + message.toString() + ");";
        // Posting runs evaluateJavascript on the view's thread, whatever thread called
        // callHandler.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    /**
     * Handles one message from the page on the main thread: an answer to a native call, or a
     * call of a native handler.
     */
    private void onMessage(String json) {
        if (logging) {
            Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, "bridge <- page: " + json);
        }
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "bad bridge message: " + json);
            return;
        }
        String responseId = message.optString("responseId", null);
        // A message carrying responseId is an answer to a native call, never a call itself.
        if (responseId != null) {
            // remove makes each callback fire at most once; an unknown or repeated id is ignored.
            WVJBResponseCallback callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.callback(value(message, "responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        WVJBResponseCallback reply = new WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                // Calls made without a callback get no answer.
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    // A null result is sent as JSON null so that the key stays present in the
                    // answer.
                    response.put("responseData", data == null ? JSONObject.NULL : data);
                } catch (Exception ignored) {
                }
                // queueOrSend rather than dispatch, so a reply made while a new page is loading
                // waits for it.
                queueOrSend(response);
            }
        };
        String handlerName = message.optString("handlerName", "");
        WVJBHandler handler = handlers.get(handlerName);
        if (handler == null) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "no native handler: " + handlerName);
            // An unknown handler still answers null, so the page's callback is not left pending.
            reply.callback(null);
            return;
        }
        handler.request(value(message, "data"), reply);
    }

    /**
     * The field as JSONObject, JSONArray, String, Number or Boolean; null when absent.
     */
    private static Object value(JSONObject message, String key) {
        Object value = message.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            // A string holding JSON text, e.g. "{\"a\":1}", is parsed into a JSONObject; anything
            // else, including "[oops", which fails to parse, is returned unchanged.
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    Object parsed = new JSONTokener(text).nextValue();
                    if (parsed instanceof JSONObject || parsed instanceof JSONArray) {
                        return parsed;
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return value;
    }

    private final class MessageReceiver {
        @JavascriptInterface
        public void send(final String json) {
            // JavascriptInterface methods run on a background thread of the view; posting moves
            // onMessage onto the view's main thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    onMessage(json);
                }
            });
        }
    }
}
