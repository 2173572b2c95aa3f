/*
 * Shows a web page inside the user center and connects the page's JavaScript to native code
 * through a bridge. init first builds the views, the web clients and the session header
 * (initViews), then reads the fragment arguments to pick the URL and title-bar state, registers
 * the JS handlers and loads the page (initWebBridge). That order matters: the bridge step uses
 * webView, emptyView and headers, which only exist after the view step. The web view, the headers
 * and the bridge client are fields because the handler callbacks read them later. The close icon,
 * back() and the closeWebFragment bus event all end in releaseWebView, and onDestroy detaches the
 * forever observer and tears down any web view that is still attached.
 */
package com.q1.sdk.user.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.Q1H5InfoHelper;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.ui.weight.BcWebView;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.BcWebViewClient;
import com.q1.sdk.common.webview.MyWebChromeClient;
import com.q1.sdk.common.webview.WVJBWebViewClient;
import com.q1.sdk.common.webview.biz.JSBizHelper;
import com.q1.sdk.common.webview.biz.JSInterface;
import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.UserCenterMenuEntity;
import com.q1.sdk.user.repository.UserCenterConfig;
import com.q1.sdk.user.repository.UserRepository;

import java.util.HashMap;

import org.json.JSONObject;

public class WebFragment extends BaseFragment {

    /**
     * Argument key; when it is false the title bar is hidden and the "back" and "title" arguments
     * are ignored.
     */
    private static final String KEY_SHOW_TITLE_BAR = "showTitleBar";

    private BcWebView webView;
    private TextView emptyView;
    private MyWebChromeClient chromeClient;
    /**
     * Extra HTTP headers sent with every load this fragment starts, including the JS "reload";
     * null until initWebClients runs.
     */
    private HashMap<String, String> headers;
    /**
     * Created in initWebBridge; the handlers registered there, and sendJsEvent's callHandler, all
     * go through it.
     */
    private WVJBWebViewClient bridgeClient;
    /**
     * Menu entry id; when non-empty and a matching entry exists, the entry's URL replaces the
     * "url" argument.
     */
    private String itemId;
    /**
     * Kept so onDestroy can remove it, since observeForever is not tied to the fragment's
     * lifecycle.
     */
    private Observer<Object> closeObserver;

