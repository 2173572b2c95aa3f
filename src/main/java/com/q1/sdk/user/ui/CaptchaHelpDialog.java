/*
 * A help page with no state of its own: it sets its title and back handling, then passes its
 * service button to CaptchaCacheUtil to set up.
 */
package com.q1.sdk.user.ui;

import android.view.View;

import com.q1.sdk.common.ui.base.BaseDialog;
import com.q1.sdk.user.R;
import com.q1.sdk.user.helper.CaptchaCacheUtil;

/**
 * @desc:收不到验证码的帮助页，返回验证码页面或联系客服
 */
public class CaptchaHelpDialog extends BaseDialog {

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_captcha_help;
    }

    @Override
    public String getPageId() {
        return "LPH";
    }

    @Override
    public void init() {
        title(R.string.q1_captcha_help_title);
        onClickBackPressed();
        // The found view is cast to View because setupServiceButton takes a View.
        CaptchaCacheUtil.setupServiceButton((View) findViewById(R.id.iv_service_bc_lph96));
    }
}
