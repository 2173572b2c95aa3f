// Stand-in for the WeChat OpenSDK's WXMediaMessage: what a share carries (title, description, thumbnail and
// the shared object), with WeChat's limits on each.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    private static final int THUMB_LIMIT = 64 * 1024;

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public interface IMediaObject {
        int TYPE_TEXT = 1;
        int TYPE_IMAGE = 2;
        int TYPE_URL = 5;

        int type();

        boolean checkArgs();
    }

    boolean checkArgs() {
        return mediaObject != null && mediaObject.checkArgs()
                && (thumbData == null || thumbData.length <= THUMB_LIMIT)
                && (title == null || title.length() <= 512)
                && (description == null || description.length() <= 1024);
    }
}
