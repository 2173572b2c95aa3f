/*
 * Lets a player set an account name and password with a code sent to their phone, then logs in
 * with the new pair. FindPasswordPresenter2 sends the code and reports back over LiveDataBus. A
 * true countdown event starts the timer on the get-code text, and a tip event fills the tip line.
 * Confirm goes through SetAccountHandler and, only if that succeeds, through
 * PasswordValidator.loginAfterPasswordChange. A failure at either step shows its message in the
 * tip line, and full success shows a toast and closes every page.
 */
package com.q1.sdk.user.ui.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.helper.CountDownTimerHelper;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.AntiShakeUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.accountcallback.SetAccountHandler;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.entity.CaptchaEngineBean;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.login.PasswordValidator;
import com.q1.sdk.user.presenter.FindPasswordPresenter2;
import com.q1.sdk.user.ui.weight.PasswordEditText;

/**
 * 设置账号（MOBILE_BOUND_PAGE）：只有手机号的玩家以绑定手机的验证码设置账号名和密码，之后以新账号登录。
 */
public class SetAccountDialog extends BaseMvpDialog<FindPasswordPresenter2> implements View.OnClickListener {

    private EditText accountEdit;
    private PasswordEditText passwordEdit;
    private EditText phoneEdit;
    private EditText captchaEdit;
    private TextView getCaptchaText;
    private TextView tipText;
    /**
     * Drives the countdown shown on getCaptchaText. It is created in initData and started only by
     * the presenter's countdown event.
     */
    private CountDownTimerHelper countDownTimer;

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_set_account;
    }

    @Override
    public String getPageId() {
        return "SA";
    }

    @Override
    public BasePresenter initInject() {
        return new FindPasswordPresenter2();
    }

    @Override
    public void initView() {
        mTitleViewHelp.title(R.string.q1_set_account);
        accountEdit = findViewById(R.id.et_account);
        passwordEdit = findViewById(R.id.edit_password);
        passwordEdit.setHint(getContext().getString(R.string.q1_password_hint));
        phoneEdit = findViewById(R.id.et_phone);
        captchaEdit = findViewById(R.id.et_captcha);
        getCaptchaText = findViewById(R.id.tv_get_captcha);
        tipText = findViewById(R.id.tv_tip);
        getCaptchaText.setOnClickListener(this);
        findViewById(R.id.btn_confirm_bc_sa02).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The timer must exist before the observer below is registered, because that observer
        // calls start on it.
        countDownTimer = CountDownTimerHelper.newInstance(getCaptchaText, ResUtils.getString(R.string.q1_get_captcha), true);
        // The observer is tied to this dialog's lifecycle. A false value leaves the timer alone.
        LiveDataBus.get().with(LiveDataKeys.CountDownEvents.startCountDown, Boolean.class).observe(this, start -> {
            if (start) {
                countDownTimer.start();
            }
        });
        // The tip text comes from the CaptchaEngineBean the presenter posts after a send attempt.
        LiveDataBus.get().with(LiveDataKeys.Tip.updateTipTvSend, CaptchaEngineBean.class).observe(this, bean -> tipText.setText(bean.getTipText()));
    }

    @Override
    public void onClick(View v) {
        // Clicks that AntiShakeUtils marks invalid are dropped before any request is made.
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        if (v.getId() == R.id.tv_get_captcha) {
            // The phone field is used only here to send the code. The confirm path below does not
            // pass it on.
            mPresenter.sendFindPassCaptcha(phoneEdit.getText().toString().trim());
        } else if (v.getId() == R.id.btn_confirm_bc_sa02) {
            // account and password are final so the nested callbacks can log in with exactly the
            // values that were sent to SetAccountHandler.
            final String account = accountEdit.getText().toString().trim();
            final String password = passwordEdit.getText();
            // The code is trimmed, but the password is taken as PasswordEditText returns it.
            new SetAccountHandler().setAccount(account, password, captchaEdit.getText().toString().trim(), new InnerCallback<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    // Login starts only after SetAccountHandler reports success. If the login
                    // fails, the page stays open and shows the message.
                    CacheFactory.obtainUseCase(PasswordValidator.class).loginAfterPasswordChange(account, password, new InnerCallback<LoginEntity>() {
                        @Override
                        public void onSuccess(LoginEntity data, String msg) {
                            // The toast is shown on the activity from ContextRepository, so it is
                            // queued before the dialogs are released.
                            Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(),
                                    getContext().getString(R.string.q1_account_set));
                            // Closes the pages shown through UIManager, ending this flow.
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
    }
}
