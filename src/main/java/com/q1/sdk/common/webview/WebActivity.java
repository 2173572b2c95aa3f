/*
 * Runs a web page as a full-window BcWebView inside a FrameLayout, set up from the intent extras
 * that start() writes. onCreate applies orientation and full screen, optionally adds a close
 * button, then creates the bridge client and registers the bridge handlers before it loads the
 * URL. The static helpers take the activity, web view, bridge client and close action as
 * parameters, so they can also set up pages other than this one. The webView field is shared by
 * onCreate, onBackPressed and onDestroy, and onDestroy destroys it and sets it to null.
 */
package com.q1.sdk.common.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.R;
import com.q1.sdk.common.ui.weight.BcWebView;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.biz.JSBizHelper;
import com.q1.sdk.common.webview.biz.JSInterface;

import org.json.JSONObject;

/**
 * A web page in its own activity (customer service, account deletion, links). The page talks to
 * the SDK through the bridge: "triggerNativeEvent" reaches JSBizHelper, "close" closes the page,
 * "goBack" goes back in its history. Back goes back in the history before it closes the page.
 */
public class WebActivity extends Activity {
    /**
     * Keys written by start() and read back in onCreate; when a key is missing, onCreate uses
     * orientation 0, fullScreen false and closeable true.
     */
    static final String EXTRA_URL = "url";
    static final String EXTRA_FULL_SCREEN = "fullScreen";
    static final String EXTRA_ORIENTATION = "orientation";
    static final String EXTRA_CLOSEABLE = "closeable";

    /**
     * Created in onCreate and set to null in onDestroy, so later callers must check it for null.
     */
    protected BcWebView webView;
    /**
     * Created in onCreate right after webView, and required by registerHandlers() before the page
     * loads.
     */
    protected BcWebViewClient bridgeClient;

    public static void launch(Activity activity, String url, boolean fullScreen, int orientation) {
        // This entry point always passes closeable true, so the close button is always shown.
        start(activity, WebActivity.class, url, fullScreen, orientation, true);
    }

    /**
     * page is the activity class to start. With a null activity or an empty url, it only logs a
     * warning and starts nothing.
     */
    static void start(Activity activity, Class<? extends Activity> page, String url, boolean fullScreen, int orientation, boolean closeable) {
        if (activity == null || TextUtils.isEmpty(url)) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, page.getSimpleName() + ": no activity or url");
            return;
        }
        Intent intent = new Intent(activity, page);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_FULL_SCREEN, fullScreen);
        intent.putExtra(EXTRA_ORIENTATION, orientation);
        intent.putExtra(EXTRA_CLOSEABLE, closeable);
        activity.startActivity(intent);
    }

    /**
     * 1 portrait, 2 landscape, anything else follows the device.
     */
    static int toRequestedOrientation(int orientation) {
        if (orientation == 1) {
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        if (orientation == 2) {
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }
        // Covers 0, which onCreate uses when the extra is missing, and any other value such as 3;
        // the system then picks the orientation.
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When no orientation extra is present, the value read is 0, which maps to UNSPECIFIED.
        setRequestedOrientation(toRequestedOrientation(intent.getIntExtra(EXTRA_ORIENTATION, 0)));
        if (intent.getBooleanExtra(EXTRA_FULL_SCREEN, false)) {
            // The flag is added before setContentView, so the window is already full screen when
            // the content is first laid out.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        FrameLayout root = new FrameLayout(this);
        webView = new BcWebView(this);
        // The web view is added first because a FrameLayout draws later children on top, which
        // keeps the close button above the page.
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Defaults to true, so an intent that was not built by start() still gets a close button.
        if (intent.getBooleanExtra(EXTRA_CLOSEABLE, true)) {
            root.addView(closeButton(this), closeButtonParams(this));
        }
        setContentView(root);
        // The client must be attached and the handlers registered before loadUrl, so bridge calls
        // the page makes during load find their handlers.
        bridgeClient = new BcWebViewClient(this, webView);
        webView.setWebViewClient(bridgeClient);
        registerHandlers();
        String url = intent.getStringExtra(EXTRA_URL);
        Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, getClass().getSimpleName() + " load " + url);
        webView.loadUrl(url);
    }

    /**
     * Binds the shared handlers to this activity, using finish() as the close action; a subclass
     * can override this.
     */
    protected void registerHandlers() {
        registerHandlers(this, webView, bridgeClient, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * The bridge handlers every SDK web page has: "close" runs close, "goBack" goes back in the
     * page history (or runs close), "triggerNativeEvent" goes to JSBizHelper.
     */
    static void registerHandlers(final Activity activity, final BcWebView webView, final BcWebViewClient bridgeClient,
                                 final Runnable close) {
        // Both "close" and "goBack" ignore data and never answer jsCallback.
        bridgeClient.registerHandler("close", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                close.run();
            }
        });
        bridgeClient.registerHandler("goBack", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    close.run();
                }
            }
        });
        // With null data the event is dropped, and the page's callback is never answered.
        bridgeClient.registerHandler("triggerNativeEvent", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                if (data == null) {
                    return;
                }
                // The adapter lets JSBizHelper act on this page. Events go back through the
                // "triggerJSEvent" handler without a response callback, and finishPage runs the
                // same close action as the "close" handler.
                JSBizHelper.getInstance().triggerNativeEvent(activity, data, jsCallback, new JSInterface() {
                    @Override
                    public void sendJsEvent(JSONObject jsonObject) {
                        bridgeClient.callHandler("triggerJSEvent", jsonObject, null);
                    }

                    @Override
                    public void finishPage() {
                        close.run();
                    }

                    @Override
                    public void showKeyboard() {
                        // Focus is requested first because showSoftInput acts on the focused view.
                        // SHOW_IMPLICIT only asks for the keyboard.
                        webView.requestFocus();
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                });
            }
        });
    }

    /**
     * The button calls activity.finish() directly, not the close Runnable that registerHandlers
     * takes.
     */
    static ImageView closeButton(final Activity activity) {
        ImageView close = new ImageView(activity);
        close.setImageResource(R.mipmap.bc_common_icon_close);
        // With 10dp padding in a 44dp square, the icon gets 44 − 2×10 = 24dp on each side.
        int pad = dp(activity, 10);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return close;
    }

    static FrameLayout.LayoutParams closeButtonParams(Context context) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(context, 44), dp(context, 44));
        // END places the button at the top right in left-to-right layouts and at the top left in
        // right-to-left ones.
        lp.gravity = Gravity.TOP | Gravity.END;
        return lp;
    }

    static int dp(Context context, int value) {
        // The result is truncated. For example, 44dp at density 2.75 gives 121.0, so 121 px; 10dp
        // at density 1.5 gives 15 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only once no history is left.
        // The null check covers calls made after onDestroy.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is removed from its parent before destroy(), so it is out of the view
            // hierarchy when it is torn down.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            // Setting the field to null makes onBackPressed fall through to the default back
            // behaviour.
            webView = null;
        }
        super.onDestroy();
    }
}
