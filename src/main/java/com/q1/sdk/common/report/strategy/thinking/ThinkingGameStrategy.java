/*
 * Binds the shared Thinking sending logic to THINKING_GAME. Constructing it registers it as that
 * target's strategy, replacing any earlier one.
 */
package com.q1.sdk.common.report.strategy.thinking;

import android.content.Context;

import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.report.InitConfig;

/**
 * Sends THINKING_GAME reports through the ThinkingData client.
 */
public class ThinkingGameStrategy extends ThinkingStrategy {

    public ThinkingGameStrategy(Context context, InitConfig initConfig) {
        super(context, initConfig);
    }

    @Override
    public ReportTarget getReportTarget() {
        return ReportTarget.THINKING_GAME;
    }
}
