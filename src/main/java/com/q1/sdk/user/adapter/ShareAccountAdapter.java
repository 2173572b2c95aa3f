/*
 * Lists shared accounts for one-tap login. setAccounts replaces accountList with wrappers around
 * the given accounts in their original order, and getView inflates or reuses the all-account row
 * layout and lets ShareViewHolder fill it. Unlike the history list, rows are plain views with no
 * sliding, the current-account button is always hidden, and the only action is the login button,
 * which reports to the OnShareAccountListener. Each patched method returns PatchProxy's result
 * instead of its own body when that result isSupported.
 */
package com.q1.sdk.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.ui.weight.BcShortButtonView;
import com.q1.sdk.common.ui.weight.BcShortWhiteButtonView;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.entity.HistoryAccountEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享账号登录适配器
 */

public class ShareAccountAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private final Context context;
    private final String tag = "ShareAccountAdapter";

    /**
     * Owned by the adapter and refilled only through setAccounts.
     */
    private final List<HistoryAccountEntity> accountList = new ArrayList<>();

    public ShareAccountAdapter(Context context) {
        this.context = context;
    }

    private void addAccounts(ArrayList<AccountInfo.Account> realInfos) {
        if (PatchProxy.proxy(new Object[]{realInfos}, this, patchRedirect, false, 110, new Class[]{ArrayList.class}, Void.TYPE).isSupported)
            return;
        // Every entry is wrapped and appended in the given order, and none is skipped or moved to
        // the front for the cached user as AllAccountAdapter does.
        for (AccountInfo.Account accountInfo : realInfos) {
            HistoryAccountEntity historyAccountEntity = new HistoryAccountEntity();
            historyAccountEntity.setHistoryAccount(accountInfo);
            accountList.add(historyAccountEntity);
        }
    }

    /**
     * @param accounts 设置新列表，无数据时为清空
     */
    public void setAccounts(ArrayList<AccountInfo.Account> accounts) {
        if (PatchProxy.proxy(new Object[]{accounts}, this, patchRedirect, false, 109, new Class[]{ArrayList.class}, Void.TYPE).isSupported)
            return;
        // Clearing first makes setAccounts a full replacement rather than an append.
        accountList.clear();
        addAccounts(accounts);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 111, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return accountList.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 112, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return accountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an account across setAccounts calls.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), view, parent}, this, patchRedirect, false, 113, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ShareViewHolder holder;
        // The holder is built once per inflated view and stored as its tag. Recycled views reuse
        // it, and bind rewrites its fields.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.q1_user_item_all_account, null);
            holder = new ShareViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ShareViewHolder) view.getTag();
        }
        holder.bind(position);
        return view;
    }

    private OnShareAccountListener listener;

    public void setListener(OnShareAccountListener listener) {
        this.listener = listener;
    }

    /**
     * The only callback; it fires from the login button.
     */
    public interface OnShareAccountListener {
        void onLoginClicked(View view, AccountInfo.Account account);
    }

    private class ShareViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        private final TextView accountNameView;
        private final TextView loginTimeView;
        private final BcShortWhiteButtonView loginButton;
        private final RelativeLayout itemLayout;
        private final BcShortButtonView currentButton;
        private final ImageView iconView;
        private final View itemView;

        public ShareViewHolder(View itemView) {
            this.itemView = itemView;
            accountNameView = itemView.findViewById(R.id.tv_account_name);
            loginTimeView = itemView.findViewById(R.id.tv_login_time);
            loginButton = itemView.findViewById(R.id.tv_sw_login);
            itemLayout = itemView.findViewById(R.id.rl_item);
            currentButton = itemView.findViewById(R.id.tv_currentTv);
            iconView = itemView.findViewById(R.id.iv_head);
        }

        /**
         * Same mapping as AllAccountAdapter. Types 1 and 3 share the phone icon, and -1 means no
         * icon, which shows the layout's account icon.
         */
        private int getLoginIcon(int loginType) {
            switch (loginType) {
                case 4:
                    return com.q1.sdk.R.mipmap.bc_login_icon_visitor;
                case 2:
                    return com.q1.sdk.R.mipmap.bc_login_icon_account;
                case 1:
                case 3:
                    return com.q1.sdk.R.mipmap.bc_login_icon_phone;
                case 7:
                    return com.q1.sdk.R.mipmap.bc_login_icon_wechat;
                case 8:
                    return com.q1.sdk.R.mipmap.bc_login_icon_qq;
                case 9:
                    return com.q1.sdk.R.mipmap.bc_login_icon_taptap;
                case 10:
                    return com.q1.sdk.R.mipmap.bc_login_icon_douyin;
                default:
                    return -1;
            }
        }

        public void bind(int position) {

            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 114, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
                return;
            // Reads the account straight from the wrapper at this position, with no current-user
            // check.
            final AccountInfo.Account account = accountList.get(position).getHistoryAccount();
            accountNameView.setText("账号名：" + account.getUsername());
            loginTimeView.setText(" ：" + account.getTime());
            account.getUserInfo();
            // Every bind sets both buttons explicitly, so a row looks the same whatever it showed
            // before: the current button is hidden and the login button is shown with its one-tap
            // label.
            currentButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            loginButton.setText("一键登录");

            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "xxxx:" + account.getLoginType() + account.getUsername() + ",");
            int icon = getLoginIcon(account.getLoginType());
            // Login types with no mapped icon fall back to the account icon, so a recycled row
            // never keeps an earlier icon.
            if (icon != -1) {
                iconView.setImageResource(icon);
            } else {
                iconView.setImageResource(com.q1.sdk.R.mipmap.bc_login_icon_account);
            }

            // Replaced on each bind so the click carries this row's account.
            loginButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 115, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    // With no listener set, the click does nothing. Otherwise the listener runs
                    // first and then the list is redrawn.
                    if (listener != null) {
                        listener.onLoginClicked(view, account);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
