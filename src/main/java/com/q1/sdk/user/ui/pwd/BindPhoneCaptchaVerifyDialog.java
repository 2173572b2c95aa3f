/*
 * Shows the captcha-entry step of phone binding. It masks and displays the stored mobile, runs a
 * resend countdown on the request button, and submits a six-character code to BindPhonePresenter2
 * in one of two ways: as soon as six characters are typed, or when the keyboard Done action fires.
 * initView finds the views and installs the input listeners. initData then fills the phone text,
 * starts the countdown and observes bus events: a send success restarts the countdown and records
 * the send, while a send failure or a bind success stops it. Both submit paths share
 * lastSubmittedCode, so Done does not resend a code that was just sent.
 */
package com.q1.sdk.user.ui.pwd;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.enums.EventStreamEnum;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.EventStatusEntity;
import com.q1.sdk.common.helper.CountDownTimerHelper;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.ui.weight.BcShortWhiteButtonView;
import com.q1.sdk.common.usecase.ReportTraceUseCase;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.constants.LiveDataKeys.BindLiveKeys;
import com.q1.sdk.user.constants.LiveDataKeys.BindPhoneEvents;
import com.q1.sdk.user.helper.CaptchaCacheUtil;
import com.q1.sdk.user.login.LoginFlowUseCase;
import com.q1.sdk.user.presenter.BindPhonePresenter2;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.ui.weight.CodeInputView;
import com.q1.sdk.user.ui.weight.CodeTextWatcher;

import java.util.HashMap;

/**
 * 手机号绑定中 输入验证码界面
 */
public class BindPhoneCaptchaVerifyDialog extends BaseMvpDialog implements View.OnClickListener {

    /**
     * Masked form of the stored mobile, set in initView and read by initData for the phone text,
     * so initView must run before initData.
     */
    private String mobileMasked;

    private ImageView backIcon;
    private TextView phoneText;
    private BcShortWhiteButtonView requestCodeButton;
    private CodeInputView codeInput;
    private TextView tipText;

    /**
     * The running countdown, or null when none runs; startCountDown and cancelCountDown keep at
     * most one alive.
     */
    private CountDownTimerHelper countDownTimer;

    private boolean captchaSent;
    /**
     * Code most recently sent to bindPhone.
     */
    private String lastSubmittedCode;
    /**
     * 是否已经开启发送验证码
     */
    private boolean sendEnabled;

    /**
     * sendEnabled is handed to each new countdown helper; a successful send event later forces it
     * to true.
     */
    public BindPhoneCaptchaVerifyDialog(boolean sendEnabled) {
        this.sendEnabled = sendEnabled;
    }

    /**
     * Reports a bind trace event identified by the enum constant's name, e.g. BPVShowSuc.
     */
    private void reportEvent(EventStreamEnum.Bind bindEnum) {
        CacheFactory.obtainUseCase(ReportTraceUseCase.class).reportTraceEvent(new EventStatusEntity(bindEnum.name()));
    }

    public BindPhonePresenter2 createPresenter() {
        return new BindPhonePresenter2();
    }

