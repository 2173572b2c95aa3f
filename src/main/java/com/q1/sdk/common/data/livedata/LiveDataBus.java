/*
 * Keeps one BusLiveData per key in a map guarded by the bus's own lock. Each channel keeps its
 * observer entries, its last value and a has-value flag under the lock of its observer list.
 * setValue copies the list under that lock and calls observers after releasing it, so an observer
 * may subscribe, unsubscribe or set values from inside onChanged. Binding an owner hooks Activity
 * destruction or the Dialog decor view's detach to remove that owner's entries automatically.
 */
package com.q1.sdk.common.data.livedata;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.q1.common.androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Event bus of named channels. {@code get().with(key[, type])} returns the channel for a key
 * (made on first use, shared by everyone naming the key). Channels are not sticky: observe and
 * observeForever only hear values set after they subscribe; observeSticky and
 * observeForeverSticky also receive the last value set before, if any.
 * setValue delivers at once on the calling thread; postValue delivers on the main thread.
 */
public final class LiveDataBus {
    /**
     * Created eagerly when the class loads, so get never returns null.
     */
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    /**
     * A plain HashMap, but the synchronized with is its only access, so each key gets at most one
     * channel. Entries are never removed.
     */
    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * The type argument is used only for the unchecked cast. One key used with two types shares
     * one channel, and a mismatch surfaces later as a ClassCastException wherever the value is
     * used.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> BusLiveData<T> with(String key, Class<T> type) {
        BusLiveData<Object> data = bus.get(key);
        if (data == null) {
            data = new BusLiveData<>(key);
            bus.put(key, data);
        }
        return (BusLiveData<T>) data;
    }

    public BusLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    /**
     * One channel. Observers are called in the order they subscribed.
     */
    public static class BusLiveData<T> {
        /**
         * The posting target for postValue and for the Dialog binding retry, bound to the main
         * looper when the class loads.
         */
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final String key;
        private final List<Entry<T>> observers = new ArrayList<>();
        /**
         * hasValue separates "never set" from "set to null", so a sticky observer still receives
         * an explicit null.
         */
        private T value;
        private boolean hasValue;

