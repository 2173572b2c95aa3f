package com.q1.sdk.core.module;

import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.core.module.privacy.PrivacyContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Observers of the privacy consent. Registration is sticky: an observer registered after the
 * answer is known is told it at once, and every observer is told each later answer. An observer
 * registered twice is kept once.
 */
public class InitObserver {

    private static final List<Q1Callback> OBSERVERS = new ArrayList<>();

    public static void registerPrivacyStateObserverSticky(Q1Callback callback) {
        if (callback == null) {
            return;
        }
        synchronized (OBSERVERS) {
            for (Q1Callback registered : OBSERVERS) {
                if (registered == callback) {
                    return;
                }
            }
            OBSERVERS.add(callback);
        }
        Boolean state = PrivacyContext.getInstance().getPrivacyState();
        if (state != null) {
            callback.onAgreePriCallback(state);
        }
    }

    /**
     * Tells every observer the answer, in the order they registered.
     */
    public static void notifyPrivacyState(boolean agreed) {
        List<Q1Callback> snapshot;
        synchronized (OBSERVERS) {
            snapshot = new ArrayList<>(OBSERVERS);
        }
        for (Q1Callback callback : snapshot) {
            callback.onAgreePriCallback(agreed);
        }
    }
}
