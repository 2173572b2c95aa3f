/*
 * Validates account, phone and captcha input, then asks the user API to send or check SMS codes,
 * turning server replies into toasts, analytics reports and callback events. Each public request
 * method runs a guard chain of input validation and then a network check, and returns early if any
 * step fails. The account or phone is AES-encrypted before it reaches the API.
 * requestCaptchaByType and requestCaptchaCode share handleSendSuccess and handleSendFailure. These
 * split a server message of the form tip@@@status into a CaptchaSpitBean and, under the second
 * login logic, signal a status of -1 through onInvalidStatus.
 */
package com.q1.sdk.user.login;

import android.app.Activity;
import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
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
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.auth.AuthLogger;
import com.q1.sdk.user.callback.CaptchaCallback;
import com.q1.sdk.user.entity.CaptchaSpitBean;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.url.UserApi;
import com.q1.sdk.utils.MatcherUtils;
import com.q1.sdk.utils.ParseUtils;

import java.util.HashMap;

/**
 * 验证码用例
 */
public class CaptchaUseCase implements IUseCase {
    private static final String TAG = "CaptchaUseCase.";
    
    /**
     * 获取验证码的日志Tag
     */
    private Q1Tag getLogTag() {
        // Reports from reportCaptchaResult are filed under the login object's tag.
        return Q1Object.Q1LoginObject.getTag();
    }
    
    /**
     * Returns true only for a non-empty code that passes isFourDigitCode; type selects which
     * module's toast and error report showLoginError uses.
     */
    public boolean checkCaptchaInput(String captcha, ToastCode.CodeModule type) {
        if (TextUtils.isEmpty(captcha)) {
            // An empty code shows BC_PARAM_05. A non-empty code that is not 4 to 6 digits shows
            // BC_PARAM_07. Either way the method returns false.
            showLoginError(type, ToastCode.CodeDetailLogin.BC_PARAM_05);
            return false;
        } else if (!isFourDigitCode(captcha)) {
            showLoginError(type, ToastCode.CodeDetailLogin.BC_PARAM_07);
            return false;
        }
        
        return true;
    }
    
    public void requestCaptchaByType(final String account, int type, final CaptchaCallback captchaCallback) {
        
        //先进行非空验证
        ToastCode.CodeModule codeModule = ToastCode.CodeModule.LOGIN;
        // Any type other than 5 is validated and network-checked under LOGIN; type 5 uses
        // BIND_PHONE instead.
        if (5 == type) {
            codeModule = ToastCode.CodeModule.BIND_PHONE;
        }
        
        // Each guard below returns without calling captchaCallback, so a caller waiting on it
        // hears nothing when validation or the network check fails.
        boolean validate = CacheFactory.obtainUseCase(AccountValidator.class).validate(account, codeModule);
        if (!validate) {
            return;
        }
        
        boolean isNetAvailable = NetWorkUtils.getNetworkStatus(codeModule, ToastCode.CodeFrom.BC);
        if (!isNetAvailable) {
            return;
        }
        
        // The account is sent AES-encrypted, while type is passed to the server unchanged.
        UserApi.getInstance().sendCodeByType(AESHelper.encrypt(account), type, new InnerCallback() {
            @Override
            public void onSuccess(Object data, String msg) {
                handleResult((String) data, msg);
            }
            
            private void handleResult(String data, String msg) {
                // The account is stored as the login account only here and only after the server
                // accepts the send; requestCaptchaCode does not store it.
                CacheFactory.obtainRepository(UserRepository.class).saveLoginAccount(account);
                handleSendSuccess(data, msg, captchaCallback);
            }
            
            @Override
            public void onFailure(int code, String msg) {
                handleSendFailure(code, msg, captchaCallback);
            }
        });
    }
    
