/*
 * Fetches the payment status of the order in outOrderId through the CodeCreator status query,
 * using the user token. The anonymous DefaultResponseCallback casts the raw value to Integer and
 * passes it to reportRequestInfo with an empty message, then to the listener. On failure the
 * listener gets the error number and the throwable's message. A null listener only skips the
 * forwarding. Each method returns early when PatchProxy reports the call as handled.
 */
package com.q1.sdk.pay.remote;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.pay.contract.PayResultContract;
import com.q1.sdk.pay.request.CodeCreator;

public class PayResultRepositoryImpl implements PayResultContract.PayResultRepository {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void queryResult(String userToken, String outOrderId, final InnerCallback<Integer> listener) {
        if (PatchProxy.proxy(new Object[]{userToken, outOrderId, listener}, this, patchRedirect, false, 116, new Class[]{String.class, String.class, InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        CodeCreator.getInstance().queryPayStatus(userToken, outOrderId, new DefaultResponseCallback() {
            public static ChangeQuickRedirect patchRedirect;

            public void handleResult(Integer result) {
                if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 117, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 结果上报
                reportRequestInfo(result, "");
                // The report comes first and does not depend on a listener being present.
                if (listener != null) {
                    listener.onSuccess(result, "");
                }
            }

            @Override
            public void onFailure(int errorNo, Throwable t) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorNo), t}, this, patchRedirect, false, 118, new Class[]{Integer.TYPE, Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    // Only the throwable's message reaches the listener, not the throwable itself.
                    listener.onFailure(errorNo, t.getMessage());
                }
            }

            @Override
            public void onSuccess(Object result) {
                if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 119, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // This assumes an Integer result; another type throws ClassCastException before
                // any report.
                handleResult((Integer) result);
            }
        });
    }
}
