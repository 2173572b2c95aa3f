package com.q1.sdk.entity;

/**
 * Server answer to an image upload: code, message and the stored image.
 */
public class UploadEntity {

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

    /**
     * The stored image: its id, its url and its object name in the storage ("" when unknown).
     */
    public static class ResultEntity {
        private String id = "";
        private String url = "";
        private String objectName = "";

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getObjectName() {
            return objectName;
        }
    }
}
