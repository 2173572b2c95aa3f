/*
 * Uses the same row pattern as the agreement list, but over PermissionDetailEntity items: each row
 * reuses list_agreement_item and shows only the permission name. The list reference is final and
 * has no setter, so the adapter and UserCenterPermissionsFragment share one list object, which
 * lets a click position index that fragment's list directly.
 */
package com.q1.sdk.pop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.q1.sdk.core.R;
import com.q1.sdk.pop.entity.PermissionDetailEntity;

import java.util.List;

/**
 * 权限列表适配器
 */
public class PermissionAdapter extends BaseAdapter {

    private final Context context;
    private final List<PermissionDetailEntity> mAccountList;

    public PermissionAdapter(Context context, List<PermissionDetailEntity> permissionList) {
        this.context = context;
        this.mAccountList = permissionList;
    }

    @Override
    public int getCount() {
        return mAccountList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAccountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_agreement_item, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Looked up on every call; the row shows getPermissionName, never the description.
        holder.mPrivacyTv = (TextView) convertView.findViewById(R.id.tv_privacy_policy);
        PermissionDetailEntity permissionEntity = mAccountList.get(position);
        holder.mPrivacyTv.setText(permissionEntity.getPermissionName());
        return convertView;
    }

    private static class ViewHolder {
        TextView mPrivacyTv;
    }
}
