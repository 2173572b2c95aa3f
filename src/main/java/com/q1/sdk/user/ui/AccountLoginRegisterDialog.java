/*
 * Shows the account-and-password login dialog, its form and its tip line, and hands each user
 * action to a LoginPresenter, reporting events along the way. initView binds the views and
 * listeners, and initData subscribes to LiveDataBus keys through which login code pushes button
 * text, tip text, account fills, the password toggle and the protocol-agreement state back into
 * the form. A login click either sends a debug-pattern username to DebugUseCase, whose result
 * returns on the checkDebugCode key, or starts a real login through the presenter. The jump data
 * held in jumpBuilder is passed to the presenter when initData finishes and again after a
 * successful debug-code check.
 */
package com.q1.sdk.user.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.enums.EventStreamEnum;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.EventStatusEntity;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.weight.BcButtonView;
import com.q1.sdk.common.usecase.DebugUseCase;
import com.q1.sdk.common.usecase.ReportTraceUseCase;
import com.q1.sdk.common.usecase.SdkInfoUseCase;
import com.q1.sdk.common.utils.AntiShakeUtils;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.constants.LiveDataKeys.LoginEventKeys;
import com.q1.sdk.user.constants.LiveDataKeys.ProtocolEventKeys;
import com.q1.sdk.user.model.type.LoginType;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.entity.LoginPageInfo;
import com.q1.sdk.user.entity.RegAccountsEntity;
import com.q1.sdk.user.helper.CaptchaCacheUtil;
import com.q1.sdk.user.helper.LoginTopViewHelper;
import com.q1.sdk.user.helper.ProtocolManager;
import com.q1.sdk.user.login.AccountUseCase;
import com.q1.sdk.user.login.LoginFlowUseCase;
import com.q1.sdk.user.login.LoginPolicyUseCase;
import com.q1.sdk.user.login.OneKeyLoginUseCase;
import com.q1.sdk.user.presenter.LoginPresenter;
import com.q1.sdk.user.repository.AutoLoginRepository;
import com.q1.sdk.user.ui.popup.AccountHistoryController;
import com.q1.sdk.user.ui.weight.AccountEditText;
import com.q1.sdk.user.ui.weight.CodeTextWatcher;
import com.q1.sdk.user.ui.weight.PasswordEditText;

import java.util.HashMap;

/**
 * @desc:账号登录注册Dialog
 */
public class AccountLoginRegisterDialog extends BaseMvpDialog<LoginPresenter> implements View.OnClickListener {

    /**
     * Leaves jumpBuilder null, so the presenter's onJump calls receive null.
     */
    public AccountLoginRegisterDialog() {

    }

    /**
     * Keeps the given builder; it is passed unchanged to every onJump call.
     */
    public AccountLoginRegisterDialog(JumpBuilder builder) {
        this.jumpBuilder = builder;
    }

    /**
     * Opened from another login page with what was typed there (e.g. the phone of the phone
     * login): the account, and the password if any, are filled in as a jump's account is.
     */
    public AccountLoginRegisterDialog(LoginPageInfo pageInfo) {
        this.jumpBuilder = new JumpBuilder();
        jumpBuilder.setAccount(pageInfo.getAccount());
        jumpBuilder.setOldPass(pageInfo.getPassword());
    }

    private ProtocolManager protocolManager;

    private AccountHistoryController historyHelper;

    private BcButtonView loginButton;
    private TextView tipText;

    private AccountEditText accountEdit;
    private PasswordEditText passwordEdit;

    private boolean isFirstShow;

    private boolean isRegistering;

    private JumpBuilder jumpBuilder = null;

