package com.q1.sdk.user.logger;

import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.utils.log.Q1LogUtils;

/** Debug log of the user module, under the login tag. */
public final class UserLogger {

    private UserLogger() {
    }

    public static void log(String msg) {
        Q1LogUtils.d(Q1Object.Q1LoginObject.getTag(), msg);
    }
}
