/*
 * Shows the password-retrieval step where the user types the SMS captcha sent to the mobile number
 * carried by the JumpBuilder. At construction it marks the session as coming from captcha
 * retrieval. When data is initialised it asks the presenter for a captcha straight away and
 * subscribes to a LiveDataBus tip key. The captcha field's own button can ask for the captcha
 * again. Confirm reports the account and trimmed captcha, then hands the raw captcha text and the
 * JumpBuilder to ResetPwdPresenter.submitCaptcha.
 */
package com.q1.sdk.user.ui.retrieveaccount;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.R;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.utils.AntiShakeUtils;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.ui.visitor.PageFrom;
import com.q1.sdk.user.helper.UserSessionState;
import com.q1.sdk.user.presenter.ResetPwdPresenter;
import com.q1.sdk.user.ui.weight.CaptchaEditText;

import java.util.HashMap;

/**
 * Describe: 验证码找回密码输入验证码的弹窗
 */
public class ResetPwdGetCaptchaDialog extends BaseMvpDialog
        implements View.OnClickListener {



    /**
     * Supplies the mobile for every captcha request and the account for the confirm report, and is
     * passed whole to submitCaptcha.
     */
    private final JumpBuilder jumpBuilder;

    @Override
    public String getPageId() {
        // The captcha click id "rg02" and the confirm button id suffix rg03 share this page id's
        // prefix.
        return "RG";
    }

    public ResetPwdGetCaptchaDialog(JumpBuilder jumpBuilder) {
        // Writes RETRIEVE_FROM_CAPTCHA into the shared UserSessionState singleton at construction,
        // before any view exists.
        UserSessionState.getInstance().setPageFrom(PageFrom.RETRIEVE_FROM_CAPTCHA);
        this.jumpBuilder = jumpBuilder;
        // Calls jumpBuilder.toString(), so a null JumpBuilder throws NullPointerException here.
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "ResetPwdCaptchaDialog " + jumpBuilder.toString());
    }

    private CaptchaEditText captchaEditText;
    private TextView tipTextView;

    @Override
    public int getLayoutResId() {
        return com.q1.sdk.user.R.layout.q1_user_dialog_phone_captcha_reset_pwd;
    }

    @Override
    public void initView() {
        mTitleViewHelp.title(com.q1.sdk.user.R.string.q1_retrieve_password);
        // Only back navigation is offered. The close button stays hidden.
        mTitleViewHelp.shouldShowBack(true);
        mTitleViewHelp.shouldShowClose(false);

        Q1Logger.report(ReportConstants.SHOW_PASTDUE_CAPTCHA_PWD_UI,null,getTag());
        captchaEditText = (CaptchaEditText) findViewById(com.q1.sdk.user.R.id.captcha_edit_text);
        tipTextView = (TextView) findViewById(com.q1.sdk.user.R.id.tv_tip);
        captchaEditText.setCaptchaCallback(new CaptchaEditText.CaptchaCallback() {
            @Override
            public String getClickId() {
                return "rg02";
            }

            @Override
            public void onGetCaptcha(View v) {
                // Keeps the base callback's handling, then reports the click and asks for a fresh
                // captcha for the same mobile.
                super.onGetCaptcha(v);
                Q1Logger.report(ReportConstants.PASTDUE_CAPTCHA_PWD_CLICK_GET_CAPTCHA, null, getTag());
                ((ResetPwdPresenter) mPresenter).requestCaptcha(jumpBuilder.getMobile());
            }
        });
        findViewById(com.q1.sdk.user.R.id.btn_confirm_bc_rg03).setOnClickListener(this);
    }

    public ResetPwdPresenter createPresenter() {
        return new ResetPwdPresenter();
    }


    @Override
    public BasePresenter initInject() {//P-关联-V
        // Every cast of mPresenter to ResetPwdPresenter in this dialog relies on this returning a
        // ResetPwdPresenter.
        return createPresenter();
    }

    /**
     * Sends the first captcha without any click. The tip observer is bound to this dialog's
     * lifecycle, so updates stop with it.
     */
    @Override
    public void initData() {
        ((ResetPwdPresenter) mPresenter).requestCaptcha(jumpBuilder.getMobile());
        //监听提示信息更新
        LiveDataBus.get().with(LiveDataKeys.LoginUseCase.updateTipTvSend, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showTip(message);
            }
        });

    }

    /**
     * Resets the tip to the common text colour, then sets text styled by StringUtil.setTextColor,
     * which is given the application context.
     */
    private void showTip(String message) {
        tipTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_common));
        tipTextView.setText(StringUtil.setTextColor(CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext(), message));
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any report or submit.
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        // 确认
        if (v.getId() == com.q1.sdk.user.R.id.btn_confirm_bc_rg03) {
            // The report carries the trimmed captcha, but submitCaptcha receives the untrimmed
            // text.
            HashMap<String, Object> map = new HashMap<>();
            map.put(ReportConstants.ACCOUNT, jumpBuilder.getAccount());
            map.put(ReportConstants.CAPTCHA, captchaEditText.getText().trim());
            Q1Logger.report(ReportConstants.PASTDUE_CAPTCHA_PWD_CLICK_CONFIRM, map, getTag());
            ((ResetPwdPresenter) mPresenter).submitCaptcha(captchaEditText.getText(), jumpBuilder);
        }
    }


}
