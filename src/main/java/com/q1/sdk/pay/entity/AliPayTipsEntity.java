package com.q1.sdk.pay.entity;

import java.util.List;

/**
 * Alipay's marketing advice for a payment, as the backend passes it on: a list of channels, each
 * with its operations, each with the text to show (description and tip).
 */
public class AliPayTipsEntity {
    private List<ChannelInfoList> channel_info_list;

    public List<ChannelInfoList> getChannel_info_list() {
        return channel_info_list;
    }

    public static class ChannelInfoList {
        private List<OperationListBean> operation_list;

        public List<OperationListBean> getOperation_list() {
            return operation_list;
        }
    }

    public static class OperationListBean {
        private ViewDataBean view_data;

        public ViewDataBean getView_data() {
            return view_data;
        }
    }

    public static class ViewDataBean {
        private String operation_desc;
        private String operation_tip;

        public String getOperation_desc() {
            return operation_desc;
        }

        public String getOperation_tip() {
            return operation_tip;
        }
    }
}
