/*
 * Checks password input and runs the password-change flows: checking the old password, changing it
 * with the old password, changing it with a code, and changing it with a user id and captcha. Each
 * flow checks its input in order and, on the first failure, shows a toast and returns without
 * calling any callback. The first three flows send the request through UserApi and, on success, go
 * through updatePassword. That method reports the event and logs in again through
 * loginAfterPasswordChange, which refreshes the cached user and saves the account. All failed
 * change requests except one special code go through reportOldPwdFailure.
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
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.R;
import com.q1.sdk.user.auth.AuthLogger;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.listener.ChangePasswordErrorCallback;
import com.q1.sdk.user.callback.UpgradeCallback;
import com.q1.sdk.user.repository.AccountRepository;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.user.url.UserApi;
import com.q1.sdk.utils.MatcherUtils;
import com.q1.sdk.utils.Q1Utils;

public class PasswordValidator implements IUseCase{
    /**
     * Tag attached to every Q1Logger report this class sends.
     */
    private Q1Tag getLoginTag() {
        return Q1Object.Q1LoginObject.getTag();
    }

    /**
     * Checks emptiness first, so matchPass never sees an empty string; for example "" shows
     * BC_PARAM_02, and a non-empty value that fails matchPass shows BC_PARAM_03. A false result
     * means a toast has already been shown.
     */
    public boolean isValidPassword(String password, ToastCode.CodeModule type) {
        if (TextUtils.isEmpty(password)) {
            showLoginError(type, ToastCode.CodeDetailLogin.BC_PARAM_02);
            return false;
        } else if (!MatcherUtils.matchPass(password)) {
            showLoginError(type, ToastCode.CodeDetailLogin.BC_PARAM_03);
            return false;
        }
        return true;
    }
    /**
     * Only the LOGIN module gets a coded toast plus a login-error report; any other module gets
     * just the plain message of the detail code.
     */
    private void showLoginError(ToastCode.CodeModule type, ToastCode.CodeDetailLogin codeDetail) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (ToastCode.CodeModule.LOGIN.equals(type)) {
            ToastCode toastCode = ToastCode.getLoginCode(ToastCode.CodeFrom.BC, codeDetail);
            Q1ToastUtils.showTipsAndReport(activity, toastCode);
            AuthLogger.reportLoginError(toastCode.errorCode, toastCode.errorMsg);
        } else {
            Q1ToastUtils.showTips(activity, codeDetail.msg());
        }
    }
    /**
     * Returns without calling the listener when the password is invalid or there is no network. On
     * success, the login that follows uses the same old password the user typed in.
     */
    public void verifyOldPassword(final String oldPassword, final UpgradeCallback listener) {
        if (!isValidPassword(oldPassword, ToastCode.CodeModule.LOGIN)) {
            return;
        }

        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.BC)) {
            return;
        }
        // The password is AES-encrypted before it is sent.
        UserApi.getInstance().updateOldPassword(AESHelper.encrypt(oldPassword), new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                updatePassword(msg, oldPassword, listener);
            }

            @Override
            public void onFailure(int code, String msg) {
                reportOldPwdFailure(msg,code,listener);
            }
        });
    }
    /**
     * Used after every successful change request. The user name comes from the cached UserInfo,
     * which must not be null here because getUserName is called on it directly.
     */
    private void updatePassword(String msg, String password, final UpgradeCallback listener){
        Q1Logger.report(ReportConstants.REQUEST_UPDATE_OLD_PWD_SUC, ReportUtils.getPropertiesMap(msg, 0),getLoginTag());

        //登录
        UserInfo userInfo = CacheFactory.obtainRepository(UserRepository2.class).getUserInfo();
        loginAfterPasswordChange(
                userInfo.getUserName(),
                password,
                new InnerCallback<LoginEntity>() {
                    @Override
                    public void onSuccess(LoginEntity data, String msg) {
                        // The user info is read again here because loginAfterPasswordChange has
                        // already refreshed the cache by the time this callback runs.
                        AuthLogger.reportLoginResult(0, CacheFactory.obtainRepository(UserRepository2.class).getUserInfo(),
                                        ResUtils.getString(R.string.q1_login_response_success));
                        if (listener != null) {
                            listener.onLoginSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The listener only learns that the login failed; the code and message are
                        // not passed on.
                        if (listener != null) {
                            listener.onLoginFailed();
                        }
                    }
                });
    }
    /**
     * Shared failure path for all three change flows, so the event is always
     * REQUEST_UPDATE_OLD_PWD_FAILED, whichever request failed.
     */
    private void reportOldPwdFailure(String msg,int code, UpgradeCallback listener) {
        Q1Logger.report(ReportConstants.REQUEST_UPDATE_OLD_PWD_FAILED, ReportUtils.getPropertiesMap(msg, code),getLoginTag());
        if (listener != null) {
            listener.onRequestFailed(msg);
        }
    }

    /**
     * Account and password are checked again before the login. If either check fails, the method
     * returns without calling resultCallback, so the caller's listener never hears back.
     */
    public void loginAfterPasswordChange(String account, final String password, final InnerCallback<LoginEntity> resultCallback) {
        if (!CacheFactory.obtainUseCase(AccountValidator.class).isValidAccount(account, ToastCode.CodeModule.LOGIN)) {
            return;
        }

        if (!CacheFactory.obtainUseCase(PasswordValidator.class).isValidPassword(password, ToastCode.CodeModule.LOGIN)) {
            return;
        }

        CacheFactory.obtainUseCase(AccountValidator.class).relogin(account, password, new InnerCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity data, String msg) {
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "修改密码后登录成功");
                // The user info must be refreshed before UserRepository2 is read on the next line,
                // so that saveAccount stores the new user name and details.
                CacheFactory.obtainUseCase(NoUiLoginUseCase.class).refreshUserInfo(data);
                UserInfo userInfo = CacheFactory.obtainRepository(UserRepository2.class).getUserInfo();
                CacheFactory.obtainRepository(AccountRepository.class).saveAccount(userInfo.getUserName(), password, 2, userInfo);
                if (resultCallback != null) {
                    resultCallback.onSuccess(data, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                AuthLogger.reportLoginFailure(code, null, msg);
                if (resultCallback != null) {
                    resultCallback.onFailure(code, msg);
                }
            }
        });

    }

    /**
     * Only checks that both passwords are non-empty; matchPass is not applied to either of them
     * here, unlike in the other flows.
     */
    public void changePassword(final String oldPassword, final String newPassword, final UpgradeCallback listener) {
        if (TextUtils.isEmpty(oldPassword)) {
            Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(),"旧密码为空");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(),"新密码为空");
            return;
        }

        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.BC)) {
            return;
        }

        UserApi.getInstance().changePassword(AESHelper.encrypt(oldPassword), AESHelper.encrypt(newPassword), new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                updatePassword(msg,newPassword,listener);
            }

            @Override
            public void onFailure(int code, String msg) {
                reportOldPwdFailure(msg,code,listener);
            }
        });
    }

    /**
     * Checks run in this order: account, new password, code, then network. Only the first failure
     * shows its toast.
     */
    public void changePasswordWithCode(String account, final String newPassword, String code, final UpgradeCallback listener, final ChangePasswordErrorCallback errorCallback) {
        ToastCode.CodeModule type = ToastCode.CodeModule.LOGIN;
        if (!CacheFactory.obtainUseCase(AccountValidator.class).isValidAccount(account, type)) {
            return;
        }

        if (!isValidPassword(newPassword, type)) {
            return;
        }

        if (!CacheFactory.obtainUseCase(CaptchaUseCase.class).checkCaptchaInput(code, type)) {
            return;
        }

        if (!NetWorkUtils.getNetworkStatus(type, ToastCode.CodeFrom.BC)) {
            return;
        }

        // Account and new password are encrypted; the code is sent as given.
        UserApi.getInstance().changePasswordByCode(AESHelper.encrypt(account), AESHelper.encrypt(newPassword), code, new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                updatePassword(msg,newPassword,listener);
            }

            @Override
            public void onFailure(int code, String msg) {
                // This one failure code goes to errorCallback instead of the listener and sends no
                // failure report. errorCallback is called without a null check, so it must be set
                // whenever this code can arrive.
                if (code == 100201442) {
                    errorCallback.onError();
                    return;
                }
                reportOldPwdFailure(msg,code,listener);
            }
        });
    }


    /**
     * Unlike the other flows, this one does no network check and no login afterwards; the server
     * result goes straight to resultCallback.
     */
    public void changePasswordWithCaptcha(String userId, String account, String phone, String code, String newPassword, final InnerCallback<String> resultCallback) {
        // userId must be non-empty and numeric; for example "12a" fails Q1Utils.isNumeric, shows
        // the invalid-id toast and logs the value in brackets.
        if (TextUtils.isEmpty(userId) || !Q1Utils.isNumeric(userId)) {
            String msg = ResUtils.getString(R.string.q1_userid_invalid);
            Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(),msg);
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, msg + "[" + userId + "]");
            return;
        }

        if (!CacheFactory.obtainUseCase(AccountValidator.class).isValidAccount(account, ToastCode.CodeModule.LOGIN)) {
            return;
        }

        if (!CacheFactory.obtainUseCase(LoginUseCase.class).isValidPhone(phone, ToastCode.CodeModule.LOGIN)) {
            return;
        }

        if (!CacheFactory.obtainUseCase(CaptchaUseCase.class).checkCaptchaInput(code, ToastCode.CodeModule.LOGIN)) {
            return;
        }

        if (!CacheFactory.obtainUseCase(PasswordValidator.class).isValidPassword(newPassword, ToastCode.CodeModule.LOGIN)) {
            return;
        }

        // Account, phone and new password are encrypted, while userId and the captcha go as given.
        UserApi.getInstance().checkCaptchaAndChangePassword(userId, AESHelper.encrypt(account), AESHelper.encrypt(phone), code, 7, AESHelper.encrypt(newPassword), new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "修改密码成功");
                Q1Logger.report(ReportConstants.REQUEST_CHECK_CAPTCHA_PWD_SUC, ReportUtils.getPropertiesMap(msg, 0),getLoginTag());
                if (resultCallback != null) {
                    resultCallback.onSuccess(data, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Q1Logger.report(ReportConstants.REQUEST_CHECK_CAPTCHA_PWD_FAILED, ReportUtils.getPropertiesMap(msg, code), getLoginTag());
                if (resultCallback != null) {
                    resultCallback.onFailure(code, msg);
                }
            }
        });
    }
}
