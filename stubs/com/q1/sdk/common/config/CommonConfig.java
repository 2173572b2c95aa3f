// Stand-in for the overseas SDK's CommonConfig: the start-up settings handed to SDKOpenApi.appInit
// (function configs by FunctionConstants, toast switch, environment 0 release / 1 review / 2 debug).
package com.q1.sdk.common.config;

import com.q1.sdk.common.constants.FunctionConstants;

import java.util.EnumMap;
import java.util.Map;

public class CommonConfig {
    private static CommonConfig sCurrent;

    private final Map<FunctionConstants, FunctionConfig> functionConfigs;
    private final boolean needShowToast;
    private final int environment;

    private CommonConfig(CommonConfigBuilder builder) {
        functionConfigs = new EnumMap<>(builder.functionConfigs);
        needShowToast = builder.needShowToast;
        environment = builder.environment;
    }

    /** The environment of the config appInit was given; 0 (release) before appInit. */
    public static int getEnvironment() {
        return sCurrent == null ? 0 : sCurrent.environment;
    }

    /** Called by appInit: this config becomes the running one. */
    public void apply() {
        sCurrent = this;
    }

    public FunctionConfig getFunctionConfig(FunctionConstants function) {
        return functionConfigs.get(function);
    }

    public static class CommonConfigBuilder {
        private final Map<FunctionConstants, FunctionConfig> functionConfigs = new EnumMap<>(FunctionConstants.class);
        private boolean needShowToast;
        private int environment;

        public CommonConfigBuilder addFunctionConfig(FunctionConstants function, FunctionConfig config) {
            functionConfigs.put(function, config);
            return this;
        }

        public CommonConfigBuilder needShowToast(boolean needShowToast) {
            this.needShowToast = needShowToast;
            return this;
        }

        public CommonConfig build() {
            return new CommonConfig(this);
        }
    }
}
