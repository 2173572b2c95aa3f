/*
 * Runs the login screen. It never touches views: it posts values to LoginEventKeys on LiveDataBus
 * (filled accounts, button label, tip text, password toggle) and opens pages through UIManager.
 * getConfigData passes the incoming JumpBuilder to onJump. onJump sets the button label, then
 * fills either the passed account or, through prepareAccountFill, a saved special account first
 * and otherwise one from the account use case. When a call did not come from the user and config
 * requires it, login, retrieveAccount and retrievePassword show the login-policy page first,
 * carrying the action type and its values in a LoginPageInfo.
 */
package com.q1.sdk.user.presenter;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.accountcallback.LoginModelImpl;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.entity.LoginPageInfo;
import com.q1.sdk.user.entity.RegAccountsEntity;
import com.q1.sdk.user.contract.login.LoginModel;
import com.q1.sdk.user.contract.login.LoginView;
import com.q1.sdk.user.callback.AccountStateCallback;
import com.q1.sdk.user.login.AccountUseCase;
import com.q1.sdk.user.login.AccountValidator;
import com.q1.sdk.user.login.SlidingVerifyUseCase;
import com.q1.sdk.user.login.UserSessionUseCase;
import com.q1.sdk.user.repository.AccountRepository;

import java.util.HashMap;

/**
 * 登录 逻辑类
 */
public class LoginPresenter extends BasePresenter implements LoginView {

    /**
     * 自动填充账号密码，包含了优先级处理
     */
    @Override
    public void prepareAccountFill() {
        // The toggle is posted before any fill is tried, so it is set whether a saved account, a
        // random account or nothing ends up in the fields.
        LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.setPasswordEditToggle,Boolean.class).setValue(true);
        // A saved special account takes priority. The random-account request is made only when
        // autoFillAccount found nothing.
        if(autoFillAccount()) {
            return;
        }
        // Each callback forwards to a matching LiveDataBus key. onRequestLogin instead starts a
        // session login directly, without going through login() or its policy check.
        CacheFactory.obtainUseCase(AccountUseCase.class).autoFillRandomAccount(new AccountStateCallback() {
            @Override
            public void onAutoFillAccount(RegAccountsEntity registerAccount) {
                LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.autoFillAccount,RegAccountsEntity.class).setValue(registerAccount);
            }

            @Override
            public void onAccountRecommend(RegAccountsEntity registerAccount) {
                LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.getAccountRecommend,RegAccountsEntity.class).setValue(registerAccount);
            }

            @Override
            public void onRequestLogin() {
                CacheFactory.obtainUseCase(UserSessionUseCase.class).login();
            }

