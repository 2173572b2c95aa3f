/*
 * Starts a payment: it resets the cached pay state, stores the new params, URL-encodes the
 * developer payload and reports a payBegin event except in channel SDK builds. It then gates on
 * the user. Visitors get a hint dialog unless visitor pay is set to 1. Users who still need
 * real-name checks get an authentication dialog, and all others are routed through PayDispatcher.
 * Dialogs are requested by posting null to LiveDataBus channels, not shown directly.
 */
package com.q1.sdk.pay.usecase;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.pay.repository.PayRepository;
import com.q1.sdk.pay.ui.router.PayDispatcher;
import com.q1.sdk.pay.usecase.api.FreeManagerApi;
import com.q1.sdk.pay.webutil.PayParamsMapper;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.plugin.utils.PluginTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class FreeUseCase implements IUseCase, FreeManagerApi {
    public final static String TAG = "FreeManager";

    private final Map<String, Object> payCache = new HashMap<>();

    // 对商户自定义字段进行URL编码
    private void encodePayload(PayParams payParams) {
        // A null or empty payload is left as it is.
        if (TextUtils.isEmpty(payParams.developerPayload)) {
            return;
        }

        try {
            // Mutates the params in place, and because this same object was just stored in
            // PayRepository, the cached params also carry the encoded payload.
            payParams.developerPayload = URLEncoder.encode(payParams.developerPayload, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // 编码失败时保留原值
        }
    }

    @Override
    public void startPay(PayParams payParams) {
        // The repository is reset before the new params are stored, not after.
        CacheFactory.obtainRepository(PayRepository.class).onDestroy();
        CacheFactory.obtainRepository(PayRepository.class).setPayParams(payParams);

        encodePayload(payParams);

        // The map is built after encoding, so the reported ext holds the encoded payload.
        Map<String, Object> ext = PayParamsMapper.toMap(payParams);
        if (!PluginTools.isChannelSDK()) {
            Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_PAY)
                    .action("payBegin")
                    .ext(ext)
                    .params(ActionConstants.USER, UserData.getInstance().getUserIdOrEmpty())
                    .params(ReportConstants.ORDER_NO, payParams.orderNo)
                    .params(ReportConstants.ORDER_ITEM, payParams.orderItem)
                    .params(ReportConstants.ORDER_SIGN, payParams.orderSign)
                    .params(ReportConstants.ORDER_NUM, payParams.money)
                    .target(ReportTarget.BC_USER)
                    .target(ReportTarget.THINKING_SDK, ReportTarget.THINKING_GAME)
                    .track();
        }

        UserInfo userInfo = UserData.getInstance().getUserInfo();

        // Visitors are blocked unless getVisitorPay() returns exactly 1.
        if (userInfo.isVisitor()
                && CacheFactory.obtainUseCase(ConfigUseCase.class).getVisitorPay() != 1) {
            LiveDataBus.get().with(BusForeverConstant.User.showVisitorFreeHintDialog).postValue(null);

        } else {

            // Read-name status 2 counts as passed; any other value counts as not passed.
            boolean nameIsNotPass = userInfo.getReadNameStatus() != 2;

            // All four conditions must hold; for example, a registered user with status 1,
            // pay-authenticate config 0 and noneKid 0 sees the dialog, while the same user with
            // noneKid 1 goes straight to dispatch, and a visitor reaching this branch always
            // dispatches.
            if (!userInfo.isVisitor()
                    && CacheFactory.obtainUseCase(ConfigUseCase.class).getPayAuthenticate() != 1
                    && userInfo.getNoneKid() == 0
                    && nameIsNotPass
            ) {
                LiveDataBus.get().with(BusForeverConstant.User.showPayAuthenticationDialog).postValue(null);
            } else {
                PayDispatcher payDispatcher = new PayDispatcher();
                payDispatcher.dispatchPay(payParams);
            }
        }
    }
}
