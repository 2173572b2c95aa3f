/*
 * Presenter for the payment flow: it creates plain, coupon or balance orders through the PayModel
 * returned by createModel, and on success caches the order ids and opens a payment page chosen by
 * whether WeChat or Alipay is installed. Coupon and balance queries store their results in
 * PayRepository, post LiveDataBus events and call refreshBestDiscount, which asks PayFlowUseCase
 * for the best discount mode and pushes the matching selection to the view. queryOrderStatus2
 * checks an order's status after the payment page closes, and uses a per-order "dialog shown" flag
 * in PayRepository so that the confirm dialog is not shown again for the same order. Every method
 * reaches the model by casting mModel to PayModel, so the model built in initModel must implement
 * it.
 */
package com.q1.sdk.pay.presenter;

import android.text.TextUtils;
import android.view.View;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.Response;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.repository.PayPurchaseRepository;
import com.q1.sdk.common.ui.ConfirmAndCancelMvpDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.WeChatOpenCommunityUseCase;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.pay.R;
import com.q1.sdk.pay.constant.PayBusConstants;
import com.q1.sdk.pay.constant.type.PayTypes;
import com.q1.sdk.pay.order.PayOrderCallback;
import com.q1.sdk.pay.order.PayResultDispatcher;
import com.q1.sdk.pay.contract.PayContract;
import com.q1.sdk.pay.contract.PayContract.PayModel;
import com.q1.sdk.pay.entity.AliPayTipsEntity;
import com.q1.sdk.pay.entity.BalanceResponse;
import com.q1.sdk.pay.entity.CouponListEntity;
import com.q1.sdk.pay.entity.FreeBo;
import com.q1.sdk.pay.entity.OrderEntity;
import com.q1.sdk.pay.remote.PayModelImpl2;
import com.q1.sdk.pay.repository.PayRepository;
import com.q1.sdk.pay.ui.CodePayActivity;
import com.q1.sdk.pay.ui.CouponPayActivity;
import com.q1.sdk.pay.ui.FreeActivity;
import com.q1.sdk.pay.usecase.CouponFlagUseCase;
import com.q1.sdk.pay.usecase.PayFlowUseCase;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.HashMap;
import java.util.List;

public class PayPresenter2 extends BasePresenter implements PayContract {

    /**
     * 支付失败
     *
     * @param payType
     * @param result
     */
    private void onPayFailed(String payType, int result, String msg) {
        // 清除 payType
        CacheFactory.obtainRepository(PayRepository.class).clearPayType(payType);
        // 后台下单失败提示
        showServerFailToast(msg);
    }

    /**
     * 余额付
     *
     * @param payType
     * @param payParams
     * @param balanceData
     */
    private void doBalanceOrder2(String payType, PayParams payParams, final BalanceResponse.BalanceData balanceData) {
        // A balance order needs the chosen BalanceData. Without it the call only logs, so no order
        // is created and neither callback fires.
        if (balanceData == null) {
            Q1LogUtils.e(getTag(), " doBalanceOrder(), balanceData is null.");
            return;
        }
        // 设置折扣金额
        final String deductionAmount = String.valueOf(Math.round(balanceData.getUseRebates() * 100));
        ((PayModel) mModel).createBalanceOrder(payType, payParams, deductionAmount, new PayOrderCallback(payParams, new PayOrderCallback.PayCallback() {
            // deductionAmount is the rebate converted to hundredths and rounded, for example
            // useRebates 3.456 gives 345.6 and then "346". The same string is sent with the order
            // and reported here.
            @Override
            public void onSuccess(OrderEntity orderEntity) {
                HashMap<String, Object> params = new HashMap<>();
                params.put(ReportConstants.ORDER_NO, payParams.orderNo);
                params.put(ReportConstants.DEDUCTION_AMOUNT, deductionAmount);
                Q1Logger.report(ReportConstants.PREVENT_USE_PAY_BALANCE_SUC, params, getTag());

                // onOrderSuccess caches the ids and opens the payment page before the balance is
                // refreshed below.
                onOrderSuccess(payType, orderEntity, payParams.orderNo);
                // money is parsed as a whole number (fallback 0) and multiplied by 100, so "30"
                // queries with 3000. Through handleBalance this refreshes the cached balance and,
                // when rebates remain, the balance view.
                queryBalance(ParseUtils.stringToInt(payParams.money, 0) * 100);
            }

            @Override
            public void onFailure(int result, String msg) {
                HashMap<String, Object> params = new HashMap<>();
                params.put(ReportConstants.DEDUCTION_AMOUNT, deductionAmount);
                params.put(ReportConstants.MSG, msg);
                Q1Logger.report(ReportConstants.PREVENT_USE_PAY_BALANCE_FAILED, params, getTag());

                // All three order kinds share this failure path, which clears the cached pay type
                // and shows msg as a toast.
                onPayFailed(payType, result, msg);
            }
        }));
    }

