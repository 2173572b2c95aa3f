/*
 * Lists the permissions the SDK reports as granted and opens a PermissionsDetailFragment for the
 * tapped one. init reads the "from" argument, finds the views, builds the list through initData
 * and then attaches the click listener. The list is built once per init from PermissionUseCase
 * checks. The "from" marker decides both the header and the navigation path: inside
 * SingleFragmentContainer the detail is pushed through that container with the marker passed on,
 * and otherwise it goes through this fragment's nextFragment.
 */
package com.q1.sdk.pop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.usecase.PermissionUseCase;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.core.R;
import com.q1.sdk.pop.SingleFragmentContainer;
import com.q1.sdk.pop.adapter.PermissionAdapter;
import com.q1.sdk.pop.entity.PermissionDetailEntity;

import java.util.ArrayList;

/**
 * 权限列表界面
 */
public class UserCenterPermissionsFragment extends BaseFragment {

    /**
     * Set only when the "from" argument equals FROM_KEY, and read again at click time to pick the
     * navigation path.
     */
    private boolean isFromSingleContainer = false;
    /**
     * Must match the literal the detail fragment compares against, or the detail screen shows back
     * and close instead of hiding its title.
     */
    private static final String FROM_KEY = "SingleFragment";
    private ListView mListView;
    private ArrayList<PermissionDetailEntity> mPermissionList;
    private View mNotDataView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_permission;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setTitle(ResUtils.getString(R.string.q1_permission_detail));
        Bundle bundle = getArguments();
        // With arguments but no marker, neither branch runs: the title stays visible and
        // back/close are not turned on here.
        if (bundle != null) {
            if (FROM_KEY.equals(bundle.getString("from"))) {
                isFromSingleContainer = true;
                getTitleRl().setVisibility(View.GONE);
            }
        } else {
            shouldShowBack(true);
            shouldShowClose(true);
        }
        mListView = (ListView) findViewById(R.id.list_view);
        mNotDataView = findViewById(R.id.tv_no_data);
        // Runs before the listener is set, so mPermissionList is filled before any click can read
        // it.
        initData();
        // 列表项点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mPermissionList directly, which matches the rows because
                // the adapter holds this same list.
                PermissionDetailEntity permissionEntity = mPermissionList.get(position);
                PermissionsDetailFragment fragment = new PermissionsDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("PermissionDetailEntity", permissionEntity);
                // The marker is passed on so the detail screen also hides its title inside the
                // container.
                if (isFromSingleContainer) {
                    bundle.putString("from", FROM_KEY);
                    fragment.setArguments(bundle);
                    SingleFragmentContainer.getInstance().nextFragment(fragment, "");
                } else {
                    fragment.setArguments(bundle);
                    nextFragment(fragment);
                }
            }
        });
    }

    private void initData() {
        mPermissionList = initPermissionList();
        // An empty list shows the no-data view and sets no adapter, so there are no rows to click.
        if (mPermissionList.size() == 0) {
            mNotDataView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            PermissionAdapter adapter = new PermissionAdapter(getActivity(), mPermissionList);
            mListView.setAdapter(adapter);
        }
    }

    private ArrayList<PermissionDetailEntity> initPermissionList() {
        ArrayList<PermissionDetailEntity> list = new ArrayList<>();
        // 判断是否有Sd卡权限
        if (CacheFactory.obtainUseCase(PermissionUseCase.class).hasSdcardPermission()) {
            PermissionDetailEntity permissionDetailEntity = new PermissionDetailEntity();
            permissionDetailEntity.setPermissionName(ResUtils.getString(R.string.q1_permission_sdcard_name));
            permissionDetailEntity.setPermissionDes(ResUtils.getString(R.string.q1_permission_sdcard_des));
            list.add(permissionDetailEntity);
        }
        // 判断是否有Camera权限
        if (CacheFactory.obtainUseCase(PermissionUseCase.class).hasCameraPermission()) {
            PermissionDetailEntity permissionDetailEntity = new PermissionDetailEntity();
            permissionDetailEntity.setPermissionName(ResUtils.getString(R.string.q1_permission_camera_name));
            permissionDetailEntity.setPermissionDes(ResUtils.getString(R.string.q1_permission_camera_des));
            list.add(permissionDetailEntity);
        }
        // 判断是否有设备信息权限
        if (CacheFactory.obtainUseCase(PermissionUseCase.class).hasPhoneStatePermission()) {
            PermissionDetailEntity permissionDetailEntity = new PermissionDetailEntity();
            permissionDetailEntity.setPermissionName(ResUtils.getString(R.string.q1_permission_device_name));
            permissionDetailEntity.setPermissionDes(ResUtils.getString(R.string.q1_permission_device_des));
            list.add(permissionDetailEntity);
        }
        // 判断是否有录音权限
        if (CacheFactory.obtainUseCase(PermissionUseCase.class).hasRecordAudioPermission()) {
            PermissionDetailEntity permissionDetailEntity = new PermissionDetailEntity();
            permissionDetailEntity.setPermissionName(ResUtils.getString(R.string.q1_permission_audio_name));
            permissionDetailEntity.setPermissionDes(ResUtils.getString(R.string.q1_permission_audio_des));
            list.add(permissionDetailEntity);
        }
        // 判断是否有通知权限
        if (CacheFactory.obtainUseCase(PermissionUseCase.class).hasNotificationPermission()) {
            PermissionDetailEntity permissionDetailEntity = new PermissionDetailEntity();
            permissionDetailEntity.setPermissionName(ResUtils.getString(R.string.q1_permission_notification_name));
            permissionDetailEntity.setPermissionDes(ResUtils.getString(R.string.q1_permission_notification_des));
            list.add(permissionDetailEntity);
        }
        return list;
    }
}
