/*
 * Keeps three marks on the current activity's content view in step with static flags. Every public
 * show or hide call sets one flag and calls refresh, which adds each mark that should be visible
 * and is missing, and removes each one that should not be, finding them by view tag. A mark counts
 * as visible only when it is wanted and the user center is closed, so the user-center state never
 * clears the requested flags. showAntiSpoofing stands apart and only shows a toast.
 */
package com.q1.sdk.common.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.q1.sdk.R;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.webview.WebActivity;

/**
 * The small marks the SDK lays over the game's screen: the age-rating sign, the account-deletion
 * entry and the user-agreement entry. While the user center is open they are put away and come
 * back when it closes. Everything runs on the main thread.
 */
public final class PopBizUtils {
    /**
     * View tags let refresh find a mark it already added, so repeated show calls never stack
     * copies; the three tags must stay distinct.
     */
    private static final String TAG_AGE = "q1_pop_age";
    private static final String TAG_LOGOFF = "q1_pop_logoff";
    private static final String TAG_PRIVACY = "q1_pop_privacy";

    /**
     * The requested state, kept even while the user center covers the marks and even when no
     * activity is there to draw on.
     */
    private static boolean ageWanted;
    private static boolean logoffWanted;
    private static boolean privacyWanted;
    private static boolean userCenterOpen;

    private PopBizUtils() {
    }

    public static void showAge() {
        ageWanted = true;
        refresh();
    }

    public static void hideAge() {
        ageWanted = false;
        refresh();
    }

    public static void showLogoff() {
        logoffWanted = true;
        refresh();
    }

    public static void hideLogoff() {
        logoffWanted = false;
        refresh();
    }

    public static void showPrivacy() {
        privacyWanted = true;
        refresh();
    }

    public static void hidePrivacy() {
        privacyWanted = false;
        refresh();
    }

    /**
     * The user center opened: the marks give way to it.
     */
    public static void showUserCenterState() {
        userCenterOpen = true;
        refresh();
    }

    public static void hideUserCenterState() {
        userCenterOpen = false;
        refresh();
    }

    /**
     * Reminds the player, on logging out, never to hand account or verification codes to others.
     */
    public static void showAntiSpoofing() {
        final Activity activity = currentActivity();
        // With no current activity the reminder is skipped without notice.
        if (activity != null) {
            Q1ToastUtils.showTips(activity, activity.getString(R.string.q1_common_anti_spoofing));
        }
    }

    private static Activity currentActivity() {
        return CacheFactory.obtainRepository(ContextRepository.class).getActivity();
    }

    private static void refresh() {
        // Off the main thread the whole refresh is reposted there; the flags are read when it
        // runs, so it draws the state current at that time.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
            return;
        }
        Activity activity = currentActivity();
        // Nothing changes on screen then; the flags stay set and the next refresh with a live
        // activity applies them.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        mark(content, TAG_AGE, ageWanted && !userCenterOpen, R.string.q1_common_age_tip, Gravity.TOP | Gravity.START, null);
        // The target URLs are read from ConfigUseCase on every refresh but only used when a mark
        // is newly made; a mark already on screen keeps the URL it was given.
        mark(content, TAG_LOGOFF, logoffWanted && !userCenterOpen, R.string.q1_common_logoff, Gravity.TOP | Gravity.END,
                CacheFactory.obtainUseCase(ConfigUseCase.class).getDestroyAccountPath());
        mark(content, TAG_PRIVACY, privacyWanted && !userCenterOpen, R.string.q1_common_user_agreement, Gravity.BOTTOM | Gravity.END,
                CacheFactory.obtainUseCase(ConfigUseCase.class).getPrivacyPolicy());
    }

    private static void mark(ViewGroup content, String tag, boolean show, int textRes, int gravity, final String url) {
        View existing = content.findViewWithTag(tag);
        // Hiding removes the view outright, so showing again builds a fresh one.
        if (!show) {
            if (existing != null) {
                content.removeView(existing);
            }
            return;
        }
        if (existing != null) {
            return;
        }
        // The cast relies on the content view's context being the activity itself.
        final Activity activity = (Activity) content.getContext();
        TextView view = new TextView(activity);
        view.setTag(tag);
        view.setText(textRes);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // All sizes derive from 6dp: at density 3.0, pad is 18px, giving 36px side padding, a 36px
        // corner radius and 36px margins from the screen edges.
        int pad = (int) (6 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(pad * 2);
        view.setBackground(background);
        // A null or empty URL, which the age mark always passes, leaves the mark with no click
        // action.
        if (!TextUtils.isEmpty(url)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebActivity.launch(activity, url, false, 0);
                }
            });
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = gravity;
        lp.setMargins(pad * 2, pad * 2, pad * 2, pad * 2);
        content.addView(view, lp);
    }
}
