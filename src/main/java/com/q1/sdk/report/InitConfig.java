package com.q1.sdk.report;

/**
 * Settings a Thinking client is started with: the project's app id and the receiver's address.
 */
public class InitConfig {
    public String appId;
    public String serverUrl;
}
