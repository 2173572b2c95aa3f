// Stand-in for the overseas SDK's billing service (SDKOpenPayApi). There is no store behind it:
// every purchase answers unpaid (PayError) through the registered SDKPayCallback; a product query
// answers one detail per id asked (no price is known), and those details are the cached products.
package com.q1.sdk.open;

import android.text.TextUtils;

import com.q1.sdk.pay.server.callback.QueryDetailCallback;
import com.q1.sdk.pay.server.callback.SDKPayCallback;
import com.q1.sdk.pay.server.data.PayParams;
import com.q1.sdk.pay.server.data.ProductCachedResult;
import com.q1.sdk.pay.server.data.ProductDetail;
import com.q1.sdk.pay.server.error.PayError;

import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SDKOpenPayApi {
    private static SDKPayCallback sCallback;
    private static final Map<String, ProductDetail> CACHED = new LinkedHashMap<>();

    public static void setPayCallback(SDKPayCallback callback) {
        sCallback = callback;
    }

    public static void pay(PayParams params) {
        final PayError error;
        if (params == null || TextUtils.isEmpty(params.productId)) {
            error = new PayError("-1", "Payment failed", "no product to buy");
        } else {
            error = new PayError("-2", "Payment not completed", "no billing service: " + params.productId + " (order "
                    + params.orderNo + ") stays unpaid");
        }
        final SDKPayCallback callback = sCallback;
        if (callback != null) {
            Store.post(() -> callback.onError(error));
        }
    }

    /** @param payType 1 one-time products, 2 subscriptions */
    public static void querySkuDetailsAsync(String[] productIds, int payType, final QueryDetailCallback callback) {
        if (productIds == null || productIds.length == 0) {
            Store.post(() -> callback.failed(new PayError("-1", "Query failed", "no product ids")));
            return;
        }
        String type = payType == 2 ? "subs" : "inapp";
        Locale locale = Locale.getDefault();
        String symbol;
        try {
            symbol = Currency.getInstance(locale).getSymbol(locale);
        } catch (IllegalArgumentException e) {
            symbol = null;
        }
        final List<ProductDetail> details = new ArrayList<>();
        synchronized (CACHED) {
            CACHED.clear();
            for (String id : productIds) {
                ProductDetail detail = new ProductDetail(id, type, null, null, locale.getCountry(), symbol, id, type);
                CACHED.put(id, detail);
                details.add(detail);
            }
        }
        Store.post(() -> callback.success(details));
    }

    /** The details of the last query among productIds. */
    public static ProductCachedResult getCachedProducts(String[] productIds) {
        List<ProductDetail> found = new ArrayList<>();
        synchronized (CACHED) {
            if (productIds != null) {
                for (String id : productIds) {
                    ProductDetail detail = CACHED.get(id);
                    if (detail != null) {
                        found.add(detail);
                    }
                }
            }
        }
        return new ProductCachedResult(found);
    }
}
