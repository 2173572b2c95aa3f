/*
 * Counts login failures and reports registration or login errors. reportLoginFailNum keeps a
 * running failure total in ReportSpUtils and adds 1 to the TOTAL_LOGIN_FAIL user property on
 * THINKING_SDK. trackRegisterLoginError logs the message, then sends a registerLoginError action
 * to three report targets. The action carries the message, the error code and a remapped login
 * type. The two methods share no state and can be called in any order.
 */
package com.q1.sdk.user.login;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.report.ReportManager;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.ReportSpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;

public class LoginReportUseCase implements IUseCase {
    /**
     * Every PatchProxy.proxy guard in this class is given this field, and each guard runs before
     * its method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 登录失败次数统计
     */
    public void reportLoginFailNum() {
        // When the PatchProxy result is supported, the method returns at once. Neither the local
        // count nor the server total changes.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2721, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Read, add one and save; the upload adds one to the server total. For example, a stored 3
        // is saved as 4 and 1 is sent.
        int total_failed_login = ReportSpUtils.getLoginNum("report_login_fail_num");

        // 保存到本地
        ReportSpUtils.saveLoginNum("report_login_fail_num", total_failed_login + 1);

        // total failed login count
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserAdd(ReportConstants.TOTAL_LOGIN_FAIL, 1)
                .addThinking(ReportTarget.THINKING_SDK)
                .userAdd();
    }

    /**
     * 注册、登陆失败上报
     * Q1Logger.action
     *
     * @param msg       失败消息
     * @param errorCode 错误码
     * @param loginType 登陆类型
     */
    public void trackRegisterLoginError(String msg, int errorCode, int loginType) {
        if (PatchProxy.proxy(new Object[]{msg, new Integer(errorCode), new Integer(loginType)}, this, patchRedirect, false, 2720, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Q1LogUtils.i(Q1Tag.Q1_REPORT, "Report.trackRegisterLoginError() 注册、登陆失败事件上报:" + msg);
        // loginType is remapped before it is sent: 5 and 6 become 2, 7 becomes 6, 8 becomes 7, and
        // any other value passes through. Because the branches are else-if, a 7 turned into 6 is
        // not checked again and stays 6.
        if (loginType == 5 || loginType == 6) {
            loginType = 2;
        } else if (loginType == 7) {
            loginType = 6;
        } else if (loginType == 8) {
            loginType = 7;
        }
        // One track call sends the same event to BC_USER, THINKING_SDK and THINKING_GAME.
        // errorCode and the remapped loginType are boxed as Integer extras.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_REPORT).action("registerLoginError").ext("message", msg).ext("errorCode", Integer.valueOf(errorCode)).ext("loginType", Integer.valueOf(loginType)).target(ReportTarget.BC_USER, ReportTarget.THINKING_SDK, ReportTarget.THINKING_GAME).track();
    }
}
