package com.q1.sdk.plugin.utils;

import com.q1.sdk.core.Q1Sdk;

/**
 * Questions the plugins ask about the running edition.
 */
public class PluginTools {

    /**
     * Whether a channel SDK (not the platform's own) is running.
     */
    public static boolean isChannelSDK() {
        return Q1Sdk.sharedInstance().isChannelSDK();
    }
}
