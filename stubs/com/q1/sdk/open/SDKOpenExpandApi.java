// Stand-in for the overseas SDK's expand module (SDKOpenExpandApi): image upload (the player picks an
// image, it is cropped square if asked, shrunk under the size limit and posted as multipart form data
// to the url given), the review state of the images it uploaded, and the store's rating page.
package com.q1.sdk.open;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SDKOpenExpandApi {
    static final int PICK_IMAGE = 0x5101;
    private static Upload sPending;
    private static final Map<String, ImageStatusResult> UPLOADED = new HashMap<>();

    private static class Upload {
        String url;
        final Map<String, String> fields = new LinkedHashMap<>();
        int limitKb;
        boolean crop;
        String imageId;
        String actorId;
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
        up.fields.put("appid", appid);
        up.fields.put("pid", pid);
        up.fields.put("serverId", serverId);
        up.fields.put("actorId", actorId);
        up.fields.put("actorName", actorName);
        up.fields.put("imageId", imageId);
        up.limitKb = limitMemorySize;
        up.crop = isCropper;
        up.imageId = imageId;
        up.actorId = actorId;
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

    /** The review state of an image uploaded on this install: 0 while waiting for review. */
    public static void getImageReviewStatus(String imageId, IQ1Callback<ImageStatusResult> callback) {
        final ImageStatusResult status;
        synchronized (UPLOADED) {
            status = UPLOADED.get(imageId);
        }
        if (status == null) {
            fail(callback, -1, "no uploaded image " + imageId);
        } else {
            Store.post(() -> callback.onSuccess(status));
        }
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
            int code = conn.getResponseCode();
            InputStream body = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            String text = body == null ? "" : read(body);
            conn.disconnect();
            if (code >= 400) {
                fail(up.callback, code, "upload failed: HTTP " + code);
                return;
            }
            JSONObject json = new JSONObject(text);
            JSONObject d = json.optJSONObject("data") != null ? json.optJSONObject("data") : json;
            final ImageUploadResult result = new ImageUploadResult(d.optString("id"), d.optString("url"), d.optString("objectName"));
            long actor;
            try {
                actor = Long.parseLong(up.actorId);
            } catch (NumberFormatException e) {
                actor = 0;
            }
            synchronized (UPLOADED) {
                UPLOADED.put(up.imageId, new ImageStatusResult(result.getUrl(), result.getObjectName(), actor, up.imageId, 0));
            }
            Store.post(() -> up.callback.onSuccess(result));
        } catch (Exception e) {
            fail(up.callback, -3, "upload failed: " + e.getMessage());
        }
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
