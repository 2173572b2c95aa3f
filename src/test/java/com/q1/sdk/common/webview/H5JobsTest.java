/*
 * Sends the H5, web and H5-game events through the Unity host and checks what appears on screen.
 * This covers the activity or fragment layer chosen, the URL loaded with its appended
 * sdkUrlConfigParams, and scheme launches as printed to the host's output. It also covers page
 * calls coming back to Unity and Unity events going out to the page over the bridge. Host output
 * is kept in out so intents can be checked. Page-side calls are made by reflection on the
 * registered JavaScript interface, or with the host's page commands.
 */
package com.q1.sdk.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.webkit.WebView;

import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.RestH5GameDataOuterClass.RestH5GameData;
import com.q1.sdk.unity.plugin.app.MainUnityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

/** The H5/web and H5-game jobs, from Unity's event to the page on screen and the page's events back. */
@RunWith(UnityHostRunner.class)
public class H5JobsTest {
    /**
     * Keeps the host's printed output; the scheme checks look for the launched intent in it.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private UnityHost host;

    @Before
    public void boot() {
        host = new UnityHost(new PrintStream(out));
        host.boot();
        host.exec("agree");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void h5UrlsOpenAsPageOrLayerAndSchemesOpenWeChat() {
        host.exec("X_01_00_09_00002 ReqH5Data { url: \"https://h5.q1sdk.test/p?a=1\" screenType: 1 windowType: 1 }");
        // screenType 1 with windowType 1 opens a full activity rather than a layer.
        assertTrue(host.topActivity() instanceof H5WebViewActivity);
        String loaded = Shadows.shadowOf(((WebActivity) host.topActivity()).webView).getLastLoadedUrl();
        // The config params are joined with & because the URL already has a query; this job sets
        // sdk_openType to 2.
        assertTrue(loaded, loaded.startsWith("https://h5.q1sdk.test/p?a=1&sdkUrlConfigParams="));
        assertTrue(loaded, loaded.contains("\"sdk_openType\":2"));
        // The page is closed so that the next job's top activity is the Unity activity again.
        host.topActivity().finish();

        host.exec("X_01_00_09_00005 ReqH5Data { url: \"https://h5.q1sdk.test/layer\" windowType: 0 }");
        // windowType 0 opens the page as a GamesWebFragment laid over the Unity activity.
        assertTrue(host.topActivity() instanceof MainUnityActivity);
        assertTrue(topFragment(host.topActivity()) instanceof GamesWebFragment);

        host.exec("X_01_00_09_00003 ReqSchemeUrlData { scheme: \"q1wx\" data { key: \"programId\" value: \"gh_1\" } }");
        // The programId becomes the username in the weixin deep link of the VIEW intent the host
        // prints.
        assertTrue(out.toString(), out.toString().contains("(intent android.intent.action.VIEW weixin://dl/business/?username=gh_1"));
        // a start-page parameter that is not key=value cancels the launch
        host.exec("X_01_00_09_00003 ReqSchemeUrlData { scheme: \"q1wx\" data { key: \"programId\" value: \"gh_2\" } data { key: \"programParam\" value: \"level\" } }");
        assertFalse(out.toString().contains("username=gh_2"));
    }

    @Test
    public void anH5GameTalksToUnityAndHearsItsEvents() throws Exception {
        host.exec("X_01_01_07_00006 ReqH5GameData { url: \"https://h5.q1sdk.test/game\" }");
        GamesWebFragment game = (GamesWebFragment) topFragment(host.topActivity());
        // The fragment's root view is a container whose first child is the WebView.
        WebView page = (WebView) ((android.view.ViewGroup) game.getView()).getChildAt(0);
        Object api = Shadows.shadowOf(page).getJavascriptInterface(WebAppInterface.JS_NAME);

        // Called as the page would call it; settle delivers the resulting message to Unity.
        call(api, "trackEvent", "level", "{\"n\":3}");
        host.settle();
        RestH5GameData event = host.lastReceived(EventCode.X_01_01_07_00006).getBaseData().getResultData().unpack(RestH5GameData.class);
        // Tracked events arrive with isFinish false and carry the name and raw JSON params
        // unchanged.
        assertFalse(event.getIsFinish());
        assertEquals("level", event.getEventName());
        assertEquals("{\"n\":3}", event.getParams());

        // once the page has loaded, the game's events reach it through the bridge
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, "https://h5.q1sdk.test/game");
        // Sent after the page finished loading, so it is evaluated at once as a triggerJSEvent
        // call rather than queued.
        host.exec("X_01_01_09_00024 ReqH5Data { event: \"pause\" message: \"now\" }");
        String script = Shadows.shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"handlerName\":\"triggerJSEvent\"") && script.contains("\"eventName\":\"pause\""));

        host.exec("X_01_01_07_00007");
        // This event hides the game's fragment without removing it.
        assertTrue(Q1PlatformSDK.webFragment.isHidden());

        call(api, "finish");
        host.settle();
        BaseObj finish = host.lastReceived(EventCode.X_01_01_07_00006);
        // The page's finish call reaches Unity under the same event code, with isFinish true.
        assertTrue(finish.getBaseData().getResultData().unpack(RestH5GameData.class).getIsFinish());

        host.exec("X_01_01_07_00008 ReqH5GameData { url: \"https://h5.q1sdk.test/game2\" screenType: 2 }");
        // screenType 2 opens the H5 game as an activity, which registers the same JavaScript
        // interface.
        assertTrue(host.topActivity() instanceof GamesWebActivity);
        assertNotNull(Shadows.shadowOf(((WebActivity) host.topActivity()).webView).getJavascriptInterface(WebAppInterface.JS_NAME));
    }

    @Test
    public void thePagesShareButtonOpensTheShareDialogAndWeChatGetsItsLink() {
        host.exec("X_01_00_09_00002 ReqH5Data { url: \"https://h5.q1sdk.test/news\" screenType: 2 windowType: 1 }");
        WebView page = ((WebActivity) host.topActivity()).webView;
        // The host's page commands mark the page as loaded and then push a bridge message into it,
        // as the page would.
        host.exec("page loaded");
        host.exec("page send {\"handlerName\":\"triggerNativeEvent\",\"data\":{\"eventName\":\"thirdShare\","
                + "\"msg\":{\"link\":\"https://www.q1sdk.test/news/1\",\"title\":\"t\",\"description\":\"d\"}}}");
        assertTrue(host.texts().contains("微信好友"));

        host.exec("click 微信好友");
        assertTrue(ShadowLog.getLogsForTag("WXAPIStandIn").stream().anyMatch(l -> l.msg.contains("link https://www.q1sdk.test/news/1, title t, description d")));
        // The page is told of the share's success through the bridge.
        assertTrue(Shadows.shadowOf(page).getLastEvaluatedJavascript().contains("shareSuccess"));
    }

    private static Fragment topFragment(Activity activity) {
        // Pending transactions are run first so that a fragment committed just before is found in
        // the content container.
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void call(Object api, String name, String... args) throws Exception {
        // Builds an all-String signature matching the number of arguments: two arguments look up a
        // method taking (String, String).
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = api.getClass().getMethod(name, types);
        // The interface class need not be public, so access checks are turned off before invoking.
        method.setAccessible(true);
        method.invoke(api, (Object[]) args);
    }
}