    /**
     * 代金券支付
     *
     * @param payType
     * @param payParams
     * @param couponListBean
     */
    private void doCouponOrder(String payType, final PayParams payParams, final CouponListEntity couponListBean) {
        ((PayModel) mModel).createCouponOrder(payType, payParams, couponListBean, new PayOrderCallback(payParams, new PayOrderCallback.PayCallback() {
            // The failure report carries the coupon id and its deduction amount. getDiscountTip
            // treats that amount as hundredths of the balance unit.
            @Override
            public void onFailure(int result, String message) {
                HashMap<String, Object> params = new HashMap<>();
                params.put(ReportConstants.COUPON_ID, couponListBean.getCouponID());
                params.put(ReportConstants.DEDUCTION_AMOUNT, couponListBean.getDeductionAmount());
                params.put(ReportConstants.MSG, message);
                Q1Logger.report(ReportConstants.PREVENT_USE_PAY_COUPONS_FAILED, params, getTag());

                onPayFailed(payType, result, message);
            }

            @Override
            public void onSuccess(OrderEntity orderEntity) {
                HashMap<String, Object> params = new HashMap<>();
                params.put(ReportConstants.COUPON_ID, couponListBean.getCouponID());
                params.put(ReportConstants.DEDUCTION_AMOUNT, couponListBean.getDeductionAmount());
                Q1Logger.report(ReportConstants.PREVENT_USE_PAY_COUPONS_SUC, params, getTag());

                onOrderSuccess(payType, orderEntity, payParams.orderNo);
                // After a coupon is spent, the coupon list is fetched again with payType as the
                // channel, so the cache and the coupon view are refreshed.
                queryCoupons(payType, payParams);
            }
        }));
    }

