package com.q1.sdk.user.ui.pwd;

import android.view.View;
import android.widget.EditText;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.user.R;
import com.q1.sdk.user.presenter.BindMobilePresenter;
import com.q1.sdk.user.repository.UserRepository;

/**
 * 绑定手机 in the login chain: a captcha goes to the phone and the captcha page (CAPTCHA) binds it;
 * "暂不绑定" goes on without it (BindMobilePresenter.closeBind).
 */
public class BindMobileDialog extends BaseMvpDialog implements View.OnClickListener {

    private EditText phoneEdit;

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_bind_mobile;
    }

    @Override
    public String getPageId() {
        return "BM";
    }

    @Override
    public BasePresenter initInject() {
        return new BindMobilePresenter();
    }

    @Override
    public void initView() {
        phoneEdit = findViewById(R.id.edit_phone);
        findViewById(R.id.btn_captcha_bc_bm02).setOnClickListener(this);
        findViewById(R.id.tv_later_bc_bm03).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_captcha_bc_bm02) {
            String phone = phoneEdit.getText().toString().trim();
            // the captcha page binds the phone it reads from here
            CacheFactory.obtainRepository(UserRepository.class).saveMobile(phone);
            ((BindMobilePresenter) mPresenter).sendBindCaptcha(phone);
        } else if (id == R.id.tv_later_bc_bm03) {
            ((BindMobilePresenter) mPresenter).closeBind();
        }
    }
}
