/*
 * Lists the accounts saved on the device inside an MVP dialog and lets the user log in with one,
 * delete one after a confirmation, or start a fresh account selection. initView builds the title
 * bar and fills the adapter from AccountUseCase. initData then attaches every listener to the
 * button and adapter that initView created, so initView must run first. Logins go through the
 * AccountLoginPresenter that initInject supplies. A deletion goes to AccountRepository, and the
 * adapter is then refilled from AccountUseCase. Each action reports an analytics code made of the
 * page id plus a two-digit suffix.
 */
package com.q1.sdk.user.ui;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.ConfirmAndCancelDialog;
import com.q1.sdk.common.ui.base.BaseMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.AnalyticsReportUseCase;
import com.q1.sdk.user.R;
import com.q1.sdk.user.adapter.AllAccountAdapter;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.login.AccountUseCase;
import com.q1.sdk.user.login.UserSessionUseCase;
import com.q1.sdk.user.presenter.AccountLoginPresenter;
import com.q1.sdk.user.repository.AccountRepository;
import com.q1.sdk.user.ui.weight.slidinglist.ListViewCompat;
import com.q1.sdk.user.util.DialogUtils;

public class SwitchAccountDialog extends BaseMvpDialog {
    public static final String TAG = "SwitchAccountDialog";
    private TextView newAccountButton;
    /**
     * 账户列表
     */
    private ListViewCompat accountListView;
    private AllAccountAdapter accountAdapter;

    /**
     * A new presenter is built on each call; onLoginClicked casts mPresenter back to
     * AccountLoginPresenter, so initInject must keep returning this type.
     */
    public AccountLoginPresenter createPresenter() {
        return new AccountLoginPresenter();
    }

    @Override
    public String getPageId() {
        // Prefix for the analytics codes in initData, e.g. "SL" + "02" gives "SL02" for the close
        // button.
        return "SL";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_switch_account;
    }

    @Override
    public BasePresenter initInject() {
        return createPresenter();
    }

    @Override
    public void initView() {
        mTitleViewHelp.shouldShowBack(false);
        mTitleViewHelp.shouldShowClose(true);
        mTitleViewHelp.title(R.string.q1_select_account);
        // 绑定控件
        newAccountButton = findViewById(R.id.tv_new_account_login_bc_sl05);
        accountListView = findViewById(R.id.listview_account);
        accountAdapter = new AllAccountAdapter(getContext());
        // The adapter is filled here once; the only later refill happens after a confirmed
        // deletion in confirmRemoveAccount.
        accountAdapter.setAccounts(CacheFactory.obtainUseCase(AccountUseCase.class).getLocalAccountList());
        accountListView.setAdapter(accountAdapter);

        mKeyboardHelp.onClickBackPressed(this);
    }

    @Override
    public void initData() {
        // Both this button and the close button release all UI pages through UIManager before they
        // act; this one then asks UserSessionUseCase to select an account.
        newAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.getInstance().releaseALl();
                CacheFactory.obtainUseCase(UserSessionUseCase.class).selectAccount();
            }
        });

        mTitleViewHelp.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.getInstance().releaseALl();
                CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).addUiAction(getPageId() + "02");
            }
        });
        accountAdapter.setListener(new AllAccountAdapter.OnAccountActionListener() {
            @Override
            public void onItemClicked(View view, AccountInfo.Account account) {
                // -1 means the clicked view is not mapped to a list row; the confirm dialog is
                // then skipped, but action "03" is still reported below.
                int position = accountListView.getPositionForView(view);
                if (position != -1) {
                    accountAdapter.notifyDataSetChanged();
                    confirmRemoveAccount(account);
                }
                Log.e(TAG, "onClick v=" + view);
                CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).addUiAction(getPageId() + "03");
            }


            @Override
            public void onLoginClicked(View view, final AccountInfo.Account account) {
                ((AccountLoginPresenter) mPresenter).onItemClick(account);
                CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).addUiAction(getPageId() + "04");

            }

            // Clicking the account that is currently in use does nothing.
            @Override
            public void onCurrentClicked(View view, AccountInfo.Account account) {
            }
        });
    }

    /**
     * 用户删除已保存的账号 弹出确认框
     *
     * @param account 确认要删除的账号
     */
    private void confirmRemoveAccount(final AccountInfo.Account account) {
        // The account is removed only in onConfirmClick, and cancelling leaves the list unchanged.
        // After removal, the list is read again from AccountUseCase rather than dropping one row,
        // so the adapter shows whatever that use case now returns.
        DialogUtils.showDeleteAccountConfirm(account.getUsername(),
                new ConfirmAndCancelDialog.OnConfirmAndCancelClickListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        CacheFactory.obtainRepository(AccountRepository.class).removeAccount(account);
                        if (accountAdapter != null) {
                            accountAdapter.setAccounts(CacheFactory.obtainUseCase(AccountUseCase.class).getLocalAccountList());
                        }
                    }

                    @Override
                    public void onCancelClick(View v) {
                    }
                });
    }

}
