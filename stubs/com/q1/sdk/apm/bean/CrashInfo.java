// Stand-in for the maker's APM library (bean.CrashInfo): a caught crash - thread, time and stack.
package com.q1.sdk.apm.bean;

public class CrashInfo {
    public String thread_name;
    public long crash_time;
    public String stack_trace;
}
