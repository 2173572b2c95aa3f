/*
 * Base dialog for user-center screens. Its applyWindowLayout makes the window immersive and, on
 * notched screens from Android P, extends it into the cutout. It then pins the window full height
 * to the left edge: full width in portrait, and one third of the device screen width otherwise. A
 * back key press runs back() and then shows the floating ball again.
 */
package com.q1.sdk.user.ui.base;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BaseDialog;
import com.q1.sdk.common.usecase.DeviceUseCase;
import com.q1.sdk.common.utils.StatusBarUtil;
import com.q1.sdk.user.login.FloatBallManager;

/**
 * 用户中心Dialog的基类
 */
public abstract class UserCenterDialog extends BaseDialog {

    /**
     * Lays the dialog out full height on the left side and handles the back key.
     */
    public void applyWindowLayout() {
        StatusBarUtil.fullScreenImmersive(getWindow().getDecorView());
        // The cutout mode field exists only from API 28, so the SDK check guards it; it is set
        // only when the device use case reports a notched full-screen display.
        if (CacheFactory.obtainUseCase(DeviceUseCase.class).isFullScreenWithNotch() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        int screenWidth = CacheFactory.obtainUseCase(DeviceUseCase.class).getScreenWidth();
        // Integer division: a 2340-pixel-wide screen gives a 780-pixel dialog in landscape.
        screenWidth = screenWidth / 3;
        // Orientation is read from the cached activity's configuration, not from the dialog
        // itself.
        if (CacheFactory.obtainRepository(ContextRepository.class).getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            attrs.width = (int) (ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            attrs.width = (int) (screenWidth);
            Log.e("screenWidth:", "" + screenWidth);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        attrs.gravity = Gravity.LEFT;
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setDimAmount(0.0f);
        window.setAttributes(attrs);

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press runs back once; returning true
                // consumes the key so the dialog's default back handling does not also run.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    UserCenterDialog.this.back();
                    CacheFactory.obtainUseCase(FloatBallManager.class).showBall();
                    return true;
                }
                return false;
            }
        });

    }
}
