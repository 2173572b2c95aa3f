/*
 * The dialog wires its next button to itself in initView, and onClick does the rest. It trims both
 * fields, then runs the account check and the phone check from CacheFactory use cases. Only when
 * both pass does it hand the two values to ResetPwdGetCaptchaDialog, through UIManager, which
 * opens that page by its class name.
 */
package com.q1.sdk.user.ui.retrieveaccount;

import android.view.View;
import android.widget.EditText;

import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.AntiShakeUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.login.AccountValidator;
import com.q1.sdk.user.login.LoginUseCase;

/**
 * 找回密码（RETRIEVE_PASSWORD_PAGE、FORGET_PASSWORD）：填写账号和它绑定的手机号，下一步向手机发验证码
 * （ResetPwdGetCaptchaDialog），验证通过后设置新密码。
 */
public class RetrievePasswordDialog extends BaseMvpDialog implements View.OnClickListener {

    private final String username;
    private EditText accountEdit;
    private EditText phoneEdit;

    /**
     * The given username only prefills the account field in initView; the account sent on is
     * whatever the field holds at the click.
     */
    public RetrievePasswordDialog(String username) {
        this.username = username;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_retrieve_password;
    }

    @Override
    public String getPageId() {
        return "RP";
    }

    @Override
    public BasePresenter initInject() {
        return null;
    }

    @Override
    public void initView() {
        mTitleViewHelp.title(R.string.q1_retrieve_password);
        accountEdit = findViewById(R.id.et_account);
        accountEdit.setText(username);
        phoneEdit = findViewById(R.id.et_phone);
        findViewById(R.id.btn_next_bc_rp02).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // A click that AntiShakeUtils rejects does nothing, so neither the validators nor the next
        // page are reached for it.
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        String account = accountEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        // The || stops at the first failing check, so a bad account means the phone is never
        // checked; either failure leaves the dialog open with nothing sent.
        if (!CacheFactory.obtainUseCase(AccountValidator.class).isValidAccount(account, ToastCode.CodeModule.LOGIN)
                || !CacheFactory.obtainUseCase(LoginUseCase.class).isValidPhone(phone, ToastCode.CodeModule.LOGIN)) {
            return;
        }
        JumpBuilder jumpBuilder = new JumpBuilder();
        jumpBuilder.setAccount(account);
        jumpBuilder.setMobile(phone);
        UIManager.getInstance().show(ResetPwdGetCaptchaDialog.class.getName(), jumpBuilder);
    }
}
