package com.q1.sdk.user.ui.pwd.strategy;

import com.q1.sdk.user.complete.CompleteInfoType;

/**
 * An existing account already has its password, so leaving the bind step goes straight on to the
 * real-name check.
 */
public class CaptchaUpgradeStrategy extends AbsLoginChainStrategy {
    @Override
    CompleteInfoType passedStep() {
        return CompleteInfoType.SET_PWD;
    }
}
