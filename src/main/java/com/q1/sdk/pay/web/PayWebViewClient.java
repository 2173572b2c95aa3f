/*
 * Supplies WebView page callbacks that, after the Robust patch check, keep the default behaviour,
 * except that a load error replaces the page with a retry link. onLoadResource, onPageStarted and
 * onPageFinished only defer to WebViewClient.
 */
package com.q1.sdk.pay.web;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;

public class PayWebViewClient extends WebViewClient {
  // Robust hot-patch hook
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override // android.webkit.WebViewClient
  public void onLoadResource(WebView webView, String url) {
    if (PatchProxy.proxy(new Object[]{webView,url},this, changeQuickRedirect, false, 403, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onLoadResource(webView, url);
  }

  @Override // android.webkit.WebViewClient
  public void onPageFinished(WebView webView, String url) {
    if (PatchProxy.proxy(new Object[]{webView,url},this, changeQuickRedirect, false, 401, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onPageFinished(webView, url);
  }

  @Override // android.webkit.WebViewClient
  public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    if (PatchProxy.proxy(new Object[]{webView,url,favicon},this, changeQuickRedirect, false, 400, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onPageStarted(webView, url, favicon);
  }

  /**
   * Uses the older callback that reports errors by int code and failing URL.
   */
  @Override // android.webkit.WebViewClient
  public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    if (PatchProxy.proxy(new Object[]{webView,new Integer(errorCode),description,failingUrl},this, changeQuickRedirect, false, 402, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onReceivedError(webView, errorCode, description, failingUrl);
    // show a retry link pointing back at the failed page
    String safeUrl = failingUrl == null ? null : TextUtils.htmlEncode(failingUrl);
    // No base URL is given, so the link points at the absolute failing URL and tapping it loads
    // that page again in this WebView.
    webView.loadDataWithBaseURL(null, "<br><br><br><br><center><h2><a href='" + safeUrl + "'>你的网络不给力啊，轻击重试！</a></h2></center>", "text/html", "UTF-8", null);
  }
}
