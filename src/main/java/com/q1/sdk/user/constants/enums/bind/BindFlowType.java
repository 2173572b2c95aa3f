package com.q1.sdk.user.constants.enums.bind;

/** Which flow opened the set/update password page, so the page picks its password strategy. */
public enum BindFlowType {
    /** Upgrade of an old (weak) password after login. */
    UPDATE_OLD_PASS,
    /** New password after binding or changing the phone. */
    BIND_CHANGE_PASS,
    /** New password after a captcha in the find-password flow. */
    UPDATE_CAPTCHA_FIND_PASS
}
