/*
 * Shows a swipe-to-refresh list of red packet tasks for one task type and lets the user claim them
 * one at a time or all at once. init builds the list and calls loadData, which posts the first
 * requestTasks. Each successful load rebuilds tasks, oneKeyIds and totalMoney, then hands the list
 * to the adapter and the listener. Item taps and receiveOneKey either open WalletWithdrawFragment
 * when the bean's mode is 1 or call requestReceive. A successful claim refreshes the balance and
 * action views that newInstance received, then reloads the tasks.
 */
package com.q1.sdk.user.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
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
import com.q1.sdk.common.helper.WebHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.user.R;
import com.q1.sdk.user.adapter.ItemLineDecoration;
import com.q1.sdk.user.adapter.RedPacketAdapter;
import com.q1.sdk.user.entity.RedPacketEntity;
import com.q1.sdk.user.entity.RedPacketTaskDetailEntity;
import com.q1.sdk.user.listener.RedPacketTaskListener;
import com.q1.sdk.user.service.AccountService;
import com.q1.sdk.user.ui.fragment.red.WalletWithdrawFragment;
import com.q1.sdk.user.url.UserApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 红包主界面
 */
public class RedPacketMainFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private RedPacketAdapter adapter;
    /**
     * Record ids of tasks that are claimable (status 1) and of type 0, rebuilt on each successful
     * task load and read by receiveOneKey.
     */
    private List<Integer> oneKeyIds = new ArrayList<>();
    /**
     * Holds only the record id of the most recently tapped item; it is cleared before each add.
     */
    private List<Integer> singleIds = new ArrayList<>();
    /**
     * The same list object is given to the adapter in init and refilled in place by requestTasks,
     * so adapter, getTasks and the listener all see one list.
     */
    private List<RedPacketTaskDetailEntity> tasks = new ArrayList<>();
    /**
     * Supplies the mode and typeId; init and requestTasks read it without a null check, so it must
     * be set before the view is created.
     */
    private RedPacketEntity.RedPacketTasksBean taskBean;
    private TextView balanceView;
    private TextView actionView;
    /**
     * Sum of the oneKeyIds task amounts divided by 100; for example, amounts 150 and 50 give 2.0.
     */
    private double totalMoney = 0;
    /**
     * Read from SharedPreferences in init and sent with both the task query and the receive
     * request.
     */
    private long redPacketId;
    private RedPacketTaskListener taskListener;

    /**
     * Assigns the bean, views and listener straight to fields rather than through a Bundle of
     * arguments.
     */
    public static RedPacketMainFragment newInstance(RedPacketEntity.RedPacketTasksBean bean, TextView actionView, TextView balanceView, RedPacketTaskListener taskListener) {
        RedPacketMainFragment fragment = new RedPacketMainFragment();
        fragment.taskBean = bean;
        fragment.balanceView = balanceView;
        fragment.actionView = actionView;
        fragment.taskListener = taskListener;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_fr_simple_card;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemLineDecoration simpleCardDecoration = new ItemLineDecoration(getActivity(), 1);
        // The divider drawable is chosen from the orientation of the Activity held by
        // ContextRepository, one drawable for portrait and another for every other orientation.
        if (CacheFactory.obtainRepository(ContextRepository.class)
                .getActivity()
                .getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            simpleCardDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.wallet_item_line));
        } else {
            simpleCardDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.land_wallet_item_line));
        }
        recyclerView.addItemDecoration(simpleCardDecoration);
        redPacketId = SpUtils.getLong("q1_redpacket_id");
        // The adapter is built with the bean's mode, so taskBean must be non-null here.
        adapter = new RedPacketAdapter(tasks, taskBean.getMode());
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewListener(new RedPacketAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, RedPacketTaskDetailEntity entity) {
                // Only items with status 1 react to a tap; every other status is ignored.
                if (entity != null && entity.getStatus() == 1) {
                    // Type 1 items need a shipping address: the entity is stored in memory under
                    // RED_RECORD and the address page opens instead of a claim.
                    if (entity.getType() == 1) {
                        //跳转到填写资料的页面
                        Q1CacheUtils.setMemoryData("RED_RECORD", entity);
                        openAddressPage(entity.getRecordId());
                        return;
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(ReportConstants.REWARD_ID, entity.getRecordId());
                    Q1Logger.report(ReportConstants.REDPACKET_MAIN_CLICK_RECEIVE, map, getLogTag());
                    // singleIds is reused, so clearing it first keeps the array passed on to
                    // exactly one id.
                    singleIds.clear();
                    singleIds.add(entity.getRecordId());
                    Q1LogUtils.d(getLogTag(), "click onAdapter taskId:" + singleIds.size());
                    Integer[] integers = singleIds.toArray(new Integer[singleIds.size()]);
                    // Mode 1 routes to the withdraw screen with the amount in units, so 250
                    // becomes 2.5; any other mode claims directly, passing the record id as taskId
                    // and 2 as the single-claim mode.
                    if (taskBean != null && taskBean.getMode() == 1) {
                        nextFragment(new WalletWithdrawFragment(0, integers, entity.getRecordId(), entity.getAmount() / 100.00));
                    } else {
                        //无收货地址,直接调用领取接口
                        requestReceive(entity.getRecordId(), integers, 2);
                    }
                }
            }
        });
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_ed4));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestTasks(GameDataManager.getInstance().getRoleId());
            }
        });
        loadData();
    }

    /**
     * 打开收货地址界面
     * @param integer
     */
    private void openAddressPage(int integer) {
        // The address URL is built from the current session and the record id, then opened as an
        // H5 page.
        String url = UserApi.getInstance().getAddressUrl(UserData.getInstance().getUserInfo().getSession(), integer);
        Q1LogUtils.i(getLogTag(), "收货地址的url:" + url);
        WebHelper.openH5Url(url, true, 2, 0);
    }

    private Q1Tag getLogTag() {
        return Q1Object.Q1RedPacketObject.getTag();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Posting to refreshLayout runs the spinner and first request after the view is attached;
     * requestTasks turns the spinner off on success, on failure and when there is no network.
     */
    private void loadData() {
        Q1LogUtils.d(getLogTag(),"getRedPacketMainTask  initData" + refreshLayout);
        if (refreshLayout != null) {
            Q1LogUtils.d(getLogTag(),"getRedPacketMainTask  initData1");
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    //触发自动刷新
                    refreshLayout.setRefreshing(true);
                    Q1LogUtils.d(getLogTag(),"getRedPacketMainTask  initData2");
                    requestTasks(GameDataManager.getInstance().getRoleId());
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Q1LogUtils.d(getLogTag(),"getRedPacketMainTask setUserVisibleHint:" + isVisibleToUser);
        if (isVisibleToUser) {
            //自动刷新
            if (adapter != null) {
                requestTasks(GameDataManager.getInstance().getRoleId());
            }
        }
    }

    /**
     * Returns 0 when no bean is set, and otherwise the bean's own mode.
     */
    public int getMode() {
        return taskBean == null ? 0 : taskBean.getMode();
    }

    public int getTypeId() {
        return taskBean == null ? 0 : taskBean.getTypeId();
    }

    /**
     * Returns the live list, not a copy, so later loads change what callers hold.
     */
    public List<RedPacketTaskDetailEntity> getTasks() {
        Q1LogUtils.i(getLogTag(), "xxxx getRedPacketMainTask onSuccess==" + tasks.toString());
        return tasks;
    }

    /**
     * 点击一键领取
     */
    public void receiveOneKey() {
        // Does nothing when no claimable type 0 task was loaded.
        if (oneKeyIds.size() > 0) {
            Integer[] integers = oneKeyIds.toArray(new Integer[oneKeyIds.size()]);
            if (taskBean != null && taskBean.getMode() == 1) {
                Q1LogUtils.d(getLogTag(), "click one key  bean:" + taskBean.getMode() + "money," + totalMoney);
                // Mode 1 sends every collected id and the summed totalMoney to the withdraw
                // screen, with the typeId as the task id.
                nextFragment(new WalletWithdrawFragment(0, integers, taskBean.getTypeId(), totalMoney));
            } else {
                //领取红包时候调用领取的接口
                Q1Logger.report(ReportConstants.REDPACKET_MAIN_CLICK_ONEKEY_RECEIVE, null, getLogTag());
                Q1LogUtils.i(getLogTag(), "integers:" + integers.toString());
                // Passes 1 so requestReceive logs the one-key report events.
                requestReceive(taskBean.getTypeId(), integers, 1);
            }
        }
    }

    /**
     * 领取红包，mode 为 1 表示一键领取，否则为单个领取
     */
    public void requestReceive(int taskId, Integer[] integers, int mode) {
        // Returns without a request or callback when the network check fails.
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.OTHER, ToastCode.CodeFrom.BC)) {
            return;
        }
        // The mode argument only chooses which report event is logged; the request itself is the
        // same for single and one-key claims.
        UserApi.getInstance().receiveRedPacket(redPacketId, taskId, integers, new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String desc) {
                if (mode == 1) {
                    //点击一键领取成功
                    Q1Logger.report(ReportConstants.REQUEST_ONEKEY_RECEIVE_SUC, ReportUtils.getPropertiesMap(desc, 0), getLogTag());
                } else {
                    //点击领取按钮成功
                    Q1Logger.report(ReportConstants.REQUEST_RECEIVE_SUC, ReportUtils.getPropertiesMap(desc, 0), getLogTag());
                }
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), desc);

                //刷新元宝数量和提现按钮的状态
                if (balanceView != null) {
                    AccountService.getInstance().getRedPacketInfo(new InnerCallback<RedPacketEntity>() {
                        @Override
                        public void onSuccess(RedPacketEntity redmoneyInfo, String msg) {
                            // Amounts come in hundredths: 1234 shows as 12.34, while zero or a
                            // negative value leaves 0.0.
                            float yuanBao = 0.0f;
                            if (redmoneyInfo.getVirtualWalletAmount() > 0) {
                                yuanBao = redmoneyInfo.getVirtualWalletAmount() / 100.0f;
                            }
                            if (balanceView != null) {
                                balanceView.setText(yuanBao + ResUtils.getString(R.string.q1_element) + " 明细>>");
                            }

                            if(actionView!=null){
                                // A zero balance makes the action view unclickable with the
                                // expired background, and a positive one restores the withdraw
                                // background.
                                if(yuanBao<=0){
                                    actionView.setClickable(false);
                                    actionView.setBackgroundResource(R.drawable.drawable_expire_bg);
                                }else{
                                    actionView.setClickable(true);
                                    actionView.setBackgroundResource(R.drawable.drawable_withdrawal_bg);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {

                        }
                    }, false);
                }
                // Reloads the task list so claimed items and oneKeyIds reflect the new state; this
                // runs whether or not the balance view exists.
                requestTasks(GameDataManager.getInstance().getRoleId());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mode == 1) {
                    //点击一键领取失败
                    Q1Logger.report(ReportConstants.REQUEST_ONEKEY_RECEIVE_FAILED, ReportUtils.getPropertiesMap(msg, code), getLogTag());
                } else {
                    //点击领取按钮失败
                    Q1Logger.report(ReportConstants.REQUEST_RECEIVE_FAILED, ReportUtils.getPropertiesMap(msg, code), getLogTag());
                }
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
            }
        });
    }

    public void requestTasks(String roleId) {
        // Without network the spinner is stopped here, since no callback will stop it.
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.OTHER, ToastCode.CodeFrom.BC)) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            return;
        }
        Q1LogUtils.d(getLogTag(), "xxxxxx getRedPacketMainTask redPacketId" + redPacketId +",type:"+taskBean.getTypeId()+","+SpUtils.getLong("q1_deadLine_time"));
        // The query is scoped by role, server, red packet id, task type and the deadline stored in
        // SharedPreferences.
        UserApi.getInstance().getRedPacketMainTask(roleId, GameDataManager.getInstance().getServerId(), redPacketId, taskBean.getTypeId(),SpUtils.getLong("q1_deadLine_time"), new InnerCallback<List<RedPacketTaskDetailEntity>>() {
            @Override
            public void onSuccess(List<RedPacketTaskDetailEntity> taskEntities, String desc) {
                Q1LogUtils.i(getLogTag(), "xxxx getRedPacketMainTask onSuccess" + taskEntities.toString());
                // All derived state is reset before rebuilding, so repeated loads never stack ids
                // or money.
                totalMoney = 0;
                oneKeyIds.clear();
                tasks.clear();

                refreshLayout.setRefreshing(false);
                tasks.addAll(taskEntities);
                for (RedPacketTaskDetailEntity entity : tasks) {
                    // Only status 1 type 0 tasks count toward one-key claims, so address-needing
                    // type 1 tasks are left out.
                    if (entity.getStatus() == 1 && entity.getType() == 0) {
                        //去领取的任务,才能加入一键领取任务中
                        //一键提现传的接口是提现的ID
                        oneKeyIds.add(entity.getRecordId());
                        Q1LogUtils.d(getLogTag(), "all money:" + (entity.getAmount() / 100.0));
                        Q1LogUtils.d(getLogTag(), "all money:" + oneKeyIds.toString());
                        totalMoney += (entity.getAmount() / 100.0);
                    }
                }
                Q1LogUtils.d(getLogTag(), "all taskId size:" + oneKeyIds.size() + ",money:" + totalMoney + ",mRedPacketAdapter：" + adapter);
                if (adapter != null) {
                    adapter.setData(tasks);
                }
                // The listener gets the same shared list after the adapter has been updated.
                taskListener.onTasksLoaded(tasks);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed load stops the spinner, reports the code and message, and keeps the
                // previous list.
                refreshLayout.setRefreshing(false);
                Q1Logger.report(ReportConstants.REQUEST_REDPACKET_MAIN_FAILED, ReportUtils.getPropertiesMap(msg, code), getLogTag());
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
            }
        });
    }
}
