package com.q1.sdk.user.login;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.interf.IUseCase;

/** Offers the sliding check after a login refused for too many attempts. */
public class SlidingVerifyUseCase implements IUseCase {

    public void showSlidingVerify(String content, int type, int code) {
        CacheFactory.obtainUseCase(NoUiLoginUseCase.class).showSlidingVerify(content, type, code);
    }
}
