package com.q1.sdk.common.usecase;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.HMACSHA256Helper;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;

/**
 * Device facts for the game and the SDK's windows.
 */
public class DeviceUseCase implements IUseCase {

    private DeviceRepository device() {
        return CacheFactory.obtainRepository(DeviceRepository.class);
    }

    public String getUuid() {
        return device().getUuid();
    }

    public String getAndroidId() {
        return device().getAndroidId();
    }

    public String getImei() {
        return device().getImei();
    }

    /** MD5 of the IMEI, "" when there is none. */
    public String imeiMD5() {
        String imei = getImei();
        return imei.isEmpty() ? "" : HMACSHA256Helper.getMD5(imei);
    }

    /** The OAID known now ("" until the MSA SDK answered). */
    public String getOaidSync() {
        return device().getOaid();
    }

    /** The current screen width in pixels (changes with orientation). */
    public int getScreenWidth() {
        Context context = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (context == null) {
            context = CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext();
        }
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    /** True when the game runs full screen on a display with a cutout (notch). */
    public boolean isFullScreenWithNotch() {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        boolean fullScreen = (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return fullScreen && cutout != null;
    }
}
