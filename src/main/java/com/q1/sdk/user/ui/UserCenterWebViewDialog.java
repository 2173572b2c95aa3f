/*
 * Shows a URL given to the constructor in a WebView inside a user-center dialog, with a back
 * button that calls back(). init sets the back button's padding from whether the device is an
 * emulator and from the screen orientation, then calls initWebView. initWebView sets the WebView
 * options and adds a user-agent token. It keeps http and https links inside the view and hands
 * other schemes to the system as view intents. Finally it clears cookies and loads the URL with a
 * passport-session header. That header goes only with this first load; links followed later are
 * loaded without it.
 */
package com.q1.sdk.user.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.ui.base.UserCenterDialog;
import com.q1.sdk.utils.DimensionUtils;

import java.util.HashMap;
import java.util.Map;

public class UserCenterWebViewDialog extends UserCenterDialog {

    public  static final String TAG = "UserCenterWebViewDialog";
    private WebView webView;
    private String url;
    private ImageView backButton;
    /**
     * Used for the top, right and bottom padding of the back button; the left padding is always
     * q1_dp_12.
     */
    private int backPadding;

    public UserCenterWebViewDialog(String url) {
        this.url = url;
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_webview;
    }

    @Override
    public void init() {
        applyWindowLayout();
        webView = findViewById(R.id.webview);
        backButton = findViewById(R.id.iv_back);

        // Orientation is read from the activity held by ContextRepository, not from the dialog's
        // own context.
        Boolean isPortrait = CacheFactory.obtainRepository(ContextRepository.class).getActivity().getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Emulator: q1_dp_18 in portrait, q1_dp_12 in landscape. Device: q1_dp_15 in portrait,
        // q1_dp_12 in landscape.
        if (CacheFactory.obtainRepository(DeviceRepository.class).isEmulator()) {
            if (isPortrait) {
                backPadding = (int) getContext().getResources().getDimension(
                        DimensionUtils.getResourceId("q1_dp_18"));
            } else {
                backPadding = (int) getContext().getResources().getDimension(
                        DimensionUtils.getResourceId("q1_dp_12"));
            }
        } else {
            if (isPortrait) {
                backPadding = (int) getContext().getResources().getDimension(
                        DimensionUtils.getResourceId("q1_dp_15"));
            } else {
                backPadding = (int) getContext().getResources().getDimension(
                        DimensionUtils.getResourceId("q1_dp_12"));
            }
        }

        onClickBackPressed();
        // For example, on a device in portrait the padding is q1_dp_12 on the left and q1_dp_15 on
        // the other three sides.
        backButton.setPadding((int) getContext().getResources().getDimension(
                DimensionUtils.getResourceId("q1_dp_12")), backPadding, backPadding, backPadding);

        backButton.setImageResource(com.q1.sdk.R.mipmap.bc_common_icon_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        initWebView();
    }

    private void initWebView() {
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // A color of 0 is fully transparent; together with the zero alpha below, content behind
        // the dialog shows through where the page draws nothing.
        webView.setBackgroundColor(0); // 设置背景色
        webView.getBackground().setAlpha(0); // 设置填充透明度
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        String ua = webView.getSettings().getUserAgentString();
        // Adds a token to the default agent, e.g. "...;Q1SDK/com.example.game", so pages can tell
        // they are running inside this SDK and which app hosts it.
        ua = ua + ";Q1SDK/" + getContext().getPackageName();
        webView.getSettings().setUserAgentString(ua);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().supportMultipleWindows();
        webView.getSettings().setSupportMultipleWindows(true);
        Map<String, String> map = new HashMap<>();
        webView.setWebChromeClient(new WebChromeClient());
        // The session from UserRepository goes in a request header, which is sent only with the
        // loadUrl call at the end of this method.
        map.put("q1-passport-session", CacheFactory.obtainRepository(UserRepository.class).getPassportSession());
        Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "UserCenterWebViewDialog url:" + url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links load in this same WebView, and returning true stops the WebView from
                // also loading them itself. The log line reads the outer field, so it records the
                // first URL rather than the clicked link.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "setWebViewClient url:" + UserCenterWebViewDialog.this.url);
                    view.loadUrl(url);
                    return true;
                }
                // Other schemes become a browsable ACTION_VIEW intent with component and selector
                // cleared, so the system picks the handler. If no activity exists, the link is
                // only logged, and true is still returned so the WebView does not try the scheme.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "no activity for url:" + url);
                }
                return true;
            }
        });
        // Cookies are cleared before the first load, so that request carries no cookies left from
        // earlier pages.
        clearCookies();
        webView.loadUrl(url, map);
    }

    public void clearCookies() {
        // The sync manager instance is created before CookieManager is used, as older Android
        // versions require.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
