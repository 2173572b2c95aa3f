/*
 * Tests WVJBWebViewClient directly on a WebView set as an activity's content. Calls from native
 * code wait until onPageFinished and then go out in order. Page messages pass through the __q1WVJB
 * interface's send method, reach registered handlers and are answered under their callbackId. A
 * page's response reaches a native callback once. After each step the main looper is idled so the
 * work the bridge posts there runs.
 */
package com.q1.sdk.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** The bridge the H5 pages and games rest on: what crosses it, in which order, and the answers. */
@RunWith(RobolectricTestRunner.class)
public class WVJBWebViewClientTest {

    /**
     * Field initialisers run in order: the view is built and attached, then the bridge wraps it,
     * then its shadow is taken.
     */
    private final WebView view = attached(new WebView(Robolectric.buildActivity(android.app.Activity.class).setup().get()));
    private final WVJBWebViewClient bridge = new WVJBWebViewClient(view);
    private final ShadowWebView shadow = Shadows.shadowOf(view);

    /** On a page on screen, as the bridge runs its messages through the view. */
    private static WebView attached(WebView view) {
        ((android.app.Activity) view.getContext()).setContentView(view);
        return view;
    }

    private void fromPage(String json) throws Exception {
        Object receiver = shadow.getJavascriptInterface("__q1WVJB");
        // The page talks to native code through send(String) on the interface registered as
        // __q1WVJB.
        Method send = receiver.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(receiver, json);
        // Idling the main looper runs whatever send posted before the test checks the result.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callsMadeBeforeThePageIsReadyWaitForItThenGoOutInOrder() {
        bridge.onPageStarted(view, "https://h5.q1sdk.test/", null);
        bridge.callHandler("triggerJSEvent", "first", null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Between onPageStarted and onPageFinished, nothing has been evaluated in the page yet.
        assertNull(shadow.getLastEvaluatedJavascript());

        bridge.onPageFinished(view, "https://h5.q1sdk.test/");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The queued call is flushed once the page finishes loading.
        assertTrue(shadow.getLastEvaluatedJavascript().contains("\"data\":\"first\""));

        bridge.callHandler("triggerJSEvent", "second", null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Once the page is ready, a new call goes out straight away.
        assertTrue(shadow.getLastEvaluatedJavascript().contains("\"data\":\"second\""));
    }

    @Test
    public void aPageCallReachesItsHandlerAndTheAnswerGoesBackUnderItsCallbackId() throws Exception {
        final Object[] got = new Object[1];
        bridge.registerHandler("close", (data, reply) -> {
            got[0] = data;
            reply.callback("done");
        });
        bridge.onPageFinished(view, "https://h5.q1sdk.test/");

        // The data field is itself a JSON string, which the bridge parses into the JSONObject
        // checked below.
        fromPage("{\"handlerName\":\"close\",\"data\":\"{\\\"a\\\":1}\",\"callbackId\":\"js_cb_7\"}");

        assertEquals(1, ((JSONObject) got[0]).getInt("a"));
        // The reply is evaluated in the page, carrying the page's callbackId as its responseId.
        String answer = shadow.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"responseId\":\"js_cb_7\"") && answer.contains("\"responseData\":\"done\""));
    }

    @Test
    public void thePagesAnswerReachesTheNativeCallbackOnce() throws Exception {
        final int[] calls = new int[1];
        bridge.onPageFinished(view, "https://h5.q1sdk.test/");
        // On a fresh bridge this first callback is expected under the id native_cb_1, which the
        // page messages below answer.
        bridge.callHandler("getInfo", null, data -> calls[0]++);

        fromPage("{\"responseId\":\"native_cb_1\",\"responseData\":1}");
        // The same response sent a second time must not call the callback again.
        fromPage("{\"responseId\":\"native_cb_1\",\"responseData\":1}");

        assertEquals(1, calls[0]);
    }
}
