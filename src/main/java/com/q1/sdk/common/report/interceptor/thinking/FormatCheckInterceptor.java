/*
 * Checks event and property names on each report request before it moves down the chain. An action
 * that breaks the name rule ends the chain with a code -1 response. Otherwise, property keys that
 * break the rule are removed from the params and ext maps in place, and the request continues.
 * Each failure is logged as a warning and is also tracked as a reportError event sent to BC_USER
 * and THINKING_SDK.
 */
package com.q1.sdk.common.report.interceptor.thinking;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.reporter.interceptor.ReportInterceptor;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * <p>
 * 事件名称和参数名检查
 * FormatCheckInterceptor
 */

public class FormatCheckInterceptor implements ReportInterceptor {

    /**
     * Text form of the current request's report targets, so that the error messages of both checks
     * can include it. It is instance state that intercept rewrites for each request, and it must
     * be set before either check runs.
     */
    private String targetStr;

    @Override
    public ReportResponse intercept(Chain chain) throws RuntimeException {
        ReportRequest request = chain.request();

        String action = request.getAction();
        // Events named reportError, including the ones this class tracks itself, skip all checks.
        if(TextUtils.equals(action, "reportError")){
            return chain.proceed(request);
        }

        targetStr = request.getReportTargets().toString();

        if (!checkActionMatcher(action)) {
            String msg = "事件[" + action + "]命名规范错误" + targetStr;
            return new ReportResponse.ReportResponseBuilder()
                    .request(request)
                    .msg(msg)
                    .code(-1)
                    .build();
        } else {
            checkParams(action, request.getParamsMaps(), request.getReportExtMaps());
        }
        return chain.proceed(request);
    }

    @Override
    public ReportTarget.Platform targetPlatform() {
        return ReportTarget.Platform.ALL;
    }

    private boolean checkActionMatcher(String action) {
        if (checkNameMatcher(action)) {
            return true;
        }

        String msg = "事件[" + action + "]命名规范错误" + targetStr;
        Q1LogUtils.w(getTag(), msg);
        Q1Logger.builder(ReportFrom.FROM_SDK,getTag())
                .action("reportError")
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .ext("msg", msg)
                .track();
        return false;
    }

    private boolean checkNameMatcher(String name) {
        // Name rule: a letter, then zero to 49 letters, digits or underscores, so 1 to 50
        // characters in total. For example, "login_1" passes, while "1login" and "user-id" fail.
        return Pattern.compile("^[a-zA-Z][a-zA-Z0-9_]{0,49}$").matcher(name).matches();
    }

    private void checkParams(String action, HashMap<String, Object> paramsMap, HashMap<String, Object> extMap) {
        // A set, so a bad key found in both maps is reported only once.
        Set<String> matcherErrs = new HashSet<>();
        // Loops over a copy of the keys because failing entries are removed from the map inside
        // the loop.
        ArrayList<String> tmpKeys = new ArrayList<>(paramsMap.keySet());
        for (String key : tmpKeys) {
            // _androidid is kept even though its leading underscore breaks the name rule.
            if ("_androidid".equals(key)) {
                continue;
            }
            if (!checkNameMatcher(key)) {
                matcherErrs.add(key);
                paramsMap.remove(key);
            }
        }

        tmpKeys = new ArrayList<>(extMap.keySet());
        for (String key : tmpKeys) {
            if ("_androidid".equals(key)) {
                continue;
            }
            if (!checkNameMatcher(key)) {
                matcherErrs.add(key);
                extMap.remove(key);
            }
        }
        if (matcherErrs.size() > 0) {
            String msg = "事件[" + action + "]中的的属性" + matcherErrs + "命名规范错误" + targetStr;
            Q1LogUtils.w(getTag(), msg);
            Q1Logger.builder(ReportFrom.FROM_SDK, getTag())
                    .action("reportError")
                    .target(ReportTarget.BC_USER).target(ReportTarget.THINKING_SDK)
                    .ext("msg", msg)
                    .track();
        }
    }

    private Q1Tag getTag() {
        return Q1Object.Q1ReportObject.getTag();
    }
}
