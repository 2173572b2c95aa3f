// Stand-in for the maker's bundled image library (glide Glide): with(context).asBitmap().load(url)
// .into(target) downloads and decodes the image on the IO pool and hands the Bitmap to the target
// on the main thread.
package com.q1.common.lib.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.q1.common.image.ImageLoaderManager;
import com.q1.common.lib.glide.request.target.SimpleTarget;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    public static class RequestManager {
        public BitmapRequest asBitmap() {
            return new BitmapRequest();
        }
    }

    public static class BitmapRequest {
        private String url;

        public BitmapRequest load(String url) {
            this.url = url;
            return this;
        }

        public void into(final SimpleTarget<Bitmap> target) {
            final String source = url;
            if (target == null || TextUtils.isEmpty(source)) {
                return;
            }
            ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.IO).run(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = ImageLoaderManager.load(source);
                    if (bitmap == null) {
                        return;
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            target.onResourceReady(bitmap, null);
                        }
                    });
                }
            });
        }
    }
}
