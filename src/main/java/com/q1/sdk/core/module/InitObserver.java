package com.q1.sdk.core.module;

import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.core.module.privacy.PrivacyContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Observers waiting for the privacy consent. Registration is sticky: an observer registered after
 * the answer is known is told it at once; one registered before is told the answer when it comes.
 * Each observer is told one answer and then let go (later changes of state reach the game through
 * PrivacyContext). An observer registered twice is kept once.
 */
public class InitObserver {

    private static final List<Q1Callback> OBSERVERS = new ArrayList<>();

    public static void registerPrivacyStateObserverSticky(Q1Callback callback) {
        if (callback == null) {
            return;
        }
        Boolean state;
        synchronized (OBSERVERS) {
            state = PrivacyContext.getInstance().getPrivacyState();
            if (state == null) {
                if (!OBSERVERS.contains(callback)) {
                    OBSERVERS.add(callback);
                }
                return;
            }
        }
        callback.onAgreePriCallback(state);
    }

    /**
     * Tells every waiting observer the answer, in the order they registered.
     */
    public static void notifyPrivacyState(boolean agreed) {
        List<Q1Callback> waiting;
        synchronized (OBSERVERS) {
            waiting = new ArrayList<>(OBSERVERS);
            OBSERVERS.clear();
        }
        for (Q1Callback callback : waiting) {
            callback.onAgreePriCallback(agreed);
        }
    }
}
