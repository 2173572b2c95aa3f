package com.q1.sdk.pay.presenter;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.http.Router;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.pay.contract.codepay.PayModel;
import com.q1.sdk.pay.entity.FreeBo;
import com.q1.sdk.pay.order.PayResultDispatcher;
import com.q1.sdk.pay.remote.PayModelImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of the web pay page (FreeActivity): the headers its page loads carry, the order look-up
 * once the pay app returns, and handing the result to the game.
 */
public class PayPresenter3 extends BasePresenter<PayModel> {

    /**
     * The result code a paid order reaches the page with; anything else means not paid.
     */
    private static final int RESULT_PAID = 0;
    private static final int RESULT_NOT_PAID = 1002;

    @Override
    public IBaseModel initModel() {
        return new PayModelImpl();
    }

    /**
     * Pay pages check where the page was opened from, so every load names the pay host as its
     * referrer.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", Router.makeUrl(Router.Cmd.FREE));
        return headers;
    }

    /**
     * Looks the order up and hands the callback the page's result code: 0 when the order is paid
     * (status 1), 1002 otherwise. A failed look-up reaches onFailure.
     */
    public void queryOrderStatus(String appId, String orderNo, final InnerCallback<Integer> callback) {
        mModel.queryStatus(appId, orderNo, new InnerCallback<Integer>() {
            @Override
            public void onSuccess(Integer status, String msg) {
                if (callback != null) {
                    callback.onSuccess(status != null && status == 1 ? RESULT_PAID : RESULT_NOT_PAID, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * Hands the result to the game through the page's FreeBo, at most once for that FreeBo.
     */
    public void notifyPayResult(FreeBo freeBo, int localCode, int code, String msg) {
        freeBo.setLocalCode(localCode);
        freeBo.setCode(code);
        freeBo.setMessage(msg);
        PayResultDispatcher.dispatchFreeBo(freeBo);
    }
}
