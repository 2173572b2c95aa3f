package com.q1.sdk.common.usecase;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.usecase.interf.IUseCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the player's UI actions on SDK pages ("LA01" = page LA, action 01 shown, 02 closed,
 * others clicks) and uploads them in one report.
 */
public class AnalyticsReportUseCase implements IUseCase {
    private static final String ACTION_CLOSE = "02";
    private final List<String> actions = new ArrayList<>();
    private String lastAction = "";

    public synchronized void addUiAction(String action) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        actions.add(action);
        lastAction = action;
    }

    /**
     * The page of the last recorded action, i.e. the dialog on top; "" when none was recorded or
     * the last action closed its page.
     */
    public synchronized String getTopDialogPageId() {
        if (lastAction.length() <= 2 || lastAction.endsWith(ACTION_CLOSE)) {
            return "";
        }
        return lastAction.substring(0, lastAction.length() - 2);
    }

    /** Reports the collected actions, in order and comma-separated, under code, then clears them. */
    public void uploadSdkActions(String code) {
        String joined;
        synchronized (this) {
            if (actions.isEmpty()) {
                return;
            }
            joined = TextUtils.join(",", actions);
            actions.clear();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("actions", joined);
        Q1Logger.report(code, params, Q1Tag.Q1_REPORT);
    }
}
