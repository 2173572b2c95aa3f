// Stand-in for the maker's reporter library (ReportTarget): where a report goes, and the platform
// each target belongs to (interceptors name the platform they serve).
package com.q1.common.reporter;

public enum ReportTarget {
    BC_START(Platform.BC),
    BC_USER(Platform.BC),
    THINKING_SDK(Platform.THINKING),
    THINKING_GAME(Platform.THINKING);

    private final Platform platform;

    ReportTarget(Platform platform) {
        this.platform = platform;
    }

    public Platform getPlatform() {
        return platform;
    }

    public enum Platform {
        ALL,
        BC,
        THINKING
    }
}
