package com.q1.sdk.common.interf;

import com.q1.sdk.common.download.DownloadManager;
import com.q1.sdk.common.ui.base.IBaseModel;

/**
 * Contract of the apk-update page: the presenter starts the download and asks the apk's size.
 */
public interface UpdateApkC {
    interface P {
        void setOnUpdateStatusChangeListener(DownloadManager downloadManager, String url, String path);

        void getApkLength(String url);

        void getConfigData(Object obj);
    }

    interface M extends IBaseModel {
    }
}
