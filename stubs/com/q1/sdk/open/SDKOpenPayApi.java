// Stand-in for the overseas SDK's billing service (SDKOpenPayApi). There is no store behind it:
// every purchase answers unpaid (PayError) through the registered SDKPayCallback; a product query
// answers the ids of the asked type found in the store's catalogue (products.json beside this file:
// id, type, title, price, currency), and those details are the cached products.
package com.q1.sdk.open;

import android.text.TextUtils;

import com.q1.sdk.pay.server.callback.QueryDetailCallback;
import com.q1.sdk.pay.server.callback.SDKPayCallback;
import com.q1.sdk.pay.server.data.PayParams;
import com.q1.sdk.pay.server.data.ProductCachedResult;
import com.q1.sdk.pay.server.data.ProductDetail;
import com.q1.sdk.pay.server.error.PayError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.NumberFormat;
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
        final List<ProductDetail> details = new ArrayList<>();
        JSONArray catalogue = catalogue();
        synchronized (CACHED) {
            CACHED.clear();
            for (String id : productIds) {
                for (int i = 0; i < catalogue.length(); i++) {
                    JSONObject p = catalogue.optJSONObject(i);
                    if (p.optString("productId").equals(id) && p.optString("type").equals(type)) {
                        Currency currency = Currency.getInstance(p.optString("currency"));
                        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
                        format.setCurrency(currency);
                        ProductDetail detail = new ProductDetail(id, type, format.format(new BigDecimal(p.optString("price"))),
                                p.optString("price"), locale.getCountry(), currency.getSymbol(locale), p.optString("title"), type);
                        CACHED.put(id, detail);
                        details.add(detail);
                    }
                }
            }
        }
        Store.post(() -> callback.success(details));
    }

    /** The store's products: products.json beside this file. */
    private static JSONArray catalogue() {
        try (InputStream in = SDKOpenPayApi.class.getResourceAsStream("products.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read the product catalogue", e);
        }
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
