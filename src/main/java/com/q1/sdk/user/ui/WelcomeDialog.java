/*
 * A short welcome banner at the top of the screen that dismisses itself after showDurationMillis,
 * with an optional quick-switch button. The constructor stores its arguments and then builds the
 * content at once. show() queues a delayed MSG_DISMISS on a handler that holds the dialog only
 * weakly, and dismiss() removes any queued messages. The quick-switch button dismisses the banner
 * and then opens the account-switch page when more than one account is saved; otherwise it asks
 * UserSessionUseCase to select an account.
 */
package com.q1.sdk.user.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.ui.weight.BcShortButtonView;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.StatusBarUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.login.AccountUseCase;
import com.q1.sdk.user.login.UserSessionUseCase;
import com.q1.sdk.user.ui.weight.TipsTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WelcomeDialog extends Dialog {

    private static final int MSG_DISMISS = 10;
    /**
     * Per-instance duration, set by the constructor. 3000 ms is the field's default value.
     */
    private int showDurationMillis = 3000;
    private final String welcomeText;
    private int tipStyle;
    /**
     * Created with the dialog itself; the weak reference lets the dialog be garbage-collected
     * while a delayed message is still queued.
     */
    private final DismissHandler handler = new DismissHandler(this);

    public WelcomeDialog(String welcomeText, int showDurationMillis, int tipStyle) {
        // The dialog is attached to the activity held by ContextRepository and uses the
        // WelcomeDialogTheme style.
        super(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), R.style.WelcomeDialogTheme);
        this.showDurationMillis = showDurationMillis;
        this.welcomeText = welcomeText;
        this.tipStyle = tipStyle;
        // Called last because initContent reads welcomeText and tipStyle, which must already be
        // set.
        initContent();
    }

    private void routeAfterWelcome() {
        ArrayList<AccountInfo.Account> accounts = CacheFactory.obtainUseCase(AccountUseCase.class).getLocalAccountList();
        // For example, 2 saved accounts open SWITCH_ACCOUNT; a null list, or 0 or 1 accounts, goes
        // straight to selectAccount.
        if (accounts != null && accounts.size() > 1) {
            UIManager.getInstance().show(UiPages.SWITCH_ACCOUNT);
        } else {
            CacheFactory.obtainUseCase(UserSessionUseCase.class).selectAccount();
        }
    }

    /**
     * Static, so it holds no implicit reference to the outer dialog, only the weak one.
     */
    private static class DismissHandler extends Handler {
        private final WeakReference<WelcomeDialog> dialogRef;

        public DismissHandler(WelcomeDialog dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // Other message codes, and a dialog that has already been collected, are ignored.
            if (msg.what == MSG_DISMISS && dialogRef.get() != null) {
                dialogRef.get().dismiss();
            }
        }
    }

    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the banner to the top centre of the screen.
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        // Without an activity, or in landscape, only the gravity above is applied.
        if (activity != null) {
            int screenOrientation = activity.getResources().getConfiguration().orientation;
            if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait the banner sits 50 px below the top. The assignment to flags
                // replaces any flags already in lp with FLAG_FULLSCREEN.
                lp.y = 50;
                lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }
        }
        window.setAttributes(lp);
    }

    public void initContent() {
        setContentView(R.layout.q1_user_dialog_welcome);
        configureWindow();

        TipsTextView welcomeTextView = findViewById(R.id.tv_welcome);
        BcShortButtonView loginTextView = findViewById(R.id.tv_welcome_login);
        welcomeTextView.setTips(getContext(), welcomeText, tipStyle);
        // A config switch decides whether the quick-switch button is shown at all.
        if (CacheFactory.obtainUseCase(ConfigUseCase.class).needShowQuickSwitchOpen()) {
            loginTextView.setVisibility(View.VISIBLE);
        } else {
            // 关闭功能 隐藏快速切换按钮
            loginTextView.setVisibility(View.GONE);
        }
        // Tapping the welcome text only closes the banner; no account routing follows.
        welcomeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        loginTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner is closed before routing, so the switch page or account selection is
                // not covered by it.
                dismiss();
                routeAfterWelcome();
            }
        });
    }

    @Override
    public void dismiss() {
        // Both checks return early and leave any queued message in place; when it arrives,
        // handleMessage calls dismiss again and meets the same checks.
        if (getWindow() == null) {
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, "WelcomeDialog.dismiss() getWindow is null");
            return;
        } else if (!isShowing()) {
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, "WelcomeDialog.dismiss() isShowing not showing");
            return;
        }
        super.dismiss();
        // Passing null removes every queued message, including the timed MSG_DISMISS, so a manual
        // dismiss is not followed by a second one.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void show() {
        if (getWindow() == null) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "WelcomeDialog.show() getWindow is null");
            return;
        }
        // A non-focusable window does not take key input focus, so the activity behind the banner
        // keeps receiving input while it is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        StatusBarUtil.fullScreenImmersive(getWindow().getDecorView());
        // The timer starts just before the dialog is shown; for example, 3000 ms closes it about
        // three seconds after it appears.
        handler.sendEmptyMessageDelayed(MSG_DISMISS, showDurationMillis);
        super.show();
    }
}
