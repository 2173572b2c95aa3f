/*
 * Stores four values written through their setters. Each field is volatile, so a value set on one
 * thread is seen by any thread that reads it later, with no locking needed.
 */
package com.q1.sdk.user.repository;

import com.q1.sdk.common.repository.base.AbsRepository;

/** The red-packet activity's state for this session: open or not, and its float-button icons. */
public class RedPacketRepository extends AbsRepository {

    private volatile boolean redPacketOpen;
    /**
     * The icon strings are kept exactly as given, null included.
     */
    private volatile String iconExpand;
    private volatile String iconCollapse;
    private volatile String iconBanner;

    public void setRedPacketOpen(boolean redPacketOpen) {
        this.redPacketOpen = redPacketOpen;
    }

    public void setIconExpand(String iconExpand) {
        this.iconExpand = iconExpand;
    }

    public void setIconCollapse(String iconCollapse) {
        this.iconCollapse = iconCollapse;
    }

    public void setIconBanner(String iconBanner) {
        this.iconBanner = iconBanner;
    }
}
