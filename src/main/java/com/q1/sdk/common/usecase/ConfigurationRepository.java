package com.q1.sdk.common.usecase;

import com.q1.sdk.entity.Q1Configuration;

/**
 * Hands out the game's view of the SDK settings (Q1Configuration), made once.
 */
public class ConfigurationRepository {
    private Q1Configuration configuration;

    public synchronized Q1Configuration getConfiguration() {
        if (configuration == null) {
            configuration = new Q1Configuration();
        }
        return configuration;
    }
}
