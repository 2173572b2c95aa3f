// Stand-in for the overseas SDK's CommonConfig: the start-up settings handed to SDKOpenApi.appInit
// (function configs by FunctionConstants, toast switch) and the environment the app is set to: its
// ENVIRONMENT__TYPE meta-data, 0 release / 1 review / 2 debug.
package com.q1.sdk.common.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.constants.FunctionConstants;

import java.util.EnumMap;
import java.util.Map;

public class CommonConfig {
    private static CommonConfig sCurrent;

    private final Map<FunctionConstants, FunctionConfig> functionConfigs;
    private final boolean needShowToast;

    private CommonConfig(CommonConfigBuilder builder) {
        functionConfigs = new EnumMap<>(builder.functionConfigs);
        needShowToast = builder.needShowToast;
    }

    /** The app's ENVIRONMENT__TYPE meta-data, read on each call; 0 (release) before appInit or when unset. */
    public static int getEnvironment() {
        Context context = Q1ContextWrapper.getContext();
        if (sCurrent == null || context == null) {
            return 0;
        }
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? 0 : meta.getInt("ENVIRONMENT__TYPE", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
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
