/*
 * Runs three account-binding flows: binding a phone number, binding an account with a verification
 * code, and binding by account and password. Each public flow checks its inputs in order, then
 * checks the network, and returns early without calling the callback if any check fails. Only
 * after that does it call UserApi with an anonymous callback. Phone binding reports its outcome
 * through Q1Logger and clears the captcha cache on success. Account and password binding refresh
 * the session and publish a BindingResult through notifyBindingResult. The caller's callback is
 * optional and always runs last.
 */
package com.q1.sdk.user.login;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.plugin.callback.CallbackManager;
import com.q1.sdk.user.R;
import com.q1.sdk.user.helper.CaptchaCacheUtil;
import com.q1.sdk.user.url.UserApi;

/**
 * 绑定业务类，提供手机绑定、账号绑定
 */
public class BindingUseCase implements IUseCase {


    /**
     * 获取登录上报标签
     */
    private Q1Tag getLoginTag() {
        // Every report made in this class is tagged with the login object's tag.
        return Q1Object.Q1LoginObject.getTag();
    }


    /**
     * 通知绑定结果
     *
     * @param result  绑定状态码
     * @param message 绑定返回msg信息
     */
    public void notifyBindingResult(int result, String message) {
        // Builds a BindingResult from the status code and message and passes it to the global
        // binding callback. The account and password flows pass 0 on success and the server's
        // error code on failure.
        BindingResult bindingResult = new BindingResult();
        bindingResult.setResult(result);
        bindingResult.setMessage(message);
        CallbackManager.getInstance().onBindingCallback(bindingResult);
    }

    public void reportBindError(String errorCode, String extra) {
        // Tracks a bindError event carrying the message and error code, sent to both the BC_USER
        // and THINKING_SDK report targets.
        Q1Logger.builder(ReportFrom.FROM_SDK, getLoginTag())
                .action("bindError")
                .ext("message", extra)
                .ext("error_code", errorCode)
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK).track();
    }

    /**
     * 绑定手机
     */
    public void bindPhone(String phone, String code, InnerCallback<String> callback) {
        //1.手机号校验
        boolean isPhone = CacheFactory.obtainUseCase(PhoneValidator.class).validate(phone, ToastCode.CodeModule.BIND_PHONE);
        // An invalid phone number ends the call with no callback, so the caller receives no result
        // for bad input.
        if (!isPhone) return;
        //2.验证码校验
        boolean isCodeIllegal = CacheFactory.obtainUseCase(CaptchaUseCase.class).checkCaptchaInput(code, ToastCode.CodeModule.BIND_PHONE);
        // The flow continues only when checkCaptchaInput returns true, whatever the variable name
        // suggests.
        if (!isCodeIllegal) return;
        //3.网络检查
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.BIND_PHONE, ToastCode.CodeFrom.BC)) {
            return;
        }
        // The phone number is AES-encrypted before sending, while the code is sent as entered. The
        // flag passed to the API is false.
        UserApi.getInstance().bindPhone(AESHelper.encrypt(phone), code, false, new InnerCallback<String>() {
            @Override
            public void onSuccess(String successData, String message) {
                handleSuccess(successData, message);
            }

            // handleSuccess is a plain helper on the anonymous callback, not an override. It
            // reports success with status 0 and clears the cached captcha before forwarding to the
            // caller.
            public void handleSuccess(String data, String message) {
                Q1Logger.report(ReportConstants.REQUEST_BIND_SECURITY_PHONE_SUC, ReportUtils.getPropertiesMap(message, 0), getLoginTag());
                CaptchaCacheUtil.clear();
                if (callback != null) {
                    callback.onSuccess(data, message);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure the server's code and message are reported. The captcha cache is left
                // untouched.
                Q1Logger.report(ReportConstants.REQUEST_BIND_SECURITY_PHONE_FAILED, ReportUtils.getPropertiesMap(errorMsg, errorCode), getLoginTag());
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }


    /**
     * 绑定账号
     */
    public void bindAccount(String account, String code, InnerCallback<String> callback) {
        //1.校验用户名
        boolean isAccount = CacheFactory.obtainUseCase(AccountValidator.class).validate(account, ToastCode.CodeModule.BIND_PHONE);
        // Account validation reuses the BIND_PHONE module code, the same one the phone flow uses.
        if (!isAccount) return;
        //2.校验验证码
        boolean isCodeIllegal = CacheFactory.obtainUseCase(CaptchaUseCase.class).checkCaptchaInput(code, ToastCode.CodeModule.BIND_PHONE);
        if (!isCodeIllegal) return;
        //3.网络检查
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.BIND_PHONE, ToastCode.CodeFrom.BC)) {
            return;
        }
        // Unlike the phone number in bindPhone, the account is sent unencrypted.
        UserApi.getInstance().bindAccount(account, code, new InnerCallback<String>() {
            @Override
            public void onSuccess(String successData, String message) {
                handleSuccess(successData, message);
            }

            public void handleSuccess(String data, String message) {
                // A session refresh with true is requested before the global binding callback and
                // the caller's callback run.
                CacheFactory.obtainUseCase(SessionUseCase.class).refreshSession(true, null);
                notifyBindingResult(0, message);
                if (callback != null) {
                    callback.onSuccess(data, message);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // The failure goes first to the global binding callback with the server's code,
                // then to the caller.
                notifyBindingResult(errorCode, errorMsg);
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * 账号密码绑定
     */
    public void login(String account, String password, InnerCallback<String> callback) {
        // A null or empty account shows the q1_enter_account tip on the current activity and
        // returns without calling the callback.
        if (TextUtils.isEmpty(account)) {
            ContextRepository contextRepository = CacheFactory.obtainRepository(ContextRepository.class);
            Q1ToastUtils.showTips(contextRepository.getActivity(), ResUtils.getString(R.string.q1_enter_account));
            return;
        }
        //1.密码校验
        boolean isPassword = CacheFactory.obtainUseCase(PasswordValidator.class).isValidPassword(password, ToastCode.CodeModule.LOGIN);
        if (!isPassword) return;
        //2.网络检查
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.BC)) {
            return;
        }
        // The password is AES-encrypted while the account is sent as entered.
        UserApi.getInstance().bindByPassword(account, AESHelper.encrypt(password), new InnerCallback<String>() {
            @Override
            public void onSuccess(String successData, String message) {
                handleSuccess(successData, message);
            }

            public void handleSuccess(String data, String message) {
                // On success this follows the same steps as bindAccount: refresh the session,
                // notify with 0, then call the caller's callback.
                CacheFactory.obtainUseCase(SessionUseCase.class).refreshSession(true, null);
                notifyBindingResult(0, message);
                if (callback != null) {
                    callback.onSuccess(data, message);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // The server's error code is forwarded unchanged as the BindingResult status.
                notifyBindingResult(errorCode, errorMsg);
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }
}
