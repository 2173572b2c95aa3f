/*
 * Confirms a password reset. The username and new password are AES-encrypted, and the verification
 * code is sent as given. UserApi's reply is reported under the login tag before it is handed,
 * unchanged, to the caller's callback.
 */
package com.q1.sdk.user.accountcallback;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.user.contract.ResetPasswordContract;
import com.q1.sdk.user.url.UserApi;

public class ResetPasswordHandler implements ResetPasswordContract.ResetPasswordListener {


    @Override
    public void confirmResetPassword(String username, String password,
            String verifyCode,
            final InnerCallback<String> callback) {
        // Only the two credentials pass through AESHelper; verifyCode reaches UserApi unencrypted.
        UserApi.getInstance().confirmResetPassword(AESHelper.encrypt(username), AESHelper.encrypt(password),
                      verifyCode,
                      new InnerCallback<String>() {

                          @Override
                          public void onSuccess(String obj, String message) {
                              // The report is sent before the callback is forwarded, so the
                              // success event is recorded even if the caller's handler then fails;
                              // code 0 marks success.
                              Q1Logger.report(ReportConstants.REQUEST_RESTPWD_CONFIRM_SUC, ReportUtils.getPropertiesMap(message, 0),
                                              getLoginTag());
                              callback.onSuccess(obj, message);
                          }

                          @Override
                          public void onFailure(int code, String message) {
                              // The server's code and message go into the failure report and then
                              // on to the caller untouched.
                              Q1Logger.report(ReportConstants.REQUEST_RESTPWD_CONFIRM_FAILED, ReportUtils.getPropertiesMap(message,
                                      code),
                                              getLoginTag());
                              callback.onFailure(code, message);
                          }
                      });
    }

    private Q1Tag getLoginTag() {
        return Q1Object.Q1LoginObject.getTag();
    }
}
