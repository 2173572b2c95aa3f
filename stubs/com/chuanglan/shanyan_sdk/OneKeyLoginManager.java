// Stand-in for the Shanyan one-key login SDK's OneKeyLoginManager. It plays the carrier gateway on this
// host: start-up and the number prefetch succeed (1022) with a masked number derived from the app id;
// openLoginAuth shows the authorization page as a dialog over the app's current activity, built from
// the ShanYanUIConfig (number, login button, privacy checkbox, the app's custom views). The login button,
// with the privacy box checked, answers 1000 with {"token": ...}: the app id, the full number, the time
// and a request counter, signed with the gateway's key (HMAC-SHA256). Shanyan's server, which swaps a
// token for its number, is played by the backend stand-in (UserRoutes' one-key route), which holds the
// same key. Closing the page answers 1011. Clicks go to the ActionListener.
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OneKeyLoginManager {
    private static final int CODE_INIT_OK = 1022;
    private static final int CODE_OK = 1000;
    private static final int CODE_CLOSED = 1011;
    private static final int CODE_NOT_READY = 1023;
    /** The gateway's token signing key, shared with the backend stand-in that checks the tokens. */
    private static final String GATEWAY_KEY = "shanyan-gateway-stand-in";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private String appId;
    private String number;
    private String maskedNumber;
    private int requests;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private ActionListener actionListener;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private Dialog page;
    private ProgressBar loading;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        final boolean ok = context != null && appId != null && !appId.isEmpty();
        if (ok) {
            this.appId = appId;
            trackActivities(context);
        }
        main.post(() -> listener.getInitStatus(ok ? CODE_INIT_OK : CODE_NOT_READY, ok ? "初始化成功" : "appId 为空"));
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        final boolean ok = appId != null;
        if (ok) {
            // Unlike the Shanyan SDK, which gets the number from the carrier network, this
            // computes it, so every device using the same app id gets the same number.
            number = "13" + digits(digest("number|" + appId)).substring(0, 9);
            maskedNumber = number.substring(0, 3) + "****" + number.substring(7);
        }
        main.post(() -> listener.getPhoneInfoStatus(ok ? CODE_INIT_OK : CODE_NOT_READY,
                ok ? "{\"number\":\"" + maskedNumber + "\"}" : "未初始化"));
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    /**
     * isFinish is ignored here, so the page stays open after a login click until
     * finishAuthActivity runs or the page is cancelled. In the Shanyan SDK, true makes the page
     * close by itself once the login button is tapped.
     */
    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openListener,
                              final OneKeyLoginListener loginListener) {
        main.post(() -> {
            Activity activity = topActivity.get();
            ShanYanUIConfig config = portraitConfig != null ? portraitConfig : landscapeConfig;
            if (maskedNumber == null || config == null || activity == null || activity.isFinishing()) {
                openListener.getOpenLoginAuthStatus(CODE_NOT_READY, "未预取号或无可用页面");
                return;
            }
            showPage(activity, config, loginListener);
            openListener.getOpenLoginAuthStatus(CODE_OK, "拉起授权页成功");
        });
    }

    public void setLoadingVisibility(boolean visible) {
        if (loading != null) {
            loading.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void finishAuthActivity() {
        if (page != null) {
            Dialog d = page;
            page = null;
            loading = null;
            d.setOnCancelListener(null);
            d.dismiss();
        }
    }

    private void showPage(Activity activity, final ShanYanUIConfig c, final OneKeyLoginListener loginListener) {
        finishAuthActivity();
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout root = new RelativeLayout(activity);
        if (c.background != null) {
            root.setBackground(c.background);
        }

        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(activity, 16);
        column.setPadding(pad, dp(activity, 40 + c.numberOffsetY), pad, pad);

        TextView number = new TextView(activity);
        number.setText(maskedNumber);
        number.setTextColor(c.numberColor);
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, c.numberSize);
        column.addView(number);

        Button login = new Button(activity);
        login.setText(c.logBtnText);
        login.setTextColor(c.logBtnTextColor);
        login.setTextSize(TypedValue.COMPLEX_UNIT_SP, c.logBtnTextSize);
        if (c.logBtnImage != null) {
            login.setBackground(c.logBtnImage);
        }
        LinearLayout.LayoutParams loginLp = new LinearLayout.LayoutParams(size(activity, c.logBtnWidth), size(activity, c.logBtnHeight));
        loginLp.topMargin = dp(activity, Math.max(0, c.logBtnOffsetY - 40));
        column.addView(login, loginLp);

        loading = new ProgressBar(activity);
        loading.setVisibility(View.GONE);
        column.addView(loading);

        final CheckBox privacy = new CheckBox(activity);
        privacy.setChecked(c.privacyChecked);
        privacy.setTextSize(TypedValue.COMPLEX_UNIT_SP, c.privacyTextSize);
        privacy.setTextColor(c.privacyBaseColor == 0 ? 0xff666666 : c.privacyBaseColor);
        StringBuilder text = new StringBuilder(c.privacyPrefix == null ? "" : c.privacyPrefix);
        // The names are joined as plain text and privacyUrls is never read, so tapping a name
        // opens nothing and no type 1 event reaches the ActionListener. The Shanyan page shows
        // these names as links to the agreement pages.
        for (String name : c.privacyNames) {
            if (name != null && !name.isEmpty()) {
                text.append(name).append(' ');
            }
        }
        privacy.setText(text.toString().trim());
        privacy.setOnCheckedChangeListener((b, checked) -> action(2, checked ? 1 : 0, checked ? "选中协议" : "未选中协议"));
        column.addView(privacy);
        root.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!c.navReturnHidden && c.navReturnImage != null) {
            ImageView close = new ImageView(activity);
            close.setImageDrawable(c.navReturnImage);
            close.setContentDescription("close");
            RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(c.navReturnWidth, c.navReturnHeight);
            closeLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeLp.rightMargin = dp(activity, c.navReturnOffsetRightX);
            close.setOnClickListener(v -> dialog.cancel());
            root.addView(close, closeLp);
        }

        for (final ShanYanUIConfig.CustomView custom : c.customViews) {
            if (custom.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.view.getParent()).removeView(custom.view);
            }
            if (custom.listener != null || custom.isFinish) {
                custom.view.setOnClickListener(v -> {
                    if (custom.listener != null) {
                        custom.listener.onClick(v.getContext(), v);
                    }
                    if (custom.isFinish) {
                        finishAuthActivity();
                    }
                });
            }
            ViewGroup.LayoutParams lp = custom.view.getLayoutParams();
            root.addView(custom.view, lp instanceof RelativeLayout.LayoutParams ? lp
                    : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        login.setOnClickListener(v -> {
            boolean checked = privacy.isChecked();
            action(3, checked ? 1 : 0, "点击一键登录");
            if (!checked) {
                if (c.privacyToast != null && !c.privacyToast.isEmpty()) {
                    Toast.makeText(v.getContext(), c.privacyToast, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            loginListener.getOneKeyLoginStatus(CODE_OK, tokenJson());
        });
        dialog.setOnCancelListener(d -> {
            page = null;
            loading = null;
            loginListener.getOneKeyLoginStatus(CODE_CLOSED, "用户点击返回");
        });
        dialog.setContentView(root);
        page = dialog;
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null && c.dialog) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(c.dimAmount);
            window.setLayout(size(activity, c.dialogWidth), size(activity, c.dialogHeight));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private String tokenJson() {
        requests++;
        try {
            JSONObject json = new JSONObject();
            String payload = appId + "|" + number + "|" + System.currentTimeMillis() + "|" + requests;
            json.put("token", hex(payload.getBytes(StandardCharsets.UTF_8)) + "." + hmac(payload));
            return json.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private void action(int type, int code, String message) {
        if (actionListener != null) {
            actionListener.ActionListner(type, code, message);
        }
    }

    private void trackActivities(Context context) {
        Context app = context.getApplicationContext();
        if (context instanceof Activity) {
            topActivity = new WeakReference<>((Activity) context);
        }
        if (!(app instanceof Application)) {
            return;
        }
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    private static int size(Context context, int value) {
        return value < 0 ? value : dp(context, value);
    }

    private static String digits(String hex) {
        StringBuilder sb = new StringBuilder();
        for (char ch : hex.toCharArray()) {
            sb.append(Character.digit(ch, 16) % 10);
        }
        return sb.toString();
    }

    private static String digest(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(GATEWAY_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
