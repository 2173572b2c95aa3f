/*
 * Shows the history of logged-in accounts, each row wrapped in a SlideView so it can be slid open
 * for deleting. setAccounts rebuilds historyList from the given accounts and moves the account
 * whose user id equals the cached user id from UserRepository2 to the top. getView reuses or
 * creates a SlideView whose ItemHolder binds the row. During bind, the same cached id decides
 * whether a row shows the current-account button or the switch-login button, and whether deleting
 * is allowed. Clicks go to the OnAccountActionListener, and slideListener tracks the one open row.
 * Each patched method returns PatchProxy's result instead of its own body when that result
 * isSupported.
 */
package com.q1.sdk.user.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.weight.BcShortButtonView;
import com.q1.sdk.common.ui.weight.BcShortWhiteButtonView;
import com.q1.sdk.common.utils.Base64Util;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.entity.HistoryAccountEntity;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.user.ui.weight.slidinglist.SlideView;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示历史账号列表的适配器
 */

public class AllAccountAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private final Context context;
    private final String tag = "AllAccountAdapter";

    /**
     * Final and owned by the adapter. setAccounts clears and refills it, so callers never hold
     * this list.
     */
    private final List<HistoryAccountEntity> historyList = new ArrayList<>();
    /**
     * The row most recently recorded by slideListener. It is null until some row reports state 2.
     */
    private SlideView lastSlideView;

    public AllAccountAdapter(Context context) {
        this.context = context;
    }

    private void addAccounts(ArrayList<AccountInfo.Account> realInfos) {
        if (PatchProxy.proxy(new Object[]{realInfos}, this, patchRedirect, false, 54, new Class[]{ArrayList.class}, Void.TYPE).isSupported)
            return;
        // Null entries are skipped. Each other account is wrapped in a HistoryAccountEntity, and
        // the one belonging to the cached user is inserted at index 0. Example: [A, B, C] with B
        // current gives [B, A, C]. If two entries matched, the later one would end up first.
        for (AccountInfo.Account accountInfo : realInfos) {
            if (accountInfo == null) {
                continue;
            }
            HistoryAccountEntity historyAccountEntity = new HistoryAccountEntity();
            historyAccountEntity.setHistoryAccount(accountInfo);
            if (accountInfo.getUserInfo() != null && StringUtil.equals(CacheFactory.obtainRepository(UserRepository2.class).getCachedUserId(), accountInfo.getUserInfo().getUserId())) {
                historyList.add(0, historyAccountEntity);
            } else {
                historyList.add(historyAccountEntity);
            }
        }
    }

    /**
     * @param accounts 设置新列表，无数据时为清空
     */
    public void setAccounts(ArrayList<AccountInfo.Account> accounts) {
        if (PatchProxy.proxy(new Object[]{accounts}, this, patchRedirect, false, 53, new Class[]{ArrayList.class}, Void.TYPE).isSupported)
            return;
        // Clearing first makes each call a full replacement rather than an append.
        historyList.clear();
        addAccounts(accounts);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 55, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 56, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private final SlideView.OnSlideListener slideListener = new SlideView.OnSlideListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onSlide(View view, int viewState) {
            if (PatchProxy.proxy(new Object[]{view, new Integer(viewState)}, this, patchRedirect, false, 58, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            // only one item may stay slid open at a time
            if (lastSlideView != null && lastSlideView != view) {
                lastSlideView.reset();
            }
            // Any event from a different row resets the recorded row, whatever the state. Only
            // state 2 makes the sender the new recorded row; other states leave the old reference
            // in place.
            if (viewState == 2) {
                lastSlideView = (SlideView) view;
            }
        }
    };

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), view, parent}, this, patchRedirect, false, 57, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The convertView is cast straight to SlideView. This holds because every row this adapter
        // returns is one.
        SlideView slideView = (SlideView) view;
        ItemHolder itemHolder;
        if (slideView == null) {
            View holderView = LayoutInflater.from(context).inflate(R.layout.q1_user_item_all_account, null);
            // The inflated row becomes the SlideView's content, and ItemHolder finds its widgets
            // through the SlideView. The slide listener is attached once here, not on each bind.
            slideView = new SlideView(context);
            slideView.setContentView(holderView);
            itemHolder = new ItemHolder(slideView);
            slideView.setOnSlideListener(slideListener);

            slideView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) slideView.getTag();
        }
        // Whether the view is new or recycled, the holder rebinds every field for this position.
        itemHolder.bind(position);
        return slideView;
    }

    private OnAccountActionListener listener;

    public void setListener(OnAccountActionListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClicked comes from the row body. The switch button gives onCurrentClicked or
     * onLoginClicked, depending on the cached user at click time.
     */
    public interface OnAccountActionListener {
        void onLoginClicked(View view, AccountInfo.Account account);

        void onItemClicked(View view, AccountInfo.Account account);

        void onCurrentClicked(View view, AccountInfo.Account account);
    }

    private class ItemHolder {
        public static ChangeQuickRedirect patchRedirect;
        private final TextView accountNameView;
        private final TextView phoneView;
        private final TextView loginTimeView;
        private final BcShortWhiteButtonView switchLoginButton;
        private final RelativeLayout itemLayout;
        private final BcShortButtonView currentButton;
        private final ImageView iconView;
        private final SlideView slideView;
        /**
         * The content area with id holder; a click on it reports onItemClicked.
         */
        private final ViewGroup holderView;

        public ItemHolder(SlideView slideView) {
            this.slideView = slideView;
            accountNameView = slideView.findViewById(R.id.tv_account_name);
            phoneView = slideView.findViewById(R.id.tv_phone_num);
            loginTimeView = slideView.findViewById(R.id.tv_login_time);
            switchLoginButton = slideView.findViewById(R.id.tv_sw_login);
            itemLayout = slideView.findViewById(R.id.rl_item);
            currentButton = slideView.findViewById(R.id.tv_currentTv);
            iconView = slideView.findViewById(R.id.iv_head);
            holderView = slideView.findViewById(R.id.holder);
        }

        /**
         * Maps a login type to its icon. Types 1 and 3 share the phone icon. Any other value
         * returns -1, and bind then shows the layout's account icon.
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

            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 59, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
                return;
            final HistoryAccountEntity historyAccount = historyList.get(position);
            // Links the entry to the SlideView now showing it. Because views are recycled, this
            // link changes as rows scroll.
            historyAccount.setSlideView(slideView);
            final AccountInfo.Account account = historyAccount.getHistoryAccount();
            // An entry with no account returns early and leaves the row's widgets as an earlier
            // bind set them.
            if (account == null) {
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "account is null");
                return;
            }
            accountNameView.setText("账号名：" + account.getUsername());
            // The phone line appears only for login type 1 with a non-empty phone. The stored
            // phone is Base64-decoded and passed through StringUtil.getStarMobile before display;
            // otherwise the line is cleared and hidden.
            if (account.getLoginType() == 1 && !TextUtils.isEmpty(account.getPhone())) {
                phoneView.setText("电话号：" + StringUtil.getStarMobile(Base64Util
                        .decode(account.getPhone())));
                phoneView.setVisibility(View.VISIBLE);
            } else {
                phoneView.setText("");
                phoneView.setVisibility(View.GONE);
            }
            loginTimeView.setText(" " + account.getTime());
            final UserInfo userInfo = account.getUserInfo();
            // The current user's row gets the current button, no switch button and no
            // slide-to-delete, and every other row gets the reverse. Example: with cached id "42",
            // only the row whose user id is "42" shows the current button.
            if (userInfo != null && StringUtil.equals(CacheFactory.obtainRepository(UserRepository2.class).getCachedUserId(), userInfo.getUserId())) {
                currentButton.setVisibility(View.VISIBLE);
                switchLoginButton.setVisibility(View.GONE);
                slideView.setIsShowDelete(false);
            } else {
                currentButton.setVisibility(View.GONE);
                switchLoginButton.setVisibility(View.VISIBLE);
                slideView.setIsShowDelete(true);
            }
            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "xxxx:" + account.getLoginType() + account.getUsername() + ",");
            int icon = getLoginIcon(account.getLoginType());
            // Unknown login types fall back to the account icon, so a recycled row never keeps an
            // earlier icon.
            if (icon != -1) {
                iconView.setImageResource(icon);
            } else {
                iconView.setImageResource(com.q1.sdk.R.mipmap.bc_login_icon_account);
            }
            // Listeners are replaced on every bind so they capture this row's account and user
            // info.
            holderView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 60, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    if (listener != null) {
                        listener.onItemClicked(view, account);
                    }
                }
            });
            switchLoginButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 61, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    if (listener != null) {
                        // The cached id is read again at click time, not reused from bind, so a
                        // click is routed by whoever is current now. Only a switch to another
                        // account redraws the list, which rebinds every row against the cached id
                        // in place afterwards.
                        String cacheUid = CacheFactory.obtainRepository(UserRepository2.class).getCachedUserId();
                        if (userInfo != null && cacheUid.equals(userInfo.getUserId())) {
                            listener.onCurrentClicked(view, account);
                        } else {
                            listener.onLoginClicked(view, account);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }
}
