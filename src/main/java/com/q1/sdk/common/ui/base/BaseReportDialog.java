package com.q1.sdk.common.ui.base;

import android.app.Dialog;
import android.content.Context;

import com.q1.common.logsys.entity.Q1Tag;

/**
 * A dialog whose page id and log tag go with the events it reports.
 */
public abstract class BaseReportDialog extends Dialog {

    public BaseReportDialog(Context context) {
        super(context);
    }

    public abstract String getPageId();

    public Q1Tag getTag() {
        return Q1Tag.Q1_OTHER;
    }
}
