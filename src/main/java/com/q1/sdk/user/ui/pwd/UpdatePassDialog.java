/*
 * This is the new-password page, and what confirm does depends on the constructor arguments. With
 * no flow type, it sets a password for the signed-in user and logs in with that user's name and
 * the new password. With UPDATE_CAPTCHA_FIND_PASS, a mobile in the JumpBuilder and a page origin
 * of RETRIEVE_FROM_CAPTCHA, it finds the account's user id among the phone's accounts, changes the
 * password with the sms code and logs in. Every other flow goes through UpgradeStrategyHelper.
 * Success shows a toast and closes every page, while request failures appear in the tip line.
 */
package com.q1.sdk.user.ui.pwd;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.AntiShakeUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.R;
import com.q1.sdk.user.accountcallback.SetPasswordHandler;
import com.q1.sdk.user.callback.UpgradeCallback;
import com.q1.sdk.user.constants.enums.bind.BindFlowType;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.entity.RetrieveAccountEntity;
import com.q1.sdk.user.helper.UserSessionState;
import com.q1.sdk.user.login.AccountUseCase;
import com.q1.sdk.user.login.PasswordValidator;
import com.q1.sdk.user.repository.AccountRepository;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.user.ui.pwd.strategy.UpgradeStrategyHelper;
import com.q1.sdk.user.ui.visitor.PageFrom;
import com.q1.sdk.user.ui.weight.PasswordEditText;

/**
 * 新密码页（UPDATE_PASS、SET_PASSWORD）。带 JumpBuilder 和 BindFlowType 时按流程选策略修改密码并重新登录；
 * 从找回密码的验证码页来时，按手机找到账号的用户 id，用验证码改密码后以新密码登录；
 * 不带参数时为当前用户设置密码，再以它登录。
 */
public class UpdatePassDialog extends BaseMvpDialog implements View.OnClickListener {

    /**
     * Null only with the default constructor. Every branch that has a flow type reads it, so a
     * flow type has to come with a builder.
     */
    private final JumpBuilder jumpBuilder;
    /**
     * A null value picks both the set-password title and the setPassword branch.
     */
    private final BindFlowType flowType;
    private PasswordEditText passwordEdit;
    private TextView tipText;

    public UpdatePassDialog() {
        this(null, null);
    }

    public UpdatePassDialog(JumpBuilder jumpBuilder, BindFlowType flowType) {
        this.jumpBuilder = jumpBuilder;
        this.flowType = flowType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_set_password;
    }

    @Override
    public String getPageId() {
        return "SP";
    }

    @Override
    public BasePresenter initInject() {
        return null;
    }

    @Override
    public void initView() {
        // With no flow the title is set-password; any flow type shows change-password.
        mTitleViewHelp.title(flowType == null ? R.string.q1_set_password : R.string.q1_change_password);
        passwordEdit = findViewById(R.id.edit_password);
        passwordEdit.setHint(getContext().getString(R.string.q1_enter_new_password));
        tipText = findViewById(R.id.tv_tip);
        tipText.setText(R.string.q1_password_hint);
        findViewById(R.id.btn_confirm_bc_sp02).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        // Only the no-flow branch checks this password with PasswordValidator on this page. The
        // other branches pass it on without a local check.
        String password = passwordEdit.getText();
        if (flowType == null) {
            setPassword(password);
        } else if (flowType == BindFlowType.UPDATE_CAPTCHA_FIND_PASS && !TextUtils.isEmpty(jumpBuilder.getMobile())
                && UserSessionState.getInstance().getPageFrom() == PageFrom.RETRIEVE_FROM_CAPTCHA) {
            // All three conditions must hold. For example, UPDATE_CAPTCHA_FIND_PASS with an empty
            // mobile falls through to updatePassword instead.
            retrievePassword(password);
        } else {
            updatePassword(password);
        }
    }

