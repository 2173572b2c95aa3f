/*
 * Drives the page that upgrades an account by binding a phone number. It pushes recommended and
 * auto-fill accounts to the UI over LiveDataBus, requests captchas and checks whether a typed
 * account exists. submitBindPhone validates input and hands the account to the
 * UpgradeRegisterHandler model, while upgradeAccountBind calls BindingUseCase and routes the
 * outcome to onBindPhoneSuccess or onBindPhoneFailed. Success saves the phone as the local
 * account, refreshes the session and finishes the upgrade through VisitorAuthPresenter. Captcha
 * results, account checks and both bind outcomes are reported through Q1Logger.
 */
package com.q1.sdk.user.presenter;

import com.q1.common.logsys.Q1Logger;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.callback.AccountStateCallback;
import com.q1.sdk.user.callback.CaptchaCallback;
import com.q1.sdk.user.callback.LoginCallback2;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.contract.BindPhoneContract;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.entity.RegAccountsEntity;
import com.q1.sdk.user.accountcallback.UpgradeRegisterHandler;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.login.AccountUseCase;
import com.q1.sdk.user.login.AccountValidator;
import com.q1.sdk.user.login.BindingUseCase;
import com.q1.sdk.user.login.LoginPolicyUseCase;
import com.q1.sdk.user.login.PasswordValidator;
import com.q1.sdk.user.usecase.RefactorCaptchaUseCase;
import com.q1.sdk.user.login.SessionUseCase;
import com.q1.sdk.user.login.UserSessionUseCase;
import com.q1.sdk.user.ui.visitor.presenter.VisitorAuthPresenter;

import java.util.HashMap;

public class BindPhonePresenter extends BasePresenter implements BindPhoneContract.BindPhoneView {
    /**
     * Written by the onAutoFillAccount callback registered in bindUseCaseCallbacks, so it stays
     * null until that callback fires and then holds the latest entity.
     */
    private RegAccountsEntity autoFillAccount;


    /**
     * initModel returns this handler, and submitBindPhone casts mModel to
     * BindPhoneContract.BindPhoneModel to call upgradeAccount, so whatever is returned here must
     * implement that contract.
     */
    public BindPhoneContract.BindPhoneModel createModel() {
        return new UpgradeRegisterHandler();
    }

    @Override
    public void getConfigData(Object data) {

    }

    /** The account last offered for filling in, or null. */
    public RegAccountsEntity getAutoFillAccount() {
        return autoFillAccount;
    }

    /**
     * 向界面推送数据
     */
    @Override
    public void bindUseCaseCallbacks() {
        // Each callback from the recommend-account request publishes one value on its own
        // LiveDataBus key. The exception is onAutoLogin, which starts a login through
        // UserSessionUseCase instead of updating the page.
        CacheFactory.obtainUseCase(AccountUseCase.class).requestRecommendAccount(new AccountStateCallback() {
            @Override
            public void onRecommendAccount(RegAccountsEntity entity) {
                LiveDataBus.get()
                        .with(LiveDataKeys.BindPhoneLiveKeys.getAccountRecommend, RegAccountsEntity.class)
                        .setValue(entity);
            }

            @Override
            public void onAutoFillAccount(RegAccountsEntity entity) {
                // Stored before publishing, so getAutoFillAccount already returns this entity by
                // the time the value goes out on the bus.
                autoFillAccount = entity;
                LiveDataBus.get()
                        .with(LiveDataKeys.BindPhoneLiveKeys.autoFillAccount, RegAccountsEntity.class)
                        .setValue(entity);
            }

            @Override
            public void onHidePasswordEdit() {
                LiveDataBus.get()
                        .with(LiveDataKeys.BindPhoneLiveKeys.setPasswordEditToggle, Boolean.class)
                        .setValue(false);
            }

            @Override
            public void onAutoLogin() {
                CacheFactory.obtainUseCase(UserSessionUseCase.class).login();
            }
        });
    }

