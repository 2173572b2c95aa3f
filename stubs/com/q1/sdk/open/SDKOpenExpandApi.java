// Stand-in for the overseas SDK's expand module (SDKOpenExpandApi): image upload (the player picks an
// image, it is cropped square if asked, shrunk under the size limit and posted as multipart form data
// to the url given, signed with the app's Q1_UPLOAD_IMAGE_KEY meta-data as the image backend checks),
// the review state of an image (asked of the image backend it was uploaded to), and the store's rating page.
package com.q1.sdk.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.callback.IQ1Callback;
import com.q1.sdk.expand.server.data.ImageStatusResult;
import com.q1.sdk.expand.server.data.ImageUploadResult;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SDKOpenExpandApi {
    static final int PICK_IMAGE = 0x5101;
    private static Upload sPending;

    private static class Upload {
        String url;
        final Map<String, String> fields = new LinkedHashMap<>();
        int limitKb;
        boolean crop;
        String imageId;
        String sign;
        IQ1Callback<ImageUploadResult> callback;
    }

    /** @param limitMemorySize the largest upload in KB (0: no limit) */
    public static void uploadImage(String url, String appid, String pid, String serverId, String actorId, String actorName,
                                   int limitMemorySize, String imageId, boolean isCropper, IQ1Callback<ImageUploadResult> callback) {
        Activity activity = Q1ContextWrapper.getTopActivity();
        if (activity == null || url == null || url.isEmpty()) {
            fail(callback, -1, activity == null ? "no activity to pick an image" : "no upload url");
            return;
        }
        Upload up = new Upload();
        up.url = url;
        up.fields.put("gameId", appid);
        up.fields.put("worldId", serverId);
        up.fields.put("actorId", actorId);
        up.fields.put("actorName", URLEncoder.encode(actorName, StandardCharsets.UTF_8));
        up.fields.put("channelId", pid);
        up.fields.put("imageId", imageId);
        up.limitKb = limitMemorySize;
        up.crop = isCropper;
        up.imageId = imageId;
        up.sign = sha256(appid + serverId + actorId + actorName + pid + uploadKey());
        up.callback = callback;
        sPending = up;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(pick, PICK_IMAGE);
        } catch (RuntimeException e) {
            sPending = null;
            fail(callback, -1, "no app to pick an image");
        }
    }

    /** The review state of an image, asked of the image backend this install uploaded to (0 waiting for review). */
    public static void getImageReviewStatus(final String imageId, final IQ1Callback<ImageStatusResult> callback) {
        final String api = Store.get("image_api");
        if (api == null) {
            fail(callback, -1, "no image uploaded on this install");
            return;
        }
        new Thread(() -> {
            try {
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                HttpURLConnection conn = (HttpURLConnection) new URL(api + "bulletin/photo/status/single?imageId="
                        + URLEncoder.encode(imageId, StandardCharsets.UTF_8) + "&time=" + time).openConnection();
                conn.setRequestProperty("sign", sha256(time + uploadKey()));
                JSONObject r = result(conn, "status query", callback);
                if (r != null) {
                    final ImageStatusResult status = new ImageStatusResult(r.optString("url"), r.optString("objectName"),
                            r.optLong("actorId"), r.optString("imageId"), r.optInt("status"));
                    Store.post(() -> callback.onSuccess(status));
                }
            } catch (Exception e) {
                fail(callback, -3, "status query failed: " + e.getMessage());
            }
        }, "image-status").start();
    }

    /** Opens the game's page in the store, where the player can rate it. */
    public static void requestRateView() {
        Activity activity = Q1ContextWrapper.getTopActivity();
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (RuntimeException e) {
            android.util.Log.w("SDKOpenExpandApi", "no store app", e);
        }
    }

    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE || sPending == null) {
            return;
        }
        final Upload up = sPending;
        sPending = null;
        final Uri image = data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK || image == null) {
            fail(up.callback, -2, "no image picked");
            return;
        }
        new Thread(() -> upload(up, image), "image-upload").start();
    }

    private static void upload(Upload up, Uri image) {
        try {
            byte[] jpeg;
            try (InputStream in = Q1ContextWrapper.getContext().getContentResolver().openInputStream(image)) {
                jpeg = shrink(BitmapFactory.decodeStream(in), up.crop, up.limitKb);
            }
            String boundary = "----" + UUID.randomUUID();
            HttpURLConnection conn = (HttpURLConnection) new URL(up.url).openConnection();
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            conn.setRequestProperty("sign", up.sign);
            try (DataOutputStream out = new DataOutputStream(conn.getOutputStream())) {
                for (Map.Entry<String, String> f : up.fields.entrySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey() + "\"\r\n\r\n"
                            + (f.getValue() == null ? "" : f.getValue()) + "\r\n").getBytes("UTF-8"));
                }
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + up.imageId
                        + ".jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
                out.write(jpeg);
                out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            }
            JSONObject r = result(conn, "upload", up.callback);
            if (r != null) {
                // the review state is asked of the same image backend
                Store.put("image_api", up.url.substring(0, Math.max(0, up.url.indexOf("bulletin/photo/"))));
                final ImageUploadResult result = new ImageUploadResult(r.optString("id"), r.optString("url"), r.optString("objectName"));
                Store.post(() -> up.callback.onSuccess(result));
            }
        } catch (Exception e) {
            fail(up.callback, -3, "upload failed: " + e.getMessage());
        }
    }

    /** The image backend's answer {code, msg, result}: its result, or null when the callback has heard the refusal. */
    private static JSONObject result(HttpURLConnection conn, String what, IQ1Callback<?> callback) throws Exception {
        int http = conn.getResponseCode();
        InputStream body = http < 400 ? conn.getInputStream() : conn.getErrorStream();
        String text = body == null ? "" : read(body);
        conn.disconnect();
        if (http >= 400) {
            fail(callback, http, what + " failed: HTTP " + http);
            return null;
        }
        JSONObject json = new JSONObject(text);
        if (json.optInt("code", -1) != 0) {
            fail(callback, json.optInt("code", -1), json.optString("msg"));
            return null;
        }
        return json.getJSONObject("result");
    }

    /** The app's Q1_UPLOAD_IMAGE_KEY meta-data, "" when unset. */
    private static String uploadKey() {
        Context context = Q1ContextWrapper.getContext();
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? "" : meta.getString("Q1_UPLOAD_IMAGE_KEY", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static String sha256(String text) {
        StringBuilder hex = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return hex.toString();
    }

    private static byte[] shrink(Bitmap bitmap, boolean crop, int limitKb) {
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image");
        }
        if (crop) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (limitKb > 0 && out.size() > limitKb * 1024 && quality > 10);
        return out.toByteArray();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static <T> void fail(final IQ1Callback<T> callback, final int code, final String message) {
        if (callback != null) {
            Store.post(() -> callback.onError(code, message));
        }
    }
}
