package com.q1.sdk.common.report.constants;

import android.text.TextUtils;

import com.q1.sdk.common.constants.ReportConstants;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The actions the SDK reports by itself. Any other action reaching a BC target came from the game
 * and is marked with fromGame.
 */
public final class SDKActionList {
    private static final Set<String> SDK_ACTIONS = new HashSet<>(Arrays.asList(
            "sdkRegister", "sdkLogin", "userLogin", "registerLoginError", "authError", "bindError",
            "realNameBegin", "realnameAuthenError", "AccountDeleteError", "OAIDEfficacy", "feedbackResult",
            "h5Open", "hotfix_unsupported_device", "payOrderStart", "payCodeShow", "payCodeClose",
            "reportError", "q1ads_session_login",
            ReportConstants.Q1_LOGOUT, ReportConstants.Q1_USER_LOGIN_FAIL, ReportConstants.Q1_USER_LOGIN_SUC,
            ReportConstants.Q1_USER_REGISTER_SUC, ReportConstants.REQUEST_REAL_AUTH_SUC));

    private SDKActionList() {
    }

    public static boolean contains(String action) {
        return !TextUtils.isEmpty(action) && SDK_ACTIONS.contains(action);
    }
}
