// Stand-in for the overseas SDK's FunctionConfig: the settings one SDK function (ads, customer service) is started with.
package com.q1.sdk.common.config;

public abstract class FunctionConfig {
    public abstract <T> T getFunData();
}
