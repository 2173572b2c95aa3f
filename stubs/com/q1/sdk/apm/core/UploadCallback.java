// Stand-in for the maker's APM library (core.UploadCallback): the outcome of packing the log.
package com.q1.sdk.apm.core;

public interface UploadCallback {
    void uploadResult(boolean success, String logUrl);
}
