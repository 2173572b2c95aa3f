/*
 * Delivers the final payment result. dispatchResult closes the coupon pay screen on success,
 * tracks the outcome unless running as a channel SDK, and posts a PaymentResult to CallbackManager
 * on the MAIN thread pool. dispatchFreeBo is the entry point for a FreeBo and lets a given FreeBo
 * through only once. reportFreeResult maps the local code to payEnd, payCancel or payError using
 * the PayParams cached in PayRepository. reportPayEvent then sends that event with the order
 * fields to three report targets.
 */
package com.q1.sdk.pay.order;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.pay.entity.FreeBo;
import com.q1.sdk.pay.repository.PayRepository;
import com.q1.sdk.pay.ui.CouponPayActivity;
import com.q1.sdk.plugin.callback.CallbackManager;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.plugin.utils.PluginTools;
import com.q1.sdk.pay.webutil.PayParamsMapper;

import java.util.Map;

public class PayResultDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dispatchResult(int localCode, int serverCode, String msg) {
        if (PatchProxy.proxy(new Object[]{localCode, serverCode, msg}, null, changeQuickRedirect, true, 49, new Class[]{int.class, int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Q1LogUtils.i(Q1Tag.Q1_PAY, "dispatchFreeResult(): localCode = [" + localCode + "], serverCode = [" + serverCode + "], message = [" + msg + "]");
        // Local code 0 means the payment succeeded, and only then is CouponPayActivity finished.
        if (localCode == 0) {
            CouponPayActivity.finishPayActivity();
        }
        // Channel SDK builds skip the tracking but still deliver the callback below.
        if (!PluginTools.isChannelSDK()) {
            reportFreeResult(localCode, serverCode, msg);
        }
        // The result is final so the runnable can capture it. The payment callback runs later on
        // the MAIN pool, not on the calling thread.
        final PaymentResult result = new PaymentResult();
        result.setMessage(msg);
        result.setResult(localCode);
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN).run(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                CallbackManager.getInstance().onPaymentCallback(result);
            }
        });

    }

    public static void dispatchFreeBo(FreeBo bo) {
        if (PatchProxy.proxy(new Object[]{bo}, null, changeQuickRedirect, true, 48, new Class[]{FreeBo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before dispatching, so passing the same FreeBo twice reaches
        // dispatchResult only once. bo must be non-null.
        if (bo.isHasDispatch()) {
            return;
        }
        bo.setHasDispatch(true);
        dispatchResult(bo.getLocalCode(), bo.getCode(), bo.getMessage());
    }

    /**
     * params is read for its order fields, so it must be non-null. errorCode is sent both as a
     * number in ext and as a string in params.
     */
    public static void reportPayEvent(String actionTag, int errorCode, String msg, PayParams params) {
        if (PatchProxy.proxy(new Object[]{actionTag, errorCode, msg, params}, null, changeQuickRedirect, true, 51, new Class[]{String.class, int.class, String.class, PayParams.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> payMap = PayParamsMapper.toMap(params);
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_PAY).action(actionTag)
                .ext(payMap)
                .ext("code", errorCode)
                .ext("msg", msg)
                .params(ActionConstants.USER, UserData.getInstance().getUserIdOrEmpty())
                .params("message", msg)
                .params("error_code", String.valueOf(errorCode))
                .params("sdkOrderId", CacheFactory.obtainRepository(PayRepository.class).getSdkOrderId())
                .params("platform", CacheFactory.obtainRepository(PayRepository.class).getPlatform())
                .params(ReportConstants.ORDER_NO, params.orderNo)
                .params(ReportConstants.ORDER_ITEM, params.orderItem)
                .params(ReportConstants.ORDER_SIGN, params.orderSign)
                .params(ReportConstants.ORDER_NUM, params.money)
                .target(ReportTarget.BC_USER, ReportTarget.THINKING_SDK, ReportTarget.THINKING_GAME)
                .track();
    }

    private static void reportFreeResult(int localCode, int serverCode, String msg) {
        if (PatchProxy.proxy(new Object[]{localCode, serverCode, msg}, null, changeQuickRedirect, true, 50, new Class[]{int.class, int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the PayParams cached in PayRepository, not ones passed in. When none is cached,
        // nothing is tracked, but dispatchResult still delivers the callback.
        PayParams params = CacheFactory.obtainRepository(PayRepository.class).getPayParams();

        if (params == null) {
            Q1LogUtils.e(Q1Tag.Q1_PAY, "dispatchFreeResult():reportPayEvent payParams is null");
            return;
        }
        String actionTag;
        // Example: local code 1002 from PayOrderCallback matches neither 0 nor 1001, so it is
        // tracked as payError, while 1001 gives payCancel.
        if (localCode == 0) {
            // On success, the platform is read from the repository and saved back through
            // savePlatform.
            CacheFactory.obtainRepository(PayRepository.class).savePlatform(CacheFactory.obtainRepository(PayRepository.class).getPlatform());
            actionTag = "payEnd";
        } else if (localCode == 1001) {
            actionTag = "payCancel";
        } else {
            actionTag = "payError";
        }
        reportPayEvent(actionTag, serverCode, msg, params);

    }


    public static final int CODE_ERROR_NOT_READY = -100;
    public static final int CODE_ERROR_ABORTED = -101;
}
