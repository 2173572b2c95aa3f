// Stand-in for the maker's reporter library (strategy.BCCommonStrategy): posts a BC report as JSON
// to the URL the subclass names, through HttpURLConnection.
package com.q1.common.reporter.strategy;

import android.text.TextUtils;

import com.q1.common.net.httpconnection.HttpConnection;
import com.q1.common.reporter.ReportRepository;
import com.q1.common.reporter.entity.ReportConfig;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;

import org.json.JSONObject;

import java.util.Collections;

public abstract class BCCommonStrategy implements ReportStrategy {

    public abstract String getUrl();

    @Override
    public ReportResponse report(ReportRequest request) {
        String url = getUrl();
        if (TextUtils.isEmpty(url)) {
            return new ReportResponse.ReportResponseBuilder().request(request).code(-1).msg("empty report url").build();
        }
        ReportConfig config = ReportRepository.getInstance().getConfig();
        try {
            JSONObject body = new JSONObject();
            body.put("action", request.getAction());
            body.put("createTime", request.getCreateTime());
            body.put("from", String.valueOf(request.getReportFrom()));
            body.put("target", getReportTarget().name());
            body.put("appKey", config.getAppKey());
            body.put("pid", config.getPid());
            body.put("apiVersion", config.getApiVersion());
            body.put("params", new JSONObject(request.getParamsMaps()));
            body.put("ext", new JSONObject(request.getReportExtMaps()));
            HttpConnection.Result result = HttpConnection.execute("POST", url,
                    Collections.<String, Object>emptyMap(), "application/json; charset=utf-8",
                    body.toString().getBytes("UTF-8"));
            int code = result.isSuccessful() ? 0 : result.code;
            return new ReportResponse.ReportResponseBuilder().request(request).code(code).msg(result.body).build();
        } catch (Exception e) {
            return new ReportResponse.ReportResponseBuilder().request(request).code(-1).msg(String.valueOf(e)).build();
        }
    }
}
