/*
 * Confirms binding to an existing account with a captcha. initView reads the stored mobile, shows
 * it masked in the tip, fills in the captcha and hooks up back, bind and resend. initData switches
 * the tip to the sent-to-phone text when the countdown event reports a start. Captcha requests and
 * the bind both go through the BindAccountPresenter from initInject, reached by casting
 * mPresenter.
 */
package com.q1.sdk.user.ui.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.user.R;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.presenter.BindAccountPresenter;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.ui.weight.CaptchaEditText;

/**
 * The phone a visitor binds already has an account: the captcha sent to that phone binds it
 * (BindAccountPresenter). The phone is the one the bind stored; the captcha typed there is filled in.
 */
public class BindAccountExistDialog extends BaseMvpDialog implements View.OnClickListener {

    /**
     * Given by the caller and written into the captcha input once, in initView.
     */
    private final String captcha;
    /**
     * Read from UserRepository once in initView and used for every resend and for the bind, so
     * later changes to the repository do not reach this dialog.
     */
    private String mobile;
    private CaptchaEditText captchaEdit;
    private TextView tipText;

    public BindAccountExistDialog(String captcha) {
        this.captcha = captcha;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_bind_account_exist;
    }

    @Override
    public String getPageId() {
        return "BA";
    }

    @Override
    public BasePresenter initInject() {
        return new BindAccountPresenter();
    }

    @Override
    public void initView() {
        mobile = CacheFactory.obtainRepository(UserRepository.class).getMobile();
        tipText = findViewById(R.id.tv_tip);
        // The format string receives the mobile masked by StringUtil.getStarMobile as its
        // argument.
        tipText.setText(String.format(ResUtils.getString(R.string.q1_bind_account_exist_tip), StringUtil.getStarMobile(mobile)));
        captchaEdit = findViewById(R.id.captcha_edit_text);
        ((EditText) findViewById(R.id.captcha_input)).setText(captcha);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_bind_bc_ba03).setOnClickListener(this);
        captchaEdit.setCaptchaCallback(new CaptchaEditText.CaptchaCallback() {
            @Override
            public String getClickId() {
                return "ba02";
            }

            @Override
            public void onGetCaptcha(View v) {
                // The parent callback runs first, then a new captcha is requested through the
                // presenter for the stored mobile.
                super.onGetCaptcha(v);
                ((BindAccountPresenter) mPresenter).requestCaptcha(mobile, 5);
            }
        });
    }

    @Override
    public void initData() {
        // Observed with the dialog as lifecycle owner, so updates stop with it. Only a true value
        // changes the tip, and false is ignored.
        LiveDataBus.get().with(LiveDataKeys.CountDownEvents.startCountDown, Boolean.class).observe(this, started -> {
            if (started) {
                tipText.setText(String.format(ResUtils.getString(R.string.q1_send_phone), StringUtil.getStarMobile(mobile)));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back goes to the previous page through UIManager; the bind button sends the stored
        // mobile together with the captcha widget's current text.
        int id = v.getId();
        if (id == R.id.iv_back) {
            UIManager.getInstance().back();
        } else if (id == R.id.btn_bind_bc_ba03) {
            ((BindAccountPresenter) mPresenter).bindAccount(mobile, captchaEdit.getText());
        }
    }
}
