package com.q1.sdk.common.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.ui.weight.BcWebView;
import com.q1.sdk.common.utils.log.Q1LogUtils;

/**
 * The bridge client of the SDK's web pages: web links stay in the view, any other scheme (app
 * links, tel:, market:) is handed to the app that handles it.
 */
public class BcWebViewClient extends WVJBWebViewClient {
    private final Activity activity;

    public BcWebViewClient(Activity activity, BcWebView webView) {
        super(webView);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (activity == null || activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "no app for " + url);
            return true;
        }
        activity.startActivity(intent);
        return true;
    }
}
