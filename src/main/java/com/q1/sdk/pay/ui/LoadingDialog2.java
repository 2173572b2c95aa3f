/*
 * Shows a non-cancelable loading window for the calling code and hides it again. show builds the
 * dialog and its message view once, on the first call that finds an Activity, and later calls only
 * update the text and show it again. dismiss closes whatever was built. The activity, dialog and
 * messageText fields are set together on that first build, so show relies on messageText being
 * non-null once dialog is.
 */
package com.q1.sdk.pay.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;

/**
 * A modal spinner with an optional message, shown while a pay request runs. The dialog is built
 * on first show; without a usable activity (none given, or finishing) nothing is shown, the
 * current activity of ContextRepository being taken when none was given.
 */
public class LoadingDialog2 {
    private final Context context;
    private final String message;
    private Activity activity;
    private Dialog dialog;
    private TextView messageText;

    public LoadingDialog2(Context context) {
        this(context, "");
    }

    public LoadingDialog2(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public void show() {
        show(message);
    }

    public void show(String text) {
        // While no dialog exists, every show call tries the lookup again, so a call made before
        // any activity is available can still succeed later.
        if (dialog == null) {
            // The repository is asked only when the constructor got a null context; a non-null
            // Context that is not an Activity (for example the Application) fails the check below
            // and nothing is shown.
            Context host = context != null ? context : CacheFactory.obtainRepository(ContextRepository.class).getActivity();
            if (!(host instanceof Activity)) {
                return;
            }
            activity = (Activity) host;
            dialog = build(activity);
        }
        // This is checked on every call, not only the first, because the cached activity may have
        // started finishing since the dialog was built.
        if (activity.isFinishing()) {
            return;
        }
        messageText.setText(text);
        // An empty or null text hides the label, so only the spinner is left inside the box.
        messageText.setVisibility(TextUtils.isEmpty(text) ? TextView.GONE : TextView.VISIBLE);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window was already gone with its activity
            }
        }
    }

    private Dialog build(Context host) {
        Dialog d = new Dialog(host);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        LinearLayout box = new LinearLayout(host);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // 20 dp is converted to pixels; at density 2.0 this gives 40 px of padding on each side.
        int pad = (int) (20 * host.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        // ARGB colour: alpha 0xCC (204 of 255, about 80 % opaque) over black.
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(host));
        messageText = new TextView(host);
        messageText.setTextColor(Color.WHITE);
        messageText.setGravity(Gravity.CENTER);
        box.addView(messageText);
        d.setContentView(box);
        Window window = d.getWindow();
        if (window != null) {
            // The window's own background is cleared so that only the translucent box shows around
            // the spinner.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return d;
    }
}
