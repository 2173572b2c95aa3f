// Stand-in for the overseas SDK ad module's AdFunConfig: the ad function's config: one settings object per attribution service.
package com.q1.sdk.ad.server.data;

import com.q1.sdk.common.config.FunctionConfig;
import com.q1.sdk.common.constants.PlatformConstants;

import java.util.EnumMap;
import java.util.Map;

public class AdFunConfig extends FunctionConfig {
    private final Map<PlatformConstants, Object> configs = new EnumMap<>(PlatformConstants.class);

    public void addConfig(PlatformConstants platform, Object config) {
        configs.put(platform, config);
    }

    /** @return the settings by platform (Map of PlatformConstants to config object) */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getFunData() {
        return (T) configs;
    }
}
