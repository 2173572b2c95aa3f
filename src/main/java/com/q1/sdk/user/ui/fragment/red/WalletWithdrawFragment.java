/*
 * Shows the red-packet withdrawal screen with a WeChat row and an Alipay row, each either bound
 * (withdraw) or unbound (bind). init wires the views and, when a red-packet id is stored, calls
 * loadWalletInfo; its result sets wxBindState and alipayBindState through the two show…Status
 * methods, and the click handlers read those states to choose between binding and withdrawing.
 * Binding runs the platform auth, sends the returned code to the server, then reloads wallet info
 * so the rows refresh. Alipay withdrawal either calls withdraw directly or first calls
 * receiveRedPacket, which chains into withdraw on success; both server outcomes of withdraw pop
 * back to the "RedFragment" back-stack entry.
 */
package com.q1.sdk.user.ui.fragment.red;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.callback.LoginCallback;
import com.q1.sdk.user.entity.WalletWayEntity;
import com.q1.sdk.user.login.AlipayAuthManager;
import com.q1.sdk.user.login.LoginFlowUseCase;
import com.q1.sdk.user.login.WeChatAuthManager;
import com.q1.sdk.user.url.UserApi;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.HashMap;

/**
 * 红包提现主界面，包括微信提现、支付宝提现以及账号绑定
 */
public class WalletWithdrawFragment extends BaseFragment {

    public static final String TAG = "b";
    private TextView totalPriceView;
    private TextView alipayWithdrawalButton;
    //支付宝账号相关视图
    private TextView alipayTipName;
    private TextView alipayAccountText;
    private TextView alipayReplaceView;

    //微信账号相关视图
    private TextView wxTipName;
    private TextView wxAccountText;
    private TextView wxReplaceView;
    private TextView wxWithdrawalButton;

