package com.q1.sdk.callback;

import android.util.Log;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.net.httpconnection.callback.ResponseCallback;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.ViewUseCase;

/**
 * Base of the HTTP response callbacks. It carries the request's url, whether a loading view is
 * shown while the request runs (onStart to onFinish), the id of the view that started it and
 * whether it is a retry. onSuccess/onFailure only log; subclasses override what they need and may
 * call super to keep the log line, and report the server's answer with reportRequestInfo.
 */
public class DefaultResponseCallback<T> extends ResponseCallback<T> {

    private static final String TAG = "Q1SDK_Http";

    protected String url;
    protected boolean isShowLoading;
    protected String viewId;
    protected boolean isRetrying;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The log and report tag of this request's module.
     */
    public Q1Tag getTag() {
        return Q1Tag.Q1_HTTP;
    }

    /**
     * Reports the server's answer to this request: url, code and message, with the view that
     * sent it and whether it was a retry.
     */
    public void reportRequestInfo(int code, String msg) {
        Q1Logger.builder(ReportFrom.FROM_SDK, getTag())
                .action("sdkRequestResult")
                .params("url", url)
                .params("code", code)
                .params("msg", msg)
                .params("viewId", viewId)
                .params("isRetrying", isRetrying)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    public void onStart() {
        if (isShowLoading) {
            CacheFactory.obtainUseCase(ViewUseCase.class).showLoading();
        }
    }

    public void onFinish() {
        if (isShowLoading) {
            CacheFactory.obtainUseCase(ViewUseCase.class).dismissLoading();
        }
    }

    @Override
    public void onSuccess(T response) {
        Log.d(TAG, "response of " + url + ": " + response);
    }

    @Override
    public void onFailure(int code, Throwable e) {
        Log.w(TAG, "request " + url + " failed (" + code + "): " + (e == null ? "" : e.getMessage()));
    }
}
