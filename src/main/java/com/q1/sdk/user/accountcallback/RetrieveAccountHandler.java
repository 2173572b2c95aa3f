/*
 * Looks up the accounts tied to an identity card number. The number is AES-encrypted and sent
 * through UserApi.searchAccountsByIdCard. The resulting list of RetrieveAccountEntity is reported
 * on and passed through to the caller.
 */
package com.q1.sdk.user.accountcallback;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.user.contract.RetrieveAccountContract;
import com.q1.sdk.user.entity.RetrieveAccountEntity;
import com.q1.sdk.user.url.UserApi;

import java.util.List;

public class RetrieveAccountHandler implements RetrieveAccountContract.RetrieveAccountListener {

    @Override
    public void retrieveAccount(String idCard, final InnerCallback<List<RetrieveAccountEntity>> callback) {
        // The id card is only ever sent in encrypted form. The list returned on success is
        // forwarded as received, with no filtering or copying here.
        UserApi.getInstance().searchAccountsByIdCard(AESHelper.encrypt(idCard), new InnerCallback<List<RetrieveAccountEntity>>() {

            @Override
            public void onSuccess(List<RetrieveAccountEntity> obj, String message) {
                Q1Logger.report(ReportConstants.REQUEST_SEARCH_LOCAL_LOGIN_WITH_IDCAD_SUC, ReportUtils.getPropertiesMap(message, 0),
                        getLoginTag());
                callback.onSuccess(obj, message);
            }

            @Override
            public void onFailure(int code, String message) {
                // Failures carry the server code into the report, while success always reports
                // code 0.
                Q1Logger.report(ReportConstants.REQUEST_SEARCH_LOCAL_LOGIN_WITH_IDCAD_FAILED, ReportUtils.getPropertiesMap(message,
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