    /**
     * 传递过来的 index
     */
    private int index = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_fragment_web;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both are set before the arguments are read, so the "back" argument can still turn the
        // back button off.
        shouldShowBack(true);
        shouldShowClose(true);
        initViews();
        initWebBridge();
    }

    private void initWebBridge() {
        String url = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays -1 when there are no arguments or no "index" key; in this class the value is
            // only logged.
            index = bundle.getInt("index", -1);
            url = bundle.getString("url");
            itemId = bundle.getString("itemId", "");
            String title = bundle.getString("title", "");
            boolean showBack = bundle.getBoolean("back", true);

            boolean showTitle = bundle.getBoolean(KEY_SHOW_TITLE_BAR, true);
            // With the bar hidden, neither the back button nor the title is applied.
            if (!showTitle) {
                getTitleRl().setVisibility(View.GONE);
            } else {
                shouldShowBack(showBack);
                if(!TextUtils.isEmpty(title)){
                    setTitle(title);
                }
            }
            Q1LogUtils.v(Q1Tag.Q1_JS_BRIDGE, "index = " + index);

        }
        // If the entry is found, its URL wins even when it is null or empty, which then leads to
        // the empty view. A URL containing ':' is rewritten by StringUtil.substring on ':' and
        // then StringUtil.splitParams.
        if (!TextUtils.isEmpty(itemId)) {
            UserCenterMenuEntity.MenuEntryBean menuEntryBean = UserCenterConfig.getMenuEntry(itemId);
            if (menuEntryBean != null) {
                url = menuEntryBean.getUrl();
                if (!TextUtils.isEmpty(url) && url.contains(":")){
                    url = StringUtil.splitParams(StringUtil.substring(':', url));
                }
            }
        }
        // Installed as the WebViewClient, so bridge messages from the page reach the handlers
        // registered below.
        bridgeClient = new BcWebViewClient(getActivity(),webView);

        bridgeClient.enableLogging();

        webView.setWebViewClient(bridgeClient);
        JSBizHelper jsBizHelper = new JSBizHelper();
        //获取信息
        bridgeClient.registerHandler("paramValueForKey", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                // The JS payload must be a String key; the value is looked up in the shared
                // Q1H5InfoHelper instance and returned to the page.
                jsCallback.callback(Q1H5InfoHelper.sharedInstance().getParamValueForKey((String) data));
            }
        });
        // Copied into a final local so the anonymous handler can capture it. "reload" therefore
        // reloads the URL resolved at setup time, with the same headers, not whatever page is
        // currently shown.
        final String finalUrl = url;
        //重新加载页面
        bridgeClient.registerHandler("reload", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, "registerHandler reload:");
                webView.loadUrl(finalUrl, headers);
                jsCallback.callback(data);
            }
        });
        bridgeClient.registerHandler("shouldShowNavigationBar", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, "shouldShowNavigationBar:" + data);
                try {
                    // Expects JSON such as {"show":true}, which sends true back to the page. The
                    // title bar itself is not changed. On bad JSON or a missing key the error is
                    // reported and the page gets no callback.
                    JSONObject obj = new JSONObject(data.toString());
                    boolean b = obj.getBoolean("show");
                    Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, "shouldShowNavigationBar show:" + b);
                    jsCallback.callback(b);
                } catch (Exception e) {
                    Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.BaseModule.SERVER, "shouldShowNavigationBar data exception:" + e.getMessage());
                }

            }
        });
        //关闭网页
        bridgeClient.registerHandler("close", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, "registerHandler close:");
                // The page is closed through FloatBallManager rather than by finishing this
                // fragment; the payload is echoed back.
                FloatBallManager.getInstance().dismiss();
                jsCallback.callback(data);

            }
        });
        //返回上一个网页
        bridgeClient.registerHandler("goBack", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, "registerHandler goBack:");
                // Navigates only when history exists, but the callback always fires, with the same
                // data either way.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                jsCallback.callback(data);

            }
        });
        bridgeClient.registerHandler("triggerNativeEvent", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, final WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, "triggerNativeEvent data:" + data);
                // A null payload ends the call without answering the page.
                if (data == null) {
                    Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "triggerNativeEvent data is null:");
                    return;
                }

                // JSBizHelper handles the event; the JSInterface below lets it push events to the
                // page, close the page or raise the keyboard.
                jsBizHelper.triggerNativeEvent(getActivity(), data, jsCallback, new JSInterface() {
                    @Override
                    public void sendJsEvent(JSONObject jsonObject) {
                        Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, "sendJsEvent registerHandler:" + jsonObject);
                        // Native-to-page events use the JS handler name "triggerJSEvent"; the
                        // page's reply is ignored.
                        bridgeClient.callHandler("triggerJSEvent", jsonObject, new WVJBWebViewClient.WVJBResponseCallback() {
                            @Override
                            public void callback(Object data) {

                            }
                        });
                    }

                    @Override
                    public void finishPage() {
                        Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, "sendJsEvent finishPage:");
                        FloatBallManager.getInstance().dismiss();
                    }

                    @Override
                    public void showKeyboard() {
                        Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, "sendJsEvent showKeyboard:");
                        // The edit field lookup and the keyboard request are posted to the UI
                        // thread, and ed_view is found at that moment.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EditText editText = findViewById(R.id.ed_view);
                                jsBizHelper.showSoftInputFromWindow(editText);
                            }
                        });
                    }
                });

            }
        });
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        } else {
            // With no usable URL the web view is hidden and the tv_null placeholder is shown
            // instead.
            emptyView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

    private void loadUrl(String url) {
        webView.loadUrl(url, headers);
    }

    private void initViews() {
        webView = findViewById(R.id.web_view);
        emptyView = findViewById(R.id.tv_null);

        Q1LogUtils.i(Q1Tag.Q1_JS_BRIDGE, "打开了 webFragment:" + System.currentTimeMillis());
        // Tapping close releases the web view instead of going back in the web history.
        getCloseIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseWebView();
            }
        });
        closeObserver = new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                releaseWebView();
            }
        };
        LiveDataBus.get().with(BusForeverConstant.User.closeWebFragment).observeForever(closeObserver);
        initWebClients();
    }

    /**
     * Guarded by the parent check: after the first release the view is detached, so repeat calls
     * do nothing. closeUserCenter is posted only when a release actually happens.
     */
    private void releaseWebView() {
        if (webView != null && webView.getParent() != null) {
            Q1LogUtils.i(Q1Tag.Q1_JS_BRIDGE, "关闭了 webFragment，需要释放空间：" + System.currentTimeMillis());
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.clearHistory();
            webView.clearCache(true);
            webView.destroy();
            LiveDataBus.get().with(BusForeverConstant.User.closeUserCenter).setValue(true);
        }
    }

    private void initWebClients() {
        headers = new HashMap<>();
        // The session token is read once, here; every later load, reload included, sends this same
        // value.
        headers.put("q1-passport-session", CacheFactory.obtainRepository(UserRepository.class).getSession());
        // Holds this fragment so that activity results can be routed back to it through
        // onActivityResult.
        chromeClient = new MyWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                // Only the download URL (first argument) is used; it is handed to any app that can
                // view it, and the MIME type, size and other details are ignored.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(s));
                startActivity(intent);
            }
        });
    }

    /**
     * 隐藏标题栏
     */
    public void hideTitleBar() {
        // Null-checked because the base class may have no title layout.
        RelativeLayout titleBar = getTitleRl();
        if (null != titleBar) {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void back() {
        // Back closes the page outright; web history is only navigated by the page's own "goBack"
        // call.
        releaseWebView();
    }

    @Override
    public void onDestroy() {
        if (closeObserver != null) {
            LiveDataBus.get().with(BusForeverConstant.User.closeWebFragment).removeObserver(closeObserver);
            closeObserver = null;
        }
        // If releaseWebView already ran, the view has no parent and this step is skipped, so the
        // view is destroyed once.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Q1LogUtils.i(Q1Tag.Q1_JS_BRIDGE, "onDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        Q1LogUtils.i(Q1Tag.Q1_JS_BRIDGE, "onPause");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the chrome client so it can finish requests it started from an
        // activity.
        if (chromeClient != null) {
            chromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches the window to fullscreen and portrait forces it out of fullscreen;
        // any other orientation leaves the flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }


}
