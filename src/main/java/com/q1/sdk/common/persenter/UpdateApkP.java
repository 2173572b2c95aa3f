/*
 * Presenter for an APK update that hands download tracking and size lookup to the UpdateApkUseCase
 * from CacheFactory and republishes the results on LiveDataBus channels keyed by
 * CommonBusConstant.UpdateApk, so views observe events instead of holding callbacks.
 * setOnUpdateStatusChangeListener registers a listener that logs each download stage and posts
 * progress, completion and cancel events. getApkLength posts the reported length. No model is
 * created.
 */
package com.q1.sdk.common.persenter;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.CommonBusConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.download.DownloadManager;
import com.q1.sdk.common.download.OnUpdateStatusChangeListener;
import com.q1.sdk.common.interf.UpdateApkC;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.usecase.UpdateApkUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;

public class UpdateApkP extends BasePresenter implements UpdateApkC.P {

    @Override
    public UpdateApkC.M initModel() {
        // No model is built; every operation goes through the use case instead.
        return null;
    }

    @Override
    public void setOnUpdateStatusChangeListener(DownloadManager downloadManager, String url,
            String path) {
        // The use case is fetched through CacheFactory on each call rather than kept in a field.
        CacheFactory.obtainUseCase(UpdateApkUseCase.class).setOnUpdateStatusChangeListener(
                downloadManager,
                url,
                path, new OnUpdateStatusChangeListener() {

                    @Override
                    public void onInstallStart() {
                    }

                    @Override
                    public void onDownloadStart() {
                        Q1LogUtils.i(Q1Tag.Q1_OTHER, "Download: 开始下载");
                    }

                    @Override
                    public void onDownloading(int progress) {
                        Q1LogUtils.i(Q1Tag.Q1_OTHER, "Download: progress = " + progress);
                        // Each progress callback posts its value as an Integer, so observers see
                        // every reported step.
                        LiveDataBus.get().with(CommonBusConstant.UpdateApk.onDownloading, Integer.class)
                                .setValue(progress);
                    }

                    @Override
                    public void onDownloadCompleted() {
                        Q1LogUtils.i(Q1Tag.Q1_OTHER, "Download: 下载完成");
                        // Completion is signalled by posting Boolean true on its own channel.
                        LiveDataBus.get().with(CommonBusConstant.UpdateApk.onDownloadCompleted, Boolean.class).setValue(true);

                    }

                    @Override
                    public void onDownloadCancel() {
                        Q1LogUtils.i(Q1Tag.Q1_OTHER, "Download: 下载取消");
                        // The cancel channel is typed Object but carries Boolean true, so
                        // observers should react to arrival rather than to the value.
                        LiveDataBus.get().with(CommonBusConstant.UpdateApk.onDownloadCancel, Object.class).setValue(true);
                    }
                });
    }

    @Override
    public void getApkLength(String url) {
        CacheFactory.obtainUseCase(UpdateApkUseCase.class).getApkLength(url,
                new InnerCallback<Long>() {
                    @Override
                    public void onSuccess(Long data, String message) {
                        // The length is posted unchanged as a Long on apkUrlLength; a failed
                        // lookup posts nothing.
                        LiveDataBus.get().with(CommonBusConstant.UpdateApk.apkUrlLength, Long.class).setValue(data);
                    }

                    @Override
                    public void onFailure(int apiError, String message) {

                    }
                });
    }

    /**
     * Config data is ignored by this presenter.
     */
    @Override
    public void getConfigData(Object obj) {

    }
}
