/*
 * Checks payment inputs and forwards them to the CodeCreator singleton. It queries coupons,
 * balance, pay status and AliPay tips, and creates plain, coupon and balance orders. Query methods
 * wrap the callback so each outcome is first reported through Q1Logger under the pay tag, with
 * code 0 on success or the error number on failure, and then passed to the listener if there is
 * one. Order methods hand the caller's callback straight to CodeCreator. Before that, a missing
 * parameter becomes a ToastCode that reportParamError shows as a tip and reportPayError sends as a
 * payError event. When a guard fails, the method returns without invoking any callback.
 */
package com.q1.sdk.pay.remote;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.Response;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.pay.constant.type.PayTypes;
import com.q1.sdk.pay.contract.PayContract;
import com.q1.sdk.pay.entity.AliPayTipsEntity;
import com.q1.sdk.pay.entity.BalanceResponse;
import com.q1.sdk.pay.entity.CouponListEntity;
import com.q1.sdk.pay.entity.OrderEntity;
import com.q1.sdk.pay.request.CodeCreator;
import com.q1.sdk.pay.order.PayResultDispatcher;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.List;

/**
 * 支付相关的数据仓库，主要实现了与网络相关的逻辑，
 * 与网络相关的内容的都是从这里调用{@link com.q1.sdk.pay.request.CodeCreator}。
 */
public class PayModelImpl2 implements PayContract.PayModel {
    /**
     * Consulted by PatchProxy at the top of every method; a call it reports as handled returns
     * that result and skips the body.
     */
    public static ChangeQuickRedirect patchRedirect;

