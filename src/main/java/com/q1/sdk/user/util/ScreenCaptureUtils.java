/*
 * Turns a view into a bitmap and stores bitmaps as images. saveScreenshot captures the activity's
 * decor view with captureView and hands it to saveBitmapToFile, which writes a JPEG, recycles the
 * bitmap and asks the media scanner to index the file. saveBitmapToGallery instead inserts a
 * pending MediaStore entry, streams PNG data into it and then publishes it. isBitmapEmpty guards
 * both save paths, and getScreenSize and getStatusBarHeight read display metrics and a system
 * dimension. Every public method first lets an installed Robust patch answer through PatchProxy.
 */
package com.q1.sdk.user.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.q1.common.error.Q1SDKExceptionManager;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenCaptureUtils {

    /**
     * Robust patch hook; while no patch is installed, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * View 转 Bitmap
     */
    public static Bitmap captureView(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2767, new Class[]{View.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        // A view without a size yet is measured with UNSPECIFIED so it takes its own desired size.
        // It is then laid out at that size. A view that was never laid out has zero size, and its
        // drawing cache would then be empty.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // If the view still has no size after measuring, there is no drawing cache, and
        // captureView returns null.
        view.buildDrawingCache();
        // The bitmap is a copy of the view's drawing cache, so recycling it after saving leaves
        // the cache itself intact.
        Bitmap cache = view.getDrawingCache();
        return cache == null ? null : cache.copy(cache.getConfig(), false);
    }


    /**
     * 截取 Activity 全屏幕，并保存到相册目录
     */
    public static boolean saveScreenshot(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2771, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean ret = false;
        // The file goes into the public DCIM directory, named by the current epoch milliseconds
        // followed by "reg.jpg".
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), System.currentTimeMillis() + "reg.jpg");

        Bitmap bitmap = captureView(activity.getWindow().getDecorView());
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // recycle is true because the bitmap is captureView's own copy and has no other user
            // after saving. A null capture makes saveBitmapToFile return false.
            ret = saveBitmapToFile(activity, bitmap, file, Bitmap.CompressFormat.JPEG, true);
        } catch (Exception e) {
            // Any exception here, such as one from createNewFile, is printed, and the method
            // returns false.
            e.printStackTrace();
        }

        return ret;
    }


    /**
     * 将 bitmap 保存到指定文件, 格式由 format 指定
     *
     * @param format   保存格式，JPEG,PNG...
     * @param recycle  是否释放
     */
    public static boolean saveBitmapToFile(Activity activity, Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean recycle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, bitmap, file, format, new Byte(recycle ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2766, new Class[]{Activity.class, Bitmap.class, File.class, Bitmap.CompressFormat.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean ok = false;

        // A null or zero-sized bitmap returns false before the file is opened, so the file is left
        // untouched.
        if (isBitmapEmpty(bitmap)) {
            return ok;
        }

        try {
            // The try-with-resources closes and flushes the stream before the bitmap is recycled
            // and the scanner is told, so the scanner sees the complete file.
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                // Quality 100 is the highest JPEG quality; PNG output is lossless and ignores this
                // value.
                ok = bitmap.compress(format, 100, out);
            }
            //如果需要，则释放掉 Bitmap 资源
            if (recycle && !bitmap.isRecycled()) {
                // Recycling also happens when compress returned false, so a caller that asks for
                // recycle must not reuse the bitmap afterwards.
                bitmap.recycle();
            }

            // 关键一步：通知更新相册
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent whenever no IOException was thrown, whatever compress
            // returned.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            // An IOException skips the recycle and the broadcast. ok keeps what compress last
            // returned, and stays false if the stream never opened.
            e.printStackTrace();
        }
        return ok;
    }


    /**
     * 将图片保存到相册
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        // The RELATIVE_PATH and IS_PENDING columns used below exist only from API 29. The image is
        // written as PNG under DCIM, and the method returns false for an empty bitmap, a rejected
        // insert or a failed write.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, bitmap}, null, changeQuickRedirect, true, 2765, new Class[]{Context.class, Bitmap.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (isBitmapEmpty(bitmap)) {
            return false;
        }
        // One timestamp feeds the DATE_* columns, which are stored in seconds: 12,345 ms becomes
        // 12.
        Long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss");
        String datetime = sdf.format(new Date(currentTime));
        String filename = String.format(System.currentTimeMillis() + "reg.png", datetime);

        // 设置媒体文件信息，先标记为待写入
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.Images.Media.DATE_ADDED, currentTime / 1000L);
        contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, currentTime / 1000L);
        // While the entry is pending, it expires one day ahead: at 12,345 ms this stores (12,345 +
        // 86,400,000) / 1000 = 86,412 s.
        contentValues.put(MediaStore.Images.Media.DATE_EXPIRES, (currentTime + DateUtils.DAY_IN_MILLIS) / 1000L);
        // IS_PENDING 1 keeps other apps from seeing the entry until the data is written and the
        // flag is reset.
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);

        ContentResolver resolver = context.getContentResolver();
        // insert returns null when the provider rejects the row, and the method then returns false
        // without writing anything.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (uri == null) {
            return false;
        }

        try {
            // First, write the actual data for our screenshot
            try (OutputStream fos = resolver.openOutputStream(uri)) {
                // A false compress is reported, then the entry is deleted and the method
                // returns false.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    Q1SDKExceptionManager.getInstance().onException("Failed to compress", Q1Tag.Q1_OTHER);
                    throw new IOException("Failed to compress");
                }
            }
            // Publish the entry: clear the pending flag and the expiry
            contentValues.clear();
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
            contentValues.putNull(MediaStore.Images.Media.DATE_EXPIRES);
            resolver.update(uri, contentValues, null, null);
            return true;
        } catch (IOException e) {
            // Don't leave an orphan entry in the MediaStore
            resolver.delete(uri, null, null);
            Q1LogUtils.e(Q1Tag.Q1_UTILS, "图片存储异常,msg:" + e.getMessage());
        }
        return false;
    }


    /**
     * True for null or for a bitmap with zero width or height; both save methods return false for
     * such input.
     */
    public static boolean isBitmapEmpty(Bitmap bitmap) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 2770, new Class[]{Bitmap.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }


    /**
     * Returns {widthPixels, heightPixels} of the context's current display metrics as floats, for
     * example {1080.0, 2340.0}.
     */
    public static float[] getScreenSize(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2768, new Class[]{Context.class}, float[].class);
        if (proxyResult.isSupported) {
            return (float[]) proxyResult.result;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        return new float[]{metrics.widthPixels, metrics.heightPixels};
    }


    /**
     * Looks up the platform dimension resource status_bar_height with getIdentifier. A lookup that
     * finds nothing gives id 0, and the method then returns 0 instead of a height.
     */
    public static int getStatusBarHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2769, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int statusHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

}
