/*
 * Shows the withdrawal records for the stored red packet id in a list with pull-to-refresh. init
 * binds the views and builds the recycler with its empty-state view. When the id is not negative,
 * it posts a first refresh and registers a swipe listener, and both of them call loadRecords.
 * loadRecords queries by the current role id and stops the spinner on each path: no network,
 * success and failure. The records list is created once, handed to the adapter and refilled in
 * place.
 */
package com.q1.sdk.user.ui.fragment.red;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.q1.sdk.user.adapter.WalletRecordAdapter;
import com.q1.sdk.user.url.UserApi;
import com.q1.sdk.user.entity.WithdrawalRecordEntity;
import com.q1.sdk.user.ui.weight.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：自定义 兑换 记录 界面
 */
public class WithdrawalRecordFragment extends BaseFragment{
    public static final String TAG = "d";
    /** 列表数据 */
    private List<WithdrawalRecordEntity> records = new ArrayList<>();
    /** 列表适配器 */
    private WalletRecordAdapter adapter;
    private long redPacketId;
    private TextView titleView;
    private EmptyRecyclerView recyclerView;
    private TextView emptyView;
    private SwipeRefreshLayout refreshLayout;
    private Q1Tag getRedPacketTag() {
        return Q1Object.Q1RedPacketObject.getTag();
    }

    /**
     * The caller shows the spinner before calling this method. Each return path turns it off
     * again, because otherwise it would keep spinning.
     */
    private void loadRecords() {
        if(!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.OTHER, ToastCode.CodeFrom.BC)){
            refreshLayout.setRefreshing(false);
            return;
        }
        //查询提现记录
        String roleId = GameDataManager.getInstance().getRoleId();
        // When no role id is known, the string "0" is sent so the request still carries a value.
        if(TextUtils.isEmpty(roleId)){
            roleId = "0";
        }
        UserApi.getInstance().getWithdrawalRecords(roleId, redPacketId, new InnerCallback<List<WithdrawalRecordEntity>>() {
            @Override
            public void onSuccess(List<WithdrawalRecordEntity> data, String msg) {
                Q1LogUtils.d(getRedPacketTag(), "redList:" + records.toString());
                Q1Logger.report(ReportConstants.REQUEST_WITHDRAWAL_RECORD_SUC, ReportUtils.getPropertiesMap(msg, 0),getRedPacketTag());
                // The list is cleared and refilled rather than replaced, so it stays the same
                // object that was given to the adapter's constructor.
                records.clear();
                refreshLayout.setRefreshing(false);
                records.addAll(data);
                // The null check guards a response that arrives before setupRecyclerView has
                // created the adapter.
                if (adapter != null) {
                    adapter.setData(records);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Q1Logger.report(ReportConstants.REQUEST_WITHDRAWAL_RECORD_FAILED, ReportUtils.getPropertiesMap(msg, code),getRedPacketTag());
                refreshLayout.setRefreshing(false);
                // Failure tips go to the current top activity from the shared context repository.
                Activity topActivity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
                Q1ToastUtils.showTips(topActivity, msg);
            }
        });
    }

    /**
     * Needs recyclerView and emptyView to be bound first, which is why init calls it after both
     * findViewById lookups.
     */
    public void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WalletRecordAdapter(records,getContext());
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_fragment_wallet_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(R.string.q1_withdrawal_record);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // 上报：提现记录界面展示
        Q1Logger.report(ReportConstants.SHOW_WITHDRAWAL_RECORD_UI, null, getRedPacketTag());
        redPacketId = SpUtils.getLong("q1_redpacket_id");
        recyclerView = (EmptyRecyclerView) findViewById(R.id.record_recycler);
        // The empty listener makes the root clickable, so taps on blank space are consumed instead
        // of passing through to whatever lies beneath.
        findViewById(R.id.ly_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        emptyView = (TextView) findViewById(R.id.tv_null);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        setupRecyclerView();
        // With a negative id the list is left empty. No spinner colour, initial load or swipe
        // listener is set up.
        if (redPacketId < 0) {
            return;
        }
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.color_ed4));
        // Posting puts off the first load until the layout has been attached, then shows the
        // spinner before the request starts.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                loadRecords();
            }
        });

        // Each swipe starts a new request. The layout shows the spinner itself and loadRecords
        // clears it when the request finishes.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords();
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
