/*
 * Keeps one shared list of module receivers. Callers get the lazily created instance and register
 * receivers into it.
 */
package com.q1.sdk.common.receiver;

import java.util.ArrayList;
import java.util.List;

public class ReceiverManager {
    private List<IModuleReceiver> receivers = new ArrayList<>();
    private static ReceiverManager sInstance;

    public static ReceiverManager sharedInstance() {
        if (sInstance == null) {
            synchronized (ReceiverManager.class) {
                if (sInstance == null) {
                    sInstance = new ReceiverManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Null receivers and receivers already in the list are ignored. onInit runs before the
     * receiver is added, so one registered twice is initialised only once.
     */
    public void registerReceiver(IModuleReceiver receiver) {
        if (!receivers.contains(receiver) && receiver != null) {
            receiver.onInit();
            receivers.add(receiver);
        }
    }

}
