package com.q1.sdk.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;

import com.q1.common.Q1ContextWrapper;

/**
 * Resource id to entry name (e.g. R.id.kps_login_bc_IB01 to "kps_login_bc_IB01"), for reports
 * that name views; names are looked up once and kept.
 */
public final class ResTransManager {
    private static final ResTransManager INSTANCE = new ResTransManager();
    private final SparseArray<String> names = new SparseArray<>();
    private Resources resources;

    private ResTransManager() {
    }

    public static ResTransManager getInstance() {
        return INSTANCE;
    }

    /** Takes the app's resources; ids are resolved against them from now on. */
    public synchronized void init() {
        Context context = Q1ContextWrapper.getContext();
        if (context != null) {
            resources = context.getResources();
        }
        names.clear();
    }

    /** The entry name of the id, "" when unknown. */
    public static String getResName(int resId) {
        return INSTANCE.name(resId);
    }

    private synchronized String name(int resId) {
        String name = names.get(resId);
        if (name != null) {
            return name;
        }
        if (resources == null) {
            init();
        }
        try {
            name = resources == null ? "" : resources.getResourceEntryName(resId);
        } catch (Resources.NotFoundException e) {
            name = "";
        }
        names.put(resId, name);
        return name;
    }
}
