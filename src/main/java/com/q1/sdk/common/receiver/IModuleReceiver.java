package com.q1.sdk.common.receiver;

/**
 * A module's entry point that ReceiverManager starts once: it registers the module's bus
 * observers and starts its repositories.
 */
public interface IModuleReceiver {
    void onInit();
}
