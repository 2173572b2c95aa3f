/*
 * Sends a code to the entered phone through FindPasswordPresenter2, then asks the same presenter
 * to verify the phone and code on confirm. What happens after verification is handled inside the
 * presenter. The presenter's countdown event starts the timer on the get-code text, and its tip
 * event fills the tip line.
 */
package com.q1.sdk.user.ui.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.helper.CountDownTimerHelper;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.utils.AntiShakeUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.entity.CaptchaEngineBean;
import com.q1.sdk.user.presenter.FindPasswordPresenter2;

/**
 * 验证手机（VERIFY_PHONE）：修改密码时向已绑定的手机发验证码，验证通过后进入新密码页。
 */
public class VerifyPhoneDialog extends BaseMvpDialog<FindPasswordPresenter2> implements View.OnClickListener {

    private EditText phoneEdit;
    private EditText captchaEdit;
    private TextView getCaptchaText;
    private TextView tipText;
    private CountDownTimerHelper countDownTimer;

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_verify_phone;
    }

    @Override
    public String getPageId() {
        return "VP";
    }

    @Override
    public BasePresenter initInject() {
        return new FindPasswordPresenter2();
    }

    @Override
    public void initView() {
        mTitleViewHelp.title(R.string.q1_verify_phone);
        phoneEdit = findViewById(R.id.et_phone);
        captchaEdit = findViewById(R.id.et_captcha);
        getCaptchaText = findViewById(R.id.tv_get_captcha);
        tipText = findViewById(R.id.tv_tip);
        getCaptchaText.setOnClickListener(this);
        findViewById(R.id.btn_confirm_bc_vp02).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The timer must exist before the countdown observer is registered, because that observer
        // calls start on it.
        countDownTimer = CountDownTimerHelper.newInstance(getCaptchaText, ResUtils.getString(R.string.q1_get_captcha), true);
        LiveDataBus.get().with(LiveDataKeys.CountDownEvents.startCountDown, Boolean.class).observe(this, start -> {
            // Only a true event starts the countdown; false leaves the get-code text as it is.
            if (start) {
                countDownTimer.start();
            }
        });
        // The tip comes from the CaptchaEngineBean the presenter posts after a send attempt.
        LiveDataBus.get().with(LiveDataKeys.Tip.updateTipTvSend, CaptchaEngineBean.class).observe(this, bean -> tipText.setText(bean.getTipText()));
    }

    @Override
    public void onClick(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        // The phone is read and trimmed once, and both buttons use it, so verification checks the
        // number currently in the field.
        String phone = phoneEdit.getText().toString().trim();
        if (v.getId() == R.id.tv_get_captcha) {
            mPresenter.sendFindPassCaptcha(phone);
        } else if (v.getId() == R.id.btn_confirm_bc_vp02) {
            // The captcha is trimmed before verification, just as the phone is.
            mPresenter.verifyCaptcha(phone, captchaEdit.getText().toString().trim());
        }
    }
}
