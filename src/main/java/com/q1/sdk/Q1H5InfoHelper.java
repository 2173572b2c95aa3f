/*
 * Lazily created singleton that forwards each key lookup from the H5 bridge to a use case.
 */
package com.q1.sdk;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.ParamsValueForKeyUseCase;

/**
 * Answers the H5 pages' "paramValueForKey" bridge call with the SDK value for the key.
 */
public class Q1H5InfoHelper {

    private static volatile Q1H5InfoHelper sInstance;

    public static Q1H5InfoHelper sharedInstance() {
        if (sInstance == null) {
            synchronized (Q1H5InfoHelper.class) {
                if (sInstance == null) {
                    sInstance = new Q1H5InfoHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Holds no state: every call fetches the use case from CacheFactory and returns its answer
     * unchanged.
     */
    public String getParamValueForKey(String key) {
        return CacheFactory.obtainUseCase(ParamsValueForKeyUseCase.class).getParamValueForKey(key);
    }
}
