/*
 * Holds display options for a web container, with plain getters and setters: screen, window and
 * open type codes, closeable, full-screen, H5-game and backup flags, and a request code. A new
 * instance starts with screen type 2, window type 1, open type 2, closeable on and full-screen
 * off. The remaining flags and the request code start at the Java defaults of false and 0.
 */
package com.q1.sdk.entity;

import com.q1.meituan.robust.ChangeQuickRedirect;

/**
 * web容器信息实体
 */
public class WebEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The int codes accept any value through their setters; no range is enforced here.
     */
    private int sdk_screenType = 2;
    private int sdk_windowType = 1;
    private int sdk_openType = 2;
    private boolean sdk_closeable = true;
    private boolean sdk_isFullScreen = false;
    private boolean sdk_isH5Games;
    private boolean sdk_backup;
    /**
     * Request code starts at 0; the setter takes any int with no check.
     */
    private int sdk_requestCode;


    public int getSdk_openType() {
        return sdk_openType;
    }

    public void setSdk_openType(int sdk_openType) {
        this.sdk_openType = sdk_openType;
    }

    public int getSdk_windowType() {
        return sdk_windowType;
    }

    public void setSdk_windowType(int sdk_windowType) {
        this.sdk_windowType = sdk_windowType;
    }

    public int getSdk_screenType() {
        return sdk_screenType;
    }

    public void setSdk_screenType(int sdk_screenType) {
        this.sdk_screenType = sdk_screenType;
    }

    public boolean isSdk_closeable() {
        return sdk_closeable;
    }

    public void setSdk_closeable(boolean sdk_closeable) {
        this.sdk_closeable = sdk_closeable;
    }

    public boolean isSdk_isFullScreen() {
        return sdk_isFullScreen;
    }

    public void setSdk_isFullScreen(boolean sdk_isFullScreen) {
        this.sdk_isFullScreen = sdk_isFullScreen;
    }

    public boolean isSdk_isH5Games() {
        return sdk_isH5Games;
    }

    public void setSdk_isH5Games(boolean sdk_isH5Games) {
        this.sdk_isH5Games = sdk_isH5Games;
    }

    public boolean isSdk_backup() {
        return sdk_backup;
    }

    public void setSdk_backup(boolean sdk_backup) {
        this.sdk_backup = sdk_backup;
    }

    public int getSdk_requestCode() {
        return sdk_requestCode;
    }

    public void setSdk_requestCode(int sdk_requestCode) {
        this.sdk_requestCode = sdk_requestCode;
    }
}
