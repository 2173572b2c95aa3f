package com.q1.sdk.pop;

import android.app.Activity;
import android.app.Fragment;
import android.text.TextUtils;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;

/**
 * Shows SDK pages on their own, outside the user center: each page is laid over the game
 * activity's content and put on the back stack, so Back returns to the page before it.
 */
public class SingleFragmentContainer {

    private static volatile SingleFragmentContainer sInstance;

    public static SingleFragmentContainer getInstance() {
        if (sInstance == null) {
            synchronized (SingleFragmentContainer.class) {
                if (sInstance == null) {
                    sInstance = new SingleFragmentContainer();
                }
            }
        }
        return sInstance;
    }

    /**
     * Opens the page over the current activity; nothing happens without an activity.
     *
     * @param tag back-stack name; empty uses the page's class name
     */
    public void nextFragment(Fragment fragment, String tag) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (activity == null) {
            activity = Q1ContextWrapper.getTopActivity();
        }
        if (activity == null || fragment == null || activity.isFinishing()) {
            return;
        }
        String name = TextUtils.isEmpty(tag) ? fragment.getClass().getName() : tag;
        activity.getFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, name)
                .addToBackStack(name)
                .commitAllowingStateLoss();
    }
}
