/*
 * Lists the current role's red-packet wallet records in a list with pull-to-refresh. init reads
 * the red packet id stored under q1_redpacket_id and builds the list with its divider and empty
 * view. Unless the id is negative, it starts one load after layout and another on each swipe.
 * loadRecords asks UserApi for the records and on success refills the shared records list that the
 * adapter was built with; success and failure are both reported and stop the spinner. init must
 * run first, since it creates records, the views and the adapter.
 */
package com.q1.sdk.user.ui.fragment.red;

import android.content.res.Configuration;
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
import com.q1.sdk.user.R;
import com.q1.sdk.user.adapter.ItemLineDecoration;
import com.q1.sdk.user.adapter.WalletDetailsAdapter;
import com.q1.sdk.user.entity.WalletRecordEntity;
import com.q1.sdk.user.ui.weight.EmptyRecyclerView;
import com.q1.sdk.user.url.UserApi;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailsFragment extends BaseFragment {

    public static final String TAG = "a";
    private long redPacketId;
    private EmptyRecyclerView recyclerView;
    private TextView titleView;
    private SwipeRefreshLayout refreshLayout;
    private List<WalletRecordEntity> records;
    private WalletDetailsAdapter adapter;
    private TextView emptyView;

    /**
     * An empty role id is sent as "0". With no network the spinner stops and no request is made.
     */
    private void loadRecords() {
        String roleId = GameDataManager.getInstance().getRoleId();
        if (TextUtils.isEmpty(roleId)) {
            roleId = "0";
        }

        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.OTHER,
                ToastCode.CodeFrom.BC)) {
            refreshLayout.setRefreshing(false);
            return;
        }
        UserApi.getInstance().queryWalletRecords(roleId, redPacketId, new InnerCallback
                <List<WalletRecordEntity>>() {
            // Clears and refills the same list object rather than replacing it, so the adapter
            // given this list in initRecyclerView sees the new rows; setRecords then passes it to
            // the adapter again. Example: a reply of three records after an earlier reply of five
            // leaves exactly three rows.
            public void handleRecords(List<WalletRecordEntity> data, String msg) {
                Q1Logger.report(ReportConstants.REQUEST_REDPACKET_DETAILS_SUC,
                        ReportUtils.getPropertiesMap(msg, 0), getReportTag());
                refreshLayout.setRefreshing(false);
                records.clear();
                records.addAll(data);
                if (adapter != null) {
                    adapter.setRecords(records);
                }
            }

            @Override
            public void onSuccess(List<WalletRecordEntity> data, String msg) {
                handleRecords(data, msg);
            }

            // On failure the server message is shown as a toast on the activity that
            // ContextRepository holds, and the records loaded before stay on screen.
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Q1Logger.report(ReportConstants.REQUEST_REDPACKET_DETAILS_FAILED,
                        ReportUtils.getPropertiesMap(errorMsg, errorCode), getReportTag());
                refreshLayout.setRefreshing(false);
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class)
                        .getActivity(), errorMsg);
            }
        });

    }

    private Q1Tag getReportTag() {
        return Q1Object.Q1RedPacketObject.getTag();
    }

    /**
     * Needs recyclerView, emptyView and records to be set, so init calls it only after it has
     * found the views and created the list.
     */
    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WalletDetailsAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_fragment_wallet_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Q1Logger.report(ReportConstants.SHOW_REDPACKET_DETAILS_UI, null, getReportTag());
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(R.string.q1_wallet_details);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // A negative id makes init return before any load is scheduled, which leaves the list
        // empty.
        redPacketId = SpUtils.getLong("q1_redpacket_id");
        records = new ArrayList<>();
        recyclerView = (EmptyRecyclerView) findViewById(R.id.wallet_recycler);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        emptyView = (TextView) findViewById(R.id.tv_null);
        ItemLineDecoration decoration = new ItemLineDecoration(getActivity(), 1);
        // The divider is chosen once, from the orientation at init: portrait gets
        // wallet_item_line, and any other orientation gets land_wallet_item_line.
        if (CacheFactory.obtainRepository(ContextRepository.class).getActivity().getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            decoration.setDrawable(
                    ContextCompat.getDrawable(getActivity(), R.drawable.wallet_item_line));
        } else {
            decoration.setDrawable(
                    ContextCompat.getDrawable(getActivity(), R.drawable.land_wallet_item_line));
        }
        recyclerView.addItemDecoration(decoration);
        // Swallow clicks so they do not reach views underneath
        findViewById(R.id.ly_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        initRecyclerView();
        if (redPacketId < 0) {
            return;
        }
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_ed4));
        // Posting waits until the layout is attached, so setRefreshing(true) can show the spinner;
        // loadRecords turns it off again on every path.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                loadRecords();
            }
        });
        // A swipe shows the spinner by itself, so this listener only reloads.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadRecords();
            }
        });
    }
}
