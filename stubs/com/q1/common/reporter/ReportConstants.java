// Stand-in for the maker's reporter library (ReportConstants): default retry settings.
package com.q1.common.reporter;

public class ReportConstants {
    public static final int DEFAULT_RETRY_COUNT = 3;
    public static final long DEFAULT_RETRY_INTERVAL_MILLIS = 3000L;
}
