/*
 * Decrypts an encrypted string response body and then passes the plaintext to the parent class's
 * JSON parsing, so callers get the same Response<String> fields as for an unencrypted reply. The
 * nested Builder makes every build path produce this subclass. getResponse(Object) narrows the raw
 * result to a String. The String overload then decrypts it with the key from AESHelper.getPidKey()
 * before calling super. Each method first asks PatchProxy, through this class's own
 * changeQuickRedirect field, whether a patched body exists, and returns that result instead when
 * it does.
 */
package com.q1.sdk.common.http;

import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.entity.Response;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.utils.log.Q1LogUtils;

public class Q1EncryptResponseCallback<T> extends Q1StringResponseCallback{
    /**
     * Hook handed to PatchProxy.proxy in every method of this class; the nested Builder keeps its
     * own separate field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    public static class Builder<T> extends Q1StringResponseCallback.Builder<T>{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Both inherited build entry points are routed to buildEncrypt, so code that holds this
         * builder as a string builder still gets the decrypting callback.
         */
        @Override
        public Q1StringResponseCallback builder() {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 486,
                    new Class[0], Q1StringResponseCallback.class);
            if (patchResult.isSupported) {
                return (Q1StringResponseCallback) patchResult.result;
            }
            return buildEncrypt();
        }

        @Override
        public Q1BaseResponseCallback buildCallback() {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 487,
                    new Class[0], Q1BaseResponseCallback.class);
            if (patchResult.isSupported) {
                return (Q1BaseResponseCallback) patchResult.result;
            }
            return buildEncrypt();
        }

        public Q1EncryptResponseCallback<T> buildEncrypt() {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 485,
                    new Class[0], Q1EncryptResponseCallback.class);
            if (patchResult.isSupported) {
                return (Q1EncryptResponseCallback) patchResult.result;
            }
            return new Q1EncryptResponseCallback(this);
        }
    }

    public Q1EncryptResponseCallback(Builder<T> builder) {
        super(builder);
    }

    @Override
    public Response getResponse(Object result) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 484,
                new Class[]{Object.class}, Response.class);
        if (patchResult.isSupported) {
            return (Response) patchResult.result;
        }
        // The cast assumes the raw body is a String; any other type throws ClassCastException here
        // before decryption starts.
        return getResponse((String) result);
    }

    @Override
    public Response<String> getResponse(String result) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 483,
                new Class[]{String.class}, Response.class);
        if (patchResult.isSupported) {
            return (Response) patchResult.result;
        }
        // Stays empty if decryption throws, and that empty value is what reaches super.getResponse
        // at the end of the method.
        String desResult = "";
        try {
            desResult = AESHelper.desEncrypt(AESHelper.getPidKey(), result);
            Q1LogUtils.d(Q1Tag.Q1_HTTP, "解密成功：" + desResult);
            // An empty plaintext ends handling here with failure code -2 and a null Response; the
            // debug log above runs first, so it also records empty results.
            if (TextUtils.isEmpty(desResult)) {
                // 数据解密异常：-2
                if (callback != null) {
                    callback.onFailure(-2, "数据解密失败");
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 数据解密异常：-2
            if (callback != null) {
                callback.onFailure(-2, "数据解析异常");
            }
        }
        // The plaintext goes through the parent's JSON field mapping, so decrypted bodies must
        // have the same object shape as unencrypted replies.
        return super.getResponse(desResult);
    }


}
