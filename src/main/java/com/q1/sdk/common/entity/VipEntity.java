package com.q1.sdk.common.entity;

/**
 * The VIP customer-service contact of a user.
 */
public class VipEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /** The contact shown to a VIP user; isVip is 1 for a VIP. */
    public static class ResultBean {
        private int isVip;
        private String contactInfo;
        private String qrCodeUrl;

        public int getIsVip() {
            return isVip;
        }

        public String getContactInfo() {
            return contactInfo;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }
    }
}
