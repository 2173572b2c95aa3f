/*
 * Verifies the player's old password with the backend before a change. The password is
 * AES-encrypted and sent through UserApi. The reply is logged, reported under the login tag, and
 * then passed unchanged to the caller's callback.
 */
package com.q1.sdk.user.accountcallback;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.contract.ChangePasswordContract;
import com.q1.sdk.user.url.UserApi;

public class ChangePasswordHandler implements ChangePasswordContract.ChangePasswordListener {


    /**
     * 校验旧密码
     */
    @Override
    public void verifyOldPassword(String oldPassword, final InnerCallback<String> callback) {

        // Success reports use code 0 and failure reports use the server's code, so both outcomes
        // build their properties the same way through ReportUtils.getPropertiesMap.
        UserApi.getInstance().verifyOldPassword(AESHelper.encrypt(oldPassword), new InnerCallback<String>() {
            @Override
            public void onSuccess(String obj, String message) {
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "校验旧密码成功:" + message);
                Q1Logger.report(ReportConstants.REQUEST_CHANGE_PWD_WITH_OLD_PWD_SUC, ReportUtils.getPropertiesMap(message, 0), getLoginTag());
                callback.onSuccess(obj, message);
            }

            @Override
            public void onFailure(int code, String message) {
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "校验旧密码失败:" + code);
                Q1Logger.report(ReportConstants.REQUEST_CHANGE_PWD_WITH_OLD_PWD_FAILED, ReportUtils.getPropertiesMap(message, code), getLoginTag());
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * Each report reads the tag from Q1Object.Q1LoginObject when the callback runs rather than
     * keeping a copy in this handler.
     */
    private Q1Tag getLoginTag() {
        return Q1Object.Q1LoginObject.getTag();
    }
}
