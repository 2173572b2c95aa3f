/*
 * Phone-login dialog that checks a verification code. It shows the masked phone number, runs a
 * resend countdown on the request-code button, and sends the code to PhoneLoginPresenter.login in
 * two cases: when the input reaches six characters, or when the keyboard's done action fires.
 * initView wires the views and listeners. initData relies on initView having run, since it uses
 * phoneText and requestCodeButton. It fills the phone text, starts the countdown, and observes the
 * send-status bus to restart or cancel that countdown. It asks for a code only when
 * CaptchaCacheUtil allows. The phone number is read from UserRepository at each use, and
 * lastSubmittedCode, shared by both submit paths, stops the done action from resending a code
 * already sent.
 */
package com.q1.sdk.user.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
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
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.helper.CaptchaCacheUtil;
import com.q1.sdk.user.login.LoginFlowUseCase;
import com.q1.sdk.user.presenter.PhoneLoginPresenter;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.ui.weight.CodeInputView;
import com.q1.sdk.user.ui.weight.CodeTextWatcher;

import java.util.HashMap;

public class CaptchaVerifyDialog extends BaseMvpDialog implements View.OnClickListener {
    /**
     * Passed to PatchProxy.proxy at the top of each method; when the returned result reports
     * isSupported, the method returns at once (with that result, where it has one) instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backButton;
    private TextView phoneText;
    private BcShortWhiteButtonView requestCodeButton;
    private CodeInputView codeInput;
    private TextView tipText;
    private TextView notReceiveText;

    /**
     * Star-masked phone number, set in initData and used for the phone label and the resend click
     * report.
     */
    private String maskedPhone;
    /**
     * Current resend countdown. It is null before the first start and after cancelCountDown, which
     * startCountDown calls first so that only one timer drives the button.
     */
    private CountDownTimerHelper countDownHelper;
    private boolean captchaFlag;

    /**
     * Passed to CountDownTimerHelper.newInstance on every start; it comes from the constructor and
     * is forced to true once the bus reports a successful send.
     */
    private boolean autoStartCountdown;
    /**
     * Code most recently sent to login.
     */
    private String lastSubmittedCode;

    public CaptchaVerifyDialog(boolean showCountDown) {
        autoStartCountdown = showCountDown;
    }

