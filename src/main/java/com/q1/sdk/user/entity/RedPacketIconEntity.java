package com.q1.sdk.user.entity;

/** Icons of the red-packet float button: expanded, collapsed and banner image URLs. */
public class RedPacketIconEntity {

    private String iconExpand;
    private String iconCollapse;
    private String iconBanner;

    public String getIconExpand() {
        return iconExpand;
    }

    public String getIconCollapse() {
        return iconCollapse;
    }

    public String getIconBanner() {
        return iconBanner;
    }
}
