/*
 * Each Builder fills its own HashMap; a later put for the same key replaces the earlier value, and
 * null keys and null values are kept.
 */
package com.q1.sdk.common.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds report property maps fluently: createParams().put(k, v).put(…).build().
 */
public final class ParamsHelper {

    private ParamsHelper() {
    }

    public static Builder createParams() {
        return new Builder();
    }

    public static class Builder {
        private final Map<String, Object> params = new HashMap<>();

        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * Returns the Builder's own map, not a copy, so a put after build() also changes the map
         * already handed out.
         */
        public Map<String, Object> build() {
            return params;
        }
    }
}