        BusLiveData(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Observes while the owner lives: an Activity owner drops its observers when destroyed,
         * a Dialog owner when its window goes away. Other owners keep them until removeObserver.
         */
        public void observe(Object owner, Observer<T> observer) {
            add(owner, observer, false);
        }

        /**
         * If a value was ever set, the observer is called at once on the subscribing thread with
         * the last value, after its owner is bound.
         */
        public void observeSticky(Object owner, Observer<T> observer) {
            add(owner, observer, true);
        }

        /**
         * There is no owner, so the observer stays until removeObserver is called.
         */
        public void observeForever(Observer<T> observer) {
            add(null, observer, false);
        }

        public void observeForeverSticky(Observer<T> observer) {
            add(null, observer, true);
        }

        public void removeObserver(Observer<T> observer) {
            // Matches by identity. add keeps each observer unique, so at most one entry is
            // removed.
            synchronized (observers) {
                Iterator<Entry<T>> it = observers.iterator();
                while (it.hasNext()) {
                    if (it.next().observer == observer) {
                        it.remove();
                    }
                }
            }
        }

        /**
         * The owner is compared by identity. Passing null removes every forever observer, since
         * those entries have a null owner.
         */
        public void removeObservers(Object owner) {
            synchronized (observers) {
                Iterator<Entry<T>> it = observers.iterator();
                while (it.hasNext()) {
                    if (it.next().owner == owner) {
                        it.remove();
                    }
                }
            }
        }

        public boolean hasObservers() {
            synchronized (observers) {
                return !observers.isEmpty();
            }
        }

        /**
         * Returns null both before any set and after an explicit null; hasValue is not exposed.
         */
        public T getValue() {
            synchronized (observers) {
                return value;
            }
        }

        /**
         * Delivers on the caller's thread. An observer added during the round is not called,
         * because it is absent from the snapshot. A nested setValue from inside onChanged delivers
         * the newer value to everyone first; the outer round then resumes with the older value.
         */
        public void setValue(T newValue) {
            List<Entry<T>> snapshot;
            synchronized (observers) {
                value = newValue;
                hasValue = true;
                // The copy is taken under the lock so the loop below can call observers without
                // holding it.
                snapshot = new ArrayList<>(observers);
            }
            for (Entry<T> entry : snapshot) {
                // An observer removed by an earlier one in this round is skipped.
                boolean still;
                synchronized (observers) {
                    still = observers.contains(entry);
                }
                if (still) {
                    entry.observer.onChanged(newValue);
                }
            }
        }

        /**
         * Delivery waits for a later main-loop turn even when called on the main thread. value is
         * not updated until then, so getValue right after postValue still returns the old value.
         */
        public void postValue(final T newValue) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    setValue(newValue);
                }
            });
        }

        private void add(Object owner, Observer<T> observer, boolean sticky) {
            if (observer == null) {
                return;
            }
            Entry<T> entry = new Entry<>(owner, observer);
            T current;
            boolean deliver;
            synchronized (observers) {
                // Subscribing the same observer again does nothing, even with a different owner or
                // sticky flag; the first owner stays.
                for (Entry<T> e : observers) {
                    if (e.observer == observer) {
                        return;
                    }
                }
                observers.add(entry);
                // The last value is read in the same locked block that adds the entry. A
                // concurrent setValue is therefore either captured here or sees the new entry in
                // its snapshot, so it is not missed.
                deliver = sticky && hasValue;
                current = value;
            }
            // Every add with an owner registers its own listener. An owner with three observers
            // gets three listeners, and each one removes all of that owner's entries.
            if (owner != null) {
                bindOwner(owner, false);
            }
            if (deliver) {
                observer.onChanged(current);
            }
        }

        /**
         * retry limits the Dialog wait to a single posted attempt.
         */
        private void bindOwner(final Object owner, boolean retry) {
            if (owner instanceof Activity) {
                final Activity activity = (Activity) owner;
                final Application app = activity.getApplication();
                // With no Application, the activity owner is never bound, and its observers stay
                // until removed by hand.
                if (app == null) {
                    return;
                }
                // The callback is registered app-wide and filtered by identity to this activity.
                // It unregisters itself after removing the owner's entries.
                app.registerActivityLifecycleCallbacks(new LifecycleAdapter() {
                    @Override
                    public void onActivityDestroyed(Activity a) {
                        if (a == activity) {
                            removeObservers(owner);
                            app.unregisterActivityLifecycleCallbacks(this);
                        }
                    }
                });
            } else if (owner instanceof Dialog) {
                Window window = ((Dialog) owner).getWindow();
                // The decor view is not forced into being here (that would fix the window's
                // features too early); before the dialog is shown, binding waits a main-loop turn.
                View decor = window == null ? null : window.peekDecorView();
                if (decor == null) {
                    // With no window, or with no decor even after the retry, the dialog owner is
                    // never bound, and its observers stay until removed by hand.
                    if (window != null && !retry) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                bindOwner(owner, true);
                            }
                        });
                    }
                    return;
                }
                // The decor detaches from the window when the dialog is dismissed, not when it is
                // hidden. The listener removes itself after firing.
                decor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        removeObservers(owner);
                        v.removeOnAttachStateChangeListener(this);
                    }
                });
            }
        }
    }

    /**
     * Pairs an observer with its owner, which is null for forever observers. Equality is by
     * identity, which the contains check in setValue relies on.
     */
    private static final class Entry<T> {
        final Object owner;
        final Observer<T> observer;

        Entry(Object owner, Observer<T> observer) {
            this.owner = owner;
            this.observer = observer;
        }
    }

    /**
     * A no-op base class, so the destroy hook in bindOwner overrides just one method.
     */
    private static class LifecycleAdapter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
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
    }
}
