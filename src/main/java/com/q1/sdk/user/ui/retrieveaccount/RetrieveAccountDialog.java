/*
 * Finds a player's accounts either by phone and sms code through AccountUseCase or by ID card
 * number through RetrieveAccountHandler. Both paths feed showAccounts, which rebuilds a list of
 * tappable account names. Tapping a name closes every page and opens the account login page with
 * that name filled in. In initData the dialog registers itself with UserSessionState as the
 * retrieve-account view, and dismiss clears that entry only if it still points at this instance.
 */
package com.q1.sdk.user.ui.retrieveaccount;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.CountDownTimerHelper;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.AntiShakeUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.accountcallback.RetrieveAccountHandler;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.entity.RetrieveAccountEntity;
import com.q1.sdk.user.helper.UserSessionState;
import com.q1.sdk.user.login.AccountUseCase;
import com.q1.sdk.user.login.CaptchaUseCase;

import java.util.List;

/**
 * 找回账号（RETRIEVE_ACCOUNT_PAGE、FORGET_ACCOUNT）：按手机号和验证码或按身份证号列出账号，
 * 点一个账号回到账号登录页并填好它。
 */
public class RetrieveAccountDialog extends BaseMvpDialog implements View.OnClickListener, RetrieveAccountView {

    private EditText phoneEdit;
    private EditText captchaEdit;
    private EditText idCardEdit;
    private TextView getCaptchaText;
    private TextView tipText;
    /**
     * Holds one TextView per found account. It is emptied on every search result.
     */
    private LinearLayout accountList;
    private CountDownTimerHelper countDownTimer;

    /** from: 0 from the account page, 1 from the user center; the page is the same. */
    public RetrieveAccountDialog(Integer from) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_retrieve_account;
    }

    @Override
    public String getPageId() {
        return "RA";
    }

    @Override
    public BasePresenter initInject() {
        return null;
    }

    @Override
    public void initView() {
        mTitleViewHelp.title(R.string.q1_retrieve_account);
        phoneEdit = findViewById(R.id.et_phone);
        captchaEdit = findViewById(R.id.et_captcha);
        idCardEdit = findViewById(R.id.et_id_card);
        getCaptchaText = findViewById(R.id.tv_get_captcha);
        tipText = findViewById(R.id.tv_tip);
        accountList = findViewById(R.id.ll_account_list);
        getCaptchaText.setOnClickListener(this);
        findViewById(R.id.btn_find_phone_bc_ra02).setOnClickListener(this);
        findViewById(R.id.btn_find_id_card_bc_ra03).setOnClickListener(this);
    }

    @Override
    public void initData() {
        countDownTimer = CountDownTimerHelper.newInstance(getCaptchaText, ResUtils.getString(R.string.q1_get_captcha), true);
        // Registers this instance in UserSessionState; dismiss undoes the registration.
        UserSessionState.getInstance().setRetrieveAccountView(this);
    }

    @Override
    public void onClick(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        // The phone is read for every click. The ID card branch does not use it.
        String phone = phoneEdit.getText().toString().trim();
        if (v.getId() == R.id.tv_get_captcha) {
            // Only a successful request starts the countdown, so a failed request leaves the timer
            // idle and shows the message instead.
            CacheFactory.obtainUseCase(CaptchaUseCase.class).requestCaptchaByPhone(ToastCode.CodeModule.LOGIN, phone, new InnerCallback<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    countDownTimer.start();
                    // Here the number is shown in the tip as typed, not masked.
                    tipText.setText(String.format(ResUtils.getString(R.string.q1_send_phone), phone));
                }

                @Override
                public void onFailure(int code, String msg) {
                    tipText.setText(msg);
                }
            });
        } else if (v.getId() == R.id.btn_find_phone_bc_ra02) {
            // The account name is passed as empty here, so the lookup is by phone and code only.
            CacheFactory.obtainUseCase(AccountUseCase.class).requestRetrieveAccount(phone, captchaEdit.getText().toString().trim(), "", "",
                    new InnerCallback<JumpBuilder>() {
                        @Override
                        public void onSuccess(JumpBuilder found, String msg) {
                            showAccounts(found.getAccountList());
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            tipText.setText(msg);
                        }
                    });
        } else if (v.getId() == R.id.btn_find_id_card_bc_ra03) {
            // The ID card number is trimmed and sent on its own. No code is needed for this path.
            new RetrieveAccountHandler().retrieveAccount(idCardEdit.getText().toString().trim(), new InnerCallback<List<RetrieveAccountEntity>>() {
                @Override
                public void onSuccess(List<RetrieveAccountEntity> found, String msg) {
                    showAccounts(found);
                }

                @Override
                public void onFailure(int code, String msg) {
                    tipText.setText(msg);
                }
            });
        }
    }

    private void showAccounts(List<RetrieveAccountEntity> accounts) {
        // Old rows are removed first, so a second search replaces the list instead of adding to
        // it.
        accountList.removeAllViews();
        // A null or empty result shows the not-found tip; any other result asks the player to pick
        // an account.
        tipText.setText(accounts == null || accounts.isEmpty() ? ResUtils.getString(R.string.q1_no_account_found)
                : ResUtils.getString(R.string.q1_select_account));
        // Only null needs the early return; an empty list simply adds no rows in the loop.
        if (accounts == null) {
            return;
        }
        for (final RetrieveAccountEntity account : accounts) {
            TextView item = new TextView(getContext());
            item.setText(account.getUserName());
            // The single-argument setTextSize uses sp, while setPadding takes pixels, giving 16px
            // above and below each name.
            item.setTextSize(16);
            item.setPadding(0, 16, 0, 16);
            item.setOnClickListener(v -> {
                JumpBuilder fill = new JumpBuilder();
                fill.setAccount(account.getUserName());
                // The pages are closed before the login page is shown, so it opens after this
                // dialog is gone.
                UIManager.getInstance().releaseALl();
                UIManager.getInstance().show(UiPages.ACCOUNT_LOGIN, fill);
            });
            accountList.addView(item);
        }
    }

    @Override
    public void dismiss() {
        // The identity check stops this instance from clearing a newer dialog that registered
        // itself later.
        if (UserSessionState.getInstance().getRetrieveAccountView() == this) {
            UserSessionState.getInstance().setRetrieveAccountView(null);
        }
        super.dismiss();
    }
}
