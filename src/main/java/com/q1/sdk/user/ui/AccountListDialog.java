/*
 * Builds one list row for each RetrieveAccountEntity carried by the JumpBuilder, and sends the
 * chosen row to select whichever of the three row actions is used.
 */
package com.q1.sdk.user.ui;

import android.view.View;
import android.widget.ListView;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.base.BaseDialog;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.Base64Util;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.adapter.AllAccountAdapter;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.entity.RetrieveAccountEntity;
import com.q1.sdk.user.login.FastLoginUseCase;
import com.q1.sdk.user.repository.UserRepository2;

import java.util.ArrayList;

/**
 * @desc:手机验证码登录后，选择该手机号下的账号
 */
public class AccountListDialog extends BaseDialog {

    /**
     * Carries the phone number and the accounts found for it; init reads both once.
     */
    private final JumpBuilder jumpBuilder;

    public AccountListDialog(JumpBuilder jumpBuilder) {
        this.jumpBuilder = jumpBuilder;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_account_list;
    }

    @Override
    public String getPageId() {
        return "LAL";
    }

    @Override
    public void init() {
        title(R.string.q1_select_account);
        onClickBackPressed();
        ListView listView = findViewById(R.id.listview_account);
        AllAccountAdapter adapter = new AllAccountAdapter(getContext());
        listView.setAdapter(adapter);
        // The login button, a row tap and the current-account mark all lead to the same select
        // call.
        adapter.setListener(new AllAccountAdapter.OnAccountActionListener() {
            @Override
            public void onLoginClicked(View view, AccountInfo.Account account) {
                select(account);
            }

            @Override
            public void onItemClicked(View view, AccountInfo.Account account) {
                select(account);
            }

            @Override
            public void onCurrentClicked(View view, AccountInfo.Account account) {
                select(account);
            }
        });
        // A null account list still reaches setAccounts, as an empty list.
        ArrayList<AccountInfo.Account> accounts = new ArrayList<>();
        if (jumpBuilder.getAccountList() != null) {
            for (RetrieveAccountEntity entity : jumpBuilder.getAccountList()) {
                // Only the userId and userName are set here; select later compares this userId
                // with the cached one.
                UserInfo userInfo = new UserInfo();
                userInfo.setUserId(entity.getUserId());
                userInfo.setUserName(entity.getUserName());
                AccountInfo.Account account = new AccountInfo.Account();
                account.setUsername(entity.getUserName());
                // Every row gets login type 1 and an empty time string; neither value comes from
                // the lookup result.
                account.setLoginType(1);
                account.setTime("");
                // Every row stores the same phone, Base64-encoded.
                account.setPhone(Base64Util.encode(jumpBuilder.getMobile()));
                account.setUserInfo(userInfo);
                accounts.add(account);
            }
        }
        adapter.setAccounts(accounts);
    }

    /**
     * The phone login has logged in the phone's current account: picking it goes on with the
     * login; another account of the phone is logged in on the account page with its password.
     */
    private void select(AccountInfo.Account account) {
        String current = CacheFactory.obtainRepository(UserRepository2.class).getCachedUserId();
        // The dialog closes before either path runs, so neither the next page nor the finished
        // login appears on top of it.
        close();
        // For example, if the phone holds ids A and B and the session holds A, picking A finishes
        // the login and picking B opens ACCOUNT_FILL for B.
        if (StringUtil.equals(current, account.getUserInfo().getUserId())) {
            CacheFactory.obtainUseCase(FastLoginUseCase.class).onLoginSuccess();
        } else {
            // The new JumpBuilder carries only the username, to prefill the account page.
            JumpBuilder builder = new JumpBuilder();
            builder.setAccount(account.getUsername());
            UIManager.getInstance().show(UiPages.ACCOUNT_FILL, builder);
        }
    }
}
