/*
 * Binds the shared Thinking sending logic to THINKING_SDK. Constructing it registers it as that
 * target's strategy, replacing any earlier one.
 */
package com.q1.sdk.common.report.strategy.thinking;

import android.content.Context;

import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.report.InitConfig;

/**
 * Sends THINKING_SDK reports through the ThinkingData client.
 */
public class ThinkingSDKStrategy extends ThinkingStrategy {

    public ThinkingSDKStrategy(Context context, InitConfig initConfig) {
        super(context, initConfig);
    }

    @Override
    public ReportTarget getReportTarget() {
        return ReportTarget.THINKING_SDK;
    }
}
