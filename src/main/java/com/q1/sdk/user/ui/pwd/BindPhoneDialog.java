/*
 * Collects a phone number and an sms code and hands both to BindChangePassPresenter, which does
 * the sending and binding. The captcha widget asks the presenter for a code using the trimmed
 * phone text. When the presenter posts true on the shared countdown event, the tip line shows the
 * number masked by StringUtil.getStarMobile. The bind button passes the phone and the captcha
 * widget's text to the presenter, and the back icon returns to the previous page through
 * UIManager.
 */
package com.q1.sdk.user.ui.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.user.R;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.presenter.BindChangePassPresenter;
import com.q1.sdk.user.ui.weight.CaptchaEditText;

/**
 * 绑定手机: the phone and the captcha sent to it; once bound, the set-password page follows
 * (BindChangePassPresenter).
 */
public class BindPhoneDialog extends BaseMvpDialog implements View.OnClickListener {

    private EditText phoneEdit;
    private CaptchaEditText captchaEdit;
    private TextView tipText;

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_bind_phone;
    }

    @Override
    public String getPageId() {
        return "BP";
    }

    @Override
    public BasePresenter initInject() {
        // The presenter made here comes back as mPresenter, so the casts to
        // BindChangePassPresenter in the captcha callback and in onClick depend on this exact
        // type.
        return new BindChangePassPresenter();
    }

    @Override
    public void initView() {
        phoneEdit = findViewById(R.id.edit_phone);
        captchaEdit = findViewById(R.id.captcha_edit_text);
        tipText = findViewById(R.id.tv_tip);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_bind_bc_bp03).setOnClickListener(this);
        captchaEdit.setCaptchaCallback(new CaptchaEditText.CaptchaCallback() {
            @Override
            public String getClickId() {
                // The click id the captcha widget reports for its get-code button on this page.
                return "bp02";
            }

            @Override
            public void onGetCaptcha(View v) {
                super.onGetCaptcha(v);
                ((BindChangePassPresenter) mPresenter).requestCaptcha(phoneEdit.getText().toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        // The presenter starts the countdown once the captcha is on its way.
        LiveDataBus.get().with(LiveDataKeys.CountDownEvents.startCountDown, Boolean.class).observe(this, started -> {
            // Only a true event changes the tip; a false one leaves the current text in place.
            if (started) {
                // The phone is read again from the field when the event arrives, so an edit made
                // after requesting the code shows the edited number.
                tipText.setText(String.format(ResUtils.getString(R.string.q1_send_phone),
                        StringUtil.getStarMobile(phoneEdit.getText().toString().trim())));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            UIManager.getInstance().back();
        } else if (id == R.id.btn_bind_bc_bp03) {
            ((BindChangePassPresenter) mPresenter).bindChangePass(phoneEdit.getText().toString().trim(), captchaEdit.getText());
        }
    }
}