    private Q1Tag getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 97, new Class[0], Q1Tag.class);
        if (result.isSupported) {
            return (Q1Tag) result.result;
        } else {
            // Every log line and Q1Logger report from this class uses this tag.
            return Q1Object.Q1PayObject.getTag();
        }
    }

    @Override
    public void queryCoupons(String userToken, PayParams params, final InnerCallback<List<CouponListEntity>> listener) {
        if (PatchProxy.proxy(new Object[]{userToken, params, listener}, this, patchRedirect, false, 96, new Class[]{String.class, PayParams.class, InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null params is only logged here; unlike the order methods, no ToastCode is shown or
        // reported and the listener is not called.
        if (params == null) {
            Q1LogUtils.e(getTag(), "getMCouponList, params is null.");
            return;
        }
        // When the network check fails, the listener is never called, so a caller waiting on it
        // gets no outcome.
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.PAY, ToastCode.CodeFrom.BC)) {
            return;
        }
        long userId = Q1Utils.stringTransitionLong(params.userId);
        long roleId = Q1Utils.stringTransitionLong(params.roleId);
        // money is parsed with a fallback of 0 and then scaled by 100; for example "6" becomes
        // 600, while a value that falls back to 0 stays 0.
        int money = ParseUtils.stringToInt(params.money, 0) * 100;
        CodeCreator.getInstance().queryCoupons(userId, roleId, money, userToken, new InnerCallback() {
            public static ChangeQuickRedirect patchRedirect;

            public void handleResult(List<CouponListEntity> result, String msg) {
                if (PatchProxy.proxy(new Object[]{result, msg}, this, patchRedirect, false, 107, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The success report carries code 0 with the server message; the failure branch
                // below reports the server error number instead.
                Q1Logger.report(ReportConstants.REQUEST_QUERY_COUPONS_SUC, ReportUtils.getPropertiesMap(msg, 0), PayModelImpl2.this.getTag());
                if (listener != null) {
                    listener.onSuccess(result, msg);
                }
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorNo), msg}, this, patchRedirect, false, 108, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Q1Logger.report(ReportConstants.REQUEST_QUERY_COUPONS_FAILED, ReportUtils.getPropertiesMap(msg, errorNo), PayModelImpl2.this.getTag());
                if (listener != null) {
                    // The failure is reported before the listener hears of it, so the report
                    // happens even with a null listener.
                    listener.onFailure(errorNo, msg);
                }
            }

            @Override
            public void onSuccess(Object result, String msg) {
                if (PatchProxy.proxy(new Object[]{result, msg}, this, patchRedirect, false, 109, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The raw result is cast unchecked; the list's element type is not verified here.
                handleResult((List<CouponListEntity>) result, msg);
            }
        });
    }

    @Override
    public void queryBalance(int balanceType, final InnerCallback<BalanceResponse> listener) {
        if (PatchProxy.proxy(new Object[]{new Integer(balanceType), listener}, this, patchRedirect, false, 98, new Class[]{Integer.TYPE, InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.PAY, ToastCode.CodeFrom.BC)) {
            return;
        }
        // The balance is requested for the logged-in user from UserData, not for an id carried in
        // PayParams.
        String userId = UserData.getInstance().getUserId();
        CodeCreator.getInstance().queryBalance(userId, balanceType, new InnerCallback() {
            public static ChangeQuickRedirect patchRedirect;

            public void handleResult(BalanceResponse result, String msg) {
                if (PatchProxy.proxy(new Object[]{result, msg}, this, patchRedirect, false, 110, new Class[]{BalanceResponse.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Q1Logger.report(ReportConstants.REQUEST_QUERY_BALANCE_SUC, ReportUtils.getPropertiesMap(msg, 0), PayModelImpl2.this.getTag());
                if (listener != null) {
                    listener.onSuccess(result, msg);
                }
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorNo), msg}, this, patchRedirect, false, 111, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Q1Logger.report(ReportConstants.REQUEST_QUERY_BALANCE_FAILED, ReportUtils.getPropertiesMap(msg, errorNo), PayModelImpl2.this.getTag());
                if (listener != null) {
                    listener.onFailure(errorNo, msg);
                }
            }

            @Override
            public void onSuccess(Object result, String msg) {
                if (PatchProxy.proxy(new Object[]{result, msg}, this, patchRedirect, false, 112, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A result of any other type throws ClassCastException before anything is
                // reported.
                handleResult((BalanceResponse) result, msg);
            }
        });
    }

    @Override
    public void createOrder(String userToken, PayParams params, DefaultResponseCallback<OrderEntity> createOrderCallback) {
        if (PatchProxy.proxy(new Object[]{userToken, params, createOrderCallback}, this, patchRedirect, false, 101, new Class[]{String.class, PayParams.class, DefaultResponseCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (params == null) {
            // params is null at this point, so the payError event is sent with null params.
            reportParamError(ToastCode.CodeDetailPay.BC_PARAM_01, params);
            Q1LogUtils.e(getTag(), " order(), params is null.");
            return;
        }
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.PAY, ToastCode.CodeFrom.BC)) {
            // On a lost network the event carries the network ToastCode, and no tip is shown from
            // this method.
            reportPayError(params, ToastCode.getNetworkCode(ToastCode.CodeModule.PAY, ToastCode.CodeFrom.BC));
            return;
        }
        // Fields are passed by position, so their order must match CodeCreator.createOrder; the
        // callback is handed over unchanged, leaving response handling to the caller.
        CodeCreator.getInstance().createOrder(userToken, params.serverId, params.roleId, params.userId, params.money, params.orderItem, params.orderNo, params.orderSign, params.developerPayload, params.notifyurl, createOrderCallback);
    }

    @Override
    public void createCouponOrder(String userToken, PayParams params, CouponListEntity useCoupon, DefaultResponseCallback<OrderEntity> createOrderCallback) {
        if (PatchProxy.proxy(new Object[]{userToken, params, useCoupon, createOrderCallback}, this, patchRedirect, false, 99, new Class[]{String.class, PayParams.class, CouponListEntity.class, DefaultResponseCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (params == null) {
            // Each missing input maps to its own detail code: BC_PARAM_04 for params, BC_PARAM_05
            // for the coupon.
            reportParamError(ToastCode.CodeDetailPay.BC_PARAM_04, params);
            Q1LogUtils.e(getTag(), " doCouponOrder(), params is null.");
            return;
        }
        if (useCoupon == null) {
            reportParamError(ToastCode.CodeDetailPay.BC_PARAM_05, params);
            Q1LogUtils.e(getTag(), " doCouponOrder(), useCoupon is null.");
            return;
        }
        // Unlike createOrder, a failed network check here returns without a payError report.
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.PAY, ToastCode.CodeFrom.BC)) {
            return;
        }
        // The coupon id and its deduction amount, turned into a string, fill the discount slots,
        // with COUPON_PAY marking the order type.
        CodeCreator.getInstance().createDiscountOrder(userToken, params.serverId, params.roleId, params.userId, params.money, params.orderItem, params.orderNo, params.orderSign, params.developerPayload, params.notifyurl, useCoupon.getCouponID(), String.valueOf(useCoupon.getDeductionAmount()), PayTypes.PayType.COUPON_PAY, createOrderCallback);
    }

    @Override
    public void createBalanceOrder(String userToken, PayParams params, String useRebate, DefaultResponseCallback<OrderEntity> createOrderCallback) {
        if (PatchProxy.proxy(new Object[]{userToken, params, useRebate, createOrderCallback}, this, patchRedirect, false, 100, new Class[]{String.class, PayParams.class, String.class, DefaultResponseCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (params == null) {
            reportParamError(ToastCode.CodeDetailPay.BC_PARAM_02, params);
            Q1LogUtils.e(getTag(), " doBalanceOrder(), params is null.");
            return;
        }
        // TextUtils.isEmpty rejects both a null and an empty rebate string.
        if (TextUtils.isEmpty(useRebate)) {
            reportParamError(ToastCode.CodeDetailPay.BC_PARAM_03, params);
            Q1LogUtils.e(getTag(), " doBalanceOrder(), rebate is empty.");
            return;
        }
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.PAY, ToastCode.CodeFrom.BC)) {
            return;
        }
        // -1L fills the coupon id slot because a balance order carries no coupon; the rebate
        // string is sent as given, with BALANCE_PAY as the type.
        CodeCreator.getInstance().createDiscountOrder(userToken, params.serverId, params.roleId, params.userId, params.money, params.orderItem, params.orderNo, params.orderSign, params.developerPayload, params.notifyurl, -1L, useRebate, PayTypes.PayType.BALANCE_PAY, createOrderCallback);
    }

    @Override
    public void queryPayStatus(String userToken, String orderNo, final InnerCallback<Integer> listener) {
        if (PatchProxy.proxy(new Object[]{userToken, orderNo, listener}, this, patchRedirect, false, 103, new Class[]{String.class, String.class, InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The user token and order number are the two leading arguments of the status query; no
        // network check is made first.
        CodeCreator.getInstance().queryPayStatus(userToken, orderNo, new DefaultResponseCallback() {
            public static ChangeQuickRedirect patchRedirect;

            public void handleResult(Integer result) {
                if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 113, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 结果上报
                reportRequestInfo(result, "");
                // The status has already gone to reportRequestInfo with an empty message; the
                // listener may be null.
                if (listener != null) {
                    listener.onSuccess(result, "");
                }
            }

            @Override
            public void onFailure(int errorNo, Throwable t) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorNo), t}, this, patchRedirect, false, 114, new Class[]{Integer.TYPE, Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    // Only the throwable's message reaches the listener.
                    listener.onFailure(errorNo, t.getMessage());
                }
            }

            @Override
            public void onSuccess(Object result) {
                if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 115, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                handleResult((Integer) result);
            }
        });
    }

    @Override
    public void queryAliPayTips(String outOrderId, String amount, String payId, final DefaultResponseCallback<Response<AliPayTipsEntity>> callback) {
        if (PatchProxy.proxy(new Object[]{outOrderId, amount, payId, callback}, this, patchRedirect, false, 102, new Class[]{String.class, String.class, String.class, DefaultResponseCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Pure pass-through: there is no network check, and the caller's callback receives the raw
        // Response.
        CodeCreator.getInstance().queryAliPayTips(outOrderId, amount, payId, callback);
    }

    /**
     * Builds the pay ToastCode for source BC, shows it as a tip on the Activity held by
     * ContextRepository, then reports the same code as a payError event.
     */
    private void reportParamError(ToastCode.CodeDetailPay pay, PayParams payParams) {
        if (PatchProxy.proxy(new Object[]{pay, payParams}, this, patchRedirect, false, 104, new Class[]{ToastCode.CodeDetailPay.class, PayParams.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastCode code = ToastCode.getPayCode(ToastCode.CodeFrom.BC, pay);
        Q1ToastUtils.showTipsAndReport(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), code);
        reportPayError(payParams, code);
    }

    private void reportPayError(PayParams params, ToastCode code) {
        if (PatchProxy.proxy(new Object[]{params, code}, this, patchRedirect, false, 105, new Class[]{PayParams.class, ToastCode.class}, Void.TYPE).isSupported) {
            return;
        }
        // errorCode is a string parsed to int with a fallback of 0; errorMsg and the params, which
        // may be null, travel with the event.
        PayResultDispatcher.reportPayEvent("payError", ParseUtils.stringToInt(code.errorCode, 0), code.errorMsg, params);
    }
}
