package com.q1.sdk.user.presenter;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.login.FastLoginUseCase;
import com.q1.sdk.user.repository.AuthRepository;

/**
 * Leaves the one-key page for another login page: 1 the phone login, any other value the
 * account login. The privacy choice made on the one-key page goes along.
 */
public class LoginPageLauncher {

    public void show(boolean privacyAgreed, int loginType) {
        CacheFactory.obtainRepository(AuthRepository.class).setPrivacyChecked(privacyAgreed);
        CacheFactory.obtainUseCase(FastLoginUseCase.class).closeAuthPage();
        if (loginType == 1) {
            UIManager.getInstance().show(UiPages.PHONE_LOGIN);
        } else {
            UIManager.getInstance().show(UiPages.LOGIN);
        }
    }
}
