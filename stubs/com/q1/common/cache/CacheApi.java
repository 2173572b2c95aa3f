// Stand-in for the maker's cache library (CacheApi): a key-value cache kept in the application's
// SharedPreferences file "q1_cache_api".
package com.q1.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.q1.common.Q1ContextWrapper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CacheApi {
    static final String FILE_NAME = "q1_cache_api";
    private static final Cache CACHE = new Cache();

    public static Cache getCache() {
        return CACHE;
    }

    public static class Cache {
        private SharedPreferences prefs() {
            Context context = Q1ContextWrapper.getContext();
            return context == null ? null : context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }

        /** Every key held in the cache; empty before the context is known. */
        public Set<String> getAllKeys() {
            SharedPreferences prefs = prefs();
            if (prefs == null) {
                return Collections.emptySet();
            }
            return new HashSet<>(prefs.getAll().keySet());
        }
    }
}
