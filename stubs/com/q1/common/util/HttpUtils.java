// Stand-in for the maker's util library (HttpUtils): real HTTP and HTTPS through HttpURLConnection.
// Requests run on the IO pool; callbacks run on the main thread (main Looper). GET params are
// appended to the query as given (callers URL-encode signed values; only characters illegal in a
// URL are escaped); JSON bodies are the params written by GsonUtils (the same text the callers
// sign); the third map is sent as request headers. PATCH goes out as POST with
// X-HTTP-Method-Override: PATCH, since HttpURLConnection has no PATCH.
package com.q1.common.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.q1.common.net.httpconnection.HttpConnection;
import com.q1.common.net.httpconnection.callback.ResponseCallback;
import com.q1.common.net.httpconnection.callback.UploadCallback;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.UUID;

public class HttpUtils {
    private static final String TAG = "Q1Http";

    /** Selects the OkHttp-style transport; here both transports are the same HttpURLConnection client. */
    public static void switchOkHttp() {
        Log.d(TAG, "transport: okhttp-style (HttpURLConnection)");
    }

    public static <T> void get(String url, Map<String, ?> params, ResponseCallback<T> callback) {
        get(url, params, null, callback);
    }

    public static <T> void get(String url, Map<String, ?> params, Map<String, ?> headers, ResponseCallback<T> callback) {
        request("GET", appendQuery(url, params), headers, null, null, callback, null);
    }

    public static <T> void postJson(String url, Map<String, ?> params, ResponseCallback<T> callback) {
        postJson(url, params, null, callback);
    }

    public static <T> void postJson(String url, Map<String, ?> params, Map<String, ?> headers, ResponseCallback<T> callback) {
        request("POST", url, headers, "application/json; charset=utf-8", json(params), callback, null);
    }

    public static <T> void patchJson(String url, Map<String, ?> params, Map<String, ?> headers, ResponseCallback<T> callback) {
        request("PATCH", url, headers, "application/json; charset=utf-8", json(params), callback, null);
    }

    /** Multipart upload: params as form fields, the file at path as the part "file". */
    public static <T> void upload(final String url, final String path, final Map<String, ?> headers,
                                  final Map<String, ?> params, final UploadCallback<T> callback) {
        final String boundary = "----q1" + UUID.randomUUID().toString().replace("-", "");
        request("POST", url, headers, "multipart/form-data; boundary=" + boundary, null, callback, new BodySource() {
            @Override
            public byte[] body() throws IOException {
                return multipart(boundary, params, path);
            }
        });
    }

    interface BodySource {
        byte[] body() throws IOException;
    }

    static byte[] json(Map<String, ?> params) {
        try {
            return GsonUtils.toJson(params).getBytes("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> void request(final String method, final String url, final Map<String, ?> headers,
                            final String contentType, final byte[] body, final ResponseCallback<T> callback,
                            final BodySource source) {
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.IO).run(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] data = source != null ? source.body() : body;
                    HttpConnection.Result result = HttpConnection.execute(method, url, headers, contentType, data);
                    Log.d(TAG, method + " " + url + " -> " + result.code);
                    if (!result.isSuccessful()) {
                        fail(callback, result.code, new IOException("HTTP " + result.code + ": " + result.body));
                        return;
                    }
                    deliver(callback, result.body, null);
                } catch (Exception e) {
                    Log.w(TAG, method + " " + url + " failed: " + e);
                    fail(callback, -1, e);
                }
            }
        });
    }

    /** Parses the body for the callback (text when parser is set or the type is text) and answers on main. */
    @SuppressWarnings("unchecked")
    static <T> void deliver(final ResponseCallback<T> callback, String body, Object parsed) {
        if (callback == null) {
            return;
        }
        final Object value;
        try {
            if (parsed != null) {
                value = parsed;
            } else {
                Type type = callback.getResponseType();
                value = (type == null || type == String.class || type == Object.class) ? body : GsonUtils.toBean(body, type);
            }
        } catch (RuntimeException e) {
            fail(callback, -1, e);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess((T) value);
            }
        });
    }

    static void fail(final ResponseCallback<?> callback, final int code, final Throwable e) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, e);
            }
        });
    }

    static String appendQuery(String url, Map<String, ?> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') >= 0 ? (url.endsWith("?") || url.endsWith("&") ? 0 : '&') : '?';
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (sep != 0) {
                sb.append(sep);
            }
            sep = '&';
            sb.append(escape(e.getKey())).append('=').append(e.getValue() == null ? "" : escape(String.valueOf(e.getValue())));
        }
        return sb.toString();
    }

    /** Escapes only what may not stand in a URL query; %-escapes and reserved characters stay. */
    private static String escape(String s) {
        StringBuilder sb = new StringBuilder();
        try {
            for (byte b : s.getBytes("UTF-8")) {
                int c = b & 0xff;
                if (c > 0x20 && c < 0x7f && "\"<>\\^`{|}#&".indexOf(c) < 0) {
                    sb.append((char) c);
                } else {
                    sb.append('%').append(String.format("%02X", c));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static byte[] multipart(String boundary, Map<String, ?> params, String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"\r\n\r\n" + (e.getValue() == null ? "" : e.getValue()) + "\r\n").getBytes("UTF-8"));
            }
        }
        File file = new File(path);
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
        out.write(HttpConnection.readAll(new FileInputStream(file)));
        out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }
}
