package com.q1.sdk.common.usecase;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.AppUtils;

/**
 * The version line shown on the login page.
 */
public class SdkInfoUseCase implements IUseCase {

    /** "v1.2.3" in production; other environments add their name, e.g. "v1.2.3 (review)". */
    public String getVersionAndEnv() {
        String version = "v" + AppUtils.getVersion();
        switch (CacheFactory.obtainRepository(GameConfigRepository.class).getEnvironment()) {
            case 0:
                return version;
            case 3:
                return version + " (review)";
            case 4:
                return version + " (debug)";
            default:
                return version + " (test)";
        }
    }
}
