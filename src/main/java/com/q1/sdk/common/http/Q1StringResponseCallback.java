/*
 * Turns a JSON string body into a Response<String> by copying its result, errorCode, code, message
 * and data fields, and reports failures to the callback supplied through the builder.
 * getResponse(Object) casts the raw body to String and forwards it to the String overload, which
 * the encrypted subclass also reuses after decryption. The nested Builder's buildCallback and
 * builder both construct this class, and each method first lets PatchProxy supply a patched
 * result.
 */
package com.q1.sdk.common.http;

import android.text.TextUtils;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.entity.Response;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;

import org.json.JSONException;
import org.json.JSONObject;

public class Q1StringResponseCallback<T> extends Q1BaseResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;


    public static class Builder<T> extends Q1BaseResponseCallback.BaseBuilder<T> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Q1BaseResponseCallback buildCallback() {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 494,
                    new Class[0], Q1BaseResponseCallback.class);
            if (patchResult.isSupported) {
                return (Q1BaseResponseCallback) patchResult.result;
            }
            return builder();
        }

        public Q1StringResponseCallback<T> builder() {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 493,
                    new Class[0], Q1StringResponseCallback.class);
            if (patchResult.isSupported) {
                return (Q1StringResponseCallback) patchResult.result;
            }
            return new Q1StringResponseCallback(this);
        }
    }

    public Q1StringResponseCallback(Builder<T> builder) {
        super(builder);
    }

    @Override
    public Response getResponse(Object result) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 492,
                new Class[]{Object.class}, Response.class);
        if (patchResult.isSupported) {
            return (Response) patchResult.result;
        }
        return getResponse((String) result);
    }

    public Response<String> getResponse(String result) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 491,
                new Class[]{String.class}, Response.class);
        if (patchResult.isSupported) {
            return (Response) patchResult.result;
        }
        // A null or empty body is reported twice, as an unknown server exception to the global
        // listener and as failure -20000 to the callback, and yields null instead of a Response.
        if (TextUtils.isEmpty(result)) {
            // 服务器异常
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(
                    UnknownEnum.BaseModule.SERVER,"Q1StringResponseCallback onSuccess result is empty");
            callback.onFailure(-20000, "Q1StringResponse result为空");
            return null;
        }
        Response<String> response = new Response<>();
        try {
            // The opt getters never throw for a missing key: absent strings become empty and
            // absent numbers become 0, so {"code":1} gives code 1, errorCode 0, message "" and
            // data "". A nested data object is stored as its JSON text.
            JSONObject jsonObject = new JSONObject(result);
            response.setResult(jsonObject.optString("result"));
            response.setErrorCode(jsonObject.optInt("errorCode"));
            response.setCode(jsonObject.optInt("code"));
            response.setMessage(jsonObject.optString("message"));
            response.setData(jsonObject.optString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(-20000, "Q1StringResponse 数据转换失败");
        }
        return response;
    }

}
