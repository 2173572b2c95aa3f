/*
 * Forwards selected report events to the plugin layer, then passes every request on down the chain
 * unchanged. A request with an empty action, or with any action other than login, create,
 * selectServer or upgrade, goes straight to chain.proceed. The four listed actions are first sent,
 * together with the request's ext map, to PluginManager's shared instance.
 */
package com.q1.sdk.common.report.interceptor.channel;

import android.text.TextUtils;

import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.reporter.interceptor.ReportInterceptor;
import com.q1.sdk.plugin.PluginManager;

/**
 * <p>
 * 渠道日志功能的拦截器
 * ChannelReportInterceptor
 */
public class ChannelReportInterceptor implements ReportInterceptor {

    @Override
    public ReportResponse intercept(Chain chain) throws RuntimeException {
        ReportRequest request = chain.request();
        String action = request.getAction();
        if(TextUtils.isEmpty(action)){
            return chain.proceed(request);
        }

        switch (action) {
            case  "login":
            case "create":
            case "selectServer":
            case "upgrade":
                PluginManager.sharedInstance().report(action, request.getReportExtMaps());
                break;
        }

        return chain.proceed(request);
    }

    @Override
    public ReportTarget.Platform targetPlatform() {
        return ReportTarget.Platform.BC;
    }
}
