package com.q1.sdk.common.data.cache;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the repositories and use cases of the SDK. Each class gets exactly one instance,
 * made with its no-argument constructor the first time it is asked for; later calls, from any
 * thread, return that same instance.
 */
public final class CacheFactory {
    private static final ConcurrentHashMap<Class<?>, Object> REPOSITORIES = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Class<?>, Object> USE_CASES = new ConcurrentHashMap<>();

    private CacheFactory() {
    }

    public static <T> T obtainRepository(Class<T> clazz) {
        return obtain(REPOSITORIES, clazz);
    }

    public static <T> T obtainUseCase(Class<T> clazz) {
        return obtain(USE_CASES, clazz);
    }

    private static <T> T obtain(ConcurrentHashMap<Class<?>, Object> cache, Class<T> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("class is null");
        }
        Object instance = cache.get(clazz);
        if (instance == null) {
            // Creation happens under the cache lock so two threads never build two instances.
            // A constructor may itself obtain other classes, so the lock is re-entrant.
            synchronized (cache) {
                instance = cache.get(clazz);
                if (instance == null) {
                    instance = create(clazz);
                    cache.put(clazz, instance);
                }
            }
        }
        return clazz.cast(instance);
    }

    private static <T> T create(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }
}
