package com.q1.sdk.user.ui.pwd.strategy;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.complete.CompleteInfoType;
import com.q1.sdk.user.login.LoginFlowUseCase;

/**
 * Shared by the upgrade strategies: leaving the bind step closes its pages and picks the login's
 * complete-info chain up at the step the strategy names.
 */
abstract class AbsLoginChainStrategy implements UpgradeStrategy {

    /** The step that has just been passed. */
    abstract CompleteInfoType passedStep();

    private void goOn() {
        UIManager.getInstance().releaseALl();
        CacheFactory.obtainUseCase(LoginFlowUseCase.class).doNextCompleteInfo(passedStep());
    }

    @Override
    public void start() {
        goOn();
    }

    @Override
    public void cancel() {
        goOn();
    }

    @Override
    public void stop() {
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, getClass().getSimpleName() + ".stop");
        UIManager.getInstance().releaseALl();
    }
}
