/*
 * Builds the red packet home page: a header with pool amount, wallet balance and a deadline
 * countdown, a horizontal list of recommended tasks, and a ViewPager holding one
 * RedPacketMainFragment per task type. init binds the views and click handlers, attaches the pager
 * adapter and calls refreshPages, which asks AccountService for the main data. The success
 * callback fills the header, then rebuilds the shared tasks and fragments lists that the adapter
 * and tab strip read by position. Claims start from a recommended item or from a LiveDataBus
 * address-confirmed event, go through postReceive, and end in refreshPages(false). onTabSelect
 * sets the one-key button for the current page.
 */
package com.q1.sdk.user.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.SpUtils;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.CommonBusConstant;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.helper.TimeHelper;
import com.q1.sdk.common.helper.WebHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.entity.RedPacketEntity;
import com.q1.sdk.user.entity.RedPacketTaskDetailEntity;
import com.q1.sdk.user.listener.RedPacketTaskListener;
import com.q1.sdk.user.listener.TaskDataListener;
import com.q1.sdk.user.service.AccountService;
import com.q1.sdk.user.ui.fragment.red.RedPacketWithdrawFragment;
import com.q1.sdk.user.ui.fragment.red.RuleDescriptionFragment;
import com.q1.sdk.user.ui.fragment.red.WalletDetailsFragment;
import com.q1.sdk.user.ui.fragment.red.WalletWithdrawFragment;
import com.q1.sdk.user.ui.weight.SlidingTabLayout;
import com.q1.sdk.user.url.UserApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc : 红包主页
 */
public class RedFragment extends BaseFragment implements TaskDataListener {
    public static final String TAG = "RedFragment";
    /**
     * Memory-cache slot for the task picked before the address H5 page opens; receiveObserver
     * reads it back when the address is confirmed, and a null entry means nothing is claimed.
     */
    public static final String RED_RECORD_KEY = "RED_RECORD";//缓存任务记录的 key

    private TextView ruleView;//红包规则
    private TextView addressView;//收货地址
    private TextView poolAmountView;//奖励池
    private TextView countDownView;//倒计时
    private TextView myMoneyView;//我的资产
    private TextView oneKeyReceiveView;//一键领取
    private TextView withdrawalView;
    private TextView exchangeView;//兑换红包
    private TextView titleView;
    private RecyclerView recommendView;//首页推荐
    private RecommendAdapter recommendAdapter;

    private SlidingTabLayout tabLayout;//页卡头标
    private ViewPager viewPager;//页卡内容
    private TimeHelper countDownHelper;//倒计时帮助类
    private MyPagerAdapter pagerAdapter;

    /**
     * Filled in step with fragments on each fetch, so index i in both lists is the same task;
     * getPageTitle relies on this.
     */
    private List<RedPacketEntity.RedPacketTasksBean> tasks = new ArrayList<>();
    private ArrayList<RedPacketMainFragment> fragments = new ArrayList<>();

    private ViewManager viewManager;
    private RedPacketEntity redPacketEntity;
    private String describeUrl;//描述链接
    private String extraText;
    private float walletAmount = 0;
    private String exchangeUrl = "";
    private Activity activity;
    /**
     * Scratch list reused by every claim; it is cleared first so each request carries exactly one
     * record id.
     */
    private List<Integer> recordIds = new ArrayList<>();
    /**
     * Handed to every page fragment; init registers this fragment as its listener, so task updates
     * reach onTaskDetailsUpdated.
     */
    RedPacketTaskListener presenter = new RedPacketTaskListener();
    /**
     * Pager position of the visible page, set in onPageSelected and read by the one-key button and
     * onTaskDetailsUpdated.
     */
    int currentIndex = 0;
    TaskDataListener callback;


    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_fragment_red;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        shouldShowBack(false);
        Q1LogUtils.d(getLogTag(), "RedFragment init");
        // Kept for runOnUiThread in the fetch callback; if it is null, the pager and tabs are not
        // updated after a fetch.
        activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        ruleView = (TextView) findViewById(R.id.tv_rule);
        addressView = (TextView) findViewById(R.id.tv_address);
        poolAmountView = (TextView) findViewById(R.id.tv_pool_amount);
        countDownView = (TextView) findViewById(R.id.tv_count_down);
        myMoneyView = (TextView) findViewById(R.id.tv_my_money);
        oneKeyReceiveView = (TextView) findViewById(R.id.tv_onekey_receive);
        withdrawalView = (TextView) findViewById(R.id.tv_withdrawal);
        tabLayout = (SlidingTabLayout) findViewById(ResUtils.getId("tl_sliding"));
        exchangeView = (TextView) findViewById(R.id.tv_exchange);
        titleView = (TextView) findViewById(R.id.tv_tile);
        recommendView = (RecyclerView) findViewById(R.id.rv_recommend);

        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        titleView.setTypeface(typeface);
        poolAmountView.setTypeface(typeface);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        ruleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        addressView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Title reads "roleName(roleId)", taken from GameDataManager at init time only.
        titleView.setText(GameDataManager.getInstance().getRoleName() + "(" + GameDataManager.getInstance().getRoleId() + ")");