    /**
     * Shared success path for every order kind. A null entity only logs, so the pay type stays
     * cached and no page opens. Otherwise the SDK order id is stored in both repositories, and the
     * game order number is stored as the purchase order id.
     */
    private void onOrderSuccess(String payType, OrderEntity orderEntity, String orderNo) {
        if (orderEntity == null) {
            Q1LogUtils.e(getTag(), "onOrderSuccess orderEntity is null");
            return;
        }
        // 清除 payType
        CacheFactory.obtainRepository(PayRepository.class).clearPayType(payType);
        // 设置SDK订单号
        CacheFactory.obtainRepository(PayRepository.class).saveOrderId(orderEntity.getOrderid());
        // 设置订单号
        CacheFactory.obtainRepository(PayPurchaseRepository.class).setOrderId(orderNo);
        // 设置SDK订单号
        CacheFactory.obtainRepository(PayPurchaseRepository.class).setSdkOrderId(orderEntity.getOrderid());
        // 获取支付链接
        String url = orderEntity.getUrl();
        // 先释放掉弹框
        UIManager.getInstance().releaseALl();
        // 判断支付方式是否安装
        boolean isPayInstalled = false;
        // payType "2" checks WeChat and "1" checks Alipay. Any other value leaves isPayInstalled
        // false.
        if ("2".equals(payType)) {// 微信是否安装
            isPayInstalled = CacheFactory.obtainUseCase(WeChatOpenCommunityUseCase.class).isAppInstalled();
        } else if ("1".equals(payType)) {// 支付宝是否安装
            isPayInstalled = AppUtils.isAlipayInstalled();
        }
        // When the app is missing, or the type is neither "1" nor "2", the url opens in
        // CodePayActivity on the cached activity. For example, payType "1" with Alipay installed
        // goes to FreeActivity instead.
        if (!isPayInstalled) {
            // 微信或支付宝没有安装
            CodePayActivity.start(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), url, payType, orderNo);
        } else {
            FreeActivity.start(url, null, orderNo);
        }
    }

    /**
     * A plain order with no discount, using the same success and failure paths as the discounted
     * orders.
     */
    private void doOrder(String payType, final PayParams payParams) {
        ((PayModel) mModel).createOrder(payType, payParams, new PayOrderCallback(payParams, new PayOrderCallback.PayCallback() {
            @Override
            public void onSuccess(OrderEntity orderEntity) {
                onOrderSuccess(payType, orderEntity, payParams.orderNo);
            }

            @Override
            public void onFailure(int result, String msg) {
                onPayFailed(payType, result, msg);
            }
        }));
    }

    /**
     * initModel returns this model, and the PayModel casts throughout the class depend on it.
     */
    public PayModel createModel() {
        return new PayModelImpl2();
    }

    @Override
    public void queryCoupons(String channel, PayParams params) {
        ((PayModel) mModel).queryCoupons(channel, params, new InnerCallback<List<CouponListEntity>>() {
            // A null list is ignored and the previous cache is kept. An empty list is still saved
            // and still triggers the view update and the best-discount refresh.
            public void handleCoupons(List<CouponListEntity> coupons, String msg) {
                if (coupons != null) {
                    // 缓存折扣信息数据
                    CacheFactory.obtainRepository(PayRepository.class).saveCoupons(coupons);
                    // 修改LiveData数据
                    LiveDataBus.get().with(PayBusConstants.Event2.updateUseCouponSucView, Boolean.class).setValue(true);
                    // 刷新最佳折扣
                    refreshBestDiscount();
                }
            }

            @Override
            public void onFailure(int result, String msg) {
                // A failure is only logged, so the view and the cached coupons stay as they were.
                Q1LogUtils.e(PayPresenter2.this.getTag(), ResUtils.getString(R.string.q1_get_coupon_fail) + "[" + msg + "]");
            }

            @Override
            public void onSuccess(List<CouponListEntity> data, String msg) {
                handleCoupons(data, msg);
            }
        });
    }

    @Override
    public void queryBalance(int amount) {
        ((PayModel) mModel).queryBalance(amount, new InnerCallback<BalanceResponse>() {
            // The whole response and its data are cached even when no rebate is left. The balance
            // view and the best-discount refresh are triggered only when getRebateDouble is above
            // zero.
            public void handleBalance(BalanceResponse data, String msg) {
                if (data != null) {
                    // 缓存余额数据
                    CacheFactory.obtainRepository(PayRepository.class).saveBalanceResponse(data);
                    CacheFactory.obtainRepository(PayRepository.class).saveBalanceData(data.getData());
                    if (data.getRebateDouble() > 0) {
                        // 修改LiveData数据
                        LiveDataBus.get().with(PayBusConstants.Event2.showBalanceRlView, Boolean.class).setValue(true);
                        // 刷新最佳折扣
                        refreshBestDiscount();
                    }
                }
            }

            @Override
            public void onFailure(int result, String msg) {
                Q1LogUtils.e(PayPresenter2.this.getTag(), "获取余额数据失败，errorCode：" + result + "; msg：" + msg);
            }

            @Override
            public void onSuccess(BalanceResponse data, String msg) {
                handleBalance(data, msg);
            }
        });
    }

    @Override
    public void makeOrder2(final String payType, PayTypes.PayType payType2, final PayParams payParams, Object discount) {
        Q1LogUtils.d(getTag(), " makeOrder() : type = [" + payType + "], couponPayEnum = [" + payType2 + "]");

        // payType2 must not be null, because a switch on a null enum throws NullPointerException.
        switch (payType2) {
            case COUPON_PAY:
                // The wrong discount type is reported to the developer exception listener, and no
                // order is made.
                if (!(discount instanceof CouponListEntity)) {
                    Q1ExceptionManager.getInstance().getExceptionListener().onSdkDevException("优惠券下单，折扣信息必须为CouponListEntity");
                    return;
                }
                doCouponOrder(payType, payParams, (CouponListEntity) discount);
                break;
            case BALANCE_PAY:
                // A balance order needs BalanceData as its discount. Any other type is reported
                // the same way, and no order is made.
                if (!(discount instanceof BalanceResponse.BalanceData)) {
                    Q1ExceptionManager.getInstance().getExceptionListener().onSdkDevException("余额下单，折扣信息必须为BalanceData");
                    return;
                }
                doBalanceOrder2(payType, payParams, (BalanceResponse.BalanceData) discount);
                break;
            // NONE logs an error and then, with no break, falls through to a plain order, as any
            // other mode does.
            case NONE:
                Q1LogUtils.e(getTag(), "支付异常：" + payType2);
            default:
                doOrder(payType, payParams);
                break;
        }
    }

    @Override
    public void getConfigData(Object data) {
        // 是否显示优惠券入口
        boolean couponEnabled = CacheFactory.obtainUseCase(CouponFlagUseCase.class).isCouponEnabled();
        // Posts whether the coupon entry should be visible, as decided by CouponFlagUseCase.
        LiveDataBus.get().with(PayBusConstants.Event2.showUseCoupon, Boolean.class).setValue(couponEnabled);
    }

    @Override
    public void queryAliPayTips(String appid, String orderNo, String payAmount) {
        ((PayModel) mModel).queryAliPayTips(appid, orderNo, payAmount, new DefaultResponseCallback<Response<AliPayTipsEntity>>() {
            // Only the first channel and its first operation are read. Each missing level logs and
            // posts nothing. The tip joins operation_desc and operation_tip, and Java string
            // concatenation writes a null part as "null".
            public void handleAliPayTips(Response<AliPayTipsEntity> data) {
                AliPayTipsEntity result = data.getResult();
                if (result != null) {
                    Q1LogUtils.i(getTag(), "支付宝推荐语请求成功");
                    if (result.getChannel_info_list() != null && result.getChannel_info_list().size() > 0 &&
                            result.getChannel_info_list().get(0) != null) {
                        AliPayTipsEntity.ChannelInfoList channelInfoList = result.getChannel_info_list().get(0);
                        if (channelInfoList.getOperation_list() != null && channelInfoList.getOperation_list().size() > 0
                                && channelInfoList.getOperation_list().get(0) != null) {
                            AliPayTipsEntity.OperationListBean operationListBean = channelInfoList.getOperation_list().get(0);
                            if (operationListBean.getView_data() != null) {
                                String recommendTip = operationListBean.getView_data().getOperation_desc() + operationListBean.getView_data().getOperation_tip();
                                LiveDataBus.get().with(PayBusConstants.Event2.showRecommendPay,String.class).setValue(recommendTip);
                                // The tip is both posted to the view and cached, so it can be read
                                // again later.
                                CacheFactory.obtainRepository(PayRepository.class).saveRecommendTip(recommendTip);
                            } else {
                                Q1LogUtils.i(getTag(), "支付宝推荐语,View_data没有返回优惠数据");
                            }
                        } else {
                            Q1LogUtils.i(getTag(), "支付宝推荐语,Operation_list没有返回优惠数据");
                        }
                    } else {
                        Q1LogUtils.i(getTag(), "支付宝推荐语,Channel_info_list没有返回优惠数据");
                    }
                } else {
                    Q1LogUtils.i(getTag(), "支付宝推荐语请求错误," + data.getMessage());
                }
            }

            @Override
            public void onFailure(int result, Throwable throwable) {
                Q1LogUtils.i(getTag(), "支付宝推荐语请求失败：" + result + "," + throwable.getMessage());
            }

            @Override
            public void onSuccess(Response<AliPayTipsEntity> data) {
                handleAliPayTips(data);
            }
        });
    }

    /**
     * Called with the game order number. An empty number logs and returns before anything is
     * queried.
     */
    public void queryOrderStatus2(final String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            Q1LogUtils.w(Q1Tag.Q1_PAY, "queryOrderStatus() orderNo is null.");
            return;
        }
        // Once an order has been marked (paid, dialog shown, or cancelled), later calls do
        // nothing.
        if (CacheFactory.obtainRepository(PayRepository.class).isDialogShown(orderNo)) {
            Q1LogUtils.w(Q1Tag.Q1_PAY, "queryOrderStatus() 已经查询过订单状态！");
            return;
        }

        ((PayModel) mModel).queryPayStatus(CacheFactory.obtainRepository(GameConfigRepository.class).getAppId(),
                orderNo, new InnerCallback<Integer>() {
                    // queryAgain passes this same callback, so the second answer goes through
                    // handleQueryResult again. The order is already marked by then, so an unpaid
                    // answer ends in a cancel rather than a second dialog.
                    private void queryAgain() {
                        ((PayModel) mModel).queryPayStatus(CacheFactory.obtainRepository(GameConfigRepository.class).getAppId(),
                                orderNo, this);
                    }

                    // Handles both an unpaid status and a failed query. If the order is already
                    // marked, a cancel result is dispatched at once. Otherwise the confirm dialog
                    // is shown.
                    private void handleUnpaidOrder() {
                        Q1LogUtils.i(Q1Tag.Q1_PAY, "游戏订单状态：订单查询失败或待支付状态");
                        if (CacheFactory.obtainRepository(PayRepository.class).isDialogShown(orderNo)) {
                            Q1LogUtils.i(Q1Tag.Q1_PAY, "queryOrderStatus() 已经展示过确认订单弹框~！");
                            PayResultDispatcher.dispatchResult(1001, -101, "支付取消");
                            return;
                        }

                        // The array holds the dialog message, the confirm and cancel labels, a
                        // flag, and the click listener.
                        UIManager.getInstance().show(CommonUIWindow.ConfirmAndCancelDialog,
                                new Object[]{"亲爱的用户，您正在关闭支付页面，请确认支付状态？", "已完成支付", "取消支付", true,
                                new ConfirmAndCancelMvpDialog.OnConfirmAndCancelClickListener() {
                                    @Override
                                    public void onConfirmClick(View view) {
                                        Q1LogUtils.i(Q1Tag.Q1_PAY, "订单确认页面：onConfirmClick()");

                                        // The dialog is released first, and the payment page is
                                        // closed only after the re-query has started.
                                        UIManager.getInstance().release(CommonUIWindow.ConfirmAndCancelDialog);
                                        // Marks the order before re-querying, so an unpaid answer
                                        // to the re-query dispatches a cancel.
                                        CacheFactory.obtainRepository(PayRepository.class).setDialogShown(orderNo);

                                        queryAgain();

                                        // 关闭支付页面
                                        CouponPayActivity.finishPayActivity();
                                    }

                                    @Override
                                    public void onCancelClick(View view) {
                                        Q1LogUtils.i(Q1Tag.Q1_PAY, "订单确认页面：onCancelClick()");

                                        // Marking the order before dispatching means a later
                                        // queryOrderStatus2 call for this order returns early
                                        // instead of reporting again.
                                        CacheFactory.obtainRepository(PayRepository.class).setDialogShown(orderNo);
                                        UIManager.getInstance().release(CommonUIWindow.ConfirmAndCancelDialog);
                                        PayResultDispatcher.dispatchResult(1001, -101, "支付取消");
                                        // 取消支付
                                        CouponPayActivity.finishPayActivity();
                                    }
                                }});
                        // The order is marked right after the dialog is shown, so any further
                        // status check for the same order cannot open it again.
                        CacheFactory.obtainRepository(PayRepository.class).setDialogShown(orderNo);
                    }

                    // result is compared after unboxing, so a null Integer here would throw
                    // NullPointerException. Only the value 1 counts as paid, and every other value
                    // goes to the unpaid path.
                    public void handleQueryResult(Integer result, String msg) {
                        // 1-支付成功
                        if (result == 1) {
                            Q1LogUtils.i(Q1Tag.Q1_PAY, "游戏订单状态：查询订单成功");
                            // 标记已处理，不再多进行查询处理
                            CacheFactory.obtainRepository(PayRepository.class).setDialogShown(orderNo);

                            // The success result is sent as a FreeBo carrying these fixed codes
                            // and message, through the same dispatcher as other payment results.
                            FreeBo freeBo = new FreeBo();
                            freeBo.setLocalCode(0);
                            freeBo.setCode(-100);
                            freeBo.setMessage("支付成功");
                            // 分发支付结果
                            PayResultDispatcher.dispatchFreeBo(freeBo);
                        } else {
                            handleUnpaidOrder();
                        }
                    }

                    @Override
                    public void onFailure(int result, String msg) {
                        // A failed status query is treated the same as an unpaid order.
                        handleUnpaidOrder();
                    }

                    @Override
                    public void onSuccess(Integer data, String msg) {
                        handleQueryResult(data, msg);
                    }
                });
    }

    /**
     * The tag comes from Q1PayObject and is used for logs and reports across this class.
     */
    @Override
    public Q1Tag getTag() {
        return Q1Object.Q1PayObject.getTag();
    }

    @Override
    public IBaseModel initModel() {
        return createModel();
    }

    /**
     * Only COUPON_BEST and BALANCE_BEST post anything, each with the cached selection, which may
     * be null. Any other mode leaves the view unchanged.
     */
    public void refreshBestDiscount() {

        // 获取最佳折扣方式
        PayTypes.BalanceMode couponBestDiscount = CacheFactory.obtainUseCase(PayFlowUseCase.class).bestPayType();
        Q1LogUtils.d(getTag(), " 获取到最优折扣，couponBestDiscount = " + couponBestDiscount);
        CouponListEntity couponData = CacheFactory.obtainRepository(PayRepository.class).getSelectedCoupon();
        BalanceResponse.BalanceData balanceData = CacheFactory.obtainRepository(PayRepository.class).getSelectedBalance();
        if (PayTypes.BalanceMode.COUPON_BEST.equals(couponBestDiscount)) {
            LiveDataBus.get().with(PayBusConstants.Event2.updateBestCouponView, CouponListEntity.class).setValue(couponData);
        } else if (PayTypes.BalanceMode.BALANCE_BEST.equals(couponBestDiscount)) {
            LiveDataBus.get().with(PayBusConstants.Event2.updateBestBalanceView, BalanceResponse.BalanceData.class).setValue(balanceData);
        }
    }

    /**
     * Returns "" unless a coupon and a balance are both selected, their amounts differ, and the
     * best mode is COUPON_BEST or BALANCE_BEST.
     */
    public String getDiscountTip() {

        // 获取最佳折扣方式
        PayTypes.BalanceMode couponBestDiscount = CacheFactory.obtainUseCase(PayFlowUseCase.class).bestPayType();
        CouponListEntity couponData = CacheFactory.obtainRepository(PayRepository.class).getSelectedCoupon();
        BalanceResponse.BalanceData balanceData = CacheFactory.obtainRepository(PayRepository.class).getSelectedBalance();

        String tipMsg = "";

        if (couponData != null && balanceData != null) {
            // Coupon deductions are in hundredths, while rebates are in whole units
            // (doBalanceOrder2 multiplies them by 100). For example, a deduction of 500 becomes
            // 5.0, and against a rebate of 3.2 with COUPON_BEST the difference passed to
            // formatDecimal is 5.0 - 3.2.
            double couponAmount = couponData.getDeductionAmount() / 100.0;
            double balanceAmount = balanceData.getUseRebates();
            if (couponAmount != balanceAmount) {
                if (PayTypes.BalanceMode.COUPON_BEST.equals(couponBestDiscount)) {
                    double discountAmount = couponAmount - balanceAmount;
                    tipMsg = String.format(ResUtils.getString(R.string.q1_tip_discount_coupon), Q1Utils.formatDecimal(discountAmount));
                } else if (PayTypes.BalanceMode.BALANCE_BEST.equals(couponBestDiscount)) {
                    // When the balance is best, the difference is taken the other way, so it is
                    // positive whenever the mode matches the larger amount.
                    double discountAmount = balanceAmount - couponAmount;
                    tipMsg = String.format(ResUtils.getString(R.string.q1_tip_discount_balance), Q1Utils.formatDecimal(discountAmount));
                }
            }
        }
        return tipMsg;
    }

}
