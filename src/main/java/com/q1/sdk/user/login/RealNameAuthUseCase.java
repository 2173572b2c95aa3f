/*
 * Validates the name and ID number for real-name authentication and, when both pass and the
 * network is up, sends them encrypted through UserApi. Each validation failure goes through
 * showAuthError, which shows a tip on the current activity and tracks an authError event. There is
 * a distinct detail code for an empty name, an empty ID number and a malformed ID number. The
 * caller's RealNameCallback gets onStart before the request, and is then passed to the request
 * wrapped in an AuthCallback.
 */
package com.q1.sdk.user.login;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.user.auth.AuthCallback;
import com.q1.sdk.user.callback.RealNameCallback;
import com.q1.sdk.user.url.UserApi;
import com.q1.sdk.utils.MatcherUtils;

/**
 * Description 实名认证相关业务Model
 */
public class RealNameAuthUseCase implements IUseCase {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Builds the tip for the given detail code, shows it on the activity from ContextRepository,
     * then tracks authError with that code's message and error code to both report targets.
     */
    private void showAuthError(ToastCode.CodeDetailAuth codeDetailAuth) {
        if (PatchProxy.proxy(new Object[]{codeDetailAuth}, this, quickRedirect, false, 2429, new Class[]{ToastCode.CodeDetailAuth.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastCode authCode = ToastCode.getAuthCode(ToastCode.CodeFrom.BC, codeDetailAuth);
        Q1ToastUtils.showTipsAndReport(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), authCode);
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_LOGIN)
                .action("authError")
                .ext("message", authCode.errorMsg)
                .ext("error_code", authCode.errorCode)
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    /**
     * 实名相关
     */
    public void startRealNameAuth(String userName, String idNumber, RealNameCallback callback) {
        if (PatchProxy.proxy(new Object[]{userName, idNumber, callback}, this, quickRedirect, false, 2431, new Class[]{String.class, String.class, RealNameCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The checks run in order and && stops at the first failure, so at most one error tip
        // appears. A bad name hides any ID problem, and the network is checked only for valid
        // input. On any failure callback gets nothing, not even onStart.
        if (isNameValid(userName) && isIdNumberValid(idNumber) && NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.AUTH, ToastCode.CodeFrom.BC)) {
            // callback may be null. onStart is then skipped, and the null is still passed as is to
            // the AuthCallback builder.
            if (callback != null) {
                callback.onStart();
            }
            Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_LOGIN)
                    .action("realNameBegin")
                    .target(ReportTarget.THINKING_SDK)
                    .target(ReportTarget.BC_USER)
                    .track();
            AuthCallback authCallback = AuthCallback.builder().setCallback(callback).build();
            // Both values are encrypted with AESHelper before sending; the outcome reaches the
            // caller through authCallback.
            UserApi.getInstance().realNameAuth(AESHelper.encrypt(userName), AESHelper.encrypt(idNumber), authCallback);
        }
    }

    public boolean isNameValid(String userName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userName}, this, quickRedirect, false, 2428, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (TextUtils.isEmpty(userName)) {
            showAuthError(ToastCode.CodeDetailAuth.BC_PARAM_01);
            return false;
        } else {
            return true;
        }
    }

    public boolean isIdNumberValid(String idNumber) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{idNumber}, this, quickRedirect, false, 2430, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (TextUtils.isEmpty(idNumber)) {
            showAuthError(ToastCode.CodeDetailAuth.BC_PARAM_02);
            return false;
        } else if (!MatcherUtils.isIDNumber(idNumber)) {
            showAuthError(ToastCode.CodeDetailAuth.BC_PARAM_03);
            return false;
        } else {
            return true;
        }
    }
}
