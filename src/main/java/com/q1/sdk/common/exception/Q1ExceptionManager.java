package com.q1.sdk.common.exception;

/**
 * Routes the SDK's error reports to one listener. Until a listener is set, errors go to a
 * SdkException that logs and reports them.
 */
public final class Q1ExceptionManager {
    private static final Q1ExceptionManager INSTANCE = new Q1ExceptionManager();
    private volatile ExceptionListener listener;

    /** Receiver of the three kinds of error. */
    public interface ExceptionListener {
        /** The game called the SDK wrongly. */
        void onGameDevException(GameErrorEnum error, String message);

        /** An SDK part was used wrongly by another SDK part. */
        void onSdkDevException(String message);

        /** Something failed that should not (a third-party call threw, a response was empty). */
        void onSdkUnknownException(UnknownEnum module, String message);
    }

    private Q1ExceptionManager() {
    }

    public static Q1ExceptionManager getInstance() {
        return INSTANCE;
    }

    public void setExceptionListener(ExceptionListener listener) {
        this.listener = listener;
    }

    public ExceptionListener getExceptionListener() {
        ExceptionListener current = listener;
        if (current == null) {
            synchronized (this) {
                if (listener == null) {
                    listener = new SdkException();
                }
                current = listener;
            }
        }
        return current;
    }
}
