// Stand-in for the UC Gism SDK's GismConfig: the app id, name and channel Gism is started with.
package com.gism.sdk;

import android.content.Context;

public class GismConfig {
    final Context context;
    final String appId;
    final String appName;
    final String appChannel;

    private GismConfig(Builder b) {
        this.context = b.context;
        this.appId = b.appId;
        this.appName = b.appName;
        this.appChannel = b.appChannel;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String appId;
        private String appName;
        private String appChannel;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder appID(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public GismConfig build() {
            return new GismConfig(this);
        }
    }
}
