package com.q1.sdk.common.helper;

import android.text.TextUtils;
import android.util.Base64;

import com.q1.sdk.utils.Q1MetaUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5 with Base64 text, for account fields sent to the backend and encrypted
 * responses. The key is the game's pid key (see getPidKey); the IV is the key's bytes.
 */
public final class AESHelper {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AESHelper() {
    }

    /**
     * The first 16 hex characters of MD5(pid + appKey), from the manifest settings of the game.
     */
    public static String getPidKey() {
        String pid = Q1MetaUtils.getPid();
        String appKey = Q1MetaUtils.appKey();
        String md5 = HMACSHA256Helper.getMD5((pid == null ? "" : pid) + (appKey == null ? "" : appKey));
        return md5.substring(0, 16);
    }

    /** Encrypts with the pid key; empty input stays "", failure gives "". */
    public static String encrypt(String text) {
        return encrypt(getPidKey(), text);
    }

    public static String encrypt(String key, String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** Decrypts Base64 text made by encrypt with the same key; failure gives "". */
    public static String desEncrypt(String key, String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key);
            byte[] plain = cipher.doFinal(Base64.decode(text.trim(), Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        return cipher;
    }
}
