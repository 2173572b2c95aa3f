/*
 * Backs the code-pay screen: it turns a payment URL into a code URL and queries order status
 * through the model. Results go either to PayResultDispatcher as a FreeBo or to the countdown
 * channel on LiveDataBus. The model comes from initModel as a PayModelImpl and is reached through
 * mModel, so pay and startCountdown depend on initModel having run first. Both queries send the
 * app id read from GameConfigRepository.
 */
package com.q1.sdk.pay.presenter;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.pay.request.CodeCreator;
import com.q1.sdk.pay.constant.PayBusConstants;
import com.q1.sdk.pay.contract.codepay.PayContract;
import com.q1.sdk.pay.contract.codepay.PayModel;
import com.q1.sdk.pay.entity.FreeBo;
import com.q1.sdk.pay.remote.PayModelImpl;
import com.q1.sdk.pay.order.PayResultDispatcher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PayPresenter extends BasePresenter<PayModel> implements PayContract {

    @Override
    public void getConfigData(Object data) {
    }

    @Override
    public IBaseModel initModel() {
        return createModel();
    }

    /**
     * Wraps code, status and message in a FreeBo and hands it to PayResultDispatcher, which
     * delivers it to whoever listens for pay results.
     */
    private void notifyPayResult(int code, int status, String msg) {
        PayResultDispatcher.dispatchFreeBo(new FreeBo(code, status, msg));
    }

    /**
     * 创建Model
     */
    public PayModel createModel() {
        return new PayModelImpl();
    }

    @Override
    public String createCode(String url) {
        try {
            // If encoding throws, the exception is reported to the SDK exception listener and the
            // unencoded URL goes on to CodeCreator unchanged.
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.BaseModule.PAY, "CodePayActivityP: " + e.toString());
        }
        // init runs before every create call, so each code URL comes from a freshly initialised
        // creator.
        CodeCreator.init();
        String codeUrl = CodeCreator.create(url);
        Q1LogUtils.d(Q1Tag.Q1_PAY, "getCreateCode url:" + codeUrl);
        return codeUrl;
    }

    @Override
    public void pay(String orderNo) {
        String appId = CacheFactory.obtainRepository(GameConfigRepository.class).getAppId();
        mModel.queryStatus(appId, orderNo, new InnerCallback() {
            @Override
            public void onSuccess(Object data, String msg) {
                // The success payload is cast to Integer as the order status; any other payload
                // type throws ClassCastException here.
                onPayResult((Integer) data, msg);
            }

            public void onPayResult(Integer status, String msg) {
                // Only status 1 counts as success and is sent with code 0; any other value, such
                // as 0 or 2, is sent as code 1002 with the raw status attached.
                if (status == 1) {
                    notifyPayResult(0, status, "支付成功");
                } else {
                    notifyPayResult(1002, status, "支付失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    public void startCountdown(String orderNo) {
        String appId = CacheFactory.obtainRepository(GameConfigRepository.class).getAppId();
        // Sends the same status query as pay, but the Integer returned is read as a countdown
        // duration instead of a status.
        mModel.queryStatus(appId, orderNo, new InnerCallback() {
            @Override
            public void onSuccess(Object data, String msg) {
                onCountdown((Integer) data, msg);
            }

            public void onCountdown(Integer duration, String msg) {
                // LiveData.setValue must be called on the main thread, so this relies on the model
                // delivering onSuccess there.
                LiveDataBus.get().with(PayBusConstants.Pay.refreshForCountTimer, Integer.class).setValue(duration);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
