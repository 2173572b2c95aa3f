package com.q1.sdk.user.login;

import android.app.Activity;
import android.text.TextUtils;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.auth.AuthLogger;
import com.q1.sdk.user.auth.LoginRequest;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.url.UserApi;

import java.util.regex.Pattern;

/**
 * Checks the account typed by the user and logs in with account and password.
 * An account is either an 11-digit phone number or 4 to 20 letters, digits or underscores
 * (an e-mail address is also taken). A failed check shows its tip (in the login module also
 * coded and reported) and returns false.
 */
public class AccountValidator implements IUseCase {

    /** Login type stored for an account/password login. */
    private static final int ACCOUNT_LOGIN_TYPE = 2;

    private static final Pattern ACCOUNT_PATTERN = Pattern.compile("^[A-Za-z0-9_]{4,20}$");
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public boolean isValidAccount(String account, ToastCode.CodeModule type) {
        if (TextUtils.isEmpty(account)) {
            showError(type, "ACCOUNT_EMPTY", ResUtils.getString(R.string.q1_account_empty));
            return false;
        }
        if (!isAccountFormat(account)) {
            showError(type, "ACCOUNT_FORMAT", ResUtils.getString(R.string.q1_account_format_error));
            return false;
        }
        return true;
    }

    public boolean checkAccount(String account, ToastCode.CodeModule type) {
        return isValidAccount(account, type);
    }

    public boolean validate(String account, ToastCode.CodeModule type) {
        return isValidAccount(account, type);
    }

    static boolean isAccountFormat(String account) {
        String value = account.trim();
        return ACCOUNT_PATTERN.matcher(value).matches() || EMAIL_PATTERN.matcher(value).matches();
    }

    /** Account login from the saved-account list. */
    public void validate(String account, String password, InnerCallback<LoginEntity> callback) {
        login(account, password, ACCOUNT_LOGIN_TYPE, callback);
    }

    public void login(String account, String password, InnerCallback<LoginEntity> callback) {
        login(account, password, ACCOUNT_LOGIN_TYPE, callback);
    }

    /**
     * Register-and-login (the account page in registration mode): an unknown account is
     * registered, a known one logs in with its password.
     */
    public void loginWithType(String account, String password, int loginType, InnerCallback<LoginEntity> callback) {
        LoginRequest request = request(account, password, loginType, completing(callback));
        if (request != null) {
            UserApi.getInstance().upgradeRegister(AESHelper.encrypt(account), AESHelper.encrypt(password), false, request);
        }
    }

    /**
     * Checks account, password and network, then logs in. The login answer is stored (session,
     * user, account list with this password) before the callback hears it; then the post-login
     * steps run.
     */
    public void login(String account, String password, int loginType, InnerCallback<LoginEntity> callback) {
        LoginRequest request = request(account, password, loginType, completing(callback));
        if (request != null) {
            UserApi.getInstance().accountLogin(AESHelper.encrypt(account), AESHelper.encrypt(password), request);
        }
    }

    /**
     * The login again after a password change: checked and stored like a login, but the change
     * reports it to the game, so no post-login steps follow.
     */
    public void relogin(String account, String password, InnerCallback<LoginEntity> callback) {
        LoginRequest request = request(account, password, ACCOUNT_LOGIN_TYPE, callback);
        if (request != null) {
            UserApi.getInstance().accountLogin(AESHelper.encrypt(account), AESHelper.encrypt(password), request);
        }
    }

    /** The login request, or null when a check failed (its tip is shown). */
    private LoginRequest request(String account, String password, int loginType, InnerCallback<LoginEntity> callback) {
        ToastCode.CodeModule module = ToastCode.CodeModule.LOGIN;
        if (!isValidAccount(account, module)) {
            return null;
        }
        if (!CacheFactory.obtainUseCase(PasswordValidator.class).isValidPassword(password, module)) {
            return null;
        }
        if (!NetWorkUtils.getNetworkStatus(module, ToastCode.CodeFrom.BC)) {
            return null;
        }
        return LoginRequest.builder()
                .loginType(loginType)
                .username(account)
                .password(password)
                .callback(callback)
                .build();
    }

    /** After the caller heard of a stored login, the post-login steps follow (they end the login towards the game). */
    private static InnerCallback<LoginEntity> completing(final InnerCallback<LoginEntity> callback) {
        return new InnerCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity data, String msg) {
                if (callback != null) {
                    callback.onSuccess(data, msg);
                }
                CacheFactory.obtainUseCase(FastLoginUseCase.class).onLoginSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        };
    }

    private void showError(ToastCode.CodeModule type, String detail, String msg) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (ToastCode.CodeModule.LOGIN.equals(type)) {
            ToastCode toastCode = new ToastCode(type.name() + "-" + ToastCode.CodeFrom.BC.name() + "-" + detail, msg, msg);
            Q1ToastUtils.showTipsAndReport(activity, toastCode);
            AuthLogger.reportLoginError(toastCode.errorCode, toastCode.errorMsg);
        } else {
            Q1ToastUtils.showTips(activity, msg);
        }
    }
}
