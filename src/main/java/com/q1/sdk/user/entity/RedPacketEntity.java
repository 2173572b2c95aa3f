package com.q1.sdk.user.entity;

import java.util.List;

/**
 * The red-packet activity of the game server: its id, deadline, wallet and prize-pool amounts
 * (in cents), the task tabs, the tasks shown on the home tab, the float-button icons and the
 * pages and payout apps it links to.
 */
public class RedPacketEntity {

    private long redpacketid;
    private long deadLineTime;
    private int virtualWalletAmount;
    private int prizePool;
    private int isHomePage;
    private int floatBtnPercentage;
    private String describeUrl;
    private String redPacketExchangeH5Url;
    private String alipayAppId;
    private String weixinAppId;
    private String iconExpand;
    private String iconCollapse;
    private String iconBanner;
    private List<RedPacketTaskDetailEntity> homePageTaskDetail;
    private List<RedPacketTasksBean> redPacketTasks;

    public long getRedpacketid() {
        return redpacketid;
    }

    public long getDeadLineTime() {
        return deadLineTime;
    }

    public int getVirtualWalletAmount() {
        return virtualWalletAmount;
    }

    public int getPrizePool() {
        return prizePool;
    }

    public int getIsHomePage() {
        return isHomePage;
    }

    public int getFloatBtnPercentage() {
        return floatBtnPercentage;
    }

    public String getDescribeUrl() {
        return describeUrl;
    }

    public String getRedPacketExchangeH5Url() {
        return redPacketExchangeH5Url;
    }

    public String getAlipayAppId() {
        return alipayAppId;
    }

    public String getWeixinAppId() {
        return weixinAppId;
    }

    public String getIconExpand() {
        return iconExpand;
    }

    public String getIconCollapse() {
        return iconCollapse;
    }

    public String getIconBanner() {
        return iconBanner;
    }

    public List<RedPacketTaskDetailEntity> getHomePageTaskDetail() {
        return homePageTaskDetail;
    }

    public List<RedPacketTasksBean> getRedPacketTasks() {
        return redPacketTasks;
    }

    @Override
    public String toString() {
        return "RedPacketEntity{redpacketid=" + redpacketid + ", deadLineTime=" + deadLineTime
                + ", virtualWalletAmount=" + virtualWalletAmount + ", prizePool=" + prizePool
                + ", tasks=" + (redPacketTasks == null ? 0 : redPacketTasks.size()) + "}";
    }

    /** One task tab: its type id, title and mode (1 = rewards go to the wallet). */
    public static class RedPacketTasksBean {
        private int typeId;
        private String typeName;
        private int mode;

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getMode() {
            return mode;
        }
    }
}
