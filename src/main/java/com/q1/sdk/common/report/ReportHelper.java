/*
 * Static reporting shortcuts: one builds a property map from a message and result code. The other
 * two send user properties to THINKING_SDK through ReportManager's attributes builder.
 */
package com.q1.sdk.common.report;

import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.helper.ParamsHelper;

import java.util.Map;

public class ReportHelper {

    public static Map<String, Object> getPropertiesMap(String msg, int result) {
        return ParamsHelper.createParams()
                .put(ReportConstants.MSG, msg)
                .put("result_code", result)
                .build();
    }

    public static void userSet(String key, Object value) {
        ReportManager.getInstance().thinkingAttributesBuilder().setUserSet(key, value)
                .addThinking(ReportTarget.THINKING_SDK).userSet();
    }

    /**
     * Same path as userSet, but all properties arrive in one JSON string instead of a single key
     * and value.
     */
    public static void profileSet(String jsonString) {
        ReportManager.getInstance().thinkingAttributesBuilder().setUserSetJson(jsonString)
                .addThinking(ReportTarget.THINKING_SDK).userSet();
    }

}
