package com.q1.sdk.user.usecase;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.user.callback.CaptchaCallback;
import com.q1.sdk.user.login.CaptchaUseCase;

/** Captcha requests by purpose for the bind-phone page; the work is CaptchaUseCase's. */
public class RefactorCaptchaUseCase implements IUseCase {

    public void requestCaptchaByType(String account, int type, CaptchaCallback callback) {
        CacheFactory.obtainUseCase(CaptchaUseCase.class).requestCaptchaByType(account, type, callback);
    }
}
