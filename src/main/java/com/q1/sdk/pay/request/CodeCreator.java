/*
 * Builds and sends the pay module's backend requests and shapes their answers for callers. Most
 * public methods take a fresh map from getPublicParams, add their own fields, sign it with
 * putSignParams, and send it with getJson to an address from Router.makeUrl. Methods that take a
 * DefaultResponseCallback call start before the request and then deliver or fail, so the callback
 * sees onStart, then onSuccess or onFailure, and always onFinish at the end. The static create and
 * init share one lazily made instance, and queryPayStatus also stores each status it receives in
 * PayRepository.
 */
package com.q1.sdk.pay.request;

import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.HttpUtils;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.Response;
import com.q1.sdk.common.http.BaseApiRequest;
import com.q1.sdk.common.http.Q1ResponseCallback;
import com.q1.sdk.common.http.Router;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.pay.constant.type.PayTypes;
import com.q1.sdk.pay.entity.AliPayTipsEntity;
import com.q1.sdk.pay.entity.BalanceResponse;
import com.q1.sdk.pay.entity.CouponListEntity;
import com.q1.sdk.pay.entity.OrderEntity;
import com.q1.sdk.pay.entity.SandboxNotifyResult;
import com.q1.sdk.pay.repository.PayRepository;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pay module's backend requests: orders, order status, coupons, rebate balance, exchange
 * codes, the pay QR code and the sandbox notify. Every request carries the public params and the
 * signature of BaseApiRequest and goes to the order host of Router. Answers come in the usual
 * envelope (errorCode 0 = handled) with the entity in result; a non-zero errorCode or a transport
 * error reaches the callback as a failure.
 */
public class CodeCreator extends BaseApiRequest {

    /**
     * Shared by the static helpers; it is made on first use and kept for the life of the process.
     */
    private static CodeCreator instance;

    /**
     * Synchronized so two threads asking at once cannot each create their own instance.
     */
    public static synchronized CodeCreator getInstance() {
        if (instance == null) {
            instance = new CodeCreator();
        }
        return instance;
    }

    /**
     * Makes sure the shared request object exists before a QR code address is built.
     */
    public static void init() {
        getInstance();
    }

    /**
     * The address of the QR code image that encodes the given (URL-encoded) pay url.
     */
    public static String create(String url) {
        // Goes through the shared instance because buildCodeUrl needs that instance's public
        // params and signing.
        return getInstance().buildCodeUrl(url);
    }

    @Override
    public String accessToken() {
        return "";
    }

    private String buildCodeUrl(String content) {
        // The content is added before signing, so the signature covers it too.
        Map<String, Object> params = getPublicParams();
        params.put("content", content);
        putSignParams(params, null);
        // Returns the full GET address, with the signed params in it, without sending anything; a
        // view that loads this address receives the image.
        return wrapperUrl(Router.Cmd.CREATE_CODE, params);
    }

    //---------------------------------------------------------------- orders

    /**
     * Makes the SDK order for the game's order.
     *
     * @param payType "1" Alipay, "2" WeChat
     */
    public void createOrder(String payType, int serverId, String roleId, String userId, String money,
                            String orderItem, String orderNo, String orderSign, String developerPayload,
                            String notifyUrl, DefaultResponseCallback<OrderEntity> callback) {
        // Both order methods share this parameter set; they differ only in the discount fields
        // createDiscountOrder adds after it.
        Map<String, Object> params = orderParams(payType, serverId, roleId, userId, money, orderItem, orderNo,
                orderSign, developerPayload, notifyUrl);
        requestOrder(params, callback);
    }

    /**
     * Makes the SDK order with a discount: a coupon (its id and deduction) or a part of the rebate
     * balance (coupon id -1 and the rebate), both in hundredths.
     */
    public void createDiscountOrder(String payType, int serverId, String roleId, String userId, String money,
                                    String orderItem, String orderNo, String orderSign, String developerPayload,
                                    String notifyUrl, long couponId, String deductionAmount,
                                    PayTypes.PayType discountType, DefaultResponseCallback<OrderEntity> callback) {
        Map<String, Object> params = orderParams(payType, serverId, roleId, userId, money, orderItem, orderNo,
                orderSign, developerPayload, notifyUrl);
        // For a balance order the caller passes couponId -1, and the rebate goes in
        // deductionamount.
        params.put("couponid", couponId);
        params.put("deductionamount", deductionAmount);
        // A null discount type is sent as NONE's code 0; COUPON_PAY is sent as 1 and BALANCE_PAY
        // as 2.
        params.put("discounttype", discountType == null ? PayTypes.PayType.NONE.code : discountType.code);
        requestOrder(params, callback);
    }

