package com.q1.sdk.host;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.Consumer;

/**
 * A web view whose page hears what the app hands it: each script (evaluateJavascript, a javascript: URL) also
 * goes to the page listener, which the host driver prints.
 */
@Implements(WebView.class)
public class DeviceWebView extends ShadowWebView {
    static Consumer<String> page;

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        tell(script);
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (url != null && url.startsWith("javascript:")) {
            tell(url);
        }
    }

    private static void tell(String script) {
        if (page != null) {
            page.accept(script);
        }
    }
}