    /**
     * Builds a fresh presenter on each call; initInject delegates here.
     */
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_account_dialog;
    }

    @Override
    public void initView() {
        // Starts the one-key phone-number prefetch as soon as the view is built.
        CacheFactory.obtainUseCase(OneKeyLoginUseCase.class).prefetchPhoneNumber();
        Q1Logger.report(ReportConstants.SHOW_ACCOUNT_LOGIN_UI, null, getTag());
        TextView tv_ver = findViewById(R.id.tv_ver);
        String version = CacheFactory.obtainUseCase(SdkInfoUseCase.class).getVersionAndEnv();
        tv_ver.setText(version);

        loginButton = findViewById(R.id.btn_login_bc_la02);
        accountEdit = findViewById(R.id.edit_username);
        passwordEdit = findViewById(R.id.edit_password);
        tipText = findViewById(R.id.tv_tip);

        loginButton.setOnClickListener(this);
        findViewById(R.id.tv_forget_pass_bc_la03).setOnClickListener(this);
        findViewById(R.id.tv_find_account_bc_la04).setOnClickListener(this);
        findViewById(R.id.iv_service_bc_la96).setOnClickListener(this);

        //协议管理类
        protocolManager = new ProtocolManager(this, getPageId());

        // The back button shows only when hasExtraLoginOptions finds at least one other login
        // route.
        new LoginTopViewHelper.Builder(this, getPageId())
                .setShowBack(hasExtraLoginOptions())
                .setBackTag(ReportConstants.ACCOUNT_CLICK_BACK_ONEKEY)
                .setCloseTag(ReportConstants.ACCOUNT_CLICK_CLOSE).build();

        // Wraps both fields so a picked history entry can fill the account and password together.
        historyHelper = new AccountHistoryController(accountEdit, passwordEdit);
        passwordEdit.getPasswordEt().setHint(R.string.q1_pass_tip);
        // Each field gets a CodeTextWatcher keyed by its own event name, so edits to the account
        // and to the password are reported separately.
        passwordEdit.getPasswordEt().
                addTextChangedListener(new CodeTextWatcher(EventStreamEnum.Login.LAEditPwd.name()));
        accountEdit.getAccountEt().setHint(R.string.q1_registered_enter_tip);
        accountEdit.getAccountEt()
                .addTextChangedListener(new CodeTextWatcher(EventStreamEnum.Login.LAEditAccount.name()));

        // The account field's check control opens or closes the history popup.
        accountEdit.setMyOnCheckedChangeListener(new AccountEditText.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged() {
                historyHelper.toggle();
            }
        });

        // Clearing the account also clears the password, so a password is never left beside an
        // empty account.
        accountEdit.setClearOnClickListener(new AccountEditText.OnClearClickListener() {
            @Override
            public void onClearClick() {
                passwordEdit.setText("");
            }
        });

        // These listeners run alongside the CodeTextWatcher added above: one clears the tip and
        // refreshes the button, the other checks the account when focus leaves.
        accountEdit.getAccountEt().addTextChangedListener(accountTextWatcher);
        accountEdit.setMyOnFocusChangeListene(accountFocusListener);

        CaptchaCacheUtil.applyStyle((View) findViewById(R.id.iv_service_bc_la96));
        CaptchaCacheUtil.applyStyle((TextView) findViewById(R.id.q1_android_id));
    }

    /**
     * Sends one trace event carrying the enum constant's name.
     */
    private void reportLoginEvent(EventStreamEnum.Login event) {
        CacheFactory.obtainUseCase(ReportTraceUseCase.class)
                .reportTraceEvent(new EventStatusEntity(event.name()));
    }

    @Override
    public void initData() {
        // Replaces the controller made in initView, wrapping the same two fields.
        historyHelper = new AccountHistoryController(accountEdit, passwordEdit);
        // Every subscription below uses this dialog as its lifecycle owner.
        LiveDataBus.get().with(LoginEventKeys.loginBtnTvUpdate, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loginButton.setText(s);
            }
        });

        LiveDataBus.get().with(LoginEventKeys.updateTipTv, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                tipText.setText(s);
            }
        });

        // An auto-fill always overwrites both fields.
        LiveDataBus.get().with(LoginEventKeys.autoFillAccount, RegAccountsEntity.class).observe(this, new Observer<RegAccountsEntity>() {
            @Override
            public void onChanged(RegAccountsEntity regAccountsEntity) {
                fillAccount(regAccountsEntity);
            }
        });

        // A recommendation fills the form only when both fields are empty, so text the user typed
        // is never replaced.
        LiveDataBus.get().with(LoginEventKeys.getAccountRecommend, RegAccountsEntity.class).observe(this, new Observer<RegAccountsEntity>() {
            @Override
            public void onChanged(RegAccountsEntity regAccountsEntity) {
                if (accountEdit.getText().length() == 0 && passwordEdit.getText().length() == 0) {
                    fillAccount(regAccountsEntity);
                }
            }
        });

        LiveDataBus.get().with(LoginEventKeys.setPasswordEditToggle, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The toggle is made visible first, then set to the posted state.
                passwordEdit.showToggle();
                passwordEdit.setChecked(aBoolean);
            }
        });

        LiveDataBus.get().with(LoginEventKeys.historyAccountHelp, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The popup controller is rebuilt over the same fields each time this key fires,
                // whatever value arrives.
                historyHelper = new AccountHistoryController(accountEdit, passwordEdit);
            }
        });

        LiveDataBus.get().with(LoginEventKeys.checkDebugCode, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "AccountLoginRegisterDialog->checkDebugCode：收到校验成功的回调消息:" + aBoolean);
                // Only a true result continues; the jump data is replayed as at the end of
                // initData.
                if (aBoolean) {
                    mPresenter.onJump(jumpBuilder);
                }
            }
        });

        LiveDataBus.get().with(ProtocolEventKeys.agreeProtocol, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Keeps the agreement state that login, password retrieval and account retrieval
                // read through isAgreed().
                protocolManager.setAgreed(aBoolean);
            }
        });
        // Runs once the subscriptions above exist, with the data given at construction or null.
        mPresenter.onJump(jumpBuilder);

        reportLoginEvent(EventStreamEnum.Login.LAShowSuc);
    }

    /**
     * 填入账号和密码
     */
    private void fillAccount(RegAccountsEntity result) {
        // A null entity leaves both fields unchanged.
        if (result != null) {
            accountEdit.setText(result.getAccount());
            passwordEdit.setText(result.getPassword());
        }
    }


    /**
     * Takes one of two paths. A username matching the debug rule is only checked by DebugUseCase;
     * no login request is made and no click is reported, and a true result comes back on
     * checkDebugCode. Any other username is reported with the account, has its login type resolved
     * by AccountUseCase, and is then sent to the presenter with the protocol-agreement flag.
     */
    private void doLogin(String username, String password) {
        if (StringUtil.checkUserNameIsDebug(username)) {
            Q1LogUtils.i(Q1Tag.Q1_LOGIN, "符合自检码规则，进行校验自检码");
            CacheFactory.obtainUseCase(DebugUseCase.class).checkDebugCode(username);
        } else {
            Q1LogUtils.i(Q1Tag.Q1_LOGIN, "不符合自检码，规则请求登录接口");
            HashMap<String, Object> map = new HashMap<>();
            map.put(ReportConstants.ACCOUNT, username);
            Q1Logger.report(ReportConstants.ACCOUNT_CLICK_LOGIN, map, getTag());
            // The login type is resolved from the same credentials before the presenter's login
            // call.
            CacheFactory.obtainUseCase(AccountUseCase.class).resolveLoginType(username, password);
            mPresenter.login(username, password, protocolManager.isAgreed());
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks the anti-shake helper marks as invalid are dropped before any report or action.
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }

        int vId = v.getId();
        if (vId == R.id.tv_forget_pass_bc_la03) {
            Q1Logger.report(ReportConstants.ACCOUNT_CLICK_FORGER_PW, null, getTag());
            // Password retrieval receives the typed account along with the agreement flag.
            mPresenter.retrievePassword(protocolManager.isAgreed(), accountEdit.getText());
        } else if (vId == R.id.btn_login_bc_la02) {
            String username = accountEdit.getText();
            String password = passwordEdit.getText();
            // Clears any earlier message before the new attempt starts.
            tipText.setText("");
            doLogin(username, password);
        } else if (vId == R.id.tv_find_account_bc_la04) {
            Q1Logger.report(ReportConstants.FINDPW_CLICK_FOTGET_ACCOUNT, null, getTag());
            mPresenter.retrieveAccount(protocolManager.isAgreed());
        } else if (vId == R.id.iv_service_bc_la96) {
            HashMap<String, Object> map = new HashMap<>();
            // The feedback report carries type 3 for this entry point.
            map.put(ReportConstants.TYPE, 3);
            Q1Logger.report("click_service_feedback", map, getTag());
            CacheFactory.obtainUseCase(LoginFlowUseCase.class).showFeedbackCenter();
        }
    }

    @Override
    public BasePresenter initInject() {
        return createPresenter();
    }

    @Override
    public String getPageId() {
        return "LA";
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch the dialog receives closes the history popup, then normal touch handling goes
        // on.
        historyHelper.dismissPopup();
        return super.onTouchEvent(event);
    }


    @Override
    public void show() {
        // The current login type is recorded as account login before super.show().
        CacheFactory.obtainUseCase(ReportTraceUseCase.class).setCurLoginType(LoginType.ACCOUNT_LOGIN);
        super.show();
    }

    /**
     * 是否有其它登录方式
     */
    private boolean hasExtraLoginOptions() {
        // True if auto-login is enabled or any one of the listed policy switches is on: logic one,
        // four, five, six or eight, the independent entrance, or visitor login. If all are off,
        // the account page has no other route to go back to.
        LoginPolicyUseCase policy = CacheFactory.obtainUseCase(LoginPolicyUseCase.class);
        return CacheFactory.obtainRepository(AutoLoginRepository.class).isAutoLoginEnabled() ||
                policy.isLoginLogicFiveEnabled() || policy.isLoginLogicFourEnabled() || policy.isLoginLogicSixEnabled() ||
                policy.isLoginLogicEightEnabled() || policy.isLoginLogicOneEnabled() || policy.isIndependentEntrance() ||
                policy.isVisitorLogin();
    }


    private final AccountEditText.OnFocusChangeListener accountFocusListener = new AccountEditText.OnFocusChangeListener() {
        @Override
        public void onFocusChange(boolean hasFocus) {
            // Existence is checked only when the field loses focus, not on every keystroke.
            if (!hasFocus) {
                mPresenter.checkAccountExist(accountEdit.getText());
            }
        }
    };

    /**
     * Only afterTextChanged does work; the other two callbacks are empty.
     */
    private final TextWatcher accountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit clears the tip and passes the whole current account text to the presenter's
            // button update.
            tipText.setText("");
            mPresenter.updateLoginButton(accountEdit.getText());
        }
    };
};
