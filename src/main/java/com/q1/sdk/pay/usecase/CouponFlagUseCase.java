/*
 * Reads the coupon flag from the init config and tests single bits: bit value 1 turns coupons on
 * and bit value 2 turns the balance on.
 */
package com.q1.sdk.pay.usecase;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;

public class CouponFlagUseCase implements IUseCase {
    public boolean isCouponEnabled() {
        int flag = CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getCouponFlag();
        return testFlagBit(flag, 1);
    }

    public boolean isBalanceEnabled() {
        int flag = CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getCouponFlag();
        return testFlagBit(flag, 2);
    }

    public boolean testFlagBit(int flag, int bit) {
        // The bit value becomes a shift count through log2; for example, bit 2 gives shift 1, so a
        // flag of 3 (binary 11) tests true and a flag of 1 tests false.
        return (flag & 1 << (int)(Math.log(bit)/Math.log(2)))!=0;
    }
}
