/*
 * Sets a new password for the current account. The password is AES-encrypted, sent via
 * UserApi.setPassword, and the reply is reported and forwarded to the caller's callback.
 */
package com.q1.sdk.user.accountcallback;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.user.contract.SetPasswordContract;
import com.q1.sdk.user.url.UserApi;

public class SetPasswordHandler implements SetPasswordContract.SetPasswordListener {


    @Override
    public void setPassword(String password, final InnerCallback<String> callback) {
        // Only the new password is passed; this call takes no old password or verification code.
        UserApi.getInstance().setPassword(AESHelper.encrypt(password), new InnerCallback<String>() {
            @Override
            public void onSuccess(String obj, String message) {
                Q1Logger.report(ReportConstants.REQUEST_SETTING_PW_SUC, ReportUtils.getPropertiesMap(message, 0), getLoginTag());
                callback.onSuccess(obj, message);
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the server code is reported alongside the message, and then both
                // reach the caller unchanged.
                Q1Logger.report(ReportConstants.REQUEST_SETTING_PW_FAILED, ReportUtils.getPropertiesMap(message, code), getLoginTag());
                callback.onFailure(code, message);
            }
        });
    }

    private Q1Tag getLoginTag() {
        return Q1Object.Q1LoginObject.getTag();
    }
}
