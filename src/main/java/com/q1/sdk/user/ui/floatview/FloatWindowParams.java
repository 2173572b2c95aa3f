package com.q1.sdk.user.ui.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.DeviceUseCase;

/**
 * Utility class for consistent floating window WindowManager.LayoutParams.
 */
public class FloatWindowParams {

    /**
     * Create default create default params.
     */
    public static WindowManager.LayoutParams createDefaultParams(Context context) {
        // The default window does not take focus.
        return createOverlayParams(context,false);
    }

    /**
     * Create overlay params window manager . layout params.
     *
     * @param context the context
     * @param focusable the focusable
     * @return the window manager . layout params
     */
    public static WindowManager.LayoutParams createOverlayParams(Context context,boolean focusable) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The window is non-focusable by default, so key input stays with the window below.
        // Passing focusable true clears that flag.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        if (focusable) {
            // allow the window to receive input events
            params.flags = params.flags & ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        // An Activity context gets an application window. Any other context, including null, gets
        // TYPE_APPLICATION_OVERLAY, which exists only from API 26 and needs the overlay
        // permission.
        if (context != null && context instanceof Activity) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            // The cutout mode field exists only from API 28 (P). It is set only on notched
            // full-screen devices.
            if(CacheFactory.obtainUseCase(DeviceUseCase.class).isFullScreenWithNotch() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        } else {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // A format with alpha lets parts of the window be translucent.
        params.format = PixelFormat.RGBA_8888;
        // LEFT|TOP makes params.x and params.y offsets from the top-left corner.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }

    /**
     * Create hidden params window manager . layout params.
     *
     * @param context the context
     * @return the window manager . layout params
     */
    public static WindowManager.LayoutParams createHiddenParams(Context context) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Zero-size window so that it is not visible.
        params.width = 0;
        params.height = 0;
        // NOT_TOUCH_MODAL lets touches outside this window reach the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        if (context != null && context instanceof Activity) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        return params;
    }

    /**
     * Create params window manager . layout params.
     *
     * @param context the context
     * @param width the width
     * @param height the height
     * @param gravity the gravity
     * @return the window manager . layout params
     */
    public static WindowManager.LayoutParams createParams(Context context, int width, int height, int gravity) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = width;
        params.height = height;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // The gravity comes from the caller and decides which corner x and y are measured from.
        params.gravity = gravity;
        // A transparent format lets the windows behind show through undrawn areas.
        params.format = PixelFormat.TRANSPARENT;
        if (context != null && context instanceof Activity) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        return params;
    }
}
