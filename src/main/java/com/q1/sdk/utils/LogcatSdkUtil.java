/*
 * Starts the optional LogcatSDK log viewer when its library is bundled. Class.forName checks that
 * the library is present first, so a missing library ends in a logged warning under the
 * Q1OtherObject tag instead of an error.
 */
package com.q1.sdk.utils;

import android.content.Context;

import com.hjq.logcat.LogcatSDK;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.utils.log.Q1LogUtils;

public class LogcatSdkUtil {

    private static Q1Tag getTag() {
        return Q1Object.Q1OtherObject.getTag();
    }

    /**
     * 如果集成了LogcatSDK 日志查看工具，则进行初始化
     */
    public static void initLogcatSdk(Context context) {
        try {
            Class.forName("com.hjq.logcat.LogcatSDK");
            LogcatSDK.init(context);
        } catch (ClassNotFoundException e) {
            Q1LogUtils.w(getTag(), "没有集成LogcatSDK日志查看工具");
            e.printStackTrace();
        }
    }
}
