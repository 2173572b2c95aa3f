package com.q1.sdk.entity;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * What to share: title, text, thumbnail and link, or an image (bytes); urlType and contentType
 * choose the kind of share, source tells who asked (2 = the game's share dialog). The TapTap
 * fields (hashtags, group label, footer images) are used by TapTap's share only.
 */
public class ThirdShareInfo {

    private String title;
    // A web page's share button sends the bridge's names (link, title, description).
    @SerializedName(value = "content", alternate = "description")
    private String content;
    private String thumbImageUrl;
    @SerializedName(value = "linkUrl", alternate = "link")
    private String linkUrl;
    private int urlType;
    private byte[] imageData;
    private int contentType;
    private int source;
    private String hashtag_ids;
    private String group_label_id;
    // Not carried through JSON (web pages send plain fields).
    private transient ArrayList<Uri> footer_image_urls;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getHashtag_ids() {
        return hashtag_ids;
    }

    public void setHashtag_ids(String hashtag_ids) {
        this.hashtag_ids = hashtag_ids;
    }

    public String getGroup_label_id() {
        return group_label_id;
    }

    public void setGroup_label_id(String group_label_id) {
        this.group_label_id = group_label_id;
    }

    public ArrayList<Uri> getFooter_image_urls() {
        return footer_image_urls;
    }

    public void setFooter_image_urls(ArrayList<Uri> footer_image_urls) {
        this.footer_image_urls = footer_image_urls;
    }
}