    /**
     * Last wallet entity from getWalletWay, or null; the type 2 report reads the Alipay account
     * from it again.
     */
    private WalletWayEntity walletWay;
    /**
     * Passed unchanged to receiveRedPacket; when null, the Alipay withdraw click on a non-type-1
     * packet only logs its report and does nothing else.
     */
    private Integer[] integers;
    //1:已绑定（提现），2:未绑定（去绑定）
    private int wxBindState = 1;
    private int alipayBindState = 1;
    /**
     * Read from SpUtils in init; a negative value stops both the wallet load and withdraw.
     */
    private long redPacketId;
    /**
     * Value 1 makes the Alipay button withdraw directly; any other value receives the red packet
     * first and withdraws only after that succeeds.
     */
    private int redPacketType;
    private int receiveCount;
    private double amount;
    private TextView titleView;
    private LinearLayout topLayout;
    private TextView closeView;

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_fragment_wallet;
    }

    /**
     * amount is in yuan: init shows it with two decimals and withdraw converts it to fen before
     * sending.
     */
    public WalletWithdrawFragment(int redPacketType, Integer[] integers, int receiveCount, double amount) {
        this.redPacketType = redPacketType;
        this.integers = integers;
        this.receiveCount = receiveCount;
        this.amount = amount;
    }

    private Q1Tag getLogTag() {
        return Q1Object.Q1RedPacketObject.getTag();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 埋点
        Q1Logger.report(ReportConstants.SHOW_WITHDRAWAL_MAIN_UI, null, getLogTag());
        // Must be read before loadWalletInfo and withdraw, which both send this id to the server.
        redPacketId = SpUtils.getLong("q1_redpacket_id");
        topLayout = (LinearLayout) findViewById(R.id.ly_top);
        topLayout.setVisibility(View.VISIBLE);

        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        wxWithdrawalButton = (TextView) findViewById(R.id.tv_wx_withdrawal);
        wxReplaceView = (TextView) findViewById(R.id.tv_wx_replace);
        wxAccountText = (TextView) findViewById(R.id.tv_wx_account);
        alipayWithdrawalButton = (TextView) findViewById(R.id.tv_zfb_withdrawal);
        alipayReplaceView = (TextView) findViewById(R.id.tv_zfb_replace);
        alipayAccountText = (TextView) findViewById(R.id.tv_zfb_account);
        alipayTipName = (TextView) findViewById(R.id.tv_zfb_tip_name);
        wxTipName = (TextView) findViewById(R.id.tv_wx_tip_name);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeView = (TextView) findViewById(R.id.iv_close);

        titleView.setText(R.string.q1_withdrawal);
        // The view with id iv_close is reused as the entry to the withdrawal record page, so its
        // text and click handler differ from its id.
        closeView.setText(R.string.q1_withdrawal_record);
        // Two decimals with rounding, e.g. amount 3.5 shows "3.50" and 1.005 shows a value rounded
        // to two places.
        totalPriceView.setText(String.format("%.2f", amount));
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 埋点
                Q1Logger.report(ReportConstants.WITHDRAWAL_MAIN_CLICK_WITHDRAWAL_RECORD, null, getLogTag());

                WithdrawalRecordFragment withdrawalRecordFragment = new WithdrawalRecordFragment();
                nextFragment(withdrawalRecordFragment);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        //未绑定微信时先去绑定，否则微信提现
        wxWithdrawalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wxBindState == 2) {
                    bindWeChat();
                } else {
                    withdraw(1);
                }
            }
        });
        alipayWithdrawalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alipayBindState == 2) {
                    // 埋点
                    Q1Logger.report(ReportConstants.WITHDRAWAL_MAIN_CLICK_ALIPAY_BIND, null, getLogTag());
                    bindAlipay();
                } else {
                    // 埋点
                    Q1Logger.report(ReportConstants.WITHDRAWAL_MAIN_CLICK_ALIPAY_WITHDRAWAL, null, getLogTag());
                    // Packets of type 1 skip the receive step; others go through receiveRedPacket,
                    // whose success calls withdraw(2).
                    if (redPacketType == 1) {
                        withdraw(2);
                    } else {
                        if (null != integers) {
                            receiveRedPacket(receiveCount, integers);
                        }
                    }
                }
            }
        });
        alipayReplaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 埋点
                Q1Logger.report(ReportConstants.WITHDRAWAL_MAIN_CLICK_ALIPAY_MODIFY, null, getLogTag());

                bindAlipay();
            }
        });
        //更换微信账号
        wxReplaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindWeChat();
            }
        });
        // A click listener makes the root clickable, so taps on empty areas stop here instead of
        // reaching views beneath the fragment.
        findViewById(R.id.ly_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 消费点击事件
            }
        });
        // Without a red-packet id the rows keep their layout defaults and the bind states stay at
        // 1.
        if (redPacketId < 0) {
            Q1LogUtils.i(getLogTag(), "未获取红包活动");
            return;
        }

        // Type 0 marks the first load; only this type reports REQUEST_WITHDRAWAL_MAIN_SUC, while 1
        // and 2 follow a WeChat or Alipay bind.
        loadWalletInfo(0);
    }

    //type：1:微信提现，2:支付宝提现
    private void withdraw(final int type) {
        // 埋点
        HashMap<String, Object> properties = new HashMap<>();
        // The click is reported before any check, so attempts that then stop on a missing id or no
        // network are still counted.
        properties.put(ReportConstants.WITHDRAWAL_TYPE, type);
        properties.put(ReportConstants.AMOUNT, amount + "");
        Q1Logger.report(ReportConstants.WITHDRAWAL_MAIN_CLICK_WITHDRAWAL, properties, getLogTag());

        if (redPacketId < 0) {
            return;
        }
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.OTHER, ToastCode.CodeFrom.BC)) {
            return;
        }
        // An empty role id is sent as "0".
        String roleId = GameDataManager.getInstance().getRoleId();
        if (TextUtils.isEmpty(roleId)) {
            roleId = "0";
        }
        // Wallet type id comes from SharedPreferences and is only logged and forwarded.
        int typeId = SpUtils.getInt("q1_wallet_typeid");
        // 元转分，四舍五入避免浮点误差
        String amountStr = String.valueOf((double) Math.round(amount * 100));
        // Cuts the ".0" from the rounded value, e.g. 12.345 yuan → 1234.5 → Math.round 1235 →
        // "1235.0" → "1235", which ParseUtils turns into 1235 fen (0 if parsing fails).
        amountStr = amountStr.substring(0, amountStr.indexOf("."));
        Q1LogUtils.d(getLogTag(), "getWithdraw typeid:" + typeId);
        // type tells the server the channel, 1 WeChat or 2 Alipay, matching the button that
        // triggered it.
        UserApi.getInstance().withdraw(roleId, typeId, GameDataManager.getInstance().getServerId(), redPacketId, ParseUtils.stringToInt(amountStr, 0), type, new InnerCallback<Integer>() {
            @Override
            public void onSuccess(Integer data, String msg) {
                 // Success and failure both show the server message and leave this page.
                 handleWithdrawResult(data,msg);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // 埋点
                Q1Logger.report(ReportConstants.REQUEST_WITHDRAWAL_ALIPAY_FAILED, ReportUtils.getPropertiesMap(msg, errorCode), getLogTag());
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
                // Failure also leaves the page, so a retry starts again from the red-packet
                // screen.
                goBackToRedFragment();
            }

            private void handleWithdrawResult( Integer data, String msg) {

                // 埋点
                Q1Logger.report(ReportConstants.REQUEST_WITHDRAWAL_ALIPAY_SUC, ReportUtils.getPropertiesMap(msg, 0), getLogTag());

                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
                goBackToRedFragment();
            }
        });
    }

    private void goBackToRedFragment() {
        // Flag 0 pops every entry above "RedFragment" but keeps that entry itself. Both withdraw
        // success and failure end here; a page the user already left has nothing to pop.
        if (isAdded()) {
            getFragmentManager().popBackStack("RedFragment", 0);
        }
    }

    private void loadWalletInfo(final int type) {
        // Same empty-role fallback as withdraw, but here the role id is also parsed as a number
        // for the request.
        String roleId = GameDataManager.getInstance().getRoleId();
        if (TextUtils.isEmpty(roleId)) {
            roleId = "0";
        }
        // A role id with non-digit characters stops the load, leaving the bind states and UI as
        // they were.
        if (!Q1Utils.isNumeric(roleId)) {
            Q1LogUtils.w(getLogTag(), "roleId 非纯数字类型，不符合原设定");
            return;
        }
        // Parsed as long with 0 as fallback; the numeric check above means the fallback mainly
        // covers values too large to parse.
        long uid = ParseUtils.stringToLong(roleId, 0);
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.OTHER, ToastCode.CodeFrom.BC)) {
            return;
        }
        // The server answer decides the bound or unbound state of both rows at once.
        UserApi.getInstance().getWalletWay(redPacketId, uid, new InnerCallback<WalletWayEntity>() {
            @Override
            public void onSuccess(WalletWayEntity data, String msg) {
                handleWalletInfo(data,msg);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // 埋点
                Q1Logger.report(ReportConstants.REQUEST_WITHDRAWAL_MAIN_FAILED, ReportUtils.getPropertiesMap(msg, errorCode), getLogTag());

                // A failed load only shows a toast; the rows keep their previous state.
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);

            }

            private void handleWalletInfo(WalletWayEntity data, String msg) {
                Q1LogUtils.i(getLogTag(), "data:'" + data);
                // Stored before the null check, so a null answer also clears the cached entity.
                walletWay = data;
                if (walletWay == null) {
                    return;
                }
                // Both rows are redrawn from the same entity, so each reload can switch either
                // button between bind and withdraw.
                showWeChatStatus(data);
                showAlipayStatus(data);
                if (type == 0) {
                    // 埋点
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put(ReportConstants.RESULT, data.toString());
                    properties.put(ReportConstants.MSG, msg);
                    properties.put("result_code", 0);
                    Q1Logger.report(ReportConstants.REQUEST_WITHDRAWAL_MAIN_SUC, properties, getLogTag());
                }

                // After an Alipay bind the report records the now-bound account from the fresh
                // entity.
                if (type == 2) {
                    // 埋点
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put(ReportConstants.MSG, msg);
                    properties.put("result_code", 0);
                    properties.put(ReportConstants.AILPAY_ACCOUNT, walletWay.getWithdrawAlipay().getAccount());

                    Q1Logger.report(ReportConstants.REQUEST_ALIPAY_BIND_SUC, properties, getLogTag());
                }
            }

        });
    }

    private void showWeChatStatus(WalletWayEntity data) {
        // A row counts as bound only when the channel object exists and its account text is
        // non-empty; otherwise state 2 turns the button into a bind action.
        if (data.getWithdrawWeChat() != null && !TextUtils.isEmpty(data.getWithdrawWeChat().getAccount())) {
            // 更新UI(已绑定)
            wxBindState = 1;
            wxTipName.setText(ResUtils.getString(R.string.q1_binding_account));
            wxAccountText.setText(data.getWithdrawWeChat().getAccount() + "");
            wxReplaceView.setVisibility(View.VISIBLE);
            wxWithdrawalButton.setText(R.string.q1_withdrawal);
            wxWithdrawalButton.setBackgroundResource(R.drawable.drawable_withdrawal_bg);
        } else {
            // 更新UI(未绑定)
            wxBindState = 2;
            wxTipName.setText(ResUtils.getString(R.string.q1_not_bind));
            wxAccountText.setText("");
            wxReplaceView.setVisibility(View.GONE);
            wxWithdrawalButton.setText(R.string.q1_go_bind);
            wxWithdrawalButton.setBackgroundResource(R.drawable.drawable_bind_bg);

        }
    }

    private void showAlipayStatus(WalletWayEntity data) {
        // Same rule as the WeChat row, applied to the Alipay channel.
        if (data.getWithdrawAlipay() != null && !TextUtils.isEmpty(data.getWithdrawAlipay().getAccount())) {
            // 更新UI(已绑定)
            alipayBindState = 1;
            alipayTipName.setText(ResUtils.getString(R.string.q1_binding_account));
            alipayAccountText.setText(data.getWithdrawAlipay().getAccount() + "");
            alipayReplaceView.setVisibility(View.VISIBLE);
            alipayWithdrawalButton.setText(R.string.q1_withdrawal);
            alipayWithdrawalButton.setBackgroundResource(R.drawable.drawable_withdrawal_bg);
        } else {
            // 更新UI(未绑定)
            alipayBindState = 2;
            alipayAccountText.setText("");
            alipayTipName.setText(ResUtils.getString(R.string.q1_not_bind));
            alipayReplaceView.setVisibility(View.GONE);
            alipayWithdrawalButton.setText(R.string.q1_go_bind);
            alipayWithdrawalButton.setBackgroundResource(R.drawable.drawable_bind_bg);
        }
    }

    private void bindAlipay() {
        // The auth flow needs the Alipay app, so without it only a tip is shown.
        if (!AppUtils.isAlipayInstalled()) {
            Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), ResUtils.getString(R.string.q1_not_install_alipay));
            return;
        }
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.OTHER, ToastCode.CodeFrom.BC)) {
            return;
        }
        // Two steps: the auth manager returns an auth code, which is then sent with the red-packet
        // id to bind the account on the server.
        CacheFactory.obtainUseCase(AlipayAuthManager.class).auth(new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                 handleAuthCode(data,msg);
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }

            private void handleAuthCode(String data, String msg) {
                Q1LogUtils.i(getLogTag(), "onSuccess authcode received");
                UserApi.getInstance().bindAlipay(data, redPacketId, new InnerCallback<String>() {
                    @Override
                    public void onSuccess(final String data, String msg) {
                         handleAlipayBind(data,msg);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // 埋点
                        Q1Logger.report(ReportConstants.REQUEST_ALIPAY_BIND_FAILED, ReportUtils.getPropertiesMap(msg, errorCode), getLogTag());
                        Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
                    }

                    private void handleAlipayBind(String data, String msg) {
                        Q1LogUtils.i(getLogTag(), "postBindAlipay：" + data);
                        // Reloading with type 2 refreshes both rows to show the new account and
                        // sends the bind success report.
                        loadWalletInfo(2);
                        Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
                    }


                });
            }
        });
    }


    private void bindWeChat() {
        if (!CacheFactory.obtainUseCase(WeChatAuthManager.class).isWeChatInstalled()) {
            Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), ResUtils.getString(R.string.q1_not_install_wechat));
            return;
        }
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.OTHER, ToastCode.CodeFrom.BC)) {
            return;
        }
        // Mirrors bindAlipay: WeChat auth returns a code, the server binds it to this red packet,
        // then wallet info is reloaded.
        CacheFactory.obtainUseCase(WeChatAuthManager.class).auth(new LoginCallback<String>() {
            @Override
            public void onSuccess(final String code, String msg) {
                UserApi.getInstance().bindWeChat(code,redPacketId,new InnerCallback<String>() {
                    @Override
                    public void onSuccess(final String data, String msg) {
                         handleBindWeChat(data,msg);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
                    }

                    private void handleBindWeChat(String data, String msg) {
                        Q1LogUtils.i(getLogTag(), "postBindAlipay：" + data);
                        // Type 1 reloads the rows but sends neither the first-load nor the Alipay
                        // bind report.
                        loadWalletInfo(1);
                        Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
                    }
                });
            }

            @Override
            public void onLoginFailure(String platformApp, String errorMsg, int errorCode, String msg) {
                // Shows errorMsg from the auth result rather than msg.
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), errorMsg);
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names; the callbacks below use the parameters.
     */
    public void receiveRedPacket(final int receiveCount, Integer[] integers) {
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.OTHER, ToastCode.CodeFrom.BC)) {
            return;
        }
        Q1LogUtils.d(getLogTag(), "领取红包" + receiveCount + ",integers：" + integers.toString());
        // Receiving must succeed before the Alipay withdrawal is sent, since the success path is
        // the only caller of withdraw here.
        UserApi.getInstance().receiveRedPacket(redPacketId, receiveCount, integers, new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                handleReceiveResult(data,msg);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // 埋点
                if (integers.length > 1) {
                    // More than one entry is reported as a one-key receive, a single entry as a
                    // normal receive.
                    Q1Logger.report(ReportConstants.REQUEST_ONEKEY_RECEIVE_FAILED, ReportUtils.getPropertiesMap(msg, errorCode), getLogTag());
                } else {
                    Q1Logger.report(ReportConstants.REQUEST_RECEIVE_FAILED, ReportUtils.getPropertiesMap(msg, errorCode), getLogTag());
                }
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
                // On failure every SDK page is released and the user center is shown instead of
                // returning to the red-packet screen.
                UIManager.getInstance().releaseALl();
                CacheFactory.obtainUseCase(LoginFlowUseCase.class).showUserCenter();

            }

            private void handleReceiveResult(String data, String msg) {
                // 埋点
                if (integers.length > 1) {
                    Q1Logger.report(ReportConstants.REQUEST_ONEKEY_RECEIVE_SUC, ReportUtils.getPropertiesMap(msg, 0), getLogTag());
                } else {
                    Q1Logger.report(ReportConstants.REQUEST_RECEIVE_SUC, ReportUtils.getPropertiesMap(msg, 0), getLogTag());
                }

                // Receive is chained into an Alipay withdrawal, which ends by popping back to the
                // red-packet screen.
                withdraw(2);
            }
        });
    }


}