    private Map<String, Object> orderParams(String payType, int serverId, String roleId, String userId, String money,
                                            String orderItem, String orderNo, String orderSign,
                                            String developerPayload, String notifyUrl) {
        Map<String, Object> params = getPublicParams();
        params.put("paytype", payType);
        params.put("serverid", serverId);
        params.put("roleid", roleId);
        params.put("userid", userId);
        params.put("money", money);
        params.put("orderitem", orderItem);
        params.put("orderno", orderNo);
        params.put("ordersign", orderSign);
        params.put("developerpayload", developerPayload);
        params.put("notifyurl", notifyUrl);
        return params;
    }

    private void requestOrder(Map<String, Object> params, final DefaultResponseCallback<OrderEntity> callback) {
        // Signing comes last, after every field is in the map, so the signature covers the
        // discount fields as well.
        putSignParams(params, null);
        String url = Router.makeUrl(Router.Cmd.ORDER);
        // The URL is set on the callback before onStart, so the callback can report which request
        // started.
        start(callback, url);
        getJson(url, sUnShowLoading, params, new InnerCallback<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity data, String msg) {
                deliver(callback, data, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                fail(callback, code, msg);
            }
        });
    }

    /**
     * Hands the order's status to the callback (1 = paid) and keeps it in PayRepository.
     */
    public void queryPayStatus(String appId, final String orderNo, final DefaultResponseCallback<Integer> callback) {
        Map<String, Object> params = getPublicParams();
        // appid is left out when it is empty, and the signature is built over the map without it.
        if (!TextUtils.isEmpty(appId)) {
            params.put("appid", appId);
        }
        params.put("orderno", orderNo);
        putSignParams(params, null);
        String url = Router.makeUrl(Router.Cmd.GET_ORDER_STATUS);
        start(callback, url);
        getJson(url, sUnShowLoading, params, new InnerCallback<Integer>() {
            @Override
            public void onSuccess(Integer status, String msg) {
                // A success with no status counts as a failure with code -1, so callers never
                // unbox a null Integer.
                if (status == null) {
                    fail(callback, -1, "order status is empty");
                    return;
                }
                // The status is stored before the callback runs, so PayRepository.isPaySuccess
                // already holds true for this order when a paid status (1) is delivered.
                CacheFactory.obtainRepository(PayRepository.class).savePayStatus(orderNo, status);
                deliver(callback, status, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                fail(callback, code, msg);
            }
        });
    }

    /**
     * Tells the backend that a sandbox order is paid; query is the query string of the sandbox
     * url the order came with (already signed by the backend), passed on as it is.
     */
    public void notifySandbox(String query, final DefaultResponseCallback<SandboxNotifyResult> callback) {
        // LinkedHashMap keeps the pairs in the order the query gives them. If a key appears twice,
        // the later value replaces the earlier one.
        Map<String, Object> params = new LinkedHashMap<>();
        // Example: "a=1&&b" splits into "a=1", "", "b". The empty piece is skipped, and the map
        // becomes a to "1" and b to "" because b has no equals sign.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // Only the first '=' splits a pair, so "sig=x=y" keeps "x=y" as the value. Keys and
            // values are passed on without decoding.
            params.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        String url = Router.makeUrl(Router.Cmd.SAND_BOX_NOTIFY);
        start(callback, url);
        getJson(url, sUnShowLoading, params, new InnerCallback<SandboxNotifyResult>() {
            @Override
            public void onSuccess(SandboxNotifyResult data, String msg) {
                deliver(callback, data, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                fail(callback, code, msg);
            }
        });
    }

    //---------------------------------------------------------------- discounts

    /**
     * The user's coupons for an order of money (hundredths); each says whether it fits the order.
     */
    public void queryCoupons(long userId, long roleId, int money, String channel,
                             InnerCallback<List<CouponListEntity>> listener) {
        // The listener is called without a null check, so callers must pass one. This request also
        // skips start, onStart and onFinish.
        final InnerCallback<List<CouponListEntity>> target = listener;
        Map<String, Object> params = getPublicParams();
        params.put("userid", userId);
        params.put("roleid", roleId);
        // The amount goes in as an int in hundredths, so 500 means 5.00.
        params.put("money", money);
        params.put("channel", channel);
        putSignParams(params, null);
        getJson(Router.makeUrl(Router.Cmd.COUPONLIST), sUnShowLoading, params, new InnerCallback<List<CouponListEntity>>() {
            @Override
            public void onSuccess(List<CouponListEntity> data, String msg) {
                target.onSuccess(data, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                target.onFailure(code, msg);
            }
        });
    }

    /**
     * The user's rebate balance usable on an order of amount (hundredths).
     */
    public void queryBalance(String userId, int amount, InnerCallback<BalanceResponse> listener) {
        // As with queryCoupons, the listener must be non-null and gets the result directly, with
        // no start or finish calls.
        final InnerCallback<BalanceResponse> target = listener;
        Map<String, Object> params = getPublicParams();
        params.put("userid", userId);
        params.put("amount", amount);
        putSignParams(params, null);
        getJson(Router.makeUrl(Router.Cmd.GET_COUPON_BALANCE), sUnShowLoading, params, new InnerCallback<BalanceResponse>() {
            @Override
            public void onSuccess(BalanceResponse data, String msg) {
                target.onSuccess(data, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                target.onFailure(code, msg);
            }
        });
    }

    /**
     * Alipay's marketing text for paying amount on this device.
     */
    public void queryAliPayTips(String amount, String deviceIdType, String deviceId,
                                final DefaultResponseCallback<Response<AliPayTipsEntity>> callback) {
        Map<String, Object> params = getPublicParams();
        params.put("amount", amount);
        params.put("deviceidtype", deviceIdType);
        params.put("deviceid", deviceId);
        putSignParams(params, null);
        String url = Router.makeUrl(Router.Cmd.MARKETING_CONSULT);
        start(callback, url);
        getJson(url, sUnShowLoading, params, new InnerCallback<AliPayTipsEntity>() {
            @Override
            public void onSuccess(AliPayTipsEntity data, String msg) {
                // The bare result is wrapped in a Response together with the message, to match the
                // envelope type the callback declares.
                Response<AliPayTipsEntity> response = new Response<>();
                response.setMessage(msg);
                response.setResult(data);
                deliver(callback, response, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                fail(callback, code, msg);
            }
        });
    }

    /**
     * Exchanges a code for a coupon of the user; the whole answer reaches the callback.
     */
    public void exchangeCode(String userId, String code, final DefaultResponseCallback<Response<Object>> callback) {
        Map<String, Object> params = getPublicParams();
        params.put("userid", userId);
        params.put("code", code);
        putSignParams(params, null);
        String url = Router.makeUrl(Router.Cmd.GET_COUPON_CODE);
        start(callback, url);
        // Uses requestEnvelope instead of getJson so the caller can read the envelope's own
        // fields, not only its result.
        requestEnvelope(url, params, new EnvelopeCallback() {
            @Override
            public void onEnvelope(Response<Object> response) {
                // No message is passed separately, since the envelope already carries it.
                deliver(callback, response, null);
            }

            @Override
            public void onFailure(int code, String msg) {
                fail(callback, code, msg);
            }
        });
    }

    //---------------------------------------------------------------- plumbing

    private interface EnvelopeCallback {
        void onEnvelope(Response<Object> response);

        void onFailure(int code, String msg);
    }

    /**
     * Like getJson, but the callback gets the whole answer envelope instead of its result.
     */
    private void requestEnvelope(String url, Map<String, Object> params, final EnvelopeCallback callback) {
        setParentalControlActive();
        // A one-slot array lets the anonymous response callback hand the envelope it saw to the
        // inner callback. The inner callback ignores its own result and reads the envelope from
        // this slot instead.
        final Response<?>[] envelope = new Response<?>[1];
        Q1ResponseCallback.Builder<Object> builder = new Q1ResponseCallback.Builder<>();
        builder.url(url).showLoading(sUnShowLoading).method("get").viewId(viewID).params(params)
                .callback(new InnerCallback<Object>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess(Object result, String msg) {
                        callback.onEnvelope((Response<Object>) envelope[0]);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
        // The subclass overrides getResponse only to save the envelope, and returns it unchanged
        // so the normal handling goes on.
        HttpUtils.get(url, params, new Q1ResponseCallback<Object>(builder) {
            @Override
            public Response<Object> getResponse(Response<Object> response) {
                envelope[0] = response;
                return response;
            }
        });
    }

    private static void start(DefaultResponseCallback<?> callback, String url) {
        // A null callback is allowed; the request is still sent, and nothing is notified.
        if (callback == null) {
            return;
        }
        callback.setUrl(url);
        callback.onStart();
    }

    private static <T> void deliver(DefaultResponseCallback<T> callback, T data, String msg) {
        if (callback == null) {
            return;
        }
        // The finally block makes onFinish run even if onSuccess throws, so a loading state the
        // callback opened is still closed.
        try {
            callback.onSuccess(data);
        } finally {
            callback.onFinish();
        }
    }

    private static void fail(DefaultResponseCallback<?> callback, int code, String msg) {
        // Failures are logged even when there is no callback to tell.
        Q1LogUtils.w(Q1Tag.Q1_PAY, "pay request failed: " + code + ", " + msg);
        if (callback == null) {
            return;
        }
        try {
            // The message is wrapped in an Exception because DefaultResponseCallback.onFailure
            // takes a code and a Throwable rather than a string.
            callback.onFailure(code, new Exception(msg));
        } finally {
            callback.onFinish();
        }
    }
}
