// Stand-in for the maker's image library (ImageLoaderManager): downloads an image over HTTP(S) on
// the IO pool, decodes it with BitmapFactory, keeps it in a small memory cache and sets it on the
// view on the main thread (if the view still waits for that URL).
package com.q1.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.q1.common.net.httpconnection.HttpConnection;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();
    private static final String TAG = "Q1ImageLoader";

    private final LruCache<String, Bitmap> cache = new LruCache<>(32);

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void displayImageForView(final ImageView view, final String url) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        view.setTag(url);
        Bitmap cached = cache.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.IO).run(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(url);
                if (bitmap == null) {
                    return;
                }
                cache.put(url, bitmap);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /** Downloads and decodes url; null (logged) when it cannot. */
    public static Bitmap load(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            try {
                if (conn.getResponseCode() / 100 != 2) {
                    Log.w(TAG, "image " + url + " -> HTTP " + conn.getResponseCode());
                    return null;
                }
                InputStream in = conn.getInputStream();
                byte[] data = HttpConnection.readAll(in);
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    Log.w(TAG, "image " + url + " could not be decoded");
                }
                return bitmap;
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            Log.w(TAG, "image " + url + " failed: " + e);
            return null;
        }
    }
}
