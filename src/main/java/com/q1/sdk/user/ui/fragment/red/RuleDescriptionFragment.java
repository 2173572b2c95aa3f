/*
 * Shows a rules web page inside a fragment and lets that page call native code through a
 * JavaScript bridge. The constructor stores the address and a title mode. init reports the screen
 * view, finds the WebView, may set the title and then calls setupWebView. setupWebView configures
 * the view, clears cookies, loads the address and registers the handlers the page can call.
 * BridgeWebViewClient keeps web links in the WebView, sends other links to another app and calls
 * the page once each load ends, while FullscreenChromeClient lays custom views such as video over
 * the whole window and restores the window afterwards. The handlers share the webView, url and
 * bridge fields, so setupWebView must run only after webView has been found.
 */
package com.q1.sdk.user.ui.fragment.red;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.Q1H5InfoHelper;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.WVJBWebViewClient;
import com.q1.sdk.user.R;

import java.util.HashMap;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class RuleDescriptionFragment extends BaseFragment {
    public static final String TAG = "c";
    private WebView webView;
    /**
     * Only the value 1 makes init set the rule-description title; any other value leaves the title
     * as the layout has it.
     */
    private int titleType;
    /**
     * Assigned in setupWebView before loadUrl, so it is already set when onPageFinished of the
     * client reads it.
     */
    private WVJBWebViewClient bridge;
    private String url;


    public RuleDescriptionFragment(String url, int titleType) {
        this.url = url;
        this.titleType = titleType;

    }


    /**
     * Every report and debug log in this file uses the red-packet tag returned here.
     */
    private Q1Tag getReportTag() {
        return Q1Object.Q1RedPacketObject.getTag();
    }

    /**
     * Settings and both clients are installed before loadUrl, so the first page already gets the
     * bridge client and the chrome client. Cookies are cleared before the load so that the first
     * request goes out without cookies left in the store.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Overview mode together with the wide viewport scales a page that is wider than the
        // screen down to fit its width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setDatabaseEnabled(false);

        // LOAD_DEFAULT uses cached resources while they are valid and fetches from the network
        // otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().supportMultipleWindows();
        webView.getSettings().setSupportMultipleWindows(true);
        // The chrome client handles requests from the page to show a view over the whole window,
        // such as fullscreen video.
        webView.setWebChromeClient(new FullscreenChromeClient());
        bridge = new BridgeWebViewClient(webView);
        bridge.enableLogging();
        webView.setWebViewClient(bridge);
        clearCookies();
        Q1LogUtils.d(getReportTag(), "get url:" + url);
        webView.loadUrl(url);
        // The back arrow only appears when there is web history and the base layout provides the
        // arrow; clicking it steps back one page.
        if (webView.canGoBack() && getBackIv() != null) {
            getBackIv().setVisibility(View.VISIBLE);
            getBackIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webView.goBack();
                }
            });
        }
        // The page sends a key as data, and the value that the shared H5 info helper holds for it
        // is returned to the page. The cast expects the data to be a String.
        bridge.registerHandler("paramValueForKey", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                jsCallback.callback(Q1H5InfoHelper.sharedInstance().getParamValueForKey((String)
                        data));
            }
        });

        // This reloads the address given to the constructor, not the page on screen, and sends the
        // request data back unchanged.
        bridge.registerHandler("reload", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                webView.loadUrl(url);
                jsCallback.callback(data);
            }
        });

        // Expects JSON such as {"show":true}. A missing key, a non-boolean value or data that
        // cannot be parsed gives false and is reported as an unknown exception. Example:
        // {"show":false} sets the title row to GONE, so it takes no space, and the page receives
        // false.
        bridge.registerHandler("shouldShowNavigationBar", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                Q1LogUtils.d(getReportTag(), "shouldShowNavigationBar:" + data);
                boolean show = false;
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    show = jsonObject.getBoolean("show");
                } catch (Exception e) {
                    show = false;
                    Q1ExceptionManager.getInstance().getExceptionListener()
                            .onSdkUnknownException(UnknownEnum.BaseModule.SERVER,
                                    "shouldShowNavigationBar data " +
                                            "exception:" + e.getMessage());
                }
                Q1LogUtils.d(getReportTag(), "shouldShowNavigationBar show:" + show);
                if (getTitleRl() != null) {
                    getTitleRl().setVisibility(show ? View.VISIBLE : View.GONE);
                }
                jsCallback.callback(show);

            }
        });
        bridge.registerHandler("close", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {

                // The page receives its data back before back() closes the fragment.
                jsCallback.callback(data);
                back();
            }
        });

        // Steps back in web history while the WebView has any, keeping the arrow visible. On the
        // first page it hides the arrow and leaves the fragment. The data is echoed back in both
        // cases.
        bridge.registerHandler("goBack", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                if (webView.canGoBack()) {
                    if (getBackIv() != null)
                        getBackIv().setVisibility(View.VISIBLE);
                    webView.goBack();
                } else {
                    if (getBackIv() != null)
                        getBackIv().setVisibility(View.GONE);
                    back();
                }
                jsCallback.callback(data);
            }
        });
    }

    /**
     * 清除WebView的Cookie
     */
    public void clearCookies() {
        //清理Cookie
        CookieSyncManager.createInstance(getContext());
        // CookieManager is one store for the whole app, so cookies of other WebViews are removed
        // as well.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_rule_description;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The view is reported with its address before the WebView is set up.
        HashMap<String, Object> map = new HashMap<>();
        map.put(ReportConstants.URL, url);
        Q1Logger.report(ReportConstants.SHOW_REDPACKET_MAIN_RULE_UI, map, getReportTag());
        webView = (WebView) findViewById(R.id.webview_rule);
        shouldShowClose(false);
        if (titleType == 1) {
            setTitle(ResUtils.getString(R.string.q1_rule_description));
        }
        // This must come after findViewById above, because setupWebView uses webView at once.
        setupWebView();
        // Swallow clicks so they do not reach views underneath
        findViewById(R.id.ly_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape clears the forced non-fullscreen flag and then hides the status bar; portrait
        // does the reverse. Clearing one flag before adding the other keeps the two off the window
        // at the same time. Other orientation values change nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams
                        .FLAG_FORCE_NOT_FULLSCREEN);
                // 取消状态栏
                getActivity().getWindow().addFlags(WindowManager.LayoutParams
                        .FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams
                        .FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams
                        .FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    /**
     * As an inner class it uses the fragment's getContext, startActivity and bridge field
     * directly.
     */
    class BridgeWebViewClient extends WVJBWebViewClient {

        public BridgeWebViewClient(WebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links load in this same WebView. Any other scheme becomes a VIEW
            // intent, which starts the matching app while the WebView stays on its page. If no
            // activity resolves, the decision goes to WVJBWebViewClient. True is returned in the
            // other cases, so the WebView does not load the link itself.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                PackageManager pm = getContext().getPackageManager();
                ResolveInfo info = pm.resolveActivity(intent, PackageManager
                        .MATCH_DEFAULT_ONLY);
                if (info == null) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                startActivity(intent);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Q1LogUtils.d(getReportTag(), "加载完成 url::" + url);
            // After every finished load, reloads and back steps included, the page's bridgeMounted
            // handler is called; the response handler only echoes what it receives.
            bridge.callHandler("bridgeMounted", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    jsCallback.callback(data);
                }
            });
        }
    }

    /**
     * Holds at most one custom view, together with the window state to restore once it is hidden.
     */
    private class FullscreenChromeClient extends WebChromeClient {
        private View customView;
        private CustomViewCallback customViewCallback;
        private int originalOrientation;
        private int originalSystemUiVisibility;


        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster bitmap is given while no custom view is shown.
            if (customView == null) {
                return null;
            }

            return BitmapFactory.decodeResource(getContext().getApplicationContext().getResources
                    (), 2130837573);
        }


        /**
         * Undoes onShowCustomView: it removes the view from the decor view, restores the saved
         * system UI flags and orientation, then notifies the WebView and drops the callback. It
         * depends on onShowCustomView having saved these values first.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility
                    (this.originalSystemUiVisibility);
            getActivity().setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback
                paramCustomViewCallback) {
            // A request to show a view while one is already shown hides the current view and
            // ignores the new one, so views never stack.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }

            // The current UI flags and orientation are saved before anything changes so that
            // onHideCustomView can put them back. The size -1 is MATCH_PARENT, so the view covers
            // the whole decor view.
            this.customView = paramView;
            this.originalSystemUiVisibility = getActivity().getWindow().getDecorView()
                    .getSystemUiVisibility();
            this.originalOrientation = getActivity().getRequestedOrientation();
            this.customViewCallback = paramCustomViewCallback;
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(this.customView, new
                    FrameLayout.LayoutParams(-1, -1));

            // Immersive fullscreen: the layout extends behind the system bars, and the status and
            // navigation bars stay hidden until the user swipes from an edge.
            getActivity().getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_IMMERSIVE);
            // While the custom view is shown, the sensor may rotate the screen freely.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }
}
