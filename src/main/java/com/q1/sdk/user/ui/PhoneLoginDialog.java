/*
 * Collects a phone number and hands it to PhoneLoginPresenter2 for the account check, which leads
 * on to the code page. initView reports that the page was shown, binds the views and builds the
 * ProtocolManager and the top bar. initData subscribes to two LiveDataBus keys, one that fills in
 * the phone field and one that shows or hides the "other way" link, then asks the presenter for
 * its config. The login button validates the number with LoginUseCase before the presenter sees
 * it. The link opens the other-way login page.
 */
package com.q1.sdk.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.logsys.Q1Logger;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.AntiShakeUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.helper.LoginTopViewHelper;
import com.q1.sdk.user.helper.ProtocolManager;
import com.q1.sdk.user.login.LoginPolicyUseCase;
import com.q1.sdk.user.login.LoginUseCase;
import com.q1.sdk.user.presenter.PhoneLoginPresenter2;

/**
 * @desc:手机号登录Dialog，输入手机号后进入验证码页面
 */
public class PhoneLoginDialog extends BaseMvpDialog<PhoneLoginPresenter2> implements View.OnClickListener {

    /**
     * Filled in by the user or by the autoFillAccount key.
     */
    private EditText phoneEdit;
    private TextView tipText;
    /**
     * Hidden or shown only by the showGoTextView key.
     */
    private TextView otherWayText;
    /**
     * Read at submit time, so the agreement state sent is the one at the moment of the tap.
     */
    private ProtocolManager protocolManager;

    public PhoneLoginDialog() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_phone_login;
    }

    @Override
    public String getPageId() {
        return "LP";
    }

    @Override
    public BasePresenter initInject() {
        return new PhoneLoginPresenter2();
    }

    @Override
    public void initView() {
        Q1Logger.report(ReportConstants.SHOW_PHONE_LOGIN_UI, null, getTag());
        phoneEdit = findViewById(R.id.edit_phone);
        tipText = findViewById(R.id.tv_tip);
        otherWayText = findViewById(R.id.tv_other_way_bc_lp05);
        findViewById(R.id.btn_phone_login_bc_lp02).setOnClickListener(this);
        otherWayText.setOnClickListener(this);
        protocolManager = new ProtocolManager(this, getPageId());
        // Back leads to the account page, so it shows only when account login is on.
        new LoginTopViewHelper.Builder(this, getPageId())
                .setShowBack(CacheFactory.obtainUseCase(LoginPolicyUseCase.class).showAccountLogin())
                .build();
    }

    @Override
    public void initData() {
        // Both observers are tied to this dialog through observe(this, ...), so each stops when
        // the dialog's lifecycle ends.
        LiveDataBus.get().with(LiveDataKeys.PhoneLogin.autoFillAccount, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String phone) {
                phoneEdit.setText(phone);
            }
        });
        // The backend will not send a code to this phone now: another way is offered.
        LiveDataBus.get().with(LiveDataKeys.PhoneLogin.showGoTextView, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // A null value counts as false, so the link stays hidden rather than failing on
                // unboxing.
                otherWayText.setVisibility(show != null && show ? View.VISIBLE : View.GONE);
            }
        });
        // The config request carries no argument from this page.
        mPresenter.getConfigData(null);
    }

    @Override
    public void onClick(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        if (v.getId() == R.id.btn_phone_login_bc_lp02) {
            // Spaces around the number are trimmed before it is checked.
            String phone = phoneEdit.getText().toString().trim();
            // The old tip is cleared before the new check, so a stale message does not sit beside
            // the result of this attempt.
            tipText.setText("");
            // An invalid number stops here and nothing is sent. The presenter receives the
            // agreement flag and decides what happens when the user has not agreed.
            if (CacheFactory.obtainUseCase(LoginUseCase.class).isValidPhone(phone, ToastCode.CodeModule.LOGIN)) {
                mPresenter.handleAccountCheck(protocolManager.isAgreed(), phone);
            }
        } else if (v.getId() == R.id.tv_other_way_bc_lp05) {
            UIManager.getInstance().show(UiPages.OTHER_WAY_LOGIN);
        }
    }
}
