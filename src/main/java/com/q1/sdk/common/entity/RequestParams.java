/*
 * Holds one request to be sent again, built only through the nested Builder because the
 * constructor is private. Each setter on the Builder records one value and returns the same
 * Builder, so calls can be chained, and build() copies the current values into a new object whose
 * fields cannot change afterwards.
 */
package com.q1.sdk.common.entity;

import com.q1.sdk.callback.InnerCallback;

import java.util.Map;

/**
 * A request to send again once the session is refreshed: method ("get"/"post"), url, params,
 * whether it shows loading, and the caller's callback.
 */
public class RequestParams {
    private final String method;
    private final String url;
    private final boolean showLoading;
    private final Map<String, Object> params;
    private final InnerCallback callback;

    private RequestParams(Builder builder) {
        this.method = builder.method;
        this.url = builder.url;
        this.showLoading = builder.showLoading;
        // The map itself is stored, not a copy, so entries the caller adds to it after build() are
        // seen through getParams().
        this.params = builder.params;
        this.callback = builder.callback;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public InnerCallback getCallback() {
        return callback;
    }

    public static class Builder {
        private String method;
        private String url;
        private boolean showLoading;
        private Map<String, Object> params;
        /**
         * Any value never set stays at its default when build() runs: method, url, params and
         * callback are null and showLoading is false.
         */
        private InnerCallback callback;

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder isShowLoading(boolean showLoading) {
            this.showLoading = showLoading;
            return this;
        }

        public Builder params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder callback(InnerCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The same Builder can be changed and built again; each call gives a separate object, and
         * earlier results keep their values.
         */
        public RequestParams build() {
            return new RequestParams(this);
        }
    }
}
