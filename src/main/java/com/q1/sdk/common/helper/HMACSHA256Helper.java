/*
 * Request signatures use HMAC-SHA256 with a secret key, while SHA-256 and MD5 are plain digests.
 * All three turn text into UTF-8 bytes, hash them, and return lowercase hex through toHex, giving
 * 64 characters for SHA-256 and 32 for MD5.
 */
package com.q1.sdk.common.helper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digests used to sign requests: HMAC-SHA256, SHA-256 and MD5, all as lowercase hex of the
 * UTF-8 bytes.
 */
public final class HMACSHA256Helper {

    private HMACSHA256Helper() {
    }

    /** HMAC-SHA256 of message with secret as key; "" if the key is empty or hashing fails. */
    public static String sha256_HMAC(String message, String secret) {
        // The empty-key check matters because SecretKeySpec rejects an empty key with an
        // exception.
        if (message == null || secret == null || secret.isEmpty()) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return toHex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSHA256StrJava(String text) {
        return digest("SHA-256", text);
    }

    public static String getMD5(String text) {
        return digest("MD5", text);
    }

    private static String digest(String algorithm, String text) {
        // Null input gives "", but an empty string is still hashed, so "" and null lead to
        // different results.
        if (text == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            return toHex(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two hex digits, and the & 0xF drops sign extension: byte 0xA5
            // (-91) gives (b >> 4) & 0xF = 10 → 'a' and b & 0xF = 5 → '5', so "a5".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
