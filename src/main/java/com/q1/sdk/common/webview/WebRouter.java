/*
 * Routes a URL to one of four page kinds, based on the JSON in its sdkUrlConfigParams query
 * parameter. configParams extracts and parses that JSON, or yields null. choose maps it to a Page.
 * openWebView fills in defaults (fullScreen false, screenType 2), then calls the opener for that
 * page. Missing or unreadable parameters always end in the plain WebActivity.
 */
package com.q1.sdk.common.webview;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.WebHelper;
import com.q1.sdk.common.helper.X5SdkHelper;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import org.json.JSONObject;

/**
 * Opens a URL in the page its sdkUrlConfigParams query parameter asks for:
 * <ul>
 * <li>sdk_openType 1 (openLink, H5 games): the games page through X5SdkHelper, with
 * sdk_closeable and sdk_screenType;</li>
 * <li>sdk_openType 2 (openH5Url): sdk_windowType 0 a layer over the game, otherwise an H5
 * activity, with sdk_isFullScreen and sdk_screenType;</li>
 * <li>no (readable) parameters: the plain web activity.</li>
 * </ul>
 */
public class WebRouter {

    /**
     * GAMES opens through X5SdkHelper, H5_LAYER and H5_ACTIVITY through WebHelper, and WEB through
     * WebActivity.
     */
    enum Page {GAMES, H5_LAYER, H5_ACTIVITY, WEB}

    private WebRouter() {
    }

    public static WebRouter getInstance() {
        return Holder.INSTANCE;
    }

    public void openWebView(String url) {
        if (TextUtils.isEmpty(url)) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "WebRouter: empty url");
            return;
        }
        // Null when the parameter is absent or unreadable; the lines below handle null.
        JSONObject params = configParams(url);
        Page page = choose(params);
        Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, "WebRouter: " + page + " <- " + url);
        // Without params, or with the keys missing, the defaults are fullScreen false and
        // screenType 2. For the WEB page, screenType becomes WebActivity's orientation, so 2 gives
        // SENSOR_LANDSCAPE.
        boolean fullScreen = params != null && params.optBoolean("sdk_isFullScreen", false);
        int screenType = params == null ? 2 : params.optInt("sdk_screenType", 2);
        switch (page) {
            case GAMES:
                // params is non-null here because choose returns GAMES only for non-null params. A
                // missing sdk_closeable means no close button.
                X5SdkHelper.openUrl(url, params.optBoolean("sdk_closeable", false), screenType);
                break;
            case H5_LAYER:
                // The last argument carries the window type choose picked: 0 for the layer, 1 for
                // the activity.
                WebHelper.openH5Url(url, fullScreen, screenType, 0);
                break;
            case H5_ACTIVITY:
                WebHelper.openH5Url(url, fullScreen, screenType, 1);
                break;
            default:
                // The activity may be null; WebActivity.start then only logs. The plain page never
                // goes full screen, whatever sdk_isFullScreen says.
                Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
                WebActivity.launch(activity, url, false, screenType);
                break;
        }
    }

    static Page choose(JSONObject params) {
        if (params == null) {
            return Page.WEB;
        }
        // A missing sdk_openType reads as 0 and gives WEB. For example, {"sdk_openType":2} with no
        // sdk_windowType reads window type 1 and gives H5_ACTIVITY.
        switch (params.optInt("sdk_openType", 0)) {
            case 1:
                return Page.GAMES;
            case 2:
                return params.optInt("sdk_windowType", 1) == 0 ? Page.H5_LAYER : Page.H5_ACTIVITY;
            default:
                return Page.WEB;
        }
    }

    /**
     * The JSON of the URL's sdkUrlConfigParams parameter, or null.
     */
    static JSONObject configParams(String url) {
        try {
            // getQueryParameter returns the percent-decoded value. It throws for opaque URIs such
            // as "mailto:x", and the catch below turns that into null.
            String value = Uri.parse(url).getQueryParameter("sdkUrlConfigParams");
            if (value == null) {
                int at = url.indexOf("sdkUrlConfigParams=");
                if (at < 0) {
                    return null;
                }
                // The fallback takes the raw, undecoded text from after the marker to the end of
                // the URL, including anything that follows the JSON.
                value = url.substring(at + "sdkUrlConfigParams=".length());
            }
            return new JSONObject(value);
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "WebRouter: unreadable sdkUrlConfigParams: " + e);
            return null;
        }
    }

    /**
     * The holder class creates the singleton lazily and thread-safely, on the first call to
     * getInstance().
     */
    private static final class Holder {
        private static final WebRouter INSTANCE = new WebRouter();
    }
}
