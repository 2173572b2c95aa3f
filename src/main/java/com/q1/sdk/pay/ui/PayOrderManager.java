/*
 * Creates an order on the SDK platform, then settles it through a sandbox notification instead of
 * a payment screen. startPay resets the retry counter, builds a PayOrderCallback around the
 * params, and sends the order with pay type "1" through requestOrder. On success, onOrderSuccess
 * stores the order ids and releases all UI. It then either posts the query part of a sandbox URL
 * to notifySandbox or reports that the account cannot make a virtual top-up. The callback, the
 * retry counter and the dialog are all static, so a new startPay replaces the previous callback.
 */
package com.q1.sdk.pay.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.common.util.ToastUtils;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.PayPurchaseRepository;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.pay.R;
import com.q1.sdk.pay.request.CodeCreator;
import com.q1.sdk.pay.order.PayOrderCallback;
import com.q1.sdk.pay.order.PayResultDispatcher;
import com.q1.sdk.pay.entity.OrderEntity;
import com.q1.sdk.pay.entity.SandboxNotifyResult;
import com.q1.sdk.pay.repository.PayRepository;

public class PayOrderManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Failure handling is posted to the main looper, so the dialog work inside it runs on the UI
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The failure handler waits retryCount times this value, e.g. 0 × 1000 = 0 ms while the
     * counter is at 0.
     */
    private static final long RETRY_DELAY_MS = 1 * 1000;
    /**
     * Kept so a retry can pass the same callback back to requestOrder.
     */
    private static PayOrderCallback payTask;
    /**
     * This is created when first shown, bound to whichever activity ContextRepository holds at
     * that moment, and cleared when dismissed.
     */
    private static LoadingDialog2 progressHelper;

    private static final int RETRY_INIT = 0;
    /**
     * Shared by all calls; startPay puts it back to RETRY_INIT before each new order.
     */
    private static int retryCount = RETRY_INIT;


    public static void startPay(PayParams param) {
        if (PatchProxy.proxy(new Object[]{param}, null, changeQuickRedirect, true, 217, new Class[]{PayParams.class}, Void.TYPE).isSupported) {
            return;
        }
        retryCount = RETRY_INIT;
        // 支付订单
        payTask = new PayOrderCallback(param, new PayOrderCallback.PayCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(OrderEntity orderEntity) {
                if (PatchProxy.proxy(new Object[]{orderEntity}, this, changeQuickRedirect, false, 224, new Class[]{OrderEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Pay type "1" matches the one sent in requestOrder; the merchant order number
                // comes from the original params.
                onOrderSuccess("1", orderEntity, param.orderNo);
            }

            @Override
            public void onFailure(int code, String error) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 225, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // With the counter at its initial 0, the runnable is posted without delay.
                mainHandler.postDelayed(new Runnable() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    // The counter starts at 0 and grows only inside the first branch, so the test
                    // fails and the else branch runs, dismissing and clearing any open dialog.
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 226, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // 上限为0，不会重试
                        if (retryCount < 0) {
                            if (progressHelper == null) {
                                progressHelper = new LoadingDialog2(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), "");
                            }
                            progressHelper.show("正在重试");
                            retryCount++;
                            requestOrder(param, payTask);
                            Q1LogUtils.d(getLogTag(), "重试提交SDK平台订单, " + "重试次数 = " + retryCount + ", 失败原因是 ：" + error);
                        } else {
                            if (progressHelper != null) {
                                progressHelper.dismiss();
                                progressHelper = null;
                            }
                        }
                    }
                }, retryCount * RETRY_DELAY_MS);
            }
        });

        requestOrder(param, payTask);


    }

    /**
     * Sends the params to CodeCreator.createOrder with the fixed pay type "1"; the callback
     * parameter shadows the static field of the same name.
     */
    private static void requestOrder(PayParams param, DefaultResponseCallback<OrderEntity> payTask) {
        if (PatchProxy.proxy(new Object[]{param, payTask}, null, changeQuickRedirect, true, 220, new Class[]{PayParams.class, DefaultResponseCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        CodeCreator.getInstance().createOrder("1", param.serverId, param.roleId
                , param.userId, param.money, param.orderItem, param.orderNo, param.orderSign
                , param.developerPayload, param.notifyurl, payTask);
    }

    private static void onOrderSuccess(String payType, OrderEntity orderEntity, String orderNo) {
        if (PatchProxy.proxy(new Object[]{payType, orderEntity, orderNo}, null, changeQuickRedirect, true, 219, new Class[]{String.class, OrderEntity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Q1LogUtils.i(getLogTag(), "版署版本的支付策略");
        // A null entity stops here after logging; no ids are stored and no result is dispatched.
        if (orderEntity == null) {
            Q1LogUtils.e(getLogTag(), "onOrderSuccess orderEntity is null");
            return;
        }
        // The SDK order id goes to both repositories, next to the pay type and the caller's order
        // number.
        CacheFactory.obtainRepository(PayRepository.class).setPayType(payType);
        CacheFactory.obtainRepository(PayRepository.class).setOrderId(orderEntity.getOrderid());

        CacheFactory.obtainRepository(PayPurchaseRepository.class).setOrderId(orderNo);
        CacheFactory.obtainRepository(PayPurchaseRepository.class).setSdkOrderId(orderEntity.getOrderid());

        String url = orderEntity.getUrl();

        // All SDK UI is released before the sandbox notification, so no payment screen stays open.
        UIManager.getInstance().releaseALl();

        //沙盒订单直接走沙盒支付通知
        if (!TextUtils.isEmpty(url) && url.contains("sandbox")) {
            String notifyStr;
            String[] split = url.split("\\?");
            if (split != null && split.length > 0) {
                if (split.length == 2) {
                    notifyStr = split[1];
                    CodeCreator.getInstance().notifySandbox(notifyStr, new DefaultResponseCallback() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void handleSandboxResult(SandboxNotifyResult result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 227, new Class[]{SandboxNotifyResult.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Q1LogUtils.i(getTag(), "沙盒支付通知成功, " + "result = " + GsonUtils.toJson(result));
                            int code = result.getCode();
                            // Sandbox code 1 maps to result 0 with the success string; any other
                            // code dispatches 1002 with that code and the error string.
                            if (code == 1) {
                                PayResultDispatcher.dispatchResult(0, code, ResUtils.getString(R.string.q1_pay_success));
                            } else {
                                PayResultDispatcher.dispatchResult(1002, code, ResUtils.getString(R.string.q1_pay_error));
                            }
                        }

                        @Override
                        public void onSuccess(Object data) {
                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 229, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The data is cast to SandboxNotifyResult before it is handled.
                            this.handleSandboxResult((SandboxNotifyResult) data);
                        }

                        @Override
                        public void onFailure(int errorCode, Throwable throwable) {
                            if (PatchProxy.proxy(new Object[]{new Integer(errorCode), throwable}, this, changeQuickRedirect, false, 228, new Class[]{Integer.TYPE, Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A failed notification request dispatches 1002 with the request's
                            // error code.
                            PayResultDispatcher.dispatchResult(1002, errorCode, ResUtils.getString(R.string.q1_pay_error));

                        }

                    });
                }

            }
            Q1LogUtils.i(getLogTag(), "直接走SandBox支付通知,不用拉起支付界面（版署需要,临时可删除）");
        } else {
            // An empty URL or one without "sandbox" is rejected with result 1002 and code -100,
            // plus a toast saying that a non-test account cannot make a virtual top-up.
            PayResultDispatcher.dispatchResult(1002, -100, "非测试账号无法进行虚拟充值");
            ToastUtils.makeText("非测试账号无法进行虚拟充值");
        }

    }

    /**
     * Same tag source as FreeActivity's getLogTag.
     */
    private static Q1Tag getLogTag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 218, new Class[0], Q1Tag.class);
        return proxy.isSupported ? (Q1Tag) proxy.result : Q1Object.Q1PayObject.getTag();
    }
}
