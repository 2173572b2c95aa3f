/*
 * Takes a name and an ID-card number and submits them through RealNameAuthPresenter. The
 * constructor stores the PageFrom and also writes it to UserSessionState, so the session knows the
 * caller as soon as the dialog is created. initView wires the views, shows the close button only
 * outside the SDK login flow and attaches the ID keypad to the card field. initData observes the
 * presenter's tip text and busy state. Each time busy turns false, the onVerifyEnd hook runs;
 * PayAuthenticationDialog overrides it. The confirm button sends both field texts to
 * startRealNameVerify.
 */
package com.q1.sdk.user.ui.auth;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.weight.BcButtonView;
import com.q1.sdk.common.ui.weight.LineEditText;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.user.R;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.helper.UserSessionState;
import com.q1.sdk.user.presenter.RealNameAuthPresenter;
import com.q1.sdk.user.ui.visitor.PageFrom;
import com.q1.sdk.user.ui.weight.keyboard.AuthenticationKeyboardHelper;

/**
 * 实名认证
 * <p>
 * The real-name page: name and ID-card number (typed on the ID keypad), submitted through
 * RealNameAuthPresenter. The presenter posts the tip text and the confirm button's busy state;
 * when the check passes it closes this page itself (VisitorAuthPresenter.refreshAuthStatus) and,
 * for the login flow, goes on with the login.
 */
public class RealNameAuthDialog extends BaseMvpDialog<RealNameAuthPresenter> implements View.OnClickListener {

    /**
     * Fixed for the life of the dialog; it decides whether the close button shows and is passed to
     * the presenter's config request.
     */
    private final PageFrom pageFrom;
    private TextView tipText;
    private LineEditText nameEdit;
    private LineEditText idCardEdit;
    private BcButtonView confirmButton;

    public RealNameAuthDialog(PageFrom pageFrom) {
        this.pageFrom = pageFrom;
        // Set before initInject creates the presenter, so the session value is already in place
        // when the presenter first runs.
        UserSessionState.getInstance().setPageFrom(pageFrom);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_real_name_auth;
    }

    @Override
    public String getPageId() {
        return "RA";
    }

    @Override
    public BasePresenter initInject() {
        return new RealNameAuthPresenter();
    }

    @Override
    public void initView() {
        tipText = (TextView) findViewById(R.id.tv_auth_tip);
        nameEdit = (LineEditText) findViewById(R.id.edit_real_name);
        idCardEdit = (LineEditText) findViewById(R.id.edit_id_card);
        // The inner EditTexts get ids of their own, separate from the LineEditText wrappers.
        nameEdit.getEditText().setId(R.id.real_name_input);
        idCardEdit.getEditText().setId(R.id.id_card_input);
        confirmButton = (BcButtonView) findViewById(R.id.btn_confirm_bc_ra01);
        confirmButton.setOnClickListener(this);
        // The login flow's page has no way out but passing the check.
        mTitleViewHelp.shouldShowClose(pageFrom != PageFrom.PAGE_FROM_SDK);

        // Only the ID-card field is handed to the keypad helper; the name field is not.
        AuthenticationKeyboardHelper keyboardHelper = new AuthenticationKeyboardHelper(
                CacheFactory.obtainRepository(ContextRepository.class).getActivity(), this);
        keyboardHelper.addEditText2(idCardEdit);
    }

    @Override
    public void initData() {
        LiveDataBus.get()
                .with(LiveDataKeys.RealNameLiveKeys.updateTipTv, String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String tip) {
                        // A null or empty tip is ignored, so the previous tip stays on screen.
                        if (!TextUtils.isEmpty(tip)) {
                            tipText.setText(StringUtil.setTextColor(getContext(), tip));
                        }
                    }
                });
        LiveDataBus.get()
                .with(LiveDataKeys.RealNameLiveKeys.authenticationConfirmBtn, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean busy) {
                        // The button is disabled while a submit is busy. A disabled view takes no
                        // clicks, so this is what blocks a second submit, since onClick has no
                        // anti-shake check.
                        confirmButton.setEnabled(!busy);
                        if (!busy) {
                            // This runs on every false value, whether the check passed, was
                            // refused or found the card locked. An override must therefore check
                            // the result itself, as PayAuthenticationDialog does with the
                            // real-name status.
                            onVerifyEnd();
                        }
                    }
                });
        // The presenter gets the page's origin with its config request.
        mPresenter.getConfigData(pageFrom);
    }

    /**
     * A submit has ended (passed, refused or locked).
     */
    protected void onVerifyEnd() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm_bc_ra01) {
            // Both texts go to the presenter unchecked; any validation happens there.
            mPresenter.startRealNameVerify(nameEdit.getText(), idCardEdit.getText());
        }
    }
}
