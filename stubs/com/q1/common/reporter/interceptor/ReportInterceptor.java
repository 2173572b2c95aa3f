// Stand-in for the maker's reporter library (interceptor.ReportInterceptor): one step of the report
// chain. It runs for requests with a target on its platform (ALL: every request), on the thread
// getThread names (MAIN: the main Looper; any other: the reporter's worker), and either proceeds
// along the Chain or ends it by returning its own response.
package com.q1.common.reporter.interceptor;

import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.thread.wheel.ThreadPoolType;

public interface ReportInterceptor {

    ReportResponse intercept(Chain chain) throws RuntimeException;

    ReportTarget.Platform targetPlatform();

    default ThreadPoolType getThread() {
        return ThreadPoolType.IO;
    }

    interface Chain {
        ReportRequest request();

        ReportResponse proceed(ReportRequest request);
    }
}
