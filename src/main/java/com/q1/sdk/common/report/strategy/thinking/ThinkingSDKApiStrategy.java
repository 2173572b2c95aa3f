package com.q1.sdk.common.report.strategy.thinking;

import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.report.ReportManager;
import com.q1.sdk.report.InitConfig;

/**
 * Posts THINKING_SDK reports to the receiver's sync_json route; used when the reporter is started
 * without a Context.
 */
public class ThinkingSDKApiStrategy extends ThinkingStrategy {
    /**
     * The SDK's own Thinking project; the same id ReportManager gives the SDK client.
     */
    private static final String SDK_APP_ID = "YOUR_THINKING_APP_ID";

    public ThinkingSDKApiStrategy() {
        super(config());
    }

    private static InitConfig config() {
        InitConfig initConfig = new InitConfig();
        initConfig.appId = SDK_APP_ID;
        initConfig.serverUrl = ReportManager.getInstance().getThinkingUrl();
        return initConfig;
    }

    @Override
    public ReportTarget getReportTarget() {
        return ReportTarget.THINKING_SDK;
    }
}