    @Override
    public void requestCaptcha(String account) {
        // Captcha type 5 is passed through as it is. The countdown starts only on onCaptchaSent,
        // while onRequestResult reports success or failure with the server's unique id, code and
        // info. The start and error hooks do nothing.
        CacheFactory
                .obtainUseCase(RefactorCaptchaUseCase.class)
                .requestCaptchaByType(account, 5, new CaptchaCallback() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onCaptchaSent(String s) {
                        LiveDataBus.get().with(LiveDataKeys.CountDownEvents.startCountDown, Boolean.class)
                                .setValue(true);
                    }

                    @Override
                    public void onRequestResult(boolean success, String uniqueId, int code, String info) {
                        if (success) {
                            reportBindEvent(ReportConstants.REQUEST_UPGRADE_BIND_CAPTCHA_SUC,
                                    uniqueId, code, info);
                        } else {
                            reportBindEvent(ReportConstants.REQUEST_UPGRADE_BIND_CAPTCHA_FAILED,
                                    uniqueId, code, info);
                        }
                    }

                    @Override
                    public void onCaptchaError(String s) {

                    }
                });
    }


    @Override
    public void checkAccountExist(String input) {
        // The click is reported with the raw input before the lookup, so it is logged even when
        // the request later fails.
        HashMap<String, Object> param = new HashMap<>();
        param.put(ReportConstants.ACCOUNT, input);

        Q1Logger.report(ReportConstants.REQUEST_CLICK_ACCOUNT_EXIST, param, getTag());

        CacheFactory.obtainUseCase(AccountUseCase.class).checkUserNameExist(input, new InnerCallback() {
            @Override
            public void onSuccess(Object data, String info) {
                handleResult((Boolean) data, info);
            }

            public void handleResult(Boolean succ, String info) {
                // A true result shows the server's info as a tip and false shows nothing, while a
                // request failure shows the server message through showServerFailToast.
                if (succ) {
                    Q1ToastUtils.showTips(
                            CacheFactory.obtainRepository(ContextRepository.class).getActivity(), info);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showServerFailToast(msg);
            }
        });
    }

    @Override
    public void upgradeAccountBind(final String inputAcc, final String inputPwd,
                                   boolean isEmailConfirmEnabled) {
        // Account and password are final so the callback can pass them on, and the password
        // reaches onBindPhoneFailed so the account-exists page can receive it.
        CacheFactory.obtainUseCase(BindingUseCase.class)
                .bindPhone(inputAcc, inputPwd, new InnerCallback() {
                    @Override
                    public void onSuccess(Object data, String info) {
                        // The uid cast from data goes no further, and only the typed account and
                        // the server info reach onBindPhoneSuccess.
                        handleSuccess((String) data, info);
                    }

                    public void handleSuccess(String uid, String info) {
                        onBindPhoneSuccess(inputAcc, info);
                    }

                    @Override
                    public void onFailure(int code, String info) {
                        onBindPhoneFailed(inputAcc, inputPwd, code, info);
                    }
                });
    }

    @Override
    public void onBindPhoneSuccess(String input, final String info) {
        Q1Logger.report(ReportConstants.REQUEST_UPGRADE_BIND_PHONE_SUC,
                ReportUtils.getPropertiesMap(info, 0), getTag());
        // The account is stored before the session refresh starts, so the refresh runs with the
        // bound phone already saved as the local account. The refreshed session ends the upgrade.
        saveBoundPhone(input);
        CacheFactory.obtainUseCase(SessionUseCase.class).refreshSession(true, new LoginCallback2() {
            @Override
            public void onLoginSuccess(LoginEntity entity) {
                // Only onLoginSuccess is overridden here, so onUpgraded runs with the bind
                // response info only after the refresh succeeds. A new VisitorAuthPresenter is
                // created for the call.
                new VisitorAuthPresenter().onUpgraded(info);
            }
        });
    }

    @Override
    public void onBindPhoneFailed(String input, String pwd, int errCode, String info) {
        Q1Logger.report(ReportConstants.REQUEST_UPGRADE_BIND_PHONE_FAILED,
                ReportUtils.getPropertiesMap(info, errCode), getTag());
        // 如果是号码已经存在的错误
        if (100201429 == errCode) {
            // Even on this error the typed phone is saved as the local account before the page
            // opens, and the password is handed to that page as its argument. Any other code only
            // shows the server info.
            saveBoundPhone(input);
            UIManager.getInstance().show(UiPages.BIND_ACCOUNT_EXIST, pwd);
        } else {
            showServerFailToast(info);
        }
    }

    @Override
    public IBaseModel initModel() {
        return createModel();
    }

    /**
     * 校验账号、密码和网络后提交绑定
     *
     * @param account 账号
     * @param password 密码
     * @param isEmailEnable 是否启用邮箱
     */
    @Override
    public void submitBindPhone(String account, String password, boolean isEmailEnable) {
        // The checks run in the order account, password, network, and each returns early on
        // failure. The network is checked only once both inputs pass, and the model is called only
        // with input that passed all three checks.
        if (!CacheFactory.obtainUseCase(AccountValidator.class)
                .validate(account, ToastCode.CodeModule.LOGIN)
        ) {
            return;
        }
        if (!CacheFactory.obtainUseCase(PasswordValidator.class)
                .isValidPassword(password, ToastCode.CodeModule.LOGIN)
        ) {
            return;
        }
        if (!NetWorkUtils.getNetworkStatus(
                ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.BC)
        ) {
            return;
        }
        // AccountUseCase derives the login type from both fields, and it is passed with them to
        // the model's upgradeAccount.
        int loginType = CacheFactory.obtainUseCase(AccountUseCase.class).resolveLoginType(account, password);
        ((BindPhoneContract.BindPhoneModel) mModel).upgradeAccount(account, password, loginType);
    }

    @Override
    public int getLoginPageType() {
        int page = CacheFactory.obtainUseCase(ConfigUseCase.class).getLoginMainPage();
        // Main page 3 is resolved through the login policy. With only the second-page-two flag it
        // becomes 2. With the second-page-one flag it becomes 1 whatever the other flag, since
        // that check runs last. With neither it stays 3. Values 1, 2 and any others are returned
        // as they are.
        if (page == 3) {
            if (CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isLoginSecondPageTwo()) {
                page = 2;
            }
            if (CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isLoginSecondPageOne()) {
                page = 1;
            }
        }
        if (page == 1) {
            page = 1;
        } else if (page == 2) {
            page = 2;
        }
        return page;
    }

    /**
     * 保存绑定的手机账号信息到本地
     */
    private void saveBoundPhone(String input) {
        // Account type 1 is written before the account itself, and both the bind success path and
        // the already-exists failure path rely on this pair.
        CacheFactory.obtainRepository(UserRepository.class).setAccountType(1);
        CacheFactory.obtainRepository(UserRepository.class).setAccount(input);
    }

    private void reportBindEvent(String reportStr, String uniqueStr, int errorCode, String errorMsg) {
        // The base properties come from the unique id and code. The message is then added under
        // CODE_NUMBER, which replaces any value the base map already had for that key.
        HashMap<String, Object> param = ReportUtils.getPropertiesMap(uniqueStr, errorCode);
        param.put(ReportConstants.CODE_NUMBER, errorMsg);
        Q1Logger.report(reportStr, param, getTag());
    }
}
