/*
 * Holds an image status response: a numeric code, a message and a nested result carrying the
 * image's url, object name, actor id, image id and status, each read and written through plain
 * getters and setters. Both classes build a readable toString from their fields, and the outer
 * text includes the nested one through string concatenation.
 */
package com.q1.sdk.entity;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;

public class ImageStatusEntity {
    /**
     * Static redirect hook passed to PatchProxy.proxy by toString; when the returned result is
     * marked supported, that result is returned instead of the built string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int code;
    private String msg;
    private ResultEntity result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2785, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null result prints as the text null through string concatenation, while a non-null one
        // prints through ResultEntity's own toString.
        return "ImageStatus{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Nested result payload; status is a plain int with no range check, and actorId is a long that
     * stays 0 when never set.
     */
    public static class ResultEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String url;
        private String objectName;
        private long actorId;
        private String imageId;
        private int status;

        public long getActorId() {
            return actorId;
        }

        public String getImageId() {
            return imageId;
        }

        public String getObjectName() {
            return objectName;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public void setActorId(long actorId) {
            this.actorId = actorId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2786, new Class[]{}, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // String fields are wrapped in single quotes and numbers are not, so a null url shows
            // as 'null'.
            return "ResultEntity{" +
                    "url='" + url + '\'' +
                    ", objectName='" + objectName + '\'' +
                    ", actorId=" + actorId +
                    ", imageId='" + imageId + '\'' +
                    ", status=" + status +
                    '}';
        }
    }
}
