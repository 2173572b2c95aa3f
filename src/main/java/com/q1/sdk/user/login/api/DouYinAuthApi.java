package com.q1.sdk.user.login.api;

import android.content.Intent;

import com.q1.sdk.user.callback.LoginCallback;
import com.q1.sdk.wxapi.WXEntryActivity;

/**
 * A third-party authorisation (DouYin, QQ, WeChat, TapTap): start it, and hand it the results
 * that come back through an activity result, the WeChat entry activity or an event. The managers
 * name these steps differently; each step hands on along its chain of names, so the one a
 * manager implements is the one that runs.
 */
public interface DouYinAuthApi {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    default void login(LoginCallback callback) {
        login2(callback);
    }

    default void login2(LoginCallback callback) {
    }

    default void onWxEntry(WXEntryActivity activity) {
        onWechatEntry(activity);
    }

    default void onWechatEntry(WXEntryActivity activity) {
        handleWxIntent(activity);
    }

    default void handleWxIntent(WXEntryActivity activity) {
        onWxEntryResult(activity);
    }

    default void onWxEntryResult(WXEntryActivity activity) {
    }

    default void onEvent(Object event) {
        onAuthResult(event);
    }

    default void onAuthResult(Object data) {
        onWxResult(data);
    }

    default void onWxResult(Object data) {
        onResult(data);
    }

    default void onResult(Object result) {
    }

    /** Whether this way can be used now (app installed, configured). */
    default boolean isAutoLogin() {
        return isLoginSupported();
    }

    default boolean isLoginSupported() {
        return isWeChatInstalled();
    }

    default boolean isWeChatInstalled() {
        return isQQInstalled2();
    }

    default boolean isQQInstalled2() {
        return false;
    }
}
