/*
 * Copies seven PayParams fields into a new HashMap keyed by field name, unless a Robust patch
 * supplies the map instead. Being static, it passes null as the instance and true as the static
 * flag to the proxy.
 */
package com.q1.sdk.pay.webutil;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.entity.PayParams;

import java.util.HashMap;
import java.util.Map;

public class PayParamsMapper {
  // Robust hot-patch hook
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Map<String, Object> toMap(PayParams payParams) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{payParams},null, changeQuickRedirect, true, 381, new Class[]{PayParams.class}, Map.class);
    if (proxyResult.isSupported) {
      return (Map) proxyResult.result;
    }
    // Null field values become null entries, and a null payParams throws NullPointerException on
    // the first field read.
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("orderNo", payParams.orderNo);
    hashMap.put("orderItem", payParams.orderItem);
    hashMap.put("orderSign", payParams.orderSign);
    hashMap.put("currencyType", payParams.currencyType);
    hashMap.put("developerPayload", payParams.developerPayload);
    hashMap.put("serverId", payParams.serverId);
    hashMap.put("money", payParams.money);
    return hashMap;
  }
}
