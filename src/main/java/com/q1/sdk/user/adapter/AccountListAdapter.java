/*
 * Backs a list view of saved accounts: setAccounts swaps in a new list and redraws, getView fills
 * each row with the user name, date and delete icon, and clicks are forwarded to the
 * OnItemActionListener given to setListener. Every overridden method and click handler first calls
 * PatchProxy.proxy. When the result isSupported, it returns that result, or returns early, instead
 * of running its own body. The last row hides its divider, so dividers appear only between items.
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

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.AccountInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号列表适配器
 */

public class AccountListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Starts empty, so getCount is 0 before setAccounts. After that call it is the caller's own
     * list object, so changes the caller makes to it show at the next redraw.
     */
    private List<AccountInfo.Account> accounts;
    private OnItemActionListener listener;

    public AccountListAdapter(Context context) {
        this.accounts = new ArrayList<>();
        this.context = context;
    }

    /**
     * 设置新列表，无数据时为清空
     *
     * @param accounts
     */
    public void setAccounts(List<AccountInfo.Account> accounts) {
        if (PatchProxy.proxy(new Object[]{accounts}, this, patchRedirect, false, 47, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        // Keeps the reference as given rather than a copy. notifyDataSetChanged then makes the
        // list view call getCount and getView again.
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 48, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 49, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id does not follow an account when the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), view, parent}, this, patchRedirect, false, 50, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag. Only a fresh row inflates the
        // layout and attaches a new holder.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.q1_user_item_account, null);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.accountNameView = (TextView) view.findViewById(R.id.tv_account);
        holder.timeView = (TextView) view.findViewById(R.id.tv_time);
        holder.deleteView = (ImageView) view.findViewById(R.id.iv_delete);
        holder.divider = view.findViewById(R.id.view);
        holder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);

        final AccountInfo.Account account = accounts.get(position);
        holder.accountNameView.setText(account.getUsername());
        // Shows the leading ten characters of the time text. An empty or null time clears the
        // field, so a recycled row keeps no old value.
        if (!TextUtils.isEmpty(account.getTime()))
            holder.timeView.setText(account.getTime().substring(0,10));
        else
            holder.timeView.setText("");

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 51, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                // The listener is read at click time, so one set after the rows were bound still
                // gets clicks. The account is looked up again by the captured position.
                if (listener != null)
                    listener.onDeleteClicked(view, accounts.get(position));
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 52, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                // After the listener handles the click, the whole list is redrawn, so any state
                // the listener changed shows at once.
                if (listener != null) {
                    AccountInfo.Account account = accounts.get(position);
                    listener.onItemClicked(position, view, account);
                    notifyDataSetChanged();
                }
            }
        });
        // Example: with 3 accounts, position 2 hides its divider and positions 0 and 1 show it.
        // The else branch matters because a recycled row may come from the last position with its
        // divider hidden.
        if (accounts.size() - 1 == position) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row widgets. getView still refills every field on each call.
     */
    static class ViewHolder {
        TextView accountNameView;
        TextView timeView;
        ImageView deleteView;
        View divider;
        RelativeLayout itemLayout;
    }

    /**
     * Row callbacks: the delete icon reports only the account, while a row click also reports its
     * position.
     */
    public interface OnItemActionListener {
        void onItemClicked(int position, View view, AccountInfo.Account account);

        void onDeleteClicked(View view, AccountInfo.Account account);
    }
}
