/*
 * Sets a username and password on the current account using a verification code. The result is
 * reported under the login tag and relayed to the caller.
 */
package com.q1.sdk.user.accountcallback;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.user.contract.SetAccountContract;
import com.q1.sdk.user.url.UserApi;

public class SetAccountHandler implements SetAccountContract.SetAccountListener {

    @Override
    public void setAccount(String username, String password,
            String verifyCode,
            final InnerCallback<String> callback) {
        // Unlike the reset flow, the username is sent as given; only the password goes through
        // AESHelper.encrypt.
        UserApi.getInstance().setAccount(username, AESHelper.encrypt(password), verifyCode, new InnerCallback<String>() {
            @Override
            public void onSuccess(String obj, String message) {
                // The report comes first, then the callback is forwarded. The caller sees exactly
                // the obj and message UserApi returned, and the report uses code 0.
                Q1Logger.report(ReportConstants.REQUEST_SET_ACCOUNT_SUC, ReportUtils.getPropertiesMap(message, 0), getLoginTag());
                callback.onSuccess(obj, message);

            }

            @Override
            public void onFailure(int code, String message) {
                Q1Logger.report(ReportConstants.REQUEST_SET_ACCOUNT_FAILED, ReportUtils.getPropertiesMap(message, code), getLoginTag());
                callback.onFailure(code, message);
            }
        });
    }

    private Q1Tag getLoginTag() {
        return Q1Object.Q1LoginObject.getTag();
    }
}
