/*
 * Drives login from a list of saved accounts and from a saved account's login entry.
 * loginWithAccount checks the account's stored username and password through AccountValidator. If
 * that check fails, it shows the server message and opens the account-fill page with the username
 * already filled in. onItemClick stops the addiction timer and requires a network connection. It
 * then ends the current session silently and picks a login route from the account's stored login
 * type. A route that can run returns early; every other case ends on the generic LOGIN page.
 */
package com.q1.sdk.user.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.Base64Util;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.callback.LoginStatusCallback;
import com.q1.sdk.user.contract.LoginContract;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.helper.AddictionTimerHelper;
import com.q1.sdk.user.login.AccountValidator;
import com.q1.sdk.user.login.FastLoginUseCase;
import com.q1.sdk.user.login.LoginPolicyUseCase;
import com.q1.sdk.user.login.LoginUseCase2;
import com.q1.sdk.user.login.ThirdLoginUseCase;
import com.q1.sdk.user.login.UserSessionUseCase;
import com.q1.sdk.user.model.AccountLoginModel;
import com.q1.sdk.user.repository.AutoLoginRepository;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.utils.MatcherUtils;

public class AccountLoginPresenter extends BasePresenter implements LoginContract.IPresenter {

    /**
     * Delegates to createModel, so a subclass can change the model type by overriding createModel
     * alone.
     */
    @Override
    public IBaseModel initModel() {
        return createModel();
    }

    public LoginContract.IModel createModel() {
        return new AccountLoginModel();
    }

    @Override
    public void loginWithAccount(AccountInfo.Account account) {
        // The username and password go to the validator exactly as stored in the Account, with no
        // trimming or checking here.
        CacheFactory
                .obtainUseCase(AccountValidator.class)
                .validate(account.getUsername()
                        , account.getPassword(), new InnerCallback<LoginEntity>() {
                            public void onLoginSuccess(LoginEntity loginEntity, String tag) {

                            }

                            @Override
                            public void onSuccess(LoginEntity data, String tag) {
                                onLoginSuccess(data, tag);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                // On failure the server message is shown first. Then ACCOUNT_FILL
                                // opens with only the username set in the JumpBuilder, so no
                                // password is carried to that page.
                                showServerFailToast(msg);
                                JumpBuilder jumpBuilder = new JumpBuilder();
                                jumpBuilder.setAccount(account.getUsername());
                                UIManager
                                        .getInstance()
                                        .show(UiPages.ACCOUNT_FILL, jumpBuilder);
                            }
                        });
    }

    @Override
    public void onItemClick(AccountInfo.Account account) {

        // The timer is stopped before the network check, so it stays stopped even when the click
        // is dropped for lack of network.
        AddictionTimerHelper
                .getInstance()
                .stopSchedule();
        boolean networkStatus = NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.BC);
        // When getNetworkStatus reports no network, the click ends here: no logout happens and no
        // page is opened.
        if (!networkStatus) {
            return;
        }
        // The session is cleared before any route is chosen. This happens even when the matched
        // branch only falls through to the LOGIN page.
        CacheFactory
                .obtainUseCase(UserSessionUseCase.class)
                .logoutSilently();

        int type = account.getLoginType();
        Log.e("onItemClick", "loginType:" + type);

        // Type 4 logs in through LoginUseCase2 without passing this account's username or
        // password. A failure shows only the server message, with no fallback page.
        if (type == 4) {
            CacheFactory
                    .obtainUseCase(LoginUseCase2.class)
                    .requestLogin(new InnerCallback<LoginEntity>() {

                        public void onLoginSuccess(LoginEntity data, String tag) {
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            showServerFailToast(msg);
                        }

                        @Override
                        public void onSuccess(LoginEntity data, String tag) {
                            onLoginSuccess(data, tag);
                        }
                    });
            return;
        } else if (type == 2) {
            boolean loginLogicEnable = CacheFactory
                    .obtainUseCase(LoginPolicyUseCase.class)
                    .isLoginLogicTwoEnabled();
            String password = account.getPassword();
            // Both conditions must hold to reuse the saved credentials. For example, if policy two
            // is enabled but the stored password is empty, control falls through to the LOGIN
            // page.
            if (loginLogicEnable && !TextUtils.isEmpty(password)) {
                loginWithAccount(account);
                return;
            }
        } else if (type == 3) {
            boolean isBeenGuest = CacheFactory
                    .obtainRepository(AutoLoginRepository.class)
                    .isBeenGuest();
            // A fast login is tried only when AutoLoginRepository says the device was a guest
            // before; otherwise control falls through to LOGIN.
            if (isBeenGuest) {
                CacheFactory
                        .obtainUseCase(FastLoginUseCase.class)
                        .fastLogin();
                return;
            }
        } else if (type == 1) {
            //手机登录
            String phone = Base64Util.decode(account.getPhone());
            // The stored phone is Base64-decoded before this check. Only a value that passes
            // isNumber11 is saved to UserRepository ahead of showing PHONE_LOGIN.
            boolean isNum = MatcherUtils.isNumber11(phone);
            if (isNum) {
                CacheFactory
                        .obtainRepository(UserRepository.class)
                        .savePhone(phone);

                UIManager
                        .getInstance()
                        .show(UiPages.PHONE_LOGIN);
                return;
            }
        } else if (type == 8) {
            //qq third login
            boolean qqLogicFiveEnable = CacheFactory
                    .obtainUseCase(LoginPolicyUseCase.class)
                    .isLoginLogicFiveEnabled();
            if (qqLogicFiveEnable) {
                CacheFactory
                        .obtainUseCase(ThirdLoginUseCase.class)
                        .loginWithQQ((LoginStatusCallback) null);
                return;
            }
        } else if (type == 7) {
            //微信登录
            boolean wechatLogicFourEnable = CacheFactory
                    .obtainUseCase(LoginPolicyUseCase.class)
                    .isLoginLogicFourEnabled();
            if (wechatLogicFourEnable) {
                CacheFactory
                        .obtainUseCase(ThirdLoginUseCase.class)
                        .loginWithWeChat();
                return;
            }
        } else if (type == 9) {
            //ps登录
            boolean psLogicSixEnable = CacheFactory
                    .obtainUseCase(LoginPolicyUseCase.class)
                    .isLoginLogicSixEnabled();
            if (psLogicSixEnable) {
                CacheFactory
                        .obtainUseCase(ThirdLoginUseCase.class)
                        .loginWithPlayStation();
                return;
            }
        } else if (type == 10) {
            //苹果登录
            boolean appleLogicEightEnable = CacheFactory
                    .obtainUseCase(LoginPolicyUseCase.class)
                    .isLoginLogicEightEnabled();
            if (appleLogicEightEnable) {
                CacheFactory
                        .obtainUseCase(ThirdLoginUseCase.class)
                        .loginWithApple();
                return;
            }
        }
        // Reached by any type not matched above, such as 5 or 6, and by any matched branch whose
        // policy or data check failed.
        UIManager
                .getInstance()
                .show(UiPages.LOGIN);
    }

    @Override
    public void getConfigData(Object params) {

    }
}