        Q1Logger.report(ReportConstants.SHOW_REDPACKET_MAIN_UI, null, getLogTag());

        recommendAdapter = new RecommendAdapter();
        recommendView.setAdapter(recommendAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recommendView.setLayoutManager(manager);
        recommendAdapter.setOnRecyclerViewListener(new RecommendAdapter.OnRecommendItemClickListener() {
            @Override
            public void onItemClick(int position, RedPacketTaskDetailEntity taskDetailEntity) {
                // Type 1 tasks need a delivery address first, so the task is cached and the claim
                // happens later in receiveObserver; all other types are claimed at once with mode
                // 0. redPacketEntity is already set here because the fetch assigns it before it
                // fills the adapter.
                if (taskDetailEntity.getType() == 1) {
                    Q1CacheUtils.setMemoryData(RED_RECORD_KEY, taskDetailEntity);
                    openAddressPage(taskDetailEntity.getRecordId());
                } else {
                    recordIds.clear();
                    recordIds.add(taskDetailEntity.getRecordId());
                    Integer[] ints = recordIds.toArray(new Integer[recordIds.size()]);
                    postReceive(redPacketEntity.getRedpacketid(), taskDetailEntity.getTypeId(), ints, 0);
                }
            }
        });

        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the slot means that confirming an address opened from this general link
                // does not trigger a claim.
                Q1CacheUtils.setMemoryData(RED_RECORD_KEY, null);
                openAddressPage(-1);
            }
        });

        exchangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextFragment(new RuleDescriptionFragment(exchangeUrl, 0));
            }
        });

        ruleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Q1Logger.report(ReportConstants.REDPACKET_MAIN_CLICK_RULE, null, getLogTag());
                nextFragment(new RuleDescriptionFragment(describeUrl, 1));
            }
        });
        myMoneyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Q1Logger.report(ReportConstants.REDPACKET_MAIN_CLICK_WITHDRAWAL_AMOUNT, null, getLogTag());
                nextFragment(new WalletDetailsFragment());
            }
        });

        withdrawalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Q1Logger.report(ReportConstants.REDPACKET_MAIN_CLICK_WITHDRAWAL, null, getLogTag());
                nextFragment(new RedPacketWithdrawFragment());
            }
        });

        mRootView.findViewById(R.id.ly_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //空实现，防止穿透
            }
        });

        oneKeyReceiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the page at currentIndex claims; the bounds check covers a list that a new
                // fetch shrank, e.g. currentIndex 2 with one page does nothing.
                if (fragments == null) {
                    Q1LogUtils.w(getLogTag(), "mFragments is null");
                    return;
                }
                if (currentIndex < fragments.size() && currentIndex > -1) {
                    fragments.get(currentIndex).receiveOneKey();
                }
            }
        });

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    // currentIndex is stored before the button refresh, and the tab strip is moved
                    // to match a swipe.
                    currentIndex = position;
                    onTabSelect(position);
                    tabLayout.setCurrentTab(position);
                    Q1LogUtils.d(getLogTag(), "onPageSelected" + position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // The adapter holds the same fragments list object the fetch fills, so refilling it plus
        // notifyDataSetChanged is enough to show new pages.
        pagerAdapter = new MyPagerAdapter(getFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        refreshPages(true);
        // Tied to this fragment's lifecycle; onAttach removes this same observer instance, so it
        // is not registered twice on the bus.
        LiveDataBus.get().with(CommonBusConstant.RedPacket.receive, Boolean.class).observe(this, receiveObserver);
        callback = this;
        // From here, task detail updates from any page fragment call back into
        // onTaskDetailsUpdated.
        presenter.setListener(this);
    }

    private Q1Tag getLogTag() {
        return Q1Object.Q1RedPacketObject.getTag();
    }

    private Observer<Boolean> receiveObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean toUpdate) {
            // A cached task is required; without one (general address link, or nothing pending)
            // the event is ignored. Mode 1 tasks go to the withdraw page with the amount in yuan
            // (e.g. 150 becomes 1.5); others are claimed directly with mode 0 replaced by 1.
            if (toUpdate) {
                Q1LogUtils.d(getLogTag(), " 收到H5的收货地址确认事件");
                RedPacketTaskDetailEntity taskDetailEntity = Q1CacheUtils.getMemoryData(RED_RECORD_KEY, RedPacketTaskDetailEntity.class);
                if (taskDetailEntity != null) {
                    Q1LogUtils.d(getLogTag(), " 执行领取红包接口");
                    recordIds.clear();
                    recordIds.add(taskDetailEntity.getRecordId());
                    Integer[] ints = recordIds.toArray(new Integer[recordIds.size()]);
                    if (taskDetailEntity.getMode() == 1) {
                        nextFragment(new WalletWithdrawFragment(0, ints, taskDetailEntity.getRecordId(), taskDetailEntity.getAmount() / 100.0));
                    } else {
                        postReceive(redPacketEntity.getRedpacketid(), taskDetailEntity.getTypeId(), ints, 1);
                    }
                }
            }
        }
    };

    /**
     * 领取红包
     */
    private void postReceive(long redpacketid, int typeId, Integer[] ids, final int mode) {
        Q1LogUtils.i(getLogTag(), "postRedPacketWalletReceive");
        AccountService.getInstance().postRedPacketReceive(redpacketid, typeId, ids, new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Q1LogUtils.i(getLogTag(), "postRedPacketWalletReceive: onSuccess");
                Q1Logger.report(ReportConstants.REQUEST_RECEIVE_SUC, ReportUtils.getPropertiesMap(msg, 0), getLogTag());
                //刷新页面
                refreshPages(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                Q1LogUtils.i(getLogTag(), "postRedPacketWalletReceive: onFailure");
                Q1Logger.report(ReportConstants.REQUEST_RECEIVE_FAILED, ReportUtils.getPropertiesMap(msg, code), getLogTag());
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
            }
        });
    }

    /**
     * Amounts arrive in hundredths and are divided by 100, with zero or negative values shown as
     * 0; e.g. a prize pool of 12345 shows "123.45". It stores the payment app ids, the deadline
     * and the packet id under fixed SpUtils keys, restarts the countdown, and hides the exchange
     * button when no exchange URL is given.
     */
    private void showRedPacketInfo(RedPacketEntity redPacketEntity, String msg) {
        float myMoney = 0;
        if (redPacketEntity.getVirtualWalletAmount() > 0) {
            myMoney = redPacketEntity.getVirtualWalletAmount() / 100f;
        }
        float mPool = 0;
        if (redPacketEntity.getPrizePool() > 0) {
            mPool = redPacketEntity.getPrizePool() / 100f;
        }

        Map<String, Object> params1 = new HashMap<>();
        params1.put(ReportConstants.PRIZE_POOL, mPool + "");
        params1.put(ReportConstants.WITHDRAWAL_AMOUNT, myMoney + "");
        params1.put(ReportConstants.MSG, msg);
        params1.put("result_code", 0);

        Q1Logger.report(ReportConstants.REQUEST_REDPACKET_MAIN_SUC, params1, getLogTag());

        SpUtils.putString("q1_alipayapp_id", redPacketEntity.getAlipayAppId());
        SpUtils.putString("q1_weixinapp_id", redPacketEntity.getWeixinAppId());
        SpUtils.putLong("q1_deadLine_time", redPacketEntity.getDeadLineTime());
        startCountDown(redPacketEntity.getDeadLineTime());
        SpUtils.putLong("q1_redpacket_id", redPacketEntity.getRedpacketid());
        poolAmountView.setText(String.format("%.2f", mPool));
        myMoneyView.setText(String.format("%.2f", myMoney) + ResUtils.getString(R.string.q1_element) + " 明细>>");
        describeUrl = redPacketEntity.getDescribeUrl();

        exchangeUrl = redPacketEntity.getRedPacketExchangeH5Url();
        if (TextUtils.isEmpty(exchangeUrl)) {
            exchangeView.setVisibility(View.GONE);
        } else {
            exchangeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call creates the helper on countDownView and starts it; later calls restart the
     * existing one. In both cases the target timestamp is set afterwards. onDestroyView nulls the
     * helper, so a recreated view gets a new one.
     */
    private void startCountDown(long timeStamp) {
        if (countDownHelper == null) {
            countDownHelper = new TimeHelper(countDownView, timeStamp);
            countDownHelper.start();
        } else {
            countDownHelper.restart();
        }
        countDownHelper.setFutureTimestamp(timeStamp);
    }

    /**
     * With false, a new adapter over the same fragments list is set on the pager before
     * refetching, which drops the old pages. With true the current adapter is kept. When no
     * request could be sent, the unavailable page is shown instead.
     */
    private void refreshPages(boolean isRequestMain) {
        if (!isRequestMain) {
            pagerAdapter = new MyPagerAdapter(getFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
        }
        boolean isRequest = requestRedPacketMain(isRequestMain);
        if (!isRequest) {
            UIManager.getInstance().show(UiPages.RED_PACKET_UNAVAILABLE);
        }
    }

    private void openAddressPage(int id) {
        // Built from the user session and a record id; -1 is passed when no task is tied to the
        // visit.
        String url = UserApi.getInstance().getAddressUrl(UserData.getInstance().getUserInfo().getSession(), id);
        Q1LogUtils.i(getLogTag(), "收货地址的url:" + url);
        WebHelper.openH5Url(url, true, 2);
    }

    /**
     * Returns true once the request is sent, not when it succeeds. It returns false without a call
     * when there is no role id or no network. The empty onFailure leaves the page unchanged on a
     * failed fetch, and isRequestMain is passed through to fetchRedPacketMain.
     */
    private boolean requestRedPacketMain(final boolean isRequestMain) {
        if (TextUtils.isEmpty(GameDataManager.getInstance().getRoleId()) || !NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.OTHER, ToastCode.CodeFrom.BC)) {
            //没有角色或没有网络
            return false;
        } else {
            AccountService.getInstance().fetchRedPacketMain(new InnerCallback<RedPacketEntity>() {
                @Override
                public void onSuccess(RedPacketEntity redPacketEntity, String msg) {
                    // Both lists are emptied after the null check, so a null response keeps the
                    // current pages and titles.
                    if (redPacketEntity == null) {
                        return;
                    }
                    // Both lists are rebuilt from the response, so after this point a page or
                    // title index refers to the new task order.
                    tasks.clear();
                    fragments.clear();

                    try {
                        RedFragment.this.redPacketEntity = redPacketEntity;
                        walletAmount = redPacketEntity.getVirtualWalletAmount();
                        showRedPacketInfo(redPacketEntity, msg);
                        //首页推荐
                        if (redPacketEntity.getIsHomePage() == 1) {
                            if (redPacketEntity.getHomePageTaskDetail() != null && redPacketEntity.getHomePageTaskDetail().size() > 0) {
                                recommendView.setVisibility(View.VISIBLE);
                                recommendAdapter.setData(redPacketEntity.getHomePageTaskDetail());
                            }
                        }

                        if (redPacketEntity.getRedPacketTasks() != null) {
                            tasks.addAll(redPacketEntity.getRedPacketTasks());
                            for (RedPacketEntity.RedPacketTasksBean tasksBean : redPacketEntity.getRedPacketTasks()) {
                                // Each page shares the header's withdraw and balance views and the
                                // common presenter, so pages can update the header.
                                fragments.add(RedPacketMainFragment.newInstance(tasksBean, withdrawalView, myMoneyView, presenter));
                            }

                            if (activity != null) {
                                // runOnUiThread runs at once on the UI thread or posts there
                                // otherwise. The adapter is notified, the tab strip rebinds to the
                                // pager, and the first tab is selected.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pagerAdapter.updateFragments(fragments);
                                        tabLayout.setViewPager(viewPager);
                                        tabLayout.setCurrentTab(0);
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        // Any exception drops the rest of this update; views already set keep
                        // their new values.
                        Q1LogUtils.e(getLogTag(), "getRedPacketMain Exception:" + e.toString());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {

                }
            }, isRequestMain);
        }
        return true;
    }

    /**
     * true stops the countdown and false restarts it; it does nothing before the first successful
     * fetch or after onDestroyView.
     */
    private void toggleCountDown(boolean isStop) {
        if (countDownHelper != null) {
            if (isStop) {
                countDownHelper.stop();
            } else {
                countDownHelper.restart();
            }
        }
    }


    /**
     * Titles come from the outer tasks list by position, so tasks must hold at least as many
     * entries as fragments.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        List<RedPacketMainFragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<RedPacketMainFragment> fragments) {
            super(fm, 1);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Swaps the list reference and notifies the pager, so getCount and getItem use the new
         * pages.
         */
        public void updateFragments(List<RedPacketMainFragment> fragments) {
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tasks.get(position).getTypeName();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Q1LogUtils.d(getLogTag(), "RedFragment onAttach");
        // Detaches receiveObserver from the bus so the registration in init is the only one.
        LiveDataBus.get().with(CommonBusConstant.RedPacket.receive, Boolean.class).removeObserver(receiveObserver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Q1LogUtils.d(getLogTag(), "RedFragment onDetach");
    }

    @Override
    public void onDestroyView() {
        Q1LogUtils.d(getLogTag(),"RedFragment onDestroyView");
        super.onDestroyView();
        // Stopping and dropping the helper releases countDownView; the next fetch makes a new
        // helper for the new view.
        if (countDownHelper != null) {
            countDownHelper.onDestroy();
            countDownHelper = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Q1LogUtils.d(getLogTag(), "RedFragment onHiddenChanged" + hidden);
        // When shown again, the page data is refetched without rebuilding the adapter. The
        // countdown stops while hidden and restarts when shown.
        if (!hidden) {
            refreshPages(true);
        }
        toggleCountDown(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Q1LogUtils.d(getLogTag(), "RedFragment setUserVisibleHint" + isVisibleToUser);
    }

    @Override
    public void onTaskDetailsUpdated(List<RedPacketTaskDetailEntity> resultList) {
        onTabSelect(currentIndex);
    }

    /**
     * 待领取的任务切换刷新
     */
    public void onTabSelect(int position) {
        if (fragments != null && position >= 0 && position < fragments.size()) {
            List<RedPacketTaskDetailEntity> taskDetailEntities = fragments.get(position).getTasks();
            if (taskDetailEntities.size() > 0) {
                List<Integer> ids = new ArrayList<>();
                for (RedPacketTaskDetailEntity taskDetailEntity : taskDetailEntities) {
                    if (taskDetailEntity.getStatus() == 1) {
                        ids.add(taskDetailEntity.getRecordId());
                    }
                }
                if (ids.size() > 0) {
                    oneKeyReceiveView.setClickable(true);
                    oneKeyReceiveView.setBackgroundResource(R.drawable.drawable_receive_bg);
                } else {
                    oneKeyReceiveView.setClickable(false);
                    oneKeyReceiveView.setBackgroundResource(R.drawable.drawable_expire_bg);
                }
            }
            Q1LogUtils.i(getLogTag(), "onTabSelect" + taskDetailEntities);
            if (position < fragments.size()) {
                int mode = fragments.get(position).getMode();
                Q1LogUtils.i(getLogTag(), "mode is：" + mode);
                if (mode == 1) {
                    oneKeyReceiveView.setText(R.string.q1_one_click_withdrawal);
                } else {
                    oneKeyReceiveView.setText(R.string.q1_one_click_receive);
                }
                int typeId = fragments.get(position).getTypeId();
                Q1LogUtils.i(getLogTag(), "getWithdraw typeId is：" + typeId);
                SpUtils.putInt("q1_wallet_typeid", typeId);
            }
        }
    }
}
