// Stand-in for the maker's util library (OkHttpUtils): an OkHttp-style request builder
// (get().url().params().build().setAdapter().execute(callback)) over the same HttpURLConnection
// client as HttpUtils; the parser adapter decides how the body reaches the callback.
package com.q1.common.util;

import com.q1.common.net.httpconnection.HttpConnection;
import com.q1.common.net.httpconnection.callback.ResponseCallback;
import com.q1.common.net.okhttp.parser.StringParserAdapter;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;

import java.io.IOException;
import java.util.Map;

public class OkHttpUtils {

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;
        private Map<String, ?> params;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder params(Map<String, ?> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(HttpUtils.appendQuery(url, params));
        }
    }

    public static class RequestCall {
        private final String url;
        private StringParserAdapter adapter;

        RequestCall(String url) {
            this.url = url;
        }

        public RequestCall setAdapter(StringParserAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public <T> void execute(final ResponseCallback<T> callback) {
            ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.IO).run(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpConnection.Result result = HttpConnection.execute("GET", url, null, null, null);
                        if (!result.isSuccessful()) {
                            HttpUtils.fail(callback, result.code, new IOException("HTTP " + result.code + ": " + result.body));
                            return;
                        }
                        HttpUtils.deliver(callback, result.body, adapter == null ? null : adapter.parse(result.body));
                    } catch (Exception e) {
                        HttpUtils.fail(callback, -1, e);
                    }
                }
            });
        }
    }
}
