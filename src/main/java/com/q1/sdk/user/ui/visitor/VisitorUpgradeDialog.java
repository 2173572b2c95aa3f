/*
 * Lets a visitor upgrade their account in one of two tabs: binding a phone with an SMS captcha
 * (mode 1), or registering a username and password (mode 2). switchMode stores the mode and swaps
 * container visibility, underlines and title colours. ConfigUseCase.needShowRegistration can hide
 * the register tab and force the phone view. BindPhonePresenter handles captcha requests,
 * account-existence checks and both submissions. VisitorAuthPresenter provides the result callback
 * and the "next time" handling. LiveDataBus observers prefill or replace the username and
 * password, and toggle password visibility.
 */
package com.q1.sdk.user.ui.visitor;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.logsys.Q1Logger;
import com.q1.sdk.R;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.ui.weight.BcButtonView;
import com.q1.sdk.common.ui.weight.LineEditText;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.entity.RegAccountsEntity;
import com.q1.sdk.user.ui.visitor.PageFrom;
import com.q1.sdk.user.helper.UserSessionState;
import com.q1.sdk.user.presenter.BindPhonePresenter;
import com.q1.sdk.user.ui.visitor.presenter.VisitorAuthPresenter;
import com.q1.sdk.user.ui.weight.CaptchaEditText;
import com.q1.sdk.user.ui.weight.PasswordEditText;
import com.q1.sdk.utils.MatcherUtils;

import java.util.HashMap;

/**
 * 游客升级
 * <p>
 * 绑定手机号
 * 个性升级
 */
public class VisitorUpgradeDialog extends BaseMvpDialog implements View.OnClickListener {


    @Override
    public String getPageId() {
        return "UR";
    }

    /**
     * The origin page goes into the shared session state. The VisitorAuthPresenter is created here
     * so it exists before initView binds the skip view to it.
     */
    public VisitorUpgradeDialog(PageFrom pageFlag) {
        UserSessionState.getInstance().setPageFrom(pageFlag);
        upgradeHelper = new VisitorAuthPresenter();
    }

    private LinearLayout personalityLayout;//个性升级

    private TextView bindPhoneTitle;//绑定手机号标题
    private RelativeLayout bindPhoneContainer;
    private View bindPhoneLine;

    private TextView personalityTitle;//个性升级标题
    private View personalityLine;
    private RelativeLayout personalityContainer;

    private LineEditText phoneEdit;
    private LineEditText usernameEdit;
    private PasswordEditText passwordEdit;

    private CaptchaEditText captchaEdit;

    private final VisitorAuthPresenter upgradeHelper;


    /**
     * Starts at 0 until a tab is clicked. Only the value 2 tries the register view, and the
     * username focus check runs only while the mode is 2.
     */
    private int upgradeMode = 0; /* 1手机号绑定,2 个性升级 */

    /**
     * The mode is stored before the config check. So mode 2 with registration disabled shows the
     * phone view while upgradeMode stays 2.
     */
    private void switchMode(int mode) {
        this.upgradeMode = mode;
        if (mode == 2) {
            ConfigUseCase config = CacheFactory.obtainUseCase(ConfigUseCase.class);
            if (config.needShowRegistration()) {//是否显示个性升级的功能
                Q1Logger.report(ReportConstants.SHOW_UPGRADE_REGISTER_ACCOUNT_UI,null,getTag());
                showRegisterView();
            } else {
                Q1Logger.report(ReportConstants.SHOW_UPGRADE_BIND_PHONE_UI,null,getTag());
                showBindPhoneView();
            }
        } else {/*mode == 1*/
            Q1Logger.report(ReportConstants.SHOW_UPGRADE_BIND_PHONE_UI,null,getTag());
            showBindPhoneView();
        }
    }

    /**
     * Moves focus to the field and keeps it focusable both by key and by touch.
     */
    private void focusEditText(EditText editText) {
        editText.requestFocus();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
    }

    /**
     * Null leaves both fields as they are. Otherwise the account and password overwrite whatever
     * was typed.
     */
    private void fillAccount(RegAccountsEntity regAccountsEntity) {
        if (regAccountsEntity != null) {
            usernameEdit.setText(regAccountsEntity.getAccount());
            passwordEdit.setText(regAccountsEntity.getPassword());
        }
    }

