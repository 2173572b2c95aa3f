/*
 * Turns on the same web settings from both constructors, so a page can run scripts and keep DOM
 * storage, is laid out at its own viewport width and scaled to fit the view, and has its text
 * decoded as UTF-8 when it names no encoding.
 */
package com.q1.sdk.common.ui.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The SDK's web view: scripts, DOM storage and wide viewports on, UTF-8 text.
 */
public class BcWebView extends WebView {

    public BcWebView(Context context) {
        super(context);
        setup();
    }

    public BcWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setup() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Works with the wide viewport above so the page first shows zoomed out to its full width.
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
