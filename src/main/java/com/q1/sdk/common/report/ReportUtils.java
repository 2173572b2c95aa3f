package com.q1.sdk.common.report;

import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.reporter.core.ReportCall;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.ParamsHelper;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Map<String, Object> createParams(String key, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, 728, new Class[]{String.class, Object.class}, Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        return new ParamsHelper.Builder().put(key, value).build();
    }

    public static Map<String, Object> decomposeExtra(String extraInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{extraInfo}, null, changeQuickRedirect, true, 726, new Class[]{String.class}, Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        extraInfo = handleExtinfo(extraInfo);
        Map<String, Object> params = new HashMap<>();
        if (TextUtils.isEmpty(extraInfo)) {
            Q1LogUtils.d(Q1Tag.Q1_REPORT, "decomposeExtra 扩展参数extraInfo为空，不进行解析");
            return params;
        }
        String[] split = extraInfo.split(";");
        for (String str : split) {
            if (TextUtils.isEmpty(str)) {
                Q1LogUtils.w(Q1Tag.Q1_REPORT, "decomposeExtra 扩展参数解析，存在空值；extraInfo：" + extraInfo);
            } else {
                String[] param = str.split("=", 2);
                if (param.length == 2) {
                    String key = param[0];
                    String value = param[1];
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        if (value.startsWith("{") && value.endsWith("}")) {
                            try {
                                params.put(key, new JSONObject(value));
                                continue;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Q1LogUtils.e(Q1Tag.Q1_REPORT, "decomposeExtra 扩展参数解析，JSONObject不符合预定格式；key:" + key + "; value" + value + "extraInfo：" + extraInfo);
                            }
                        } else if (value.startsWith("[") && value.endsWith("]")) {
                            try {
                                params.put(key, new JSONArray(value));
                                continue;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Q1LogUtils.e(Q1Tag.Q1_REPORT, "decomposeExtra 扩展参数解析，JSONArray不符合预定格式；key:" + key + "; value" + value + "extraInfo：" + extraInfo);
                            }
                        }
                        params.put(key, value);
                    } else {
                        Q1LogUtils.e(Q1Tag.Q1_REPORT, "decomposeExtra 扩展参数解析，存在空值；key:" + key + "; value" + value + "extraInfo：" + extraInfo);
                    }
                }
            }
        }
        return params;
    }

    private static String handleExtinfo(String extinfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{extinfo}, null, changeQuickRedirect, true, 727, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(extinfo)) {
            return extinfo;
        }
        return extinfo.replace("\\u0000", "");
    }

    public static HashMap<String, Object> getPropertiesMap(String msg, int result_code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg, Integer.valueOf(result_code)}, null, changeQuickRedirect, true, 730, new Class[]{String.class, Integer.TYPE}, HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put(ReportConstants.MSG, msg);
        params.put("result_code", Integer.valueOf(result_code));
        return params;
    }

    public static void retryReport(final ReportCall reportCall) {
        if (PatchProxy.proxy(new Object[]{reportCall}, null, changeQuickRedirect, true, 729, new Class[]{ReportCall.class}, Void.TYPE).isSupported) {
            return;
        }
        if (CacheFactory.obtainRepository(GameConfigRepository.class).isSdkInit()) {
            reportCall.track();
        } else {
            // Wait up to about two minutes on an IO thread for the SDK to finish initializing
            ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.IO).run(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    int timeOutCount = 0;
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 731, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    while (!CacheFactory.obtainRepository(GameConfigRepository.class).isSdkInit()) {
                        if (timeOutCount <= 120) {
                            timeOutCount += 1;
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            return;
                        }
                    }
                    reportCall.track();
                }
            });
        }
    }
}
