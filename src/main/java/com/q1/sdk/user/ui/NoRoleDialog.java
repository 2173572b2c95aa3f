/*
 * Dialog with no title, no back button and no close button, which closes itself after a
 * five-second countdown or when its close text is tapped. init starts a CloseCountDown timer that
 * rewrites the close text on each tick. When the timer finishes it calls dismissToFragment, the
 * same path as the tap, which also dismisses the FloatBallManager float ball. onStop cancels the
 * timer so that it does not keep running after the dialog stops.
 */
package com.q1.sdk.user.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BaseDialog;
import com.q1.sdk.common.usecase.DeviceUseCase;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.ui.fragment.FloatBallManager;

/**
 * 无角色提示弹窗，倒计时结束后自动关闭
 */
public class NoRoleDialog extends BaseDialog {
    /**
     * Passed to PatchProxy.proxy at the top of each method; when the result reports isSupported,
     * the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView closeText;

    /**
     * Timer created in init. dismissToFragment and onStop both cancel it, and they check it for
     * null first.
     */
    private CountDownTimer closeCountDown;

    /**
     * The tap on the close text and the timer's onFinish both end here. It stops the timer,
     * closes this dialog, then dismisses the float ball.
     */
    private void dismissToFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1131, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (closeCountDown != null) {
            closeCountDown.cancel();
        }
        close();
        FloatBallManager.getInstance().dismiss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_no_role;
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1130, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        title("");
        shouldShowBack(false);
        shouldShowClose(false);

        closeText = (TextView) findViewById(R.id.tv_close);
        // The timer runs 5000 ms in total with a tick every 1000 ms, and it is started before the
        // click listener and window attributes are set.
        closeCountDown = new CloseCountDown(5000, 1000);
        closeCountDown.start();
        closeText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1133, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissToFragment();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DeviceUseCase deviceUseCase = CacheFactory.obtainUseCase(DeviceUseCase.class);
        int screenWidth = deviceUseCase.getScreenWidth();
        int minWid = screenWidth / 3;
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            lp.gravity = Gravity.CENTER;
        } else {
            // 横屏
            lp.gravity = Gravity.CENTER;
        }
        // The back key can close the dialog, but a touch outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        window.setAttributes(lp);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown so that onFinish, and with it dismissToFragment, does not run after
        // the dialog has stopped.
        if (closeCountDown != null) {
            closeCountDown.cancel();
        }
    }

    /**
     * Inner (non-static) timer, so it can update closeText and call dismissToFragment on this
     * dialog.
     */
    private class CloseCountDown extends CountDownTimer {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CloseCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 1134, new Class[]{long.class}, Void.TYPE)
                    .isSupported) {
                return;
            }
            if (closeText != null) {
                // The seconds come from integer division, so 4999 ms left shows as 4s and 1999 ms
                // shows as 1s.
                closeText.setText(ResUtils.getString(R.string.q1_close) + millisUntilFinished / 1000 +
                        "s");
            }
        }

        @Override
        public void onFinish() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1135, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (closeText != null) {
                // Resets the label to plain close text, without seconds, before closing.
                closeText.setText(ResUtils.getString(R.string.q1_close));
            }
            dismissToFragment();
        }
    }
}
