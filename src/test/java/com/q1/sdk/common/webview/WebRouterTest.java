/*
 * Checks how WebRouter picks a page from the sdkUrlConfigParams in a URL. With sdk_openType 1 it
 * picks GAMES. With sdk_openType 2 it picks H5_LAYER or H5_ACTIVITY. A URL without the parameter
 * yields null params, and null routes to WEB.
 */
package com.q1.sdk.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebRouterTest {

    private static String withParams(String url, JSONObject params) {
        return url + (url.contains("?") ? "&" : "?") + "sdkUrlConfigParams=" + params;
    }

    @Test
    public void openLinkUrlsGoToTheGamesPage() throws Exception {
        JSONObject params = new JSONObject().put("sdk_closeable", true).put("sdk_screenType", 2).put("sdk_openType", 1);
        assertEquals(WebRouter.Page.GAMES, WebRouter.choose(WebRouter.configParams(withParams("https://h5.example.com/g?a=1", params))));
    }

    @Test
    public void openH5UrlsGoToALayerOrAnActivityByWindowType() throws Exception {
        JSONObject layer = new JSONObject().put("sdk_isFullScreen", false).put("sdk_windowType", 0).put("sdk_openType", 2);
        // The layer and page params differ in both sdk_isFullScreen and sdk_windowType.
        JSONObject page = new JSONObject().put("sdk_isFullScreen", true).put("sdk_windowType", 1).put("sdk_openType", 2);
        assertEquals(WebRouter.Page.H5_LAYER, WebRouter.choose(WebRouter.configParams(withParams("https://h5.example.com/p", layer))));
        assertEquals(WebRouter.Page.H5_ACTIVITY, WebRouter.choose(WebRouter.configParams(withParams("https://h5.example.com/p", page))));
    }

    @Test
    public void urlsWithoutParamsGoToThePlainWebPage() {
        assertNull(WebRouter.configParams("https://www.example.com/help"));
        // null, which is what configParams gives for a URL without the parameter, routes to the
        // plain web page.
        assertEquals(WebRouter.Page.WEB, WebRouter.choose(null));
    }
}
