package com.q1.sdk.pay.entity;

import java.util.List;

/**
 * The user's rebate balance for one order: rebate is the whole balance and each BalanceData the
 * part of it that can go on this order. Amounts are in hundredths (fen); the *Double / getUseRebates
 * getters give whole units (600 gives 6.0). ruleMsg is the backend's explanation of the balance.
 */
public class BalanceResponse {
    private long rebate;
    private String ruleMsg;
    private List<BalanceData> data;

    public double getRebateDouble() {
        return rebate / 100.0;
    }

    public String getRuleMsg() {
        return ruleMsg;
    }

    public List<BalanceData> getData() {
        return data;
    }

    public static class BalanceData {
        private int useRebate;

        /**
         * The usable rebate in hundredths, the unit of coupon deductions.
         */
        public int getUseRebate() {
            return useRebate;
        }

        /**
         * The usable rebate in whole units.
         */
        public double getUseRebates() {
            return useRebate / 100.0;
        }
    }
}