    /**
     * Auto-submit path: runs on every edit but acts only when the input holds exactly six
     * characters, so lengths such as 5 or 7 do nothing here.
     */
    private TextWatcher codeWatcher = new CodeTextWatcher(EventStreamEnum.Login.LPVEditCode.name()) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void afterTextChanged(Editable editable) {
            if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 1115, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            if (codeInput.length() == 6) {
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "CaptchaVerifyDialog.afterTextChanged");
                UserRepository userRepository = CacheFactory.obtainRepository(UserRepository.class);
                String phoneNumber = userRepository.getPhoneNumber();
                // Stored before calling login so that a later done action on the same six
                // characters is skipped by the editor listener.
                lastSubmittedCode = codeInput.getText().toString();
                ((PhoneLoginPresenter) mPresenter).login(phoneNumber, codeInput.getText().toString(), true);
                // The LPVCheckCode trace is reported only on this automatic path; the done action
                // submits without it.
                reportLoginEvent(EventStreamEnum.Login.LPVCheckCode);
            }
        }
    };

    /**
     * Wraps the enum constant's name in an EventStatusEntity and hands it to ReportTraceUseCase.
     */
    private void reportLoginEvent(EventStreamEnum.Login streamItem) {
        if (PatchProxy.proxy(new Object[]{streamItem}, this, changeQuickRedirect, false, 1107, new Class[]{EventStreamEnum.Login.class}, Void.TYPE).isSupported) {
            return;
        }
        CacheFactory.obtainUseCase(ReportTraceUseCase.class).reportTraceEvent(new EventStatusEntity(streamItem.name()));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_captcha_verify;
    }

    /**
     * Builds a new presenter on each call; initInject returns it, and the code casts mPresenter to
     * PhoneLoginPresenter wherever it is used.
     */
    public PhoneLoginPresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1105, new Class[0], PhoneLoginPresenter.class);
        if (proxyResult.isSupported) {
            return (PhoneLoginPresenter) proxyResult.result;
        }
        return new PhoneLoginPresenter();
    }

    @Override
    public String getPageId() {
        return "LPV";
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1106, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Two show reports are logged on each initView: this one, and SHOW_PHONE_LOGIN_UI near the
        // end.
        Q1Logger.report("show_inputcode_phonelogin_ui", null, getTag());
        backButton = (ImageView) findViewById(R.id.iv_login_back);
        backButton.setOnClickListener(this);
        phoneText = (TextView) findViewById(R.id.tv_captcha_phone);
        requestCodeButton = (BcShortWhiteButtonView) findViewById(R.id.btn_request_code_bc_lpv03);
        requestCodeButton.setOnClickListener(this);
        codeInput = (CodeInputView) findViewById(R.id.captcha_edit_text);
        tipText = (TextView) findViewById(R.id.tv_tip);
        findViewById(R.id.iv_service_bc_lpv96).setOnClickListener(this);
        notReceiveText = (TextView) findViewById(R.id.tv_captcha_not_receive_bc_lpv04);
        notReceiveText.setOnClickListener(this);
        codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textView, new Integer(action), keyEvent}, this, changeQuickRedirect, false, 1114, new Class[]{TextView.class, int.class, KeyEvent.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (boolean) proxyResult.result;
                }
                // Only the done action is handled, and the listener returns false in every case,
                // so the editor's default handling still runs.
                if (action == EditorInfo.IME_ACTION_DONE) {
                    Q1LogUtils.d(Q1Tag.Q1_LOGIN, "CaptchaVerifyDialog.onEditorAction:");
                    if (codeInput.length() == 6) {
                        String code = codeInput.getText().toString();
                        // Skips a repeat login. For example, the watcher sent 123456 at the sixth
                        // character; pressing done with 123456 still shown does nothing more,
                        // while 123457 would be sent and recorded.
                        if (!code.equals(lastSubmittedCode)) {
                            lastSubmittedCode = code;
                            UserRepository userRepository = CacheFactory.obtainRepository(UserRepository.class);
                            String phoneNumber = userRepository.getPhoneNumber();
                            ((PhoneLoginPresenter) mPresenter).login(phoneNumber, code, true);
                        }
                        // The tip is cleared whenever six characters are present, even when the
                        // login call was skipped as a repeat.
                        tipText.setText("");
                    } else {
                        // Any other length, for example 4, shows the enter-correct-code tip
                        // instead of submitting.
                        tipText.setText(R.string.q1_enter_correct_verification_code);
                    }
                }
                return false;
            }
        });
        // Removing first keeps a single copy of the watcher on the input if initView runs again.
        if (codeWatcher != null) {
            codeInput.removeTextChangedListener(codeWatcher);
        }
        codeInput.addTextChangedListener(codeWatcher);
        Q1Logger.report(ReportConstants.SHOW_PHONE_LOGIN_UI, null, getTag());
        CaptchaCacheUtil.setupServiceButton((View) findViewById(R.id.iv_service_bc_lpv96));
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1108, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserRepository userRepository = CacheFactory.obtainRepository(UserRepository.class);
        final String phoneNumber = userRepository.getPhoneNumber();
        maskedPhone = StringUtil.getStarMobile(phoneNumber);
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "CaptchaVerifyDialog initData:" + maskedPhone);
        phoneText.setText(String.format(ResUtils.getString(R.string.q1_send_phone), maskedPhone));
        // Starts the countdown on every open, with autoStartCountdown still holding the
        // constructor's value at this point.
        startCountDown();
        // The observer is bound to this dialog as lifecycle owner. A true status marks the code as
        // sent and restarts the countdown with autoStartCountdown set; false cancels it.
        LiveDataBus.get()
                .with(LiveDataKeys.PhoneLoginEvents.sendStatus, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onChanged(Boolean status) {
                        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 1116, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (status) {
                            autoStartCountdown = true;
                            CaptchaCacheUtil.markCaptchaSent(phoneNumber, 1);
                            startCountDown();
                        } else {
                            cancelCountDown();
                        }
                    }
                });

        // Asks for a code on open only when the cache says one should be sent for this phone;
        // otherwise the user has to press the request-code button.
        if (CaptchaCacheUtil.shouldSendCaptcha(phoneNumber, 1)) {
            ((PhoneLoginPresenter) mPresenter).requestCaptcha(phoneNumber);
        }
        reportLoginEvent(EventStreamEnum.Login.LPVShowSuc);
    }

    @Override
    public BasePresenter initInject() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1112, new Class[0], BasePresenter.class);
        if (proxyResult.isSupported) {
            return (BasePresenter) proxyResult.result;
        }
        return createPresenter();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1109, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_login_back) {
            UIManager.getInstance().back();
        } else if (id == R.id.btn_request_code_bc_lpv03) {
            // Input and tip are cleared before the new request, so old text and old errors do not
            // remain next to the new code.
            codeInput.setText("");
            tipText.setText("");

            HashMap<String, Object> params = new HashMap<>();
            params.put(ReportConstants.MOBILE, StringUtil.getStarMobile(maskedPhone));
            Q1Logger.report("inputcode_phonelogin_click_getcaptcha", params, getTag());

            UserRepository userRepository = CacheFactory.obtainRepository(UserRepository.class);
            String phoneNumber = userRepository.getPhoneNumber();
            ((PhoneLoginPresenter) mPresenter).requestCaptcha(phoneNumber);
        } else if (id == R.id.tv_captcha_not_receive_bc_lpv04) {
            // The typed code is cleared before the help page for missing codes is shown.
            codeInput.setText("");
            Q1Logger.report("inputcode_phonelogin_click_notgetcaptcha", null, getTag());
            UIManager.getInstance().show(UiPages.CAPTCHA_HELP);
        } else if (id == R.id.iv_service_bc_lpv96) {
            HashMap<String, Object> params = new HashMap<>();
            // Feedback click report with type 6, then the feedback center is opened through
            // LoginFlowUseCase.
            params.put(ReportConstants.TYPE, 6);
            Q1Logger.report("click_service_feedback", params, getTag());
            CacheFactory.obtainUseCase(LoginFlowUseCase.class).showFeedbackCenter();
        }
    }

    public void startCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1110, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling first means the calls from initData and from the send-status observer never
        // leave two timers updating requestCodeButton.
        cancelCountDown();
        // The helper drives requestCodeButton and is given the get-captcha label text.
        countDownHelper = CountDownTimerHelper.newInstance(requestCodeButton, ResUtils.getString(R.string.q1_get_captcha), autoStartCountdown);
        countDownHelper.start();
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "CaptchaEditText startCountDown.");
    }

    public void cancelCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (countDownHelper != null) {
            countDownHelper.cancelTimer();
            // Clearing the field makes a second cancel a no-op.
            countDownHelper = null;
            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "CaptchaEditText cancelCountDown.");
        }
    }
}