    /**
     * 显示个性升级处理
     */
    private void showRegisterView() {
        bindPhoneContainer.setVisibility(View.GONE);
        personalityContainer.setVisibility(View.VISIBLE);

        bindPhoneLine.setVisibility(View.INVISIBLE);
        personalityLine.setVisibility(View.VISIBLE);
        focusEditText(usernameEdit.getEditText());//获取焦点

        bindPhoneTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_common));
        personalityTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_base));

        // Runs on every switch to this tab, so bindUseCaseCallbacks and the click listener are set
        // again each time.
        BcButtonView registerSubmit = (BcButtonView) findViewById(com.q1.sdk.user.R.id.btn_confirm_bc_ur04);
        ((BindPhonePresenter) mPresenter).bindUseCaseCallbacks();

        registerSubmit.setText(ResUtils.getString(com.q1.sdk.user.R.string.q1_register_bind));
        registerSubmit.setOnClickListener(this);
    }

    /**
     * 显示手机号绑定处理
     */
    private void showBindPhoneView() {
        bindPhoneContainer.setVisibility(View.VISIBLE);
        personalityContainer.setVisibility(View.GONE);

        bindPhoneLine.setVisibility(View.VISIBLE);
        personalityLine.setVisibility(View.INVISIBLE);

        focusEditText(phoneEdit.getEditText());

        bindPhoneTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_base));
        personalityTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_common));

        // With registration disabled, the register tab is hidden and the phone tab's underline and
        // highlight colour are removed, leaving no active-tab marking.
        ConfigUseCase config = CacheFactory.obtainUseCase(ConfigUseCase.class);
        if (!config.needShowRegistration()) {
            personalityLayout.setVisibility(View.GONE);
            bindPhoneLine.setVisibility(View.INVISIBLE);
            bindPhoneTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_common));
        }

    }


    /**
     * Attached to the username field, so clearing the username also empties the password.
     */
    private final LineEditText.ClearOnClickListener clearListener = new LineEditText.ClearOnClickListener() {
        @Override
        public void clearOnClickListener() {
            passwordEdit.setText("");
        }
    };
    /**
     * Tied to the comment below it: on focus loss the account's existence is checked, but only in
     * register mode.
     */
    private final LineEditText.MyOnFocusChangeListener usernameFocusListener = new LineEditText.MyOnFocusChangeListener() {
        @Override
        public void setMyOnFocusChangeListener(boolean hasFocus) {
            if (2 == upgradeMode) {
                onUsernameFocusChanged(hasFocus);
            }
        }
    };//失去焦点判断账号是否已经注册
    /**
     * Registered on the phone field but does nothing.
     */
    private final LineEditText.MyOnFocusChangeListener phoneFocusListener = new LineEditText.MyOnFocusChangeListener() {
        @Override
        public void setMyOnFocusChangeListener(boolean hasFocus) {
        }
    };

    /**
     * Reports the masked mobile, then requests a captcha with the raw phone text. The field's own
     * validation lives in the base callback.
     */
    private final CaptchaEditText.CaptchaCallback captchaListener = new CaptchaEditText.CaptchaCallback() {
        @Override
        public String getClickId() {
            return "ur02";
        }

        @Override
        public void onGetCaptcha(View v) {
            super.onGetCaptcha(v);
            HashMap<String, Object> map = new HashMap<>();
            map.put(ReportConstants.MOBILE, StringUtil.getStarMobile(phoneEdit.getText()));
            Q1Logger.report(ReportConstants.UPGRADE_BIND_PHONE_CLICK_CAPTCHA,map,getTag());
            ((BindPhonePresenter) mPresenter).requestCaptcha(phoneEdit.getText());
        }
    };


    /**
     * Acts only on focus loss. The account is checked as typed, an 11-digit mobile as well as
     * "player01".
     */
    public void onUsernameFocusChanged(boolean hasFocus) {
        if (!hasFocus) {

            String account = usernameEdit.getText();
            ((BindPhonePresenter) mPresenter).checkAccountExist(account);
        }
    }


    @Override
    public int getLayoutResId() {
        return com.q1.sdk.user.R.layout.q1_user_dialog_visitor_upgrade;
    }

    @Override
    public void initView() {
        LinearLayout bindPhonelayout = (LinearLayout) findViewById(com.q1.sdk.user.R.id.ll_bind_phone);
        personalityLayout = (LinearLayout) findViewById(com.q1.sdk.user.R.id.ll_personality_upgrade);
        //标题
        bindPhoneTitle = (TextView) findViewById(com.q1.sdk.user.R.id.tv_bind_phone);
        bindPhoneLine = findViewById(com.q1.sdk.user.R.id.view_bind_phone);
        bindPhoneContainer = (RelativeLayout) findViewById(com.q1.sdk.user.R.id.rl_bind_phone);

        personalityTitle = (TextView) findViewById(com.q1.sdk.user.R.id.tv_personality_upgrade);
        personalityLine = findViewById(com.q1.sdk.user.R.id.view_personality_upgrade);
        personalityContainer = (RelativeLayout) findViewById(com.q1.sdk.user.R.id.rl_personality);

        phoneEdit = (LineEditText) findViewById(com.q1.sdk.user.R.id.edit_phone);
        captchaEdit = (CaptchaEditText) findViewById(com.q1.sdk.user.R.id.captcha_edit_text);
        TextView skipTv = (TextView) findViewById(com.q1.sdk.user.R.id.tv_next_time_bc_ur05);
        // Limits the phone field to a numeric keyboard.
        phoneEdit.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

        usernameEdit = (LineEditText) findViewById(com.q1.sdk.user.R.id.edit_username);
        passwordEdit = (PasswordEditText) findViewById(com.q1.sdk.user.R.id.edit_password);
        passwordEdit.setHint(ResUtils.getString(com.q1.sdk.user.R.string.q1_password_hint));//个性升级的提示信息

        // Needs mPresenter to exist already. A null result leaves both fields empty.
        fillAccount(((BindPhonePresenter) mPresenter).getAutoFillAccount());//加载对应的账号、密码

        // The helper sets up the skip text. This dialog then handles its click and delegates to
        // upgradeHelper.onNextTime.
        upgradeHelper.bindNextTimeView(skipTv);
        skipTv.setOnClickListener(this);

        // Tab headers call switchMode(1) or switchMode(2) from onClick.
        bindPhonelayout.setOnClickListener(this);//切换到绑定手机升级的页面
        personalityLayout.setOnClickListener(this);//切换到个性升级的页面

        findViewById(com.q1.sdk.user.R.id.iv_back).setOnClickListener(this);
        findViewById(com.q1.sdk.user.R.id.btn_bind_bc_ur03).setOnClickListener(this);

        usernameEdit.setClearOnClickListener(clearListener);
        usernameEdit.setMyOnFocusChangeListene(usernameFocusListener);
        phoneEdit.setMyOnFocusChangeListene(phoneFocusListener);
        captchaEdit.setCaptchaCallback(captchaListener);

    }


    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public BasePresenter initInject() {
        return createPresenter();
    }

    @Override
    public void initData() {


        //获取账号提示
        LiveDataBus.get()
                .with(LiveDataKeys.BindPhoneLiveKeys.getAccountRecommend, RegAccountsEntity.class)
                .observe(this, new Observer<RegAccountsEntity>() {
                    @Override
                    public void onChanged(RegAccountsEntity regAccountsEntity) {
                        // A recommendation fills the fields only when both are empty, so typed
                        // input is never replaced. The autoFillAccount key below always
                        // overwrites.
                        if (usernameEdit.getText().length() == 0 && passwordEdit.getText().length() == 0) {
                            fillAccount(regAccountsEntity);
                        }
                    }
                });

        //刷新、改变使用的账号、密码
        LiveDataBus.get()
                .with(LiveDataKeys.BindPhoneLiveKeys.autoFillAccount, RegAccountsEntity.class)
                .observe(this, new Observer<RegAccountsEntity>() {
                    @Override
                    public void onChanged(RegAccountsEntity regAccountsEntity) {
                        fillAccount(regAccountsEntity);
                    }
                });

        LiveDataBus.get()
                .with(LiveDataKeys.BindPhoneLiveKeys.setPasswordEditToggle, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        // Toggles on every event, whatever Boolean value arrives.
                        passwordEdit.togglePasswordVisible();
                    }
                });

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Register submit. The report holds the account, an 11-digit one masked by
        // StringUtil.getStarMobile, but submitBindPhone gets the raw username and password.
        if (i == com.q1.sdk.user.R.id.btn_confirm_bc_ur04) {//个性升级提交按钮

            String account = usernameEdit.getText();
            String checkAccount;
            if (MatcherUtils.isNumber11(account)) {
                checkAccount = StringUtil.getStarMobile(account);
            } else {
                checkAccount = account;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put(ReportConstants.ACCOUNT,checkAccount);
            Q1Logger.report(ReportConstants.UPGRADE_REGISTER_CLICK_REG_BIND,map,getTag());

            ((BindPhonePresenter) mPresenter).submitBindPhone(usernameEdit.getText(), passwordEdit.getText(), upgradeHelper.getCallback());


        } else if (i == com.q1.sdk.user.R.id.btn_bind_bc_ur03) {//绑定,下一步
            // Phone bind. The report carries the masked mobile and the captcha, while
            // upgradeAccountBind gets the raw phone text. Both submit paths share upgradeHelper's
            // callback.
            HashMap<String, Object> map = new HashMap<>();
            map.put(ReportConstants.MOBILE,StringUtil.getStarMobile(phoneEdit.getText()));
            map.put(ReportConstants.CAPTCHA,captchaEdit.getText());
            Q1Logger.report(ReportConstants.UPGRADE_BIND_PHONE_CLICK_BIND,map,getTag());

            ((BindPhonePresenter) mPresenter).upgradeAccountBind(phoneEdit.getText(), captchaEdit.getText(), upgradeHelper.getCallback());

        } else if (i == com.q1.sdk.user.R.id.tv_next_time_bc_ur05) {//下次再说

            // The choice is reported first, then the helper decides what skipping means.
            Q1Logger.report(ReportConstants.UPGRADE_BIND_PHONE_CLICK_NEXT_TIME,null,getTag());
            upgradeHelper.onNextTime();

        } else if (i == com.q1.sdk.user.R.id.iv_back) {//返回上一个页面

            // Leaves through UIManager's back navigation, not by dismissing this dialog directly.
            UIManager.getInstance().back();

        } else if (i == com.q1.sdk.user.R.id.ll_bind_phone) {
            switchMode(1);

        } else if (i == com.q1.sdk.user.R.id.ll_personality_upgrade) {
            switchMode(2);

        }

    }

}