            @Override
            public void onSetPasswordEditToggle() {
                LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.setPasswordEditToggle,Boolean.class).setValue(true);
            }
        });
    }


    public void onJump(JumpBuilder jumpBuilder) {
        // The label is chosen from the registration flag alone, before any account is known.
        if(CacheFactory.obtainUseCase(ConfigUseCase.class).needShowRegistration()){
            LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.loginBtnTvUpdate,String.class).setValue(ResUtils.getString(R.string.q1_registered_login));
        }else {
            LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.loginBtnTvUpdate,String.class).setValue(ResUtils.getString(R.string.q1_login));
        }
        // A null builder or an empty account falls back to prepareAccountFill. The cast in
        // getConfigData lets null through, so a null argument also lands here. The old password is
        // copied as it is, even if empty.
        if(jumpBuilder != null && !TextUtils.isEmpty(jumpBuilder.getAccount())) {
            RegAccountsEntity registerAccount = new RegAccountsEntity();
            registerAccount.setAccount(jumpBuilder.getAccount());
            registerAccount.setPassword(jumpBuilder.getOldPass());
            LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.autoFillAccount,RegAccountsEntity.class).setValue(registerAccount);
            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "jumpBuilder account::" + jumpBuilder.getAccount());
        }else {
            prepareAccountFill();
        }
    }

    @Override
    public void checkAccountExist(String username){
        // The click is reported with the typed username before the existence check starts.
        HashMap<String,Object> map=new HashMap<>();
        map.put(ReportConstants.ACCOUNT, username);
        Q1Logger.report(ReportConstants.REQUEST_CLICK_ACCOUNT_EXIST, map, getTag());
        // handleExistResult is not part of the callback interface. It is a helper that onSuccess
        // calls after casting data to Boolean.
        CacheFactory.obtainUseCase(AccountUseCase.class).checkUserNameExist(username, new InnerCallback() {
            public void handleExistResult(Boolean localValue, String successMsg) {
                // If the account exists, the tip always shows the account tip, and the label is
                // set to plain login only when registration is on. If it does not exist and
                // registration is on, the label becomes q1_registered_login and the tip is left
                // alone. If it does not exist and registration is off, the server message goes to
                // the tip and the label is plain login.
                if(localValue){
                    //true为存在
                    if(CacheFactory.obtainUseCase(ConfigUseCase.class).needShowRegistration()){
                        LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.loginBtnTvUpdate,String.class).setValue(ResUtils.getString(R.string.q1_login));
                    }
                    LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.updateTipTv, String.class).setValue(ResUtils.getString(R.string.q1_login_account_tip));

                }else{
                    if(CacheFactory.obtainUseCase(ConfigUseCase.class).needShowRegistration()){
                        LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.loginBtnTvUpdate,String.class).setValue(ResUtils.getString(R.string.q1_registered_login));
                    }else{
                        LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.updateTipTv, String.class).setValue(successMsg);
                        LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.loginBtnTvUpdate,String.class).setValue(ResUtils.getString(R.string.q1_login));
                    }

                }
            }

            @Override
            public void onSuccess(Object data, String successMsg) {
                handleExistResult((Boolean) data,successMsg);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                // A failed check changes only the tip text and leaves the button label as it was.
                LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.updateTipTv, String.class).setValue(error);
            }
        });
    }

    @Override
    public void login(String account, String pwd, boolean isFromUser) {
        // With isFromUser false and the policy required, the policy page opens with type ACCOUNT
        // and the credentials, and nothing is sent. With isFromUser true, the policy check is
        // skipped whatever the config says.
        if(!isFromUser && CacheFactory.obtainUseCase(ConfigUseCase.class).needShowLoginUiPolicy()) {
            UIManager.getInstance().show(UiPages.LOGIN_POLICY_PAGE,new LoginPageInfo(LoginPageInfo.LoginType.ACCOUNT, account, pwd));
        }else {
            // When registration is on, every login goes through upgradeRegister. Otherwise it is a
            // plain account login.
            if (CacheFactory.obtainUseCase(ConfigUseCase.class).needShowRegistration()){
                upgradeRegister(account,pwd);
            }else {
                CacheFactory.obtainUseCase(AccountValidator.class).login(account, pwd , new InnerCallback<LoginEntity>() {

                    // Nothing happens in this callback on success.
                    @Override
                    public void onSuccess(LoginEntity localValue, String successMsg) {
                    }

                    @Override
                    public void onFailure(int errorCode, String error) {
                        // The error is shown first, then the sliding-verify use case gets the
                        // account, the literal 2 and the error code.
                        showServerFailToast(error);
                        CacheFactory.obtainUseCase(SlidingVerifyUseCase.class).showSlidingVerify(account,2,errorCode);
                    }
                });
            }
        }
    }
    /**
     * 游戏注册升级
     */
    private void upgradeRegister(String userName, String pwd){
        // This is loginWithType with the literal 2. Both outcomes are reported under the upgrade
        // constants, and a failure follows the same toast-then-sliding-verify path as plain login.
        CacheFactory.obtainUseCase(AccountValidator.class).loginWithType(userName, pwd,2, new InnerCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity localValue, String successMsg) {
                Q1Logger.report(ReportConstants.REQUEST_UPGRADE_REGISTER_ACCOUNT_SUC, ReportUtils.getPropertiesMap(successMsg,0), getTag());
            }

            @Override
            public void onFailure(int errorCode, String error) {
                Q1Logger.report(ReportConstants.REQUEST_UPGRADE_REGISTER_ACCOUNT_FAILED, ReportUtils.getPropertiesMap(error,errorCode), getTag());
                showServerFailToast(error);
                CacheFactory.obtainUseCase(SlidingVerifyUseCase.class).showSlidingVerify(userName,2,errorCode);
            }
        });

    }

    @Override
    public void retrieveAccount(boolean isFromUser) {
        // The policy page receives RETRIEVE_ACCOUNT with empty credentials. Otherwise the retrieve
        // page opens with the argument 0.
        if(!isFromUser && CacheFactory.obtainUseCase(ConfigUseCase.class).needShowLoginUiPolicy()) {
            UIManager.getInstance().show(UiPages.LOGIN_POLICY_PAGE,new LoginPageInfo(LoginPageInfo.LoginType.RETRIEVE_ACCOUNT, "", ""));
        }else{
            UIManager.getInstance().show(UiPages.RETRIEVE_ACCOUNT_PAGE,  0);
        }

    }

    @Override
    public void retrievePassword(boolean isFromUser, String username) {
        // The typed username is passed either to the policy page or straight to the
        // retrieve-password page.
        if(!isFromUser && CacheFactory.obtainUseCase(ConfigUseCase.class).needShowLoginUiPolicy()) {
            UIManager.getInstance().show(UiPages.LOGIN_POLICY_PAGE, new LoginPageInfo(LoginPageInfo.LoginType.RETRIEVE_PASSWORD, username, ""));
        }else{
            UIManager.getInstance().show(UiPages.RETRIEVE_PASSWORD_PAGE,  username);
        }
    }

    /**
     * 更新登录按钮
     */
    @Override
    public void updateLoginButton(String userName) {
        // Example: with no saved account, registration on and an empty username, all three
        // conditions fail, so the label becomes q1_register_login.
        boolean needRegister = CacheFactory.obtainUseCase(ConfigUseCase.class).needShowRegistration();
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "xxxxxneedRegister:" + needRegister + "mUserNameEdit.getText()");
        // Plain login text appears when an account is saved, registration is off or
        // a username is typed. Every other case shows q1_register_login.
        if (CacheFactory.obtainUseCase(AccountUseCase.class).hasSavedAccount()
                || (!needRegister || !TextUtils.isEmpty(userName))) {
            LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.loginBtnTvUpdate,String.class).setValue(ResUtils.getString(R.string.q1_login));
        } else {
            LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.loginBtnTvUpdate,String.class).setValue(ResUtils.getString(R.string.q1_register_login));
        }
    }

    @Override
    public boolean autoFillAccount() {
        // Only the first special account is used. If it is null or has a blank username, the
        // method returns false so the caller can fall back.
        AccountInfo.Account account= CacheFactory.obtainRepository(AccountRepository.class).getFirstSpecialAccount();
        if(account != null && !TextUtils.isEmpty(account.getUsername())) {
            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "fillAccount::" + account.getUsername());
            RegAccountsEntity registerAccount = new RegAccountsEntity();
            registerAccount.setAccount(account.getUsername());
            // The stored password is copied unchanged, so the field may be filled with an empty
            // value.
            registerAccount.setPassword(account.getPassword());
            LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.autoFillAccount, RegAccountsEntity.class).setValue(registerAccount);
            return true;
        }
        return false;
    }

    public LoginModel createModel() {
        return new LoginModelImpl();
    }

    @Override
    public void getConfigData(Object obj) {
        // The object is treated as a JumpBuilder; any other type fails at this cast.
        onJump((JumpBuilder) obj);
    }

    @Override
    public IBaseModel initModel() {
        // The base class gets its model from here.
        return createModel();
    }

}
