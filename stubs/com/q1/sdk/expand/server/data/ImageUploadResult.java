// Stand-in for the overseas SDK's ImageUploadResult: an uploaded image as the upload server answered it.
package com.q1.sdk.expand.server.data;

public class ImageUploadResult {
    private final String id;
    private final String url;
    private final String objectName;

    public ImageUploadResult(String id, String url, String objectName) {
        this.id = id;
        this.url = url;
        this.objectName = objectName;
    }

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
