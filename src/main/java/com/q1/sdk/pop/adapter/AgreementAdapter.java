/*
 * Binds a list of AgreementEntity items to a ListView, showing each item's title in a row inflated
 * from list_agreement_item. The list is held by reference, so setData swaps it and calls
 * notifyDataSetChanged to make the ListView ask getCount and getView again.
 */
package com.q1.sdk.pop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.q1.sdk.core.R;
import com.q1.sdk.pop.entity.AgreementEntity;

import java.util.ArrayList;
import java.util.List;

public class AgreementAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, which is
     * then read directly rather than copied.
     */
    private List<AgreementEntity> mAccountList = new ArrayList<>();

    public AgreementAdapter(Context context, List<AgreementEntity> data) {
        this.context =  context;
        this.mAccountList = data;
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
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as a tag, so only new rows are inflated
        // and tagged.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_agreement_item, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The TextView is looked up again on every call, whether the row is new or recycled.
        holder.mPrivacyTv = (TextView)convertView.findViewById(R.id.tv_privacy_policy);
        AgreementEntity privacyPolicyEntity = mAccountList.get(position);
        holder.mPrivacyTv.setText(privacyPolicyEntity.getTitle());
        return convertView;
    }

    public void setData(List<AgreementEntity> data) {
        mAccountList = data;
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView mPrivacyTv;
    }
}
