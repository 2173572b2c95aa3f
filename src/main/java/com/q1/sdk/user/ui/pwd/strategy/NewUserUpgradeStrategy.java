package com.q1.sdk.user.ui.pwd.strategy;

import com.q1.sdk.user.complete.CompleteInfoType;

/**
 * A new account leaves the bind step for the password step (it may still have no password of its
 * own), then the real-name check.
 */
public class NewUserUpgradeStrategy extends AbsLoginChainStrategy {
    @Override
    CompleteInfoType passedStep() {
        return CompleteInfoType.BIND_PHONE;
    }
}