    /**
     * Checks both the phone and the code before the network check, reports success or failure to
     * analytics, and forwards the raw result to callback.
     */
    public void requestCaptchaVerify(ToastCode.CodeModule type, final String phone, final String code, final InnerCallback<String> callback) {
        //先进行非空验证
        boolean validate = CacheFactory.obtainUseCase(AccountValidator.class).validate(phone, type);
        if (!validate) {
            return;
        }
        // Goes through the cached CaptchaUseCase rather than this instance; a rejected code has
        // already been toasted by showLoginError.
        validate = CacheFactory.obtainUseCase(CaptchaUseCase.class).checkCaptchaInput(code, type);
        if (!validate) {
            return;
        }
        
        boolean isNetAvailable = NetWorkUtils.getNetworkStatus(type, ToastCode.CodeFrom.BC);
        if (!isNetAvailable) {
            return;
        }
        
        UserApi.getInstance().sendPhoneCaptcha(AESHelper.encrypt(phone), code,
                4, new InnerCallback() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        handleResult((String) data, msg);
                    }
                    
                    private void handleResult(String data, String msg) {
                        // Success is reported with code 0, code number "0" and a fixed success
                        // text rather than the server's msg.
                        reportCaptchaResult(ReportConstants.REQUEST_PHONE_CAPTCHA_SUC, ResUtils.getString(R.string.q1_send_verification_success), 0, "0");
                        if (null != callback)
                            callback.onSuccess(data, msg);
                    }
                    
                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure reports carry the server code both as a number and as its string
                        // form.
                        reportCaptchaResult(ReportConstants.REQUEST_PHONE_CAPTCHA_FAILED, msg, code, String.valueOf(code));
                        if (null != callback)
                            callback.onFailure(code, msg);
                    }
                });
    }
    
    /**
     * way is passed straight to sendCaptcha, and results go through the same handlers as
     * requestCaptchaByType, except that the account is not saved.
     */
    public void requestCaptchaCode(ToastCode.CodeModule type, String phone, int way, final CaptchaCallback captchaCallback) {
        //先进行非空验证
        boolean validate = CacheFactory.obtainUseCase(AccountValidator.class).validate(phone, type);
        if (!validate) {
            return;
        }
        
        boolean isNetAvailable = NetWorkUtils.getNetworkStatus(type, ToastCode.CodeFrom.BC);
        if (!isNetAvailable) {
            return;
        }
        
        UserApi.getInstance().sendCaptcha(AESHelper.encrypt(phone), way, new InnerCallback() {
            @Override
            public void onSuccess(Object data, String msg) {
                handleResult((String) data, msg);
            }
            
            private void handleResult(String data, String msg) {
                handleSendSuccess(data, msg, captchaCallback);
            }
            
            @Override
            public void onFailure(int code, String msg) {
                handleSendFailure(code, msg, captchaCallback);
            }
        });
    }
    
    public boolean isFourDigitCode(String captchaCode) {
        if (TextUtils.isEmpty(captchaCode)) {
            return false;
        }
        // Empty or null input is rejected before MatcherUtils sees it.
        return MatcherUtils.isNumber4(captchaCode);
    }
    
    /**
     * Splits a server message on @@@, so "Wrong code@@@-1" gives tip "Wrong code" and status "-1".
     * Parts after the second are ignored. An empty or null message gives null, and so does one
     * with no separator, which also logs a warning. Because split drops trailing empty parts,
     * "tip@@@" also yields null.
     */
    private CaptchaSpitBean parseCaptchaBean(String data) {
        if (!TextUtils.isEmpty(data)) {
            String[] split = data.split("@@@");
            if (split.length > 1) {
                CaptchaSpitBean spitBean = new CaptchaSpitBean();
                spitBean.setTipMessage(split[0]);
                spitBean.setStatusCode(split[1]);
                return spitBean;
            } else {
                Q1LogUtils.w(Q1Tag.Q1_LOGIN, "不符合预期格式：包含@@@才做msg拆分");
            }
        }
        
        return null;
    }
    
    /**
     * 获取验证码成功处理
     */
    private void handleSendSuccess(String data, String msg, CaptchaCallback captchaCallback) {
        // The status is parsed from msg, while data is only appended to the text given to
        // onCodeSent.
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "get code success:" + msg);
        CaptchaSpitBean spitBean = parseCaptchaBean(msg);
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        
        // The toast always shows the fixed sent text, whatever the server's msg says.
        Q1ToastUtils.showTips(activity, ResUtils.getString(R.string.q1_send_verification_for_phone));
        StringBuilder toastMsg = new StringBuilder();
        
        // onCodeSent receives the sent text, a space, and then data.
        toastMsg.append(ResUtils.getString(R.string.q1_send_verification_for_phone));
        toastMsg.append(" ").append(data);
        if (null != captchaCallback) {
            captchaCallback.onCodeSent(toastMsg.toString());
            
            // onCodeResult fires only when msg held a tip@@@status pair, so a plain success msg
            // produces onCodeSent alone.
            if (null!=spitBean) {
                notifyCaptchaStatus(spitBean, captchaCallback);
                
                captchaCallback.onCodeResult(true, ResUtils.getString(R.string.q1_send_verification_success), 0, spitBean.getStatusCode());
            }
        }
    }
    
    /**
     * 获取验证码失败处理
     */
    private void handleSendFailure(int code, String msg, CaptchaCallback captchaCallback) {
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "get code failure:" + msg + "errorCode:" +  code);
        // A parsed message replaces both code and msg, so "Too many@@@-1" makes the toast and
        // callbacks use "Too many" and code -1; a non-numeric status becomes 0.
        CaptchaSpitBean spitBean = parseCaptchaBean(msg);
        if (null != spitBean) {
            code = ParseUtils.stringToInt(spitBean.getStatusCode(), 0);
            msg = spitBean.getTipMessage();
            
            notifyCaptchaStatus(spitBean, captchaCallback);
        }
        
        // The toast is shown even when captchaCallback is null.
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        Q1ToastUtils.showTips(activity, msg);
        if (null == captchaCallback) {
            return;
        }
        
        captchaCallback.onCodeFailed(msg);
        
        // The code is passed twice, as an int and as its string.
        captchaCallback.onCodeResult(false, msg, code, String.valueOf(code));
    }
    
    /**
     * onInvalidStatus fires only when the second login logic is enabled and the status parses to
     * -1; an empty or non-numeric status parses to 0 and is ignored.
     */
    private void notifyCaptchaStatus(CaptchaSpitBean spitBean, CaptchaCallback captchaCallback) {
        if (null == captchaCallback) {
            return;
        }
        //登录逻辑开启且状态码为-1时通知回调
        if (CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isLoginLogicTwoEnabled()) {
            boolean captchaStatusEnabled = !TextUtils.isEmpty(spitBean.getStatusCode());
            if (captchaStatusEnabled && ParseUtils.stringToInt(spitBean.getStatusCode(), 0) == -1) {
                captchaCallback.onInvalidStatus();
            }
        }
    }
    
    /**
     * LOGIN and BIND_PHONE build a ToastCode from detail, toast it with reporting and log the
     * error to the auth log or the binding error report; any other module only toasts the detail's
     * message.
     */
    private void showLoginError(ToastCode.CodeModule codeModule, ToastCode.CodeDetailLogin detail) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        switch (codeModule) {
            case LOGIN:
                ToastCode toastCode = ToastCode.getLoginCode(ToastCode.CodeFrom.BC, detail);
                Q1ToastUtils.showTipsAndReport(activity, toastCode);
                // 上传错误日志
                AuthLogger.logError(toastCode.errorCode, toastCode.errorMsg);
                break;
            case BIND_PHONE:
                toastCode = ToastCode.getBindCode(ToastCode.CodeFrom.BC, detail);
                Q1ToastUtils.showTipsAndReport(activity, toastCode);
                CacheFactory.obtainUseCase(BindingUseCase.class).reportBindError(toastCode.errorCode, toastCode.errorMsg);
                break;
            default:
                Q1ToastUtils.showTips(activity, detail.msg());
                break;
        }
    }
    
    private void reportCaptchaResult(String key, String msg, int code, String caCode) {
        // Starts from the common properties for msg and code, then adds caCode under CODE_NUMBER.
        HashMap<String, Object> propertiesMap = ReportUtils.getPropertiesMap(msg, code);
        propertiesMap.put(ReportConstants.CODE_NUMBER, caCode);
        Q1Logger.report(key, propertiesMap, getLogTag());
    }
    
    /**
     * Validates with LoginUseCase's phone check instead of AccountValidator, and forwards the send
     * result to callback untouched, with no toast, report or status parsing.
     */
    public void requestCaptchaByPhone(final ToastCode.CodeModule type, final String phone, final InnerCallback<String> callback) {
        boolean validate = CacheFactory.obtainUseCase(LoginUseCase.class).isValidPhone(phone, type);
        if (!validate) {
            return;
        }
        
        boolean isNetAvailable = NetWorkUtils.getNetworkStatus(type, ToastCode.CodeFrom.BC);
        if (!isNetAvailable) {
            return;
        }
        
        UserApi.getInstance().sendSmsCode(AESHelper.encrypt(phone), new InnerCallback() {
            @Override
            public void onSuccess(Object data, String msg) {
                handleResult((String) data, msg);
            }
            
            private void handleResult(String data, String msg) {
                if (null != callback)
                    callback.onSuccess(data, msg);
            }
            
            @Override
            public void onFailure(int code, String msg) {
                if (null != callback)
                    callback.onFailure(code, msg);
            }
        });
    }
}
