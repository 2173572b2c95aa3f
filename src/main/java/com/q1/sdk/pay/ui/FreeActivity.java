/*
 * Hosts a web payment page in a WebView and turns what the page does into an order check and the
 * closing of the activity. start packs the URL, order number and FreeBo into an Intent; initData
 * reads them back, and loadPage wires the chrome client, the view client and the "android"
 * JavaScript bridge before loading. Links outside http/https are handed to an external app through
 * startActivityForResult. That app's return, or the page calling uppay, runs queryOrderResult,
 * which asks the presenter for the order state, reports success when it is 0 and closes the page.
 * The web clients, the bridge and onActivityResult share the flags paymentHasStarted and
 * paymentActionFinished.
 */
package com.q1.sdk.pay.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.CommConstants;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.ui.base.BaseMvpActivity;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.usecase.AnalyticsReportUseCase;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.free.DefaultJsObject;
import com.q1.sdk.pay.R;
import com.q1.sdk.pay.entity.FreeBo;
import com.q1.sdk.pay.presenter.PayPresenter3;
import com.q1.sdk.pay.web.PayWebChromeClient;
import com.q1.sdk.pay.web.PayWebViewClient;
import com.q1.sdk.pay.webutil.WebViewUtils;
import com.q1.sdk.utils.Q1MetaUtils;

public class FreeActivity extends BaseMvpActivity<PayPresenter3> {

    /**
     * When PatchProxy reports a call as supported through this field, the method returns the
     * proxy's result instead of running its own body; that check opens most methods below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WebView webView;
    /**
     * Created in initView, shown when loading starts, and dismissed on progress 100, on page
     * finish and in finish().
     */
    private LoadingDialog2 progressHelper;
    /**
     * Request code given to startActivityForResult for the external app; onActivityResult does not
     * check it, so any result coming back to this activity runs the order query.
     */
    private static final int PAY_REQUEST_CODE = 4132;
    /**
     * Joined with an action code in reportUiAction, e.g. "FPY" + "04" gives "FPY04"; also returned
     * by getPageId.
     */
    private static final String PAGE_TAG = "FPY";
    /**
     * Read from the launching Intent and sent with the app id when the order status is queried.
     */
    private String orderNo;

    /**
     * UI操作信息，页面标签+以下功能索引：
     * 02：页面关闭
     * 03：正常返回
     * 04：网页自己关闭
     * 05：网页接口返回支付成功
     * 06：网页sdkEvent通知pay事件
     */
    private static final String ACTION_WINDOW_CLOSED = "02";
    private static final String ACTION_RETURN_FROM_PAY = "03";
    private static final String ACTION_JS_CLOSE = "04";
    private static final String ACTION_UPPAY_RESULT = "05";
    private static final String ACTION_SDK_PAY = "06";

    private boolean shouldCloseOnFinish;
    /**
     * Set only in onActivityResult; until then the page's close() call is logged and ignored.
     */
    private boolean paymentActionFinished = false;
    private boolean paymentHasStarted = false;

    /**
     * Default instance, replaced when the Intent's serializable extra is a FreeBo; passed with the
     * success notification.
     */
    private FreeBo freeBo = new FreeBo();