    public void startCountDown() {
        // Cancels any running timer first so two timers never drive the request button at once.
        cancelCountDown();
        // A fresh helper is built on every start because cancelCountDown drops the old one; it
        // gets the button label and the current sendEnabled.
        countDownTimer = CountDownTimerHelper.newInstance(requestCodeButton, ResUtils.getString(R.string.q1_get_captcha), sendEnabled);
        countDownTimer.start();
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "CaptchaEditText startCountDown.");
    }

    public void cancelCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancelTimer();
            // Nulling the reference makes repeated cancels no-ops.
            countDownTimer = null;
            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "CaptchaEditText cancelCountDown.");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_bind_phone_captcha_verify;
    }

    @Override
    public String getPageId() {
        return "BPV";
    }

    @Override
    public BasePresenter initInject() {
        return createPresenter();
    }

    @Override
    public void initData() {
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "CaptchaVerifyDialog initData:" + mobileMasked);
        phoneText.setText(String.format(ResUtils.getString(R.string.q1_send_phone), mobileMasked));

        // The countdown starts when the dialog opens, before any send-status event arrives.
        startCountDown();

        // A true send status turns sendEnabled on, records the send for the stored mobile and
        // restarts the countdown; a false status stops the countdown.
        LiveDataBus.get().with(BindPhoneEvents.sendStatus, Boolean.class).observe(this, sendStatus -> {
            if (sendStatus) {
                sendEnabled = true;
                CaptchaCacheUtil.recordCaptchaSent(CacheFactory.obtainRepository(UserRepository.class).getMobile(), 2);
                startCountDown();
            } else {
                cancelCountDown();
            }
        });
        // Only a successful bind stops the countdown; a false bind status is ignored here.
        LiveDataBus.get().with(BindLiveKeys.bindStatus, Boolean.class).observe(this, bindStatus -> {
            if (bindStatus) {
                cancelCountDown();
            }
        });
        ((BindPhonePresenter2) mPresenter).getConfigData(null);
        reportEvent(EventStreamEnum.Bind.BPVShowSuc);
    }

    @Override
    public void initView() {
        // The mobile read once here is captured by both input listeners below, so every bind call
        // from them uses this value.
        String mobile = CacheFactory.obtainRepository(UserRepository.class).getMobile();
        mobileMasked = StringUtil.getStarMobile(mobile);
        Q1Logger.report("show_inputcode_bindphone_ui",null,getTag());
        backIcon = findViewById(R.id.iv_login_back);
        backIcon.setOnClickListener(this);

        phoneText = findViewById(R.id.tv_captcha_phone);
        requestCodeButton = findViewById(R.id.btn_request_code_bc_bpv03);
        requestCodeButton.setOnClickListener(this);
        codeInput = findViewById(R.id.captcha_edit_text);
        tipText = findViewById(R.id.tv_tip);
        findViewById(R.id.iv_service_bc_bpv96).setOnClickListener(this);
        codeInput.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "CaptchaVerifyDialog.addTextChangedListener afterTextChanged:" + codeInput.getText().toString());
                // Done submits only at exactly six characters; shorter or longer input shows the
                // correct-code tip instead.
                if (codeInput.length() == 6) {
                    String code = codeInput.getText().toString();
                    // Skips a resubmit when the watcher already sent this code. For example,
                    // typing 123456 triggers bindPhone from the watcher; pressing Done afterwards
                    // finds 123456 equal to lastSubmittedCode and does nothing.
                    if (!code.equals(lastSubmittedCode)) {
                        lastSubmittedCode = code;
                        ((BindPhonePresenter2) mPresenter).bindPhone(mobile,code);
                    }
                }else {
                    tipText.setText(R.string.q1_enter_correct_verification_code);
                }
            }
            // Returning false leaves the editor's default Done handling in place.
            return false;
        });
        codeInput.addTextChangedListener(new CodeTextWatcher(EventStreamEnum.Bind.BPVEditCode.name()) {
            @Override
            public void afterTextChanged(Editable s) {
                // Submits each time the text reaches six characters, with no duplicate check, and
                // records the code so that Done will not resend it.
                if (codeInput.length() == 6) {

                        lastSubmittedCode = codeInput.getText().toString();
                        ((BindPhonePresenter2) mPresenter).bindPhone(mobile,codeInput.getText().toString());
                        // A check-code event is reported after every automatic submit.
                        reportEvent(EventStreamEnum.Bind.BPVCheckCode);

                }
            }
        });

        CaptchaCacheUtil.addEnterView((View) findViewById(R.id.iv_service_bc_bpv96));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_login_back) {
            UIManager.getInstance().back();
        } else if (id == R.id.btn_request_code_bc_bpv03) {
                // 发送验证码
                codeInput.setText("");
                // The input was just cleared to empty, so the watcher's six-character check cannot
                // fire here; the old tip is cleared as well.
                tipText.setText("");
                HashMap<String,Object> map = new HashMap<>();
                map.put(ReportConstants.MOBILE,StringUtil.getStarMobile(mobileMasked));
                Q1Logger.report("inputcode_bindphone_click_getcaptcha",map,getTag());
                // The unmasked mobile is read fresh for the request; the countdown restarts only
                // when the resulting send-status event comes back true.
                String mobile = CacheFactory.obtainRepository(UserRepository.class).getMobile();
                ((BindPhonePresenter2) mPresenter).requestCaptcha(mobile);
        } else if (id == R.id.iv_service_bc_bpv96) {
            // 打开反馈中心
            HashMap<String,Object> map = new HashMap<>();
            map.put(ReportConstants.TYPE,8);
            Q1Logger.report("click_service_feedback",map,getTag());
            // The click is reported before the feedback center is opened through the login flow
            // use case.
            CacheFactory.obtainUseCase(LoginFlowUseCase.class).showFeedbackCenter();
        }
    }


}
