/*
 * Shows a pull-to-refresh list of red-packet withdrawal options fetched from the server, and hands
 * the chosen option to a WithdrawFragment. init wires the views and then posts a first load onto
 * the refresh layout; later swipes call the same requestWithdrawalMain. That method checks the
 * role id and the network, then asks UserApi for the options using the red-packet id read once
 * from SpUtils. The callback refills typeList, which is the list the adapter holds, and reports
 * the result. Tapping an item stores its type id in SpUtils and opens the next fragment with the
 * item's amount divided by 100.
 */
package com.q1.sdk.user.ui.fragment.red;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.SpUtils;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.adapter.RedPacketWallerTypeAdapter;
import com.q1.sdk.user.entity.WalletWayEntity;
import com.q1.sdk.user.url.UserApi;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RedPacketWithdrawFragment extends BaseFragment {
    public static final String TAG = "f";
    private TextView titleView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private RedPacketWallerTypeAdapter adapter;
    /**
     * Read once in init, so every request made by this instance uses the same id until the
     * fragment is created again.
     */
    private long redPacketId;
    /**
     * The same list object is handed to the adapter when it is built and again through setData,
     * and onSuccess clears and refills it in place rather than replacing it.
     */
    private List<WalletWayEntity.TypeListBean> typeList = new ArrayList<>();


    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_fragment_wallet_type;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Q1Logger.report(ReportConstants.SHOW_WITHDRAWAL_MAIN_UI, null, getRedPacketTag());
        redPacketId = SpUtils.getLong("q1_redpacket_id");

        titleView = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.list_type);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);

        titleView.setText(R.string.q1_withdrawal);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RedPacketWallerTypeAdapter(getActivity(), typeList);
        recyclerView.setAdapter(adapter);

        // Posting delays the spinner and the first request until the layout is attached, so the
        // first load shows the refresh indicator just as a swipe would.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                requestWithdrawalMain();
            }
        });
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(),R.color.color_ed4));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe has already turned the spinner on, so only the request is needed here.
                requestWithdrawalMain();
            }
        });


        adapter.setListener(new RedPacketWallerTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, WalletWayEntity.TypeListBean item) {
                // Saved before the next fragment opens; the amount becomes a double, for example
                // 1250 gives 12.5.
                SpUtils.putInt("q1_wallet_typeid",item.getTypeId());
                // amount is given in cents
                nextFragment(new WithdrawFragment(item.getAmount() / 100.0));
            }
        });

    }

    private Q1Tag getRedPacketTag() {
        return Q1Object.Q1RedPacketObject.getTag();
    }

    /**
     * Every early return and both callbacks turn the spinner off, so it never stays on after a
     * request ends or is skipped.
     */
    private void requestWithdrawalMain() {
        String roleId = GameDataManager.getInstance().getRoleId();
        // A missing role id is sent to the server as 0.
        if (TextUtils.isEmpty(roleId)) {
            roleId = "0";
        }
        // A non-numeric id stops here without any request or toast; only a warning is logged.
        if (!Q1Utils.isNumeric(roleId)) {
            Q1LogUtils.w(Q1Tag.Q1_RED_PACKET, "roleId 非纯数字类型，不符合原设定");
            refreshLayout.setRefreshing(false);
            return;
        }
        // 0 is passed as the fallback value for the conversion.
        long parse = ParseUtils.stringToLong(roleId, 0);

        // When this check fails, the request is skipped and only the spinner is cleared.
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.OTHER, ToastCode.CodeFrom.BC)) {
            refreshLayout.setRefreshing(false);
            return;
        }

        UserApi.getInstance().getRedPacketWithdrawMain(redPacketId, parse, new InnerCallback<WalletWayEntity>() {

            @Override
            public void onSuccess(WalletWayEntity entity, String tr) {
                refreshLayout.setRefreshing(false);
                Q1LogUtils.i(Q1Tag.Q1_RED_PACKET, "getRedPacketWithdrawMain onSuccess:'" + entity);
                // The list is emptied before the null check, so a null entity leaves typeList
                // empty and skips both the report and setData.
                typeList.clear();
                if (entity == null) {
                    return;
                }

                // The raw response string is reported with code 0, the success counterpart of the
                // failure report below.
                HashMap<String, Object> map = ReportUtils.getPropertiesMap(tr, 0);
                map.put(ReportConstants.RESULT, entity.toString());
                Q1Logger.report(ReportConstants.REQUEST_WITHDRAWAL_MAIN_SUC, map, getRedPacketTag());

                typeList.addAll(entity.getTypeList());
                Q1LogUtils.i(Q1Tag.Q1_RED_PACKET, "getRedPacketWithdrawMain list:'" + typeList.size());

                if (adapter != null) {
                    adapter.setData(typeList);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                refreshLayout.setRefreshing(false);
                // The server's code and message are reported, and the message is shown on the
                // activity held by ContextRepository rather than this fragment's own.
                Q1Logger.report(ReportConstants.REQUEST_WITHDRAWAL_MAIN_FAILED, ReportUtils.getPropertiesMap(message, code), getRedPacketTag());
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), message);
            }
        });
    }
}
