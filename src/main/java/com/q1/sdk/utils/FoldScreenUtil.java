/*
 * Judges screen size in two independent ways for an Activity: isBigScreen by the physical diagonal
 * in inches, and isLargeWindow by how close to square the window is. Both return false for a null
 * activity and log their measurements.
 */
package com.q1.sdk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowMetrics;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;

/**
 * 屏幕尺寸判断工具类
 */
public class FoldScreenUtil {
    private final static float MIN_ASPECT = 1.5f; // 长宽比阈值
    private final static float MIN_SCREEN_INCHES = 7.0F;

    public static boolean isBigScreen(Activity activity) {
        if (activity == null) return false;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        //   px
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        float densityX = displayMetrics.xdpi;
        float densityY = displayMetrics.ydpi;
        // 英寸
        float width = screenWidth / densityX;
        float height = screenHeight / densityY;
        float diagonal = (float) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
        boolean isBigScreen = diagonal >= MIN_SCREEN_INCHES;
        Q1LogUtils.i(Q1Tag.Q1_UTILS, "FoldScreenUtil->isBigScreen | screen inches: " + diagonal);
        return isBigScreen;
    }

    public static boolean isLargeWindow(Activity activity) {
        if (activity == null) return false;
        float longSide;
        float shortSide;
        // On API 30 and up the current window bounds are used, so a split-screen or resized window
        // is measured rather than the full display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            longSide = Math.max(bounds.width(), bounds.height());
            shortSide = Math.min(bounds.width(), bounds.height());
        } else {
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            longSide = Math.max(screenWidth, screenHeight);
            shortSide = Math.min(screenWidth, screenHeight);
        }
        // 长宽比小于阈值时视为大窗口
        boolean isLargeWindow = longSide / shortSide < MIN_ASPECT;
        Q1LogUtils.i(Q1Tag.Q1_UTILS, "FoldScreenUtil->isLargeWindow | longSide: " + longSide + ", shortSide: " + shortSide);
        return isLargeWindow;
    }


}
