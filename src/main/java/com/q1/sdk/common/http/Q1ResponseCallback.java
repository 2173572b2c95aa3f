/*
 * Handles replies that already arrive as a Response object rather than as text. getResponseType
 * advertises Response.class, and getResponse(Object) casts the raw result to Response and returns
 * it unchanged through the typed overload. Both of the Builder's build methods yield this class,
 * and each patchable method first consults PatchProxy with the class's changeQuickRedirect hook.
 */
package com.q1.sdk.common.http;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.entity.Response;

public class Q1ResponseCallback<T> extends Q1BaseResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;


    public static class Builder<T> extends Q1BaseResponseCallback.BaseBuilder<T> {
        public static ChangeQuickRedirect changeQuickRedirect;


        @Override
        public Q1BaseResponseCallback buildCallback() {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 490,
                    new Class[0], Q1BaseResponseCallback.class);
            if (patchResult.isSupported) {
                return (Q1BaseResponseCallback) patchResult.result;
            }
            // Delegates to builder() so both entry points share one construction path, including
            // its own patch check.
            return builder();
        }


        public Q1ResponseCallback<T> builder() {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 489,
                    new Class[0], Q1ResponseCallback.class);
            if (patchResult.isSupported) {
                return (Q1ResponseCallback) patchResult.result;
            }
            return new Q1ResponseCallback(this);
        }
    }

    public Q1ResponseCallback(Builder<T> builder) {
        super(builder);
    }

    @Override
    public Response getResponse(Object result) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 488,
                new Class[]{Object.class}, Response.class);
        if (patchResult.isSupported) {
            return (Response) patchResult.result;
        }
        // No conversion or validation happens here: a result that is not a Response throws
        // ClassCastException at this cast, and null passes through as null.
        return getResponse((Response) result);
    }

    @Override
    public java.lang.reflect.Type getResponseType() {
        return Response.class;
    }

    /**
     * Identity step with no patch check of its own; the Object overload above is the patchable
     * entry point.
     */
    public Response<Object> getResponse(Response<Object> response) {
        return response;
    }


}
