package com.q1.sdk.common.usecase;

import com.q1.sdk.common.usecase.interf.IUseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a purchase amount for the ad networks, which take at most MAX_SINGLE per purchase
 * event: 1000 gives {648, 352}. An amount of 0 or less gives {-1}, which callers skip.
 */
public class PayPurchaseUseCase implements IUseCase {
    static final double MAX_SINGLE = 648;

    public double[] getPayNum(double payNum) {
        if (payNum <= 0) {
            return new double[]{-1};
        }
        List<Double> parts = new ArrayList<>();
        double rest = payNum;
        while (rest > MAX_SINGLE) {
            parts.add(MAX_SINGLE);
            rest -= MAX_SINGLE;
        }
        parts.add(Math.round(rest * 100) / 100.0);
        double[] result = new double[parts.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = parts.get(i);
        }
        return result;
    }
}
