/*
 * Tracks the player's privacy answer in three fields: privacyState, the asking flag and a pending
 * lifecycle callback. start either agrees at once when consent is not required, or shows the
 * dialog on an available activity. With no activity available, it registers a one-shot lifecycle
 * callback that asks on the next resumed activity. askOnMainThread shows at most one dialog at a
 * time. The dialog's answers, and any direct onAgreed/onRefused call, go through changeState.
 * changeState stores the answer, then tells waiting observers, the game callback (only when
 * replacing an earlier answer) and the bus, in that order.
 */
package com.q1.sdk.core.module.privacy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.repository.PrivacyRepository;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.core.module.InitObserver;

/**
 * The player's privacy consent. Its state is unknown until the player answers (or an earlier
 * agreement is found in PrivacyRepository); onAgreed/onRefused store the answer, tell the
 * observers waiting on it (InitObserver: the launcher, the game's Q1Callback.onAgreePriCallback)
 * and the SDK's modules (BusForeverConstant.Privacy.privacyState). A later change of state (the
 * game's setPrivacyState) reaches the game's callback given at init, not the launcher.
 */
public class PrivacyContext {

    private static final String TAG = "Q1SDK_Privacy";
    /**
     * volatile makes the double-checked locking in getInstance() publish the instance correctly.
     */
    private static volatile PrivacyContext sInstance;

    /**
     * volatile because onActivityResumed and getPrivacyState read it without the lock.
     */
    private volatile Boolean privacyState;
    /**
     * Set while a dialog has been posted and no answer has come, so askOnMainThread does not post
     * a second one.
     */
    private boolean asking;
    /**
     * Non-null while the lifecycle callback is registered; it stops waitForActivity from
     * registering twice.
     */
    private Application.ActivityLifecycleCallbacks waitingForActivity;

    public static PrivacyContext getInstance() {
        if (sInstance == null) {
            synchronized (PrivacyContext.class) {
                if (sInstance == null) {
                    sInstance = new PrivacyContext();
                }
            }
        }
        return sInstance;
    }

    /**
     * The answer: true agreed, false refused, null not known yet.
     */
    public Boolean getPrivacyState() {
        return privacyState;
    }

    public void onAgreed() {
        changeState(true);
    }

    public void onRefused() {
        changeState(false);
    }

    private void changeState(boolean agreed) {
        Log.i(TAG, "privacy " + (agreed ? "agreed" : "refused"));
        boolean known;
        synchronized (this) {
            // known records whether an answer already existed. On the first answer, the game's
            // init callback is reached through InitObserver; on a later one, the observer list is
            // already empty, so the game is told directly below.
            known = privacyState != null;
            privacyState = agreed;
            asking = false;
        }
        // The answer is stored outside the lock, after the in-memory state has changed.
        CacheFactory.obtainRepository(PrivacyRepository.class).setAgreePrivacyPolicy(agreed);
        InitObserver.notifyPrivacyState(agreed);
        Q1Callback game = CacheFactory.obtainRepository(GameConfigRepository.class).getSdkConfig().getCallback();
        // Example: a first onAgreed has known false, so the game hears it only through
        // InitObserver. A later onRefused has known true, so the game hears false here.
        if (known && game != null) {
            game.onAgreePriCallback(agreed);
        }
        // Modules on the bus are told last, after every callback.
        LiveDataBus.get().with(BusForeverConstant.Privacy.privacyState, Boolean.class).setValue(agreed);
    }

    /**
     * At SDK start: an earlier agreement counts at once; otherwise the privacy dialog is shown on
     * the first activity in front (now, if there is one already).
     */
    public void start(Application application) {
        // When consent is not required, agreement is recorded synchronously inside start, and no
        // dialog is shown.
        if (!CacheFactory.obtainRepository(PrivacyRepository.class).shouldAgreePrivacyPolicy()) {
            onAgreed();
            return;
        }
        // The repository's activity is preferred; the top activity is only a fallback.
        Activity current = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (current == null) {
            current = Q1ContextWrapper.getTopActivity();
        }
        // A finishing activity is not used, because it cannot host the dialog; in that case the
        // code waits for another activity.
        if (current != null && !current.isFinishing()) {
            askOnMainThread(current);
        } else if (application != null) {
            waitForActivity(application);
        } else {
            Log.w(TAG, "no application to wait for an activity; privacy stays unknown");
        }
    }

    private synchronized void waitForActivity(final Application application) {
        // A repeated start while waiting keeps the one callback already registered.
        if (waitingForActivity != null) {
            return;
        }
        waitingForActivity = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // One-shot: the callback unregisters on the first resume of any activity, and the
                // field is cleared under the same lock used by waitForActivity.
                application.unregisterActivityLifecycleCallbacks(this);
                synchronized (PrivacyContext.this) {
                    waitingForActivity = null;
                }
                // If an answer arrived while waiting, no dialog is shown.
                if (privacyState == null) {
                    askOnMainThread(activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        application.registerActivityLifecycleCallbacks(waitingForActivity);
    }

    private void askOnMainThread(final Activity activity) {
        synchronized (this) {
            // Check and set happen under one lock, so a call from start and one from a resume
            // cannot both post a dialog.
            if (asking || privacyState != null) {
                return;
            }
            asking = true;
        }
        // The dialog is always shown on the main thread, whichever thread called this method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ContextRepository contexts = CacheFactory.obtainRepository(ContextRepository.class);
                // The given activity becomes the repository's activity only when the repository
                // has none; an existing one is left as it is.
                if (contexts.getActivity() == null) {
                    contexts.setActivity(activity);
                }
                // Both dialog answers route into changeState, which also clears asking.
                UIManager.getInstance().show(CommonUIWindow.PrivacyPolicyDialog, new PrivacyPolicyCallback() {
                    @Override
                    public void onAgreed() {
                        PrivacyContext.this.onAgreed();
                    }

                    @Override
                    public void onRefused() {
                        PrivacyContext.this.onRefused();
                    }
                });
            }
        });
    }
}
