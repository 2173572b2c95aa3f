/*
 * Holds the withdrawal page of the red-packet wallet behind getters only, with no setters.
 * toString nests each bean's own toString, so one log line shows every withdrawal type and both
 * bound accounts.
 */
package com.q1.sdk.user.entity;

import java.util.List;

/**
 * The withdrawal page of the red-packet wallet: the withdrawal types offered (amount in cents)
 * and the Alipay and WeChat accounts already bound for payouts.
 */
public class WalletWayEntity {

    /**
     * Null until set, since there is no initializer; the getter hands out this same list, so a
     * caller's changes reach this object.
     */
    private List<TypeListBean> typeList;
    /**
     * Null when no account of this kind is set; toString then prints null for it.
     */
    private AccountBean withdrawAlipay;
    private AccountBean withdrawWeChat;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public AccountBean getWithdrawAlipay() {
        return withdrawAlipay;
    }

    public AccountBean getWithdrawWeChat() {
        return withdrawWeChat;
    }

    @Override
    public String toString() {
        // The list prints each element through TypeListBean.toString.
        return "WalletWayEntity{typeList=" + typeList + ", withdrawAlipay=" + withdrawAlipay
                + ", withdrawWeChat=" + withdrawWeChat + "}";
    }

    /**
     * Pairs a withdrawal type id with its amount in cents.
     */
    public static class TypeListBean {
        private int typeId;
        private int amount;

        public int getTypeId() {
            return typeId;
        }

        public int getAmount() {
            return amount;
        }

        @Override
        public String toString() {
            return "TypeListBean{typeId=" + typeId + ", amount=" + amount + "}";
        }
    }

    public static class AccountBean {
        private String account;

        public String getAccount() {
            return account;
        }

        @Override
        public String toString() {
            // The account is printed in single quotes, so a null account shows as 'null'.
            return "AccountBean{account='" + account + "'}";
        }
    }
}
