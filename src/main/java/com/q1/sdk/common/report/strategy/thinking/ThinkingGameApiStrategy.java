package com.q1.sdk.common.report.strategy.thinking;

import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.report.ReportManager;
import com.q1.sdk.report.InitConfig;
import com.q1.sdk.utils.Q1MetaUtils;

/**
 * Posts THINKING_GAME reports to the receiver's sync_json route under the game's Thinking app id
 * from the manifest; used when the reporter is started without a Context.
 */
public class ThinkingGameApiStrategy extends ThinkingStrategy {

    public ThinkingGameApiStrategy() {
        super(config());
    }

    private static InitConfig config() {
        InitConfig initConfig = new InitConfig();
        initConfig.appId = Q1MetaUtils.thinkingAppId();
        initConfig.serverUrl = ReportManager.getInstance().getThinkingUrl();
        return initConfig;
    }

    @Override
    public ReportTarget getReportTarget() {
        return ReportTarget.THINKING_GAME;
    }
}
