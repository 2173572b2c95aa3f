/*
 * Shows the alternative login entries and starts the flow for whichever one is tapped. initView
 * asks LoginPolicyUseCase, and SecondLoginUseCase for one-key login, which entries to show, hides
 * the others with GONE and sends every entry's clicks to onClick. onClick drops clicks that
 * AntiShakeUtils rejects, then does one of three things: it starts a login use case directly,
 * opens another page through UIManager, or, for the four third-party logins, checks the network
 * first. No presenter is injected; all work goes through use cases taken from CacheFactory.
 */
package com.q1.sdk.user.ui;

import android.view.View;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.AntiShakeUtils;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.callback.LoginStatusCallback;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.helper.LoginTopViewHelper;
import com.q1.sdk.user.login.FastLoginUseCase;
import com.q1.sdk.user.login.LoginFlowUseCase;
import com.q1.sdk.user.login.LoginPolicyUseCase;
import com.q1.sdk.user.login.LoginUseCase2;
import com.q1.sdk.user.login.SecondLoginUseCase;
import com.q1.sdk.user.login.ThirdLoginUseCase;

/**
 * @desc:第三方/其他方式登录页，列出游戏配置打开的登录方式，每个入口走它自己的登录流程
 */
public class OtherWayLoginDialog extends BaseMvpDialog implements View.OnClickListener {

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_other_way_login;
    }

    @Override
    public String getPageId() {
        return "LO";
    }

    @Override
    public BasePresenter initInject() {
        return null;
    }

    @Override
    public void initView() {
        // The top bar has no back button, and its close action carries the ACCOUNT_CLICK_CLOSE
        // report tag.
        new LoginTopViewHelper.Builder(this, getPageId())
                .setShowBack(false)
                .setCloseTag(ReportConstants.ACCOUNT_CLICK_CLOSE).build();
        // One policy instance answers all of the entry checks below.
        LoginPolicyUseCase policy = CacheFactory.obtainUseCase(LoginPolicyUseCase.class);
        bind(R.id.btn_onekey_login_bc_lo01, CacheFactory.obtainUseCase(SecondLoginUseCase.class).isOneKeyLoginEnabled());
        bind(R.id.ly_guest_login, policy.showGuestLogin());
        bind(R.id.ly_user_login, policy.showAccountLogin());
        bind(R.id.ly_phone_login, policy.showPhoneLogin());
        bind(R.id.ly_quick_login, policy.showQuickLogin());
        bind(R.id.iv_wx, policy.showWxLogin());
        bind(R.id.iv_qq, policy.showQqLogin());
        bind(R.id.iv_tap, policy.showTapLogin());
        bind(R.id.iv_douyin, policy.showDouYinLogin());
    }

    /**
     * Every listed id gets this dialog as its click listener, including hidden ones. A GONE view
     * takes no clicks, so only the entries the policy allows can reach onClick. Each id must exist
     * in the layout, or findViewById returns null and the next line throws.
     */
    private void bind(int id, boolean visible) {
        View view = findViewById(id);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        view.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // A click that isInvalidClick flags does nothing, so a quick double tap cannot start the
        // same login twice.
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_onekey_login_bc_lo01) {
            CacheFactory.obtainUseCase(FastLoginUseCase.class).fastLogin();
        } else if (id == R.id.ly_guest_login) {
            // Guest login keeps this page open until it succeeds, then releases it through
            // UIManager. On failure the server's message is shown on the current activity, and the
            // page stays so the player can choose another way.
            CacheFactory.obtainUseCase(LoginUseCase2.class).guestLogin(new InnerCallback<LoginEntity>() {
                @Override
                public void onSuccess(LoginEntity data, String msg) {
                    UIManager.getInstance().release(OtherWayLoginDialog.this);
                }

                @Override
                public void onFailure(int code, String msg) {
                    Q1ToastUtils.showServerTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
                }
            });
        } else if (id == R.id.ly_user_login) {
            UIManager.getInstance().show(UiPages.LOGIN);
        } else if (id == R.id.ly_phone_login || id == R.id.ly_quick_login) {
            UIManager.getInstance().show(UiPages.PHONE_LOGIN);
        } else if (id == R.id.iv_wx) {
            // Each third-party login starts only when getNetworkStatus returns true. The module
            // and source codes passed to it name which login made the check.
            if (NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.WEIXIN)) {
                CacheFactory.obtainUseCase(ThirdLoginUseCase.class).loginByWx();
            }
        } else if (id == R.id.iv_qq) {
            if (NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.QQ)) {
                // Only QQ login takes a status callback. Only source -102 is acted on, by telling
                // LoginFlowUseCase that authorization was cancelled. Every other status is ignored
                // here.
                CacheFactory.obtainUseCase(ThirdLoginUseCase.class).loginByQq(new LoginStatusCallback() {
                    @Override
                    public void onStatus(int source) {
                        //取消
                        if (source == -102) {
                            CacheFactory.obtainUseCase(LoginFlowUseCase.class).onAuthCancel();
                        }
                    }
                });
            }
        } else if (id == R.id.iv_tap) {
            if (NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.TAPTAP)) {
                CacheFactory.obtainUseCase(ThirdLoginUseCase.class).loginByTap();
            }
        } else if (id == R.id.iv_douyin) {
            if (NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.DOUYIN)) {
                CacheFactory.obtainUseCase(ThirdLoginUseCase.class).loginByDouYin();
            }
        }
    }
}
