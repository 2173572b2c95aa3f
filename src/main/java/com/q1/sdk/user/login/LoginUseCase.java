/*
 * Checks phone numbers and starts a phone login. showLoginError sends each error to the right
 * place by module: the login report, the binding flow's result, or a plain toast. loginByPhone
 * checks the captcha, then either opens the confirm page or sends the login request, whose result
 * goes to the listener through LoginAuthCallback.
 */
package com.q1.sdk.user.login;

import android.app.Activity;
import android.text.TextUtils;

import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.auth.AuthLogger;
import com.q1.sdk.user.auth.LoginAuthCallback;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.entity.LoginPageInfo;
import com.q1.sdk.user.listener.LoginCallback;
import com.q1.sdk.user.url.UserApi;
import com.q1.sdk.utils.MatcherUtils;

public class LoginUseCase implements IUseCase{
    /**
     * For BIND_PHONE, the error is also passed to BindingUseCase, so a pending binding flow gets a
     * result as well as the toast.
     */
    private void showLoginError(ToastCode.CodeModule type, ToastCode.CodeDetailLogin codeDetail) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        switch (type) {
            case LOGIN:
                ToastCode toastCode = ToastCode.getLoginCode(ToastCode.CodeFrom.BC, codeDetail);
                Q1ToastUtils.showTipsAndReport(activity, toastCode);
                AuthLogger.reportLoginError(toastCode.errorCode, toastCode.errorMsg);
                break;
            case BIND_PHONE:
                ToastCode bindToastCode = ToastCode.getBindCode(ToastCode.CodeFrom.BC, codeDetail);
                Q1ToastUtils.showTipsAndReport(activity, bindToastCode);
                CacheFactory.obtainUseCase(BindingUseCase.class).notifyBindingResult(bindToastCode.errorCode,bindToastCode.errorMsg);
                break;
            default:
                Q1ToastUtils.showTips(activity, codeDetail.msg());
                break;
        }
    }

    /**
     * For example, "" shows BC_PARAM_04, and "12345" fails isNumber11 and shows BC_PARAM_06.
     * Either way a toast is shown before false is returned.
     */
    public boolean isValidPhone(String phone, ToastCode.CodeModule type) {
        if (TextUtils.isEmpty(phone)) {
            showLoginError(type, ToastCode.CodeDetailLogin.BC_PARAM_04);
            return false;
        } else if (!MatcherUtils.isNumber11(phone)) {
            showLoginError(type, ToastCode.CodeDetailLogin.BC_PARAM_06);
            return false;
        }
        return true;
    }
    /**
     * Only the captcha is checked here, not the phone. Without isOneClick, the method shows the
     * confirm page with the phone and captcha and returns before any network request, so the
     * listener is not called on that path.
     */
    public void loginByPhone(ToastCode.CodeModule type, String phone, String captcha, boolean isOneClick, LoginCallback<LoginEntity> listener) {
        CaptchaUseCase captchaUseCase = CacheFactory.obtainUseCase(CaptchaUseCase.class);
        if (!captchaUseCase.isValidCaptcha(captcha, type)) {
            return;
        }

        if (!isOneClick) {
            UIManager.getInstance().show(UiPages.LOGIN_CONFIRM, new LoginPageInfo(LoginPageInfo.LoginType.ACCOUNT, phone, captcha));
            return;
        }

        if (!NetWorkUtils.getNetworkStatus(type, ToastCode.CodeFrom.BC)) {
            return;
        }

        LoginAuthCallback phoneLoginAuthCallback = new LoginAuthCallback(phone, 1, listener);
        // The phone is encrypted and the captcha is sent as given; the listener gets the result
        // through LoginAuthCallback.
        UserApi.getInstance().loginByPhone(AESHelper.encrypt(phone), captcha, false, 4, phoneLoginAuthCallback);
    }

}
