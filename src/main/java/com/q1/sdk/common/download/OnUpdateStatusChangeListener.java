package com.q1.sdk.common.download;

/**
 * Progress of an apk update: download start, percentage, completion, cancel, install start.
 */
public interface OnUpdateStatusChangeListener {
    void onDownloadStart();

    void onDownloading(int progress);

    void onDownloadCompleted();

    void onDownloadCancel();

    void onInstallStart();
}