    private void updatePassword(String password) {
        // The flow type is recorded in UserSessionState before the strategy request starts.
        UserSessionState.getInstance().setLoginCallback(flowType);
        String current = jumpBuilder.getOldPass();
        // For BIND_CHANGE_PASS, the current password comes from the saved account entry for the
        // signed-in user name rather than from the builder. If no entry is saved for that name,
        // null is sent.
        if (flowType == BindFlowType.BIND_CHANGE_PASS) {
            UserInfo user = CacheFactory.obtainRepository(UserRepository2.class).getUserInfo();
            AccountInfo.Account saved = CacheFactory.obtainRepository(AccountRepository.class).findAccount(user.getUserName());
            current = saved == null ? null : saved.getPassword();
        }
        // The account takes precedence. With account "abc" and any mobile, "abc" is sent; the
        // mobile is used only when the account is empty.
        String mobile = TextUtils.isEmpty(jumpBuilder.getAccount()) ? jumpBuilder.getMobile() : jumpBuilder.getAccount();
        new UpgradeStrategyHelper().update(mobile, current, jumpBuilder.getCaptcha(), password, new UpgradeCallback() {
            @Override
            public void onLoginSuccess() {
                done(R.string.q1_password_changed);
            }

            @Override
            public void onLoginFailed() {
                // A login failure after the change still closes every page, but shows the relogin
                // message instead of the changed one.
                done(R.string.q1_relogin);
            }

            @Override
            public void onRequestFailed(String msg) {
                // A failed request leaves the page open so the player can try again.
                tipText.setText(msg);
            }
        });
    }

    /** Find password while logged out: the user id of the account comes from the phone's account list. */
    private void retrievePassword(final String password) {
        final String account = jumpBuilder.getAccount();
        final String mobile = jumpBuilder.getMobile();
        final String captcha = jumpBuilder.getCaptcha();
        // AccountUseCase is asked for the phone's accounts, verified with the code. The account
        // name is passed along as well.
        CacheFactory.obtainUseCase(AccountUseCase.class).requestRetrieveAccount(mobile, captcha, account, "", new InnerCallback<JumpBuilder>() {
            @Override
            public void onSuccess(JumpBuilder found, String msg) {
                // Each entry is checked in order, so the last case-insensitive match wins. For
                // example, account "Abc" matches an entry named "abc".
                String userId = null;
                if (found.getAccountList() != null) {
                    for (RetrieveAccountEntity entity : found.getAccountList()) {
                        if (entity.getUserName() != null && entity.getUserName().equalsIgnoreCase(account)) {
                            userId = entity.getUserId();
                        }
                    }
                }
                // If no entry matches, the typed account is not among the phone's accounts, and
                // the page stops before any password change.
                if (userId == null) {
                    tipText.setText(R.string.q1_account_not_on_phone);
                    return;
                }
                CacheFactory.obtainUseCase(PasswordValidator.class).changePasswordWithCaptcha(userId, account, mobile, captcha, password,
                        new InnerCallback<String>() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                // The page origin is reset after the change, so a later opening of
                                // this page is not routed to the retrieve branch because of it.
                                UserSessionState.getInstance().setPageFrom(PageFrom.PAGE_FROM_SDK);
                                loginWithNewPassword(account, password);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                tipText.setText(msg);
                            }
                        });
            }

            @Override
            public void onFailure(int code, String msg) {
                tipText.setText(msg);
            }
        });
    }

    /** Logs in with the new password (the account is saved with it). */
    private void loginWithNewPassword(final String account, final String password) {
        // This path is shared by the retrieve flow and the set-password flow. Both end in done
        // only after the login succeeds.
        CacheFactory.obtainUseCase(PasswordValidator.class).loginAfterPasswordChange(account, password, new InnerCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity data, String msg) {
                done(R.string.q1_password_changed);
            }

            @Override
            public void onFailure(int code, String msg) {
                tipText.setText(msg);
            }
        });
    }

    private void setPassword(final String password) {
        // An invalid password returns with no request sent.
        if (!CacheFactory.obtainUseCase(PasswordValidator.class).isValidPassword(password, ToastCode.CodeModule.LOGIN)) {
            return;
        }
        new SetPasswordHandler().setPassword(password, new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The user name is read from UserRepository2 after the password is set, and that
                // name is used as the login name.
                loginWithNewPassword(CacheFactory.obtainRepository(UserRepository2.class).getUserInfo().getUserName(), password);
            }

            @Override
            public void onFailure(int code, String msg) {
                tipText.setText(msg);
            }
        });
    }

    private void done(int message) {
        // The toast is shown on the activity from ContextRepository before the pages are released.
        Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), getContext().getString(message));
        UIManager.getInstance().releaseALl();
    }
}
