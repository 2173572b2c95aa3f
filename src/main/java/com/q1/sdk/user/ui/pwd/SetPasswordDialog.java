/*
 * One page serves two password flows, chosen by whether a phone number was passed in. With no
 * phone it is a login-chain step: SetPasswordHandler sets the password, and success, the close
 * button or the back key all end in goOnLogin. goOnLogin closes the pages and tells
 * LoginFlowUseCase that the SET_PWD step is passed. With a phone and code, ResetPasswordHandler
 * resets that phone account's password, and PasswordValidator logs in with it before the pages
 * close. In both flows the password must first pass PasswordValidator.isValidPassword, and any
 * failure message goes to the tip line.
 */
package com.q1.sdk.user.ui.pwd;

import android.view.KeyEvent;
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
import com.q1.sdk.user.R;
import com.q1.sdk.user.accountcallback.ResetPasswordHandler;
import com.q1.sdk.user.accountcallback.SetPasswordHandler;
import com.q1.sdk.user.complete.CompleteInfoType;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.login.LoginFlowUseCase;
import com.q1.sdk.user.login.PasswordValidator;
import com.q1.sdk.user.ui.weight.PasswordEditText;

/**
 * 设置密码（SET_PASSWORD_PAGE）。无参数时是登录链的设置密码一步：设置（或关闭跳过）后登录继续；
 * 带手机号和验证码时是找回密码的最后一步：以验证码重置该手机账号的密码，再以新密码登录。
 */
public class SetPasswordDialog extends BaseMvpDialog implements View.OnClickListener {

    /**
     * A null value selects the login-chain flow in both initView and onClick. A non-null value
     * selects the reset flow and also serves as the login name afterwards.
     */
    private final String cellphone;
    /**
     * Read only in the reset flow, where it is sent along with cellphone.
     */
    private final String captcha;
    private PasswordEditText passwordEdit;
    private TextView tipText;

    public SetPasswordDialog() {
        // With no arguments, cellphone is null, which selects the login-chain flow.
        this(null, null);
    }

    public SetPasswordDialog(String cellphone, String captcha) {
        this.cellphone = cellphone;
        this.captcha = captcha;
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
        mTitleViewHelp.title(R.string.q1_set_password);
        passwordEdit = findViewById(R.id.edit_password);
        passwordEdit.setHint(getContext().getString(R.string.q1_enter_new_password));
        tipText = findViewById(R.id.tv_tip);
        tipText.setText(R.string.q1_password_hint);
        findViewById(R.id.btn_confirm_bc_sp02).setOnClickListener(this);
        // Only the login-chain flow hides back and reroutes close and the back key. The reset flow
        // keeps the title bar's default behaviour.
        if (cellphone == null) {
            mTitleViewHelp.shouldShowBack(false);
            // Closing (or the back key) skips the step: the login goes on without a password.
            mTitleViewHelp.setOnCloseClickListener(v -> goOnLogin());
            setOnKeyListener((dialog, keyCode, event) -> {
                // goOnLogin runs on key release only, so one press continues the chain once rather
                // than on both down and up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    goOnLogin();
                }
                // Returning true for every back event, down and up alike, consumes it, so the
                // dialog's default back handling does not also run.
                return keyCode == KeyEvent.KEYCODE_BACK;
            });
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        final String password = passwordEdit.getText();
        // An invalid password stops here and no request is sent. The LOGIN module code is passed
        // so the validator can attribute its message.
        if (!CacheFactory.obtainUseCase(PasswordValidator.class).isValidPassword(password, ToastCode.CodeModule.LOGIN)) {
            return;
        }
        if (cellphone == null) {
            // Login-chain flow: on success a toast is shown and the chain continues. On failure
            // the page stays open with the message.
            new SetPasswordHandler().setPassword(password, new InnerCallback<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    toast(R.string.q1_password_set);
                    goOnLogin();
                }

                @Override
                public void onFailure(int code, String msg) {
                    tipText.setText(msg);
                }
            });
            // Without this return, the login-chain flow would fall through into the reset request
            // with a null phone.
            return;
        }
        new ResetPasswordHandler().confirmResetPassword(cellphone, password, captcha, new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The phone number is used as the login name for the account whose password was
                // just reset.
                CacheFactory.obtainUseCase(PasswordValidator.class).loginAfterPasswordChange(cellphone, password, new InnerCallback<LoginEntity>() {
                    @Override
                    public void onSuccess(LoginEntity data, String msg) {
                        toast(R.string.q1_password_changed);
                        // Closing every page ends the reset flow. Unlike goOnLogin, no login-chain
                        // step is reported here.
                        UIManager.getInstance().releaseALl();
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

    private void goOnLogin() {
        // The pages are closed first, then the login chain moves on past SET_PWD.
        UIManager.getInstance().releaseALl();
        CacheFactory.obtainUseCase(LoginFlowUseCase.class).doNextCompleteInfo(CompleteInfoType.SET_PWD);
    }

    private void toast(int message) {
        Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), getContext().getString(message));
    }
}
