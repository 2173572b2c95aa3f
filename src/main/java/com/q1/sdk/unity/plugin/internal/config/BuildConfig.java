package com.q1.sdk.unity.plugin.internal.config;

import com.q1.sdk.unity.plugin.utils.MeatUtils;

public class BuildConfig {
    private static final class Handle {
        private static final BuildConfig BUILD_CONFIG = new BuildConfig();
    }

    public static BuildConfig getInstance() {
        return Handle.BUILD_CONFIG;
    }

    public int getEnvironment() {
        return MeatUtils.getData(InitConfigConstant.ENVIRONMENT__TYPE, 0);
    }

    public int getWebLoadingType() {
        return MeatUtils.getData(InitConfigConstant.WEB_LOADING_TYPE, 0);
    }
}
