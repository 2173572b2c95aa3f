// Stand-in for the overseas SDK's ImageStatusResult: the review state of an uploaded image (0 waiting for review).
package com.q1.sdk.expand.server.data;

public class ImageStatusResult {
    private final String url;
    private final String objectName;
    private final long actorId;
    private final String imageId;
    private final int status;

    public ImageStatusResult(String url, String objectName, long actorId, String imageId, int status) {
        this.url = url;
        this.objectName = objectName;
        this.actorId = actorId;
        this.imageId = imageId;
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public String getObjectName() {
        return objectName;
    }

    public long getActorId() {
        return actorId;
    }

    public String getImageId() {
        return imageId;
    }

    public int getStatus() {
        return status;
    }
}
