/*
 * Shows the agreement text with two buttons. Agreeing publishes agreeProtocol on the LiveDataBus
 * and replays the action recorded in the LoginPageInfo through a new LoginPresenter. Disagreeing
 * goes back without running that action.
 */
package com.q1.sdk.user.ui;

import android.view.View;
import android.widget.TextView;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.ui.base.BaseDialog;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.constants.LiveDataKeys.ProtocolEventKeys;
import com.q1.sdk.user.entity.LoginPageInfo;
import com.q1.sdk.user.presenter.LoginPresenter;

/**
 * @desc:登录前的协议确认页，同意后继续它所拦下的登录、找回账号或找回密码
 */
public class LoginPolicyDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Records which action was held back for consent, with the account and password that action
     * needs.
     */
    private final LoginPageInfo pageInfo;

    public LoginPolicyDialog(LoginPageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_login_policy;
    }

    @Override
    public String getPageId() {
        return "LPP";
    }

    @Override
    public void init() {
        title(R.string.q1_login_policy_title);
        onClickBackPressed();
        ConfigUseCase config = CacheFactory.obtainUseCase(ConfigUseCase.class);
        // The text is the read-and-agree prefix, then the user agreement formatted with the
        // company name, then the privacy policy; the child policy is appended only when the config
        // asks for it.
        String text = ResUtils.getString(R.string.q1_read_and_agree)
                + String.format(ResUtils.getString(R.string.q1_bc_user_agreement), config.getCompany())
                + ResUtils.getString(R.string.q1_privacy_policy);
        if (config.needShowChildPolicy()) {
            text += ResUtils.getString(R.string.q1_child_policy);
        }
        ((TextView) findViewById(R.id.tv_policy)).setText(text);
        findViewById(R.id.btn_agree_bc_lpp02).setOnClickListener(this);
        findViewById(R.id.btn_disagree_bc_lpp01).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than disagree counts as agreement, and the only other listener here is
        // the agree button.
        if (v.getId() == R.id.btn_disagree_bc_lpp01) {
            back();
            return;
        }
        close();
        // setValue publishes the consent before the replay starts, so listeners already see it set
        // when the action runs.
        LiveDataBus.get().with(ProtocolEventKeys.agreeProtocol, Boolean.class).setValue(true);
        LoginPresenter presenter = new LoginPresenter();
        switch (pageInfo.getLoginType()) {
            case ACCOUNT:
                presenter.login(pageInfo.getAccount(), pageInfo.getPassword(), true);
                break;
            case RETRIEVE_ACCOUNT:
                presenter.retrieveAccount(true);
                break;
            case RETRIEVE_PASSWORD:
                presenter.retrievePassword(true, pageInfo.getAccount());
                break;
            // Any other login type still closes the page and publishes consent, but replays
            // nothing.
            default:
                break;
        }
    }
}
