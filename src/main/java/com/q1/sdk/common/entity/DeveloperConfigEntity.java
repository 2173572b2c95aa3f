package com.q1.sdk.common.entity;

/**
 * The game's developer settings from the backend: which optional entries are switched on.
 */
public class DeveloperConfigEntity {
    private int serviceFeedback;
    private int debugLog;

    public int getServiceFeedback() {
        return serviceFeedback;
    }

    public int getDebugLog() {
        return debugLog;
    }
}
