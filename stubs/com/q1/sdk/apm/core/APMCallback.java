// Stand-in for the maker's APM library (core.APMCallback): told when APM init is done.
package com.q1.sdk.apm.core;

public interface APMCallback {
    void onInitFinish();
}
