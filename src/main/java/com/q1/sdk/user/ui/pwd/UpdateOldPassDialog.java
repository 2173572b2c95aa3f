/*
 * Takes the old password and hands it to UpdateOldPassPresenter to check. The presenter reports
 * problems back on the UpdatePass.updateTipTv event, which this page shows in its tip line. The
 * verify-phone link checks nothing itself; it asks the presenter for its next step.
 */
package com.q1.sdk.user.ui.pwd;

import android.view.View;
import android.widget.TextView;

import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.utils.AntiShakeUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.presenter.UpdateOldPassPresenter;
import com.q1.sdk.user.ui.weight.PasswordEditText;

/**
 * 修改密码：输入旧密码（PASSWORD_SET_PAGE、ACCOUNT_SECURED_PAGE）。旧密码通过后进入新密码页；
 * 忘记旧密码时验证已绑定的手机，未绑定则先绑定手机。
 */
public class UpdateOldPassDialog extends BaseMvpDialog<UpdateOldPassPresenter> implements View.OnClickListener {

    private PasswordEditText oldPassEdit;
    private TextView tipText;

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_update_old_pass;
    }

    @Override
    public String getPageId() {
        return "UO";
    }

    @Override
    public BasePresenter initInject() {
        return new UpdateOldPassPresenter();
    }

    @Override
    public void initView() {
        mTitleViewHelp.title(R.string.q1_change_password);
        oldPassEdit = findViewById(R.id.edit_password);
        oldPassEdit.setHint(getContext().getString(R.string.q1_enter_old_password));
        tipText = findViewById(R.id.tv_tip);
        findViewById(R.id.btn_confirm_bc_uo02).setOnClickListener(this);
        findViewById(R.id.tv_verify_phone_bc_uo03).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The observer is tied to this dialog's lifecycle, so tips posted after the dialog is gone
        // are not applied to it.
        LiveDataBus.get().with(LiveDataKeys.UpdatePass.updateTipTv, String.class).observe(this, tip -> tipText.setText(tip));
    }

    @Override
    public void onClick(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        if (v.getId() == R.id.btn_confirm_bc_uo02) {
            // The tip is cleared before each check, so any tip seen afterwards came from this
            // attempt.
            tipText.setText("");
            // The old password goes to the presenter as typed. No local validation happens on this
            // page.
            mPresenter.verifyOldPass(oldPassEdit.getText());
        } else if (v.getId() == R.id.tv_verify_phone_bc_uo03) {
            // What comes next, such as phone verification or binding a phone first, is decided
            // inside the presenter.
            mPresenter.showNextStep();
        }
    }
}
