// Stand-in for the platform's backend: the game's keys (app key, pid, image upload key) read from
// the app's manifest, request signature checks, the pid-key AES the SDK uses for account fields and
// encrypted answers, and the server's own session tokens (HS256 JWTs).
package com.q1.backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Keys {
    static String appKey = "";
    static String pid = "";
    static String uploadKey = "";
    /** The game's app registered with WeChat's open platform (for the OAuth stand-in). */
    static String wxAppId = "";
    static String wxSecret = "";
    private static final byte[] SECRET = new byte[32];
    private static final Pattern META = Pattern.compile(
            "<meta-data\\s+android:name=\"([^\"]+)\"\\s+android:value=\"([^\"]*)\"");
    private static final Pattern STRING = Pattern.compile("<string name=\"([^\"]+)\"[^>]*>([^<]*)</string>");
    private static final Pattern BASE64 = Pattern.compile("^[A-Za-z0-9+/]{22,}={0,2}$");

    private Keys() {
    }

    static void load() {
        new SecureRandom().nextBytes(SECRET);
        File manifest = new File(System.getProperty("backend.manifest", "src/main/AndroidManifest.xml"));
        Map<String, String> meta = new HashMap<>();
        try {
            Matcher m = META.matcher(new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8));
            while (m.find()) {
                meta.put(m.group(1), m.group(2));
            }
        } catch (Exception e) {
            BackendServer.log("manifest " + manifest + " unreadable: " + e);
        }
        Map<String, String> strings = strings(new File(manifest.getAbsoluteFile().getParentFile(), "res/values"));
        appKey = resolve(meta.get("Q1_APP_KEY"), strings);
        pid = resolve(meta.get("Q1_PID"), strings);
        uploadKey = resolve(meta.get("Q1_UPLOAD_IMAGE_KEY"), strings);
        wxAppId = resolve(meta.get("Q1_WX_APP_ID"), strings);
        wxSecret = resolve(meta.get("Q1_WX_SECRET"), strings);
        BackendServer.log("game keys from " + manifest + ": pid=" + (pid.isEmpty() ? "(none)" : pid)
                + ", app key " + (appKey.isEmpty() ? "unknown - signatures are not checked" : "known - signatures are checked"));
    }

    private static Map<String, String> strings(File dir) {
        Map<String, String> out = new HashMap<>();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".xml"));
        if (files == null) {
            return out;
        }
        for (File f : files) {
            try {
                Matcher m = STRING.matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                while (m.find()) {
                    out.put(m.group(1), m.group(2).trim());
                }
            } catch (Exception ignored) {
                // an unreadable values file just has no strings
            }
        }
        return out;
    }

    private static String resolve(String value, Map<String, String> strings) {
        if (value == null) {
            return "";
        }
        if (value.startsWith("@string/")) {
            String s = strings.get(value.substring(8));
            return s == null ? "" : s;
        }
        return value.trim();
    }

    /**
     * The SDK signs "k=v&k=v" over its sorted parameters (raw values) with HMAC-SHA256 and the app
     * key. Requests without a sign, or with the app key unknown, pass.
     */
    static boolean signatureOk(BackendServer.Call call) {
        String sign = call.params.get("sign");
        if (sign == null || appKey.isEmpty()) {
            return true;
        }
        TreeMap<String, String> sorted = new TreeMap<>(call.params);
        sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        boolean ok = hmac(sb.toString(), appKey).equalsIgnoreCase(sign);
        if (!ok) {
            BackendServer.log("sign mismatch over: " + sb);
        }
        return ok;
    }

    /** The first 16 hex characters of MD5(pid + app key): AES key and IV of the SDK's pid key. */
    static String pidKey() {
        return md5(pid + appKey).substring(0, 16);
    }

    static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text of a field the SDK encrypted with the pid key; other values come back as they are. */
    static String maybeDecrypt(String value) {
        if (value == null || !BASE64.matcher(value).matches()) {
            return value == null ? "" : value;
        }
        try {
            byte[] data = Base64.getDecoder().decode(value);
            if (data.length % 16 != 0) {
                return value;
            }
            String plain = new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
            for (int i = 0; i < plain.length(); i++) {
                if (Character.isISOControl(plain.charAt(i)) || plain.charAt(i) == '\uFFFD') {
                    return value;
                }
            }
            return plain;
        } catch (Exception e) {
            return value;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = pidKey().getBytes(StandardCharsets.UTF_8);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return c;
    }

    /** An HS256 JWT over the claims, signed with this run's secret. */
    static String jwt(Map<String, Object> claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(BackendServer.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b64.encodeToString(mac(head + "." + body, SECRET));
    }

    /** Whether the token is one this server signed (expiry is the session store's business). */
    static boolean jwtSigned(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3) {
            return false;
        }
        String expect = Base64.getUrlEncoder().withoutPadding().encodeToString(mac(parts[0] + "." + parts[1], SECRET));
        return MessageDigest.isEqual(expect.getBytes(StandardCharsets.UTF_8), parts[2].getBytes(StandardCharsets.UTF_8));
    }

    static String random(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        return hex(b);
    }

    static String hmac(String text, String key) {
        return hex(mac(text, key.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] mac(String text, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha256(String text) {
        return digest("SHA-256", text);
    }

    static String md5(String text) {
        return digest("MD5", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
