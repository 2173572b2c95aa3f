// Stand-in for the maker's start-up library (init.AppInitializer). discoverAndInitialize() finds
// the start-up components named in the manifest: every <meta-data> of <application> whose value is
// the string "q1.initializer" names an Initializer class, e.g.
//   <meta-data android:name="com.q1.sdk.common.init.CoreInitializer" android:value="q1.initializer"/>
// Each one is made once (public no-argument constructor), its dependencies() are initialised first,
// then create(application) runs. Later calls skip what is already initialised.
package com.q1.common.init;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppInitializer {
    private static final String TAG = "Q1AppInitializer";
    static final String MARKER = "q1.initializer";
    private static volatile AppInitializer sInstance;

    private final Application application;
    private final Map<Class<?>, Object> initialized = new HashMap<>();

    private AppInitializer(Application application) {
        this.application = application;
    }

    public static AppInitializer getInstance(Application application) {
        if (sInstance == null) {
            synchronized (AppInitializer.class) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(application);
                }
            }
        }
        return sInstance;
    }

    public void discoverAndInitialize() {
        Bundle meta;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot read the manifest meta-data", e);
        }
        if (meta == null) {
            return;
        }
        for (String key : meta.keySet()) {
            if (!MARKER.equals(String.valueOf(meta.get(key)))) {
                continue;
            }
            try {
                Class<?> clazz = Class.forName(key);
                if (!Initializer.class.isAssignableFrom(clazz)) {
                    throw new IllegalStateException(key + " is not an Initializer");
                }
                doInitialize(clazz, new HashSet<Class<?>>());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("initializer class not found: " + key, e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized Object doInitialize(Class<?> clazz, Set<Class<?>> inProgress) {
        if (initialized.containsKey(clazz)) {
            return initialized.get(clazz);
        }
        if (!inProgress.add(clazz)) {
            throw new IllegalStateException("initializer dependency cycle at " + clazz.getName());
        }
        Initializer<Object> initializer;
        try {
            initializer = (Initializer<Object>) clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
        List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
        if (dependencies != null) {
            for (Class<? extends Initializer<?>> dependency : dependencies) {
                doInitialize(dependency, inProgress);
            }
        }
        Log.d(TAG, "initialize " + clazz.getName());
        Object result = initializer.create(application);
        inProgress.remove(clazz);
        initialized.put(clazz, result);
        return result;
    }
}
