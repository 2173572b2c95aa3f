/*
 * Handles the response of a pay-order request. It shows a loading dialog while the request runs,
 * then turns the response into a success or failure for the caller's PayCallback, tracking events
 * and dispatching failures to PayResultDispatcher. onSuccess hands the raw response to
 * handleOrderEntity, which treats code 1 as success and anything else as failure. onFailure covers
 * requests that failed without an order entity. Both failure paths dispatch a FreeBo with local
 * code 1002, which PayResultDispatcher tracks as payError and passes on to the payment callback.
 */
package com.q1.sdk.pay.order;

import android.util.Log;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.pay.entity.FreeBo;
import com.q1.sdk.pay.entity.OrderEntity;
import com.q1.sdk.pay.repository.PayRepository;
import com.q1.sdk.pay.ui.LoadingDialog2;
import com.q1.sdk.pay.webutil.PayParamsMapper;

import java.util.Map;

public class PayOrderCallback extends DefaultResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PayParams payParams;
    /**
     * Created in the constructor from the activity held by ContextRepository. onStart shows it and
     * onFinish dismisses it.
     */
    private LoadingDialog2 loadingDialog;

    public interface PayCallback {

        void onSuccess(OrderEntity entity);

        void onFailure(int code, String msg);
    }

    /**
     * May be null, and every call on it below is guarded.
     */
    private final PayCallback callback;

    public PayOrderCallback(PayParams payParams, PayCallback callback) {
        this.payParams = payParams;
        this.callback = callback;
        // The field is always null at this point, so each new callback builds its own dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), "");
        }

    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingDialog != null)
            loadingDialog.show();
        // Tracks the start of the order request to the BC_USER and THINKING_SDK targets.
        Q1Logger.builder(ReportFrom.FROM_SDK, getTag()).action("payOrderStart")
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    @Override
    public void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public void handleOrderEntity(OrderEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 43, new Class[]{OrderEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parent's success handling runs before the code check, so it also sees error
        // responses.
        super.onSuccess(entity);
        Q1LogUtils.i(Q1Tag.Q1_PAY, "xxxxxxxxxxxxonSuccess: " + entity.toString());
        // entity must be non-null, since its code and message are read here.
        reportRequestInfo(entity.getCode(), entity.getMessage());

        // Only code 1 counts as success. It is passed to reportPayEvent as code 0, so the event is
        // tagged payOrderOk.
        if (entity.getCode() == 1) {
            if (callback != null)
                callback.onSuccess(entity);
            reportPayEvent(0, entity.getMessage());
        } else {
            if (callback != null)
                callback.onFailure(entity.getCode(), entity.getMessage());
            // Example: a failed order with code 5 gives the caller onFailure(5, message) and
            // dispatches local code 1002 with server code 5.
            dispatchFree(1002, entity.getCode(), entity.getMessage());

        }
    }

    @Override
    public void onSuccess(Object orderEntity) {
        if (PatchProxy.proxy(new Object[]{orderEntity}, this, changeQuickRedirect, false, 47, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the response is not an OrderEntity.
        handleOrderEntity((OrderEntity) orderEntity);
    }

    @Override
    public void onFailure(int code, Throwable t) {
        if (PatchProxy.proxy(new Object[]{code, t}, this, changeQuickRedirect, false, 44, new Class[]{int.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFailure(code, t);
        // t is dereferenced here, so it must be non-null.
        String msg = t.getMessage();
        Q1LogUtils.i(Q1Tag.Q1_PAY, "pay onFailure: " + msg);
        // The tag depends only on code, so any non-zero code gives payOrderError.
        reportPayEvent(code, msg);
        dispatchFree(1002, code, t.getMessage());
        if (callback != null)
            callback.onFailure(code, msg);

    }

    private void dispatchFree(int localCode, int serverCode, String msg) {
        if (PatchProxy.proxy(new Object[]{localCode, serverCode, msg}, this, changeQuickRedirect, false, 45, new Class[]{int.class, int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        PayResultDispatcher.dispatchFreeBo(new FreeBo(localCode, serverCode, msg));
    }

    /**
     * Tracks an order outcome with the order fields from payParams, plus the SDK order id and
     * platform read from PayRepository. It returns without tracking when payParams is null.
     */
    private void reportPayEvent(int serverCode, String msg) {
        if (PatchProxy.proxy(new Object[]{serverCode, msg}, this, changeQuickRedirect, false, 46, new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        PayParams params = payParams;
        if (params == null) {
            Q1LogUtils.w(Q1Tag.Q1_PAY, "Order():reportPayEvent payParams is null");
            return;
        }

        String actionTag = (serverCode == 0) ? "payOrderOk" : "payOrderError";

        Map<String, Object> payMap = PayParamsMapper.toMap(params);
        Log.w("Q1SDK_SDKLDQ", "sdkorderid = " + CacheFactory.obtainRepository(PayRepository.class).getSdkOrderId());
        Log.w("Q1SDK_SDKLDQ", "platform = " + CacheFactory.obtainRepository(PayRepository.class).getPlatform());

        Q1Logger.builder(ReportFrom.FROM_SDK, getTag()).action(actionTag)
                .ext(payMap)
                .ext("code", serverCode)
                .ext("msg", msg)
                .params("sdkOrderId", CacheFactory.obtainRepository(PayRepository.class).getSdkOrderId())
                .params("platform", CacheFactory.obtainRepository(PayRepository.class).getPlatform())
                .params(ReportConstants.ORDER_NO, payParams.orderNo)
                .params(ReportConstants.ORDER_ITEM, payParams.orderItem)
                .params(ReportConstants.ORDER_SIGN, payParams.orderSign)
                .params(ReportConstants.ORDER_NUM, payParams.money)
                .target(ReportTarget.BC_USER, ReportTarget.THINKING_SDK, ReportTarget.THINKING_GAME)
                .track();
    }

    public interface OrderStateCallback {
        void onBegin();

        void onMessage(String message);

        void onEnd();
    }
}
