/*
 * Lists the accounts saved on the device and lets the user log in with one, delete one, or leave
 * to start a new login. init fills AllAccountAdapter from AccountUseCase's local list and installs
 * one listener for the row actions. A row click asks for confirmation in showRemoveAccountDialog,
 * which removes the account through AccountRepository and reloads the list from AccountUseCase. A
 * login click stops the addiction timer, notifies the session of a switch, then picks a login
 * route from the account's stored login type, the login policy flags and saved credentials,
 * falling back to the main login page.
 */
package com.q1.sdk.user.ui.fragment.red;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.ConfirmAndCancelDialog;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.Base64Util;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.adapter.AllAccountAdapter;
import com.q1.sdk.user.auth.LoginRequest;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.helper.AddictionTimerHelper;
import com.q1.sdk.user.login.AccountUseCase;
import com.q1.sdk.user.login.FastLoginUseCase;
import com.q1.sdk.user.login.LoginPolicyUseCase;
import com.q1.sdk.user.login.LoginUseCase2;
import com.q1.sdk.user.login.ThirdLoginUseCase;
import com.q1.sdk.user.login.UserSessionUseCase;
import com.q1.sdk.user.repository.AccountRepository;
import com.q1.sdk.user.repository.AutoLoginRepository;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.url.UserApi;
import com.q1.sdk.user.util.DialogUtils;
import com.q1.sdk.user.ui.weight.slidinglist.ListViewCompat;
import com.q1.sdk.utils.MatcherUtils;

public class SelectAccountFragment extends BaseFragment {
    public final static String TAG = "g";

    /**
     * Kept as a field so the delete-confirmation callback can reload it after a removal.
     */
    private AllAccountAdapter accountAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_fragment_select_account;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        this.setTitle(ResUtils.getString( R.string.q1_select_account));
        this.shouldShowBack(true);
        this.shouldShowClose(true);

        TextView tvNewAccountLogin = (TextView) findViewById(R.id.tv_new_account_login);
        ListViewCompat listViewCompat = (ListViewCompat) findViewById(R.id.listview_account);
        accountAdapter = new AllAccountAdapter(getContext());
        // Loaded once here; afterwards the list is only reloaded after an account is removed.
        accountAdapter.setAccounts(CacheFactory.obtainUseCase(AccountUseCase.class).getLocalAccountList());
        listViewCompat.setAdapter(accountAdapter);
        tvNewAccountLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is left first, then the session use case starts the switch to a new
                // account.
                back();
                CacheFactory.obtainUseCase(UserSessionUseCase.class).switchAccount2();
            }
        });

        accountAdapter.setListener(new AllAccountAdapter.OnAccountActionListener() {
            @Override
            public void onItemClicked(View view, final AccountInfo.Account account) {
                // The position is -1 when the clicked view is not a current child of the list; in
                // that case no dialog is shown.
                int lastVisiblePosition = listViewCompat.getPositionForView(view);
                if(lastVisiblePosition != -1){
                    // Rows are rebound before the confirmation dialog opens.
                    accountAdapter.notifyDataSetChanged();

                    showRemoveAccountDialog(account);
                }
                // Logged at error level for every click, whether or not the dialog opened.
                Log.e(TAG, "onClick v=" + view);

            }

            @Override
            public void onLoginClicked(View view, AccountInfo.Account account) {
                // These two calls run before any route is chosen, including the fallback to the
                // main login page.
                AddictionTimerHelper.getInstance().stopSchedule();
                CacheFactory.obtainUseCase(UserSessionUseCase.class).notifySwitchAccount();
                int accountLoginType = account.getLoginType();
                Log.e("onItemClick", "loginType:" + accountLoginType);
                // Type 4 with no saved password asks LoginUseCase2 for a login; success needs no
                // work here and a failure is shown as a toast.
                if (accountLoginType == 4 && TextUtils.isEmpty(account.getPassword())) {
                    CacheFactory.obtainUseCase(LoginUseCase2.class).requestLogin(new InnerCallback<LoginEntity>() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity, String origin) {

                        }

                        @Override
                        public void onFailure(int code, String errorMsg) {
                            Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), errorMsg);
                        }
                    });

                } else if (accountLoginType == 2 && CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isLoginLogicTwoEnabled()
                        && !TextUtils.isEmpty(account.getPassword())) {
                    // Type 2 needs the policy flag and a saved password; the builder gets the
                    // stored values as they are, while the first two arguments are their
                    // AESHelper.encrypt forms.
                    LoginRequest request = LoginRequest.builder().loginType(2).username(account.getUsername()).password(account.getPassword()).build();
                    UserApi.getInstance().accountLogin(AESHelper.encrypt(account.getUsername()), AESHelper.encrypt(account.getPassword()), request);
                } else if (accountLoginType == 3 && CacheFactory.obtainRepository(AutoLoginRepository.class).canAutoLogin()) {
                    // Type 3 logs in quickly only when AutoLoginRepository allows an automatic
                    // login.
                    CacheFactory.obtainUseCase(FastLoginUseCase.class).fastLogin();
                } else if (accountLoginType == 1) {
                    // The saved phone is Base64-decoded; if it is not an 11-digit number nothing
                    // happens, since type 1 never reaches the fallback below.
                    String userName = Base64Util.decode(account.getPhone());
                    if (MatcherUtils.isNumber11(userName)) {
                        CacheFactory.obtainRepository(UserRepository.class).savePhone(userName);
                        UIManager.getInstance().show(UiPages.PHONE_LOGIN);
                    }
                }  else if (accountLoginType == 8 && CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isLoginLogicFiveEnabled()) {//qq
                    // No callback is passed to the QQ login.
                    CacheFactory.obtainUseCase(ThirdLoginUseCase.class).loginWithQQ(null);
                } else if (accountLoginType == 7 && CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isLoginLogicFourEnabled()) {//微信
                    CacheFactory.obtainUseCase(ThirdLoginUseCase.class).loginWithWeChat();
                } else if (accountLoginType == 9 && CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isLoginLogicSixEnabled()){//TapTap
                    CacheFactory.obtainUseCase(ThirdLoginUseCase.class).loginWithTap();
                } else if (accountLoginType == 10  && CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isLoginLogicEightEnabled()){//抖音
                    CacheFactory.obtainUseCase(ThirdLoginUseCase.class).loginWithDouYinSdk();
                } else {
                    // Reached by any other type, or when a policy flag is off or a password is
                    // missing, for example type 2 with an empty password or type 8 with its flag
                    // disabled.
                    UIManager.getInstance().show(UiPages.LOGIN_MAIN);
                }
            }

            @Override
            public void onCurrentClicked(View view, AccountInfo.Account account) {

            }
        });
        findViewById(R.id.ly_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //consumes clicks on the empty area so they do not reach the views behind
            }
        });
    }

    /**
     * Asks for confirmation, then removes the account and refreshes the list.
     * @param account account to remove
     */
    private void showRemoveAccountDialog(final AccountInfo.Account account) {
        // The confirmation dialog names the account by its username.
        DialogUtils.showDeleteAccountConfirm(account.getUsername(),new ConfirmAndCancelDialog.OnConfirmAndCancelClickListener() {
            @Override
            public void onConfirmClick(View v) {
                // The account is removed through the repository and the adapter is given a fresh
                // list from AccountUseCase instead of editing its current one; cancelling changes
                // nothing.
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
