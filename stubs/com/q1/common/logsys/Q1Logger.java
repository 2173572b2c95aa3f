// Stand-in for the maker's log system (Q1Logger): writes log lines and builds report entries that
// go through the reporter (ReportApi) to the targets the project registers.
package com.q1.common.logsys;

import android.util.Log;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;

import java.util.Map;

public class Q1Logger {
    private static final String TAG = "Q1Logger";

    /** Starts a report entry; finish it with action/params/ext/target and track(). */
    public static ReportRequest.Builder builder(ReportFrom from, Q1Tag tag) {
        return new ReportRequest.Builder(from, tag);
    }

    /** Reports an SDK event with its properties to the SDK's own analytics target. */
    public static void report(String action, Map<String, ?> params, Q1Tag tag) {
        Log.d(tag == null ? TAG : tag.name(), "report " + action + (params == null ? "" : " " + params));
        builder(ReportFrom.FROM_SDK, tag).action(action).params(params).target(ReportTarget.THINKING_SDK).track();
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
