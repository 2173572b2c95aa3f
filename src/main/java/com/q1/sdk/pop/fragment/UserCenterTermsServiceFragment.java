package com.q1.sdk.pop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.q1.sdk.common.helper.WebHelper;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.core.R;
import com.q1.sdk.pop.adapter.AgreementAdapter;
import com.q1.sdk.pop.entity.AgreementEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务条款: the list of the SDK's agreements in the user center; a tap opens that agreement's
 * page.
 */
public class UserCenterTermsServiceFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_permission;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("服务条款");
        shouldShowBack(true);
        shouldShowClose(true);
        final List<AgreementEntity> agreements = new ArrayList<>();
        agreements.add(new AgreementEntity("用户协议", 2));
        agreements.add(new AgreementEntity("隐私政策", 1));
        agreements.add(new AgreementEntity("儿童隐私保护指引", 3));
        agreements.add(new AgreementEntity("个人信息收集清单", 4));
        agreements.add(new AgreementEntity("第三方信息共享清单", 5));
        ListView listView = (ListView) findViewById(R.id.list_view);
        findViewById(R.id.tv_no_data).setVisibility(View.GONE);
        listView.setAdapter(new AgreementAdapter(getActivity(), agreements));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WebHelper.showPrivacyPolicyView(agreements.get(position).getType());
            }
        });
    }
}
