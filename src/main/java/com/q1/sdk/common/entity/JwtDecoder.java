package com.q1.sdk.common.entity;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Reads the claims of a JWT (header.payload.signature) without checking its signature: the
 * payload is Base64url JSON. A token that cannot be read has no claims.
 */
public class JwtDecoder {
    private final String token;
    private final JSONObject payload;

    public JwtDecoder(String token) {
        this.token = token;
        this.payload = parse(token);
    }

    private static JSONObject parse(String token) {
        if (token == null) {
            return new JSONObject();
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return new JSONObject();
        }
        try {
            byte[] bytes = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public String getToken() {
        return token;
    }

    /** The named claim; a missing claim reads as "", 0 or false. */
    public Claim getJwtEntityValue(String name) {
        return new Claim(payload.opt(name));
    }

    /** One claim value, read as the type the caller needs. */
    public static class Claim {
        private final Object value;

        Claim(Object value) {
            this.value = value == JSONObject.NULL ? null : value;
        }

        public String asString() {
            return value == null ? "" : String.valueOf(value);
        }

        public int asInt() {
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }
            try {
                return value == null ? 0 : Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public long asLong() {
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            try {
                return value == null ? 0L : Long.parseLong(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }

        /** true, 1, "true" or "1" are true. */
        public boolean asBoolean() {
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            if (value instanceof Number) {
                return ((Number) value).intValue() != 0;
            }
            String text = value == null ? "" : value.toString().trim();
            return "true".equalsIgnoreCase(text) || "1".equals(text);
        }
    }
}
