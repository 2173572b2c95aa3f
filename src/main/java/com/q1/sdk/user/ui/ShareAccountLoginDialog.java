/*
 * Lists the accounts that AccountUseCase.getShareAccounts returns, shown through a
 * ShareAccountAdapter. Tapping login on a row closes the dialog, then logs in through
 * LoginWayUseCase with that account's stored username and password. The other-account link closes
 * the dialog and opens the account login page instead.
 */
package com.q1.sdk.user.ui;

import android.view.View;
import android.widget.ListView;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.base.BaseDialog;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.adapter.ShareAccountAdapter;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.login.AccountUseCase;
import com.q1.sdk.user.login.LoginWayUseCase;

/**
 * @desc:共享账号登录，列出本机其他游戏保存的账号，一键登录其中之一
 */
public class ShareAccountLoginDialog extends BaseDialog {

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_share_account;
    }

    @Override
    public String getPageId() {
        return "SA";
    }

    @Override
    public void init() {
        title(R.string.q1_share_account_login);
        ListView listView = findViewById(R.id.listview_account);
        ShareAccountAdapter adapter = new ShareAccountAdapter(getContext());
        listView.setAdapter(adapter);
        // The listener is set before the accounts are loaded, so rows are clickable as soon as
        // they are shown.
        adapter.setListener(new ShareAccountAdapter.OnShareAccountListener() {
            @Override
            public void onLoginClicked(View view, AccountInfo.Account account) {
                // The dialog closes before the login starts, so the login runs without this page
                // still open.
                close();
                CacheFactory.obtainUseCase(LoginWayUseCase.class).loginWithCredentials(account.getUsername(), account.getPassword());
            }
        });
        // An empty list shows no rows; the other-account link is then the only way forward.
        adapter.setAccounts(CacheFactory.obtainUseCase(AccountUseCase.class).getShareAccounts());
        findViewById(R.id.tv_other_account_bc_sa02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                UIManager.getInstance().show(UiPages.ACCOUNT_LOGIN);
            }
        });
    }
}
