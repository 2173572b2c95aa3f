/*
 * Shows a withdrawal screen that displays the wallet balance, fetches withdrawal amount templates
 * for the stored red packet id and wallet type, and lists them in a three-column grid. init binds
 * the views and listeners and then starts loadTemplates. The template callback and every grid
 * click both pass through updateSubmitState, which stores selectedAmount and turns the submit
 * button on or off. The submit click later hands that same selectedAmount to
 * WalletWithdrawFragment. Template amounts are divided by 100.0, so 150 becomes 1.5.
 */
package com.q1.sdk.user.ui.fragment.red;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.SpUtils;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.adapter.MoneyAdapter;
import com.q1.sdk.user.adapter.SpacesItemDecoration;
import com.q1.sdk.user.url.UserApi;
import com.q1.sdk.user.entity.WithdrawTemplateEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawFragment extends BaseFragment{
    public static final String TAG = "e";
    /**
     * Balance passed in at construction; every amount check compares against it and it is never
     * reloaded.
     */
    private final double walletAmount;
    private List<WithdrawTemplateEntity> templates = new ArrayList<>();
    private MoneyAdapter adapter;
    private TextView submitButton;
    /**
     * Last amount passed to updateSubmitState, whether or not it passed the checks; the submit
     * button only fires while it is clickable.
     */
    private double selectedAmount;
    private long redPacketId;

    public WithdrawFragment(double amount) {
        super();
        walletAmount = amount;
    }
    private Q1Tag getRedPacketTag() {
        return Q1Object.Q1RedPacketObject.getTag();
    }
    /**
     * Enables the button only when the template is valid and amount <= walletAmount. For example,
     * a balance of 5.00 enables amounts 1.00 and 5.00 but greys out 10.00. selectedAmount is
     * updated before the check, so a rejected amount is still remembered.
     */
    private void updateSubmitState(boolean isCanWithdraw, double amount) {
        selectedAmount = amount;
        Q1LogUtils.d(Q1Tag.Q1_RED_PACKET,"isValidity:" + isCanWithdraw + "wallet_amount:" + walletAmount + "price:" + amount);
        //如果余额不小于 选择金额  并且 可以提现
        if (isCanWithdraw && !(walletAmount < amount)) {
            submitButton.setBackgroundResource(R.drawable.drawable_withdrawal_bg);
            submitButton.setClickable(true);
        } else {
            submitButton.setBackgroundResource(R.drawable.drawable_center_gary_btn);
            submitButton.setClickable(false);
        }
    }
    private void loadTemplates() {
        // With no network the request is skipped and the grid keeps its current contents.
        if(!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.OTHER, ToastCode.CodeFrom.BC)){
            return;
        }
        // 获取用户选择的类型 比如微信 支付宝
        int wallet_typeid = SpUtils.getInt("q1_wallet_typeid");
        //根据用户选择的类型 获取模板
        UserApi.getInstance().getWithdrawTemplates(redPacketId, wallet_typeid, new InnerCallback<List<WithdrawTemplateEntity>>() {
            @Override
            public void onSuccess(List<WithdrawTemplateEntity> data, String msg) {
                Q1LogUtils.i(Q1Tag.Q1_RED_PACKET, "get Template onSuccess data:" + data.toString());
                templates.clear();
                // A success is reported with code 0 and a failure with the server's code, both
                // under the red packet tag.
                Q1Logger.report(ReportConstants.REQUEST_WITHDRAWAL_TEMPLATE_SUC, ReportUtils.getPropertiesMap(msg, 0),getRedPacketTag());
                // Replaces the list reference rather than copying into it; the adapter gets the
                // new list through setData below.
                templates = data;
                // On an empty response the method returns before updateSubmitState or setData, so
                // the button keeps whatever state it had.
                if (templates.isEmpty()) {
                    return;
                }
                //初始设置选择价格
                double amount = templates.get(0).getAmount() / 100.0;
                boolean isValidity = templates.get(0).isIsValidity();
                updateSubmitState(isValidity, amount);
                adapter.setData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                Q1Logger.report(ReportConstants.REQUEST_WITHDRAWAL_TEMPLATE_FAILED, ReportUtils.getPropertiesMap(msg, code),getRedPacketTag());
                // Failure tips go to the current top activity taken from the shared context
                // repository, not to this fragment's host.
                Activity topActivity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
                Q1ToastUtils.showTips(topActivity, msg);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_fragment_wallet_to_wx_zfb;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 上报：进入提现界面
        Q1Logger.report(ReportConstants.SHOW_WITHDRAWAL_UI, null, getRedPacketTag());
        redPacketId = SpUtils.getLong("q1_redpacket_id");
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler);
        TextView moneyTv = (TextView) findViewById(R.id.tv_total_price);
        submitButton = (TextView) findViewById(R.id.tv_tx);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(R.string.q1_withdrawal);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        Activity topActivity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        // Item spacing depends on orientation: 20 in portrait and 11 in landscape.
        if (topActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            recycler.addItemDecoration(new SpacesItemDecoration(20));
        } else {
            recycler.addItemDecoration(new SpacesItemDecoration(11));
        }
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter starts with the empty templates list and is filled later by setData from the
        // request callback.
        adapter = new MoneyAdapter(getContext(), templates);
        recycler.setAdapter(adapter);
        adapter.setOnRecyclerViewListener(new MoneyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WithdrawTemplateEntity entity, RecyclerView.ViewHolder holder) {
                double amount = entity.getAmount() / 100.0;
                // 上报：点击提现金额
                Map<String, String> map=new HashMap<>();
                map.put(ReportConstants.AMOUNT,""+amount);
                Q1Logger.report(ReportConstants.WITHDRAWAL_MAIN_CLICK_WITHDRAWAL_AMOUNT,map,getRedPacketTag());
                // Updates the button before the early return, so an unaffordable tap greys the
                // button out without showing a tip.
                updateSubmitState(entity.isIsValidity(), amount);
                //如果余额小于提现金额
                if (walletAmount < amount) {
                    return;
                }
                //如果提现超过最大金额
                if (!entity.isIsValidity()) {
                    Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(),
                            ResUtils.getString(R.string.q1_withdrawal_upper_limit));
                }
            }
        });
        //钱包总金额
        moneyTv.setText(String.format("%.2f", walletAmount));
        // The empty listener makes the root clickable, so touches on blank areas are consumed here
        // instead of reaching views behind the fragment.
        findViewById(R.id.ly_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // With a negative stored id the submit listener is never attached and no templates are
        // requested, so the screen only shows the balance.
        if (redPacketId < 0) {
            return;
        }
        // 提交按钮
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextFragment(new WalletWithdrawFragment(1, null, 0, selectedAmount));
            }
        });
        // Has to come after setOnClickListener, because that call makes the view clickable again;
        // the button stays disabled until the first template arrives.
        submitButton.setClickable(false);
        loadTemplates();
    }
}