    /**
     * Closes the activity when the page closes its window, hides the loader when progress reaches
     * 100, and re-runs the init script each time a title arrives.
     */
    private final PayWebChromeClient chromeClient = new PayWebChromeClient(this) {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCloseWindow(WebView window) {
            if (PatchProxy.proxy(new Object[]{window}, this, changeQuickRedirect, false, 321, new Class[]{WebView.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onCloseWindow(window);
            Q1LogUtils.d(getLogTag(), "onCloseWindow() called with: " + "window = [" + window + "]");
            FreeActivity.this.finish();
            reportUiAction(ACTION_WINDOW_CLOSED);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (PatchProxy.proxy(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 322, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Only the final value 100 hides the loader; intermediate progress values are ignored.
            if (newProgress == 100) {
                progressHelper.dismiss();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (PatchProxy.proxy(new Object[]{view, title}, this, changeQuickRedirect, false, 323, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Runs a javascript: URL that defines uuid, appid, pid, radid and rsid as page
            // globals; because it runs whenever a title is reported, each newly loaded page gets
            // them again.
            webView.loadUrl(buildInitScript());
        }
    };

    /**
     * Routes navigation: foreign schemes go to an external app, http/https pages are loaded with
     * the presenter's headers, and certificate errors stop the load.
     */
    private final PayWebViewClient webViewClient = new PayWebViewClient() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 324, new Class[]{WebView.class, String.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            Q1LogUtils.i(getLogTag(), "url:" + url + ",mPaymentHasStart: " + paymentHasStarted);
            // A link with any scheme other than http/https is taken out of the WebView and opened
            // as an ACTION_VIEW intent.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                // Once an external app has been started, later non-http links are consumed without
                // opening anything, so no second app is launched.
                if (paymentHasStarted) {
                    return true;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    // If no installed app resolves the link, nothing is launched and
                    // paymentHasStarted stays false, but the link is still consumed.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, PAY_REQUEST_CODE);
                        paymentHasStarted = true;
                    }
                    return true;
                } catch (Exception e) {
                    Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.BaseModule.PAY, "shouldOverrideUrlLoading() : " + e.toString());
                    return true;
                }
            }
            if (paymentHasStarted && url.startsWith("https://mclient")) {
                FreeActivity.this.finish();
                reportUiAction(ACTION_RETURN_FROM_PAY);
            }
            // Each http/https link is loaded here with the presenter's headers; returning true
            // keeps the WebView from also loading it on its own without them.
            view.loadUrl(url, mPresenter.getHeaders());
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 325, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            Q1LogUtils.i(getLogTag(), "onPageFinished:" + url);
            progressHelper.dismiss();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (PatchProxy.proxy(new Object[]{webView, sslErrorHandler, sslError}, this, changeQuickRedirect, false, 326, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                return;
            }
            // Any certificate error cancels the request instead of proceeding, so that page is not
            // shown.
            sslErrorHandler.cancel();
        }
    };

    //region 网页中可以调用的方法
    private final DefaultJsObject jsBridge = new DefaultJsObject() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        @JavascriptInterface
        public void close() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 327, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            Q1LogUtils.i(getLogTag(), "Q1RechargeView webView close ...................................mPaymentActionFinished:" + paymentActionFinished);
            // The page's close() only acts after onActivityResult has set paymentActionFinished.
            if (paymentActionFinished) {
                FreeActivity.this.finish();
                reportUiAction(ACTION_JS_CLOSE);
            }
        }

        // The result string is used only for logging; the call starts the order query, reports
        // action 05 and returns 1 to the JavaScript caller.
        @Override
        @JavascriptInterface
        public int uppay(String result) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 328, new Class[]{String.class}, Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            Q1LogUtils.i(getLogTag(), "Q1RechargeView webView uppay ...................................result:" + result);
            //支付结果以查单为准，查单后回调并关闭页面
            queryOrderResult();

            // Reported right after the query is started, before its callback can finish the
            // activity.
            reportUiAction(ACTION_UPPAY_RESULT);
            return 1;
        }

        // Only the message "pay" closes the page and reports action 06; the event argument is not
        // read.
        @Override
        public void sdkEvent(String message, String event) {
            if (PatchProxy.proxy(new Object[]{message, event}, this, changeQuickRedirect, false, 329, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            if ("pay".equals(message)) {
                FreeActivity.this.finish();
                reportUiAction(ACTION_SDK_PAY);
            }

        }
    };

    /**
     * Enables JavaScript, removes the searchBoxJavaBridge_ interface name and exposes jsBridge as
     * "android"; loadPage calls it before loadUrl, so the bridge is registered before the first
     * page loads.
     */
    private void injectJsBridge(WebView webView) {
        if (PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 314, new Class[]{WebView.class}, Void.TYPE).isSupported) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        //android 是网页中调用注入对象的别名
        webView.addJavascriptInterface(jsBridge, "android");
    }
    //endregion

    @Override
    public int getLayoutResId() {
        return R.layout.activity_free;
    }

    /**
     * initData relies on the webView and the loading dialog created here.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        webView = (WebView) findViewById(R.id.web_free);
        progressHelper = new LoadingDialog2(this);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        // These extra keys match the ones written by start.
        String openUrl = intent.getStringExtra("q1_free_url");
        orderNo = intent.getStringExtra("orderNo");
        Object bo = intent.getSerializableExtra("q1_free_bo");
        // The instanceof test also rejects a missing extra, keeping the default FreeBo.
        if (bo instanceof FreeBo) {
            freeBo = (FreeBo) bo;
        }
        if (openUrl != null && openUrl.contains("close=1")) {
            shouldCloseOnFinish = true;
        }
        loadPage(webView, openUrl);
    }

    private void loadPage(WebView webView, String url) {
        if (PatchProxy.proxy(new Object[]{webView, url}, this, changeQuickRedirect, false, 311, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The shared WebViewUtils setup runs first; the software layer and both clients are then
        // set on top of it.
        WebViewUtils.setupWebView(webView);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        // The loader is shown before the load begins and is closed by the client callbacks above.
        progressHelper.show();
        injectJsBridge(webView);
        Q1LogUtils.i(getLogTag(), "loadWithSys url:" + url);
        webView.loadUrl(url);
    }

    /**
     * Dismisses the loading dialog before the activity goes away; the null check covers a dialog
     * that has not been created.
     */
    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Q1LogUtils.i(getLogTag(), "FreeActivity finish()");
        if (progressHelper != null) {
            progressHelper.dismiss();
        }
        super.finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 312, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any return from the launched app, whatever its result code, ends the payment action: it
        // enables the page's close() and runs the order query.
        this.paymentActionFinished = true;
        this.webView.setVisibility(View.VISIBLE);
        Q1LogUtils.d(getLogTag(), "onActivityResult() : requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        queryOrderResult();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Queries this order's state with the app id from GameConfigRepository. A state of 0 sends a
     * payment success to the presenter with freeBo, code 0 and -100. A failed query only writes a
     * log line, and the page stays open.
     */
    private void queryOrderResult() {
        //交易是否完成由客户端去查单判断
        mPresenter.queryOrderStatus(CacheFactory.obtainRepository(GameConfigRepository.class).getAppId(), orderNo, new InnerCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void handleOrderStatus(Integer state, String msg) {
                if (PatchProxy.proxy(new Object[]{state, msg}, this, changeQuickRedirect, false, 330, new Class[]{Integer.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Q1LogUtils.i(Q1Tag.Q1_PAY, "查询订单状态:" + state);
                // Any state other than 0 skips the success notification but still finishes the
                // activity.
                if (state == 0) {
                    Q1LogUtils.i(Q1Tag.Q1_PAY, "查询订单状态: 订单支付成功");
                    // 支付成功回调
                    mPresenter.notifyPayResult(freeBo, 0, -100, ResUtils.getString(R.string.q1_pay_success));
                }
                //查单不管结果，都关闭支付界面
                FreeActivity.this.finish();
            }

            @Override
            public void onSuccess(Object queryResult, String msg) {
                if (PatchProxy.proxy(new Object[]{queryResult, msg}, this, changeQuickRedirect, false, 332, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The query result is cast to Integer before handleOrderStatus compares it with 0.
                this.handleOrderStatus((Integer) queryResult, msg);
            }

            @Override
            public void onFailure(int code, String error) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 331, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Q1LogUtils.i(getLogTag(), "查询订单状态: errorCode=" + code + ",msg=" + error);
            }
        });
    }

    //region 输出需要加载的脚本
    private String buildInitScript() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 315, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Each value is wrapped as ('value'), so a uuid of abc becomes var uuid=('abc'); in the
        // script; the values come from the device, game config and ad repositories and from the
        // app's meta data.
        String uuid = "('" + CacheFactory.obtainRepository(DeviceRepository.class).getUuid() + "')";
        String appId = "('" + Q1MetaUtils.appId() + "')";
        String pid = "('" + CacheFactory.obtainRepository(GameConfigRepository.class).getPid() + "')";
        String radId = "('" + CacheFactory.obtainRepository(AdInfoRepository.class).getRadid() + "')";
        String rsId = "('" + CacheFactory.obtainRepository(AdInfoRepository.class).getRsid() + "')";
        return "javascript:" +
                "var uuid=" + uuid + ";" +
                "var appid=" + appId + ";" +
                "var pid=" + pid + ";" +
                "var radid=" + radId + ";" +
                "var rsid=" + rsId + ";";
    }

    /**
     * Adds the tagged action to the analytics use case, then immediately uploads the collected
     * actions under USER_ACTION_CODE.
     */
    private void reportUiAction(String action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 316, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).addUiAction(PAGE_TAG + action);
        CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).uploadSdkActions(CommConstants.USER_ACTION_CODE);
    }

    /**
     * Launched from the activity held in ContextRepository rather than from a caller's context;
     * freeBo travels as a serializable extra that initData reads back.
     */
    public static void start(String freeUrl, FreeBo freeBo, String orderNo) {
        if (PatchProxy.proxy(new Object[]{freeUrl, freeBo, orderNo}, null, changeQuickRedirect, true, 306, new Class[]{String.class, FreeBo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();

        Intent intent = new Intent(activity, FreeActivity.class);

        Q1LogUtils.i(getLogTag(), "url: " + freeUrl);
        intent.putExtra("q1_free_url", freeUrl);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("q1_free_bo", freeBo);
        activity.startActivity(intent);
    }

    /**
     * Static so the static start() can log with it.
     */
    private static Q1Tag getLogTag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 307, new Class[0], Q1Tag.class);
        return proxy.isSupported ? (Q1Tag) proxy.result : Q1Object.Q1PayObject.getTag();
    }

    public PayPresenter3 newPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 308, new Class[0], PayPresenter3.class);
        return proxy.isSupported ? (PayPresenter3) proxy.result : new PayPresenter3();
    }

    @Override
    public String getPageId() {
        return PAGE_TAG;
    }

    /**
     * The base class gets its presenter here; newPresenter creates a new PayPresenter3 on each
     * call.
     */
    @Override
    public BasePresenter initInject() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 317, new Class[0], BasePresenter.class);
        return proxy.isSupported ? (BasePresenter) proxy.result : newPresenter();
    }
}
