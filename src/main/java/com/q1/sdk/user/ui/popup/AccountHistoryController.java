/*
 * Drives the drop-down of saved accounts under a login account field. The arrow on the field
 * toggles a PopupWindow, built lazily, whose list is loaded from the account repository. Picking
 * an entry fills the username and password fields and closes the list. Deleting an entry removes
 * it from the repository, reloads the list and clears the fields if they held that username. The
 * expanded flag mirrors the arrow and is kept in step by setFoldIcon, which showPopup and
 * dismissPopup call.
 */
package com.q1.sdk.user.ui.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.q1.sdk.R;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.user.adapter.AccountListAdapter;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.repository.AccountRepository;
import com.q1.sdk.user.ui.weight.AccountEditText;
import com.q1.sdk.user.ui.weight.PasswordEditText;

import java.util.List;

/**
 * 彈框列表的條目對象是 Account ：記錄用戶名和密碼
 *
 * 該類用於控制彈框的顯示隱藏和刪除記錄
 *
 */
public class AccountHistoryController {
    /** The account edit text. */
    private final AccountEditText accountEditText;

    /** The password edit text. */
    private final PasswordEditText passwordEditText;

    /** The activity. */
    private final Activity activity;
    /** pop window for list. */
    private PopupWindow popupWindow;
    /** the arrow is up or down. */
    private boolean expanded = false;

    /** adapter for the popup. */
    private final AccountListAdapter adapter;

    /**
     * Instantiates a new Account history controller.
     *
     * @param accountEditText the account edit text
     * @param passwordEditText the password edit text
     */
    public AccountHistoryController(AccountEditText accountEditText, PasswordEditText passwordEditText) {
        this.accountEditText = accountEditText;
        this.passwordEditText = passwordEditText;

        // The activity is fetched once here, so the controller keeps whichever activity was
        // current at construction.
        this.activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        this.adapter = new AccountListAdapter(activity);
        // The adapter is already assigned, so this also loads the initial list into it;
        // popupWindow is still null, so the dismiss on an empty list does nothing.
        refreshList();
    }

    /**
     * 如果待删除账号与被编辑的账号相同，则清空输入框
     *
     * @param account 删除的的目标账号
     * @param accountEditText 账号输入框
     * @param passwordEditText 密码输入框
     */
    private void clearFieldsForAccount(AccountInfo.Account account, AccountEditText accountEditText, PasswordEditText passwordEditText) {
        if (account == null) {
            return;
        }
        // Matching is by username against the field text only; the password field is cleared along
        // with it.
        if (StringUtil.equals(account.getUsername(), accountEditText.getText())) {
            accountEditText.setText("");
            passwordEditText.setText("");
        }

    }

    /**
     * Fill text.
     *
     * @param text the text
     * @param editText the edit text
     */
    private void fillText(String text, EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setText(text);
        // Moves the cursor to the end, e.g. "player01" leaves the selection at 8.
        editText.setSelection(editText.getText().length());
    }

    /**
     * set the fold icon
     *
     * @param isUp true,set icon to arrow up; otherwise down
     */
    private void setFoldIcon(boolean isUp) {
        this.expanded = isUp;
        accountEditText.getCheckBox().setButtonDrawable(isUp ? R.mipmap.bc_login_icon_fold_up : R.mipmap.bc_login_icon_fold_down);
    }

    /**
     * Create popup popup window.
     *
     * @return the popup window
     */
    private PopupWindow createPopup() {
        View rootView = LayoutInflater.from(activity).inflate(com.q1.sdk.user.R.layout.q1_user_layout_account_history, null);
        ListView listView = rootView.findViewById(com.q1.sdk.user.R.id.listview);
        // Reloads so a popup built later shows accounts saved after construction.
        refreshList();
        listView.setAdapter(adapter);

        adapter.setListener(new AccountListAdapter.OnItemActionListener() {
            @Override
            public void onItemClicked(int position, View view, AccountInfo.Account account) {
                // Reset before dismissPopup, which only updates the flag when the popup is
                // showing.
                expanded = false;
                fillText(account.getUsername(), accountEditText.getAccountEt());
                passwordEditText.setText(account.getPassword());
                dismissPopup();
            }

            @Override
            public void onDeleteClicked(View view, AccountInfo.Account account) {
                CacheFactory.obtainRepository(AccountRepository.class).removeAccount(account);
                // If this was the last account, refreshList hides the arrow and dismisses the
                // popup.
                refreshList();
                clearFieldsForAccount(account, accountEditText, passwordEditText);
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), ResUtils.getString(com.q1.sdk.user.R.string.q1_account_deleted_successfully));
            }
        });

        // The width is read from the account field when the popup is first built; the popup is
        // cached, so later size changes are not picked up.
        PopupWindow popupWindow = new PopupWindow(rootView, accountEditText.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the edit text keeps input focus. Not outside-touchable, so outside
        // taps do not close it; closing is left to toggle, selection or an empty list.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        return popupWindow;
    }

    /**
     * Refresh list.
     */
    private void refreshList() {
        AccountRepository accountRepository = CacheFactory.obtainRepository(AccountRepository.class);
        List<AccountInfo.Account> accounts = accountRepository.getSpecialAccountList();
        if (adapter != null) {
            adapter.setAccounts(accounts);
        }
        // The arrow container is visible only while at least one account is saved.
        if (accounts.size() > 0) {
            accountEditText.getLinearLayout().setVisibility(View.VISIBLE);
        } else {
            accountEditText.getLinearLayout().setVisibility(View.GONE);
            dismissPopup();
        }
    }

    /**
     * Show popup.
     */
    private void showPopup() {
        if (popupWindow == null) {
            popupWindow = createPopup();
        }
        // A second call while visible closes the popup instead of showing it again.
        if (popupWindow.isShowing()) {
            dismissPopup();
            return;
        }
        setFoldIcon(true);
        // The offset of -2 lifts the popup two pixels to overlap the field's bottom edge.
        popupWindow.showAsDropDown(accountEditText.getAccountEt(), 0, -2);
    }

    /**
     * Toggle.
     */
    public void toggle() {
        // The flag flips first; showPopup and dismissPopup then set it again through setFoldIcon.
        this.expanded = !expanded;
        if (expanded) {
            showPopup();
        } else {
            dismissPopup();
        }
    }

    /**
     * Dismiss popup.
     */
    public void dismissPopup() {
        if (popupWindow == null) {
            return;
        }
        // Returns early when nothing is shown, leaving the arrow icon unchanged.
        if (!popupWindow.isShowing()) {
            return;
        }
        popupWindow.dismiss();
        setFoldIcon(false);
    }
}
