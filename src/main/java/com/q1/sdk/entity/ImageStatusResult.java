/*
 * Mutable holder for one image's review result: setters store values as given and getters return
 * them, with no checks, so unset fields read as null or 0.
 */
package com.q1.sdk.entity;

/**
 * Review state of an uploaded image, handed to the game (status as the server gives it).
 */
public class ImageStatusResult {

    private String imageId;
    /**
     * The server's status code, stored without mapping to names; actorId below is a long rather
     * than an int.
     */
    private int status;
    private String url;
    private String objectName;
    private long actorId;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public long getActorId() {
        return actorId;
    }

    public void setActorId(long actorId) {
        this.actorId = actorId;
    }
}
