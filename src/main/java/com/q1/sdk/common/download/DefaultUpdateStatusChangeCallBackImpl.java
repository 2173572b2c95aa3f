/*
 * Logs each apk update step at debug level under the Q1_OTHER tag and does nothing else; a
 * progress of 42 logs "update: downloading 42%". It keeps no state, so a single instance can serve
 * any number of downloads.
 */
package com.q1.sdk.common.download;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;

/**
 * The listener used when nobody watches an update: it only logs each step.
 */
public class DefaultUpdateStatusChangeCallBackImpl implements OnUpdateStatusChangeListener {

    @Override
    public void onDownloadStart() {
        Q1LogUtils.d(Q1Tag.Q1_OTHER, "update: download start");
    }

    @Override
    public void onDownloading(int progress) {
        // The progress value is logged as given, with no range check.
        Q1LogUtils.d(Q1Tag.Q1_OTHER, "update: downloading " + progress + "%");
    }

    @Override
    public void onDownloadCompleted() {
        Q1LogUtils.d(Q1Tag.Q1_OTHER, "update: download completed");
    }

    @Override
    public void onDownloadCancel() {
        Q1LogUtils.d(Q1Tag.Q1_OTHER, "update: download cancelled");
    }

    @Override
    public void onInstallStart() {
        Q1LogUtils.d(Q1Tag.Q1_OTHER, "update: install start");
    }
}
