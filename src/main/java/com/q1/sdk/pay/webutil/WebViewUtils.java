/*
 * Configures a WebView for the pay pages: JavaScript with automatic window opening, DOM storage
 * and database, no HTTP cache, file access, zoom, a wide viewport and an SDK tag appended to the
 * user agent. setupWebView calls appendUserAgent, so each gets its own patch check.
 */
package com.q1.sdk.pay.webutil;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;

public class WebViewUtils {
  // Robust hot-patch hook
  public static ChangeQuickRedirect changeQuickRedirect;

  public static void setupWebView(WebView webView) {
    if (PatchProxy.proxy(new Object[]{webView},null, changeQuickRedirect, true, 382, new Class[]{WebView.class}, Void.TYPE).isSupported) {
      return;
    }
    // A null view is skipped here, but appendUserAgent has no such check and needs a non-null
    // view.
    if (webView == null) {
      return;
    }
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    // Every page is fetched from the network, so no stale cached copy is ever shown.
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setDomStorageEnabled(true);
    webSettings.setDatabaseEnabled(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setSupportZoom(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    webSettings.setUseWideViewPort(true);
    appendUserAgent(webView);
    webSettings.setSavePassword(false);
  }

  public static void appendUserAgent(WebView webView) {
    if (PatchProxy.proxy(new Object[]{webView},null, changeQuickRedirect, true, 383, new Class[]{WebView.class}, Void.TYPE).isSupported) {
      return;
    }
    String userAgentString = webView.getSettings().getUserAgentString();
    // The tag is appended to whatever string is current, so calling this twice appends it twice.
    webView.getSettings().setUserAgentString(userAgentString + "; Q1SDK/3.20.1.2506");
  }
}
