package com.q1.sdk.common.constants.enums;

import android.text.TextUtils;

import com.q1.sdk.common.http.Router;

/**
 * Endpoints that may answer successfully without data, matched by their path.
 */
public enum HttpApiEnum {
    REQUEST_CAPTCHA(Router.Cmd.REQUEST_CAPTCHA),
    REAL_NAME(Router.Cmd.REAL_NAME),
    BIND_MOBILE(Router.Cmd.BIND_MOBILE),
    CHECK_CAPTCHAS(Router.Cmd.CHECK_CAPTCHAS),
    CHANGE_PWD(Router.Cmd.CHANGE_PWD),
    FIND_PWD(Router.Cmd.FIND_PWD),
    GET_APPSETTING_CONFIG_VERSION(Router.Cmd.GET_APPSETTING_CONFIG_VERSION);

    private final Router.Cmd cmd;

    HttpApiEnum(Router.Cmd cmd) {
        this.cmd = cmd;
    }

    /**
     * The endpoint whose path ends the url's path (query left off), or null.
     * "…/captchas/action/send/account" is not REQUEST_CAPTCHA ("captchas/action/send").
     */
    public static HttpApiEnum getHttpApiEnum(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        for (HttpApiEnum api : values()) {
            if (path.endsWith("/" + api.cmd.getPath())) {
                return api;
            }
        }
        return null;
    }
}
