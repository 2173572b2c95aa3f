// Stand-in for the TapTap SDK's share to TapTap: posts the title and text, with footer images, hashtags and a
// group label, as a TapTap post. Answers on the main thread: a failure before TapTapSdk is started or when there
// is neither text nor image, else success with the post's summary.
package com.taptap.sdk.share;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;

import java.util.List;

public class TapTapShare {
    private TapTapShare() {
    }

    public static void share(Activity activity, String title, String content, List<Uri> footerImages,
                             String hashtagIds, String groupLabelId, TapTapCallback<String> callback) {
        int images = footerImages == null ? 0 : footerImages.size();
        TapTapSdk.post(() -> {
            if (TapTapSdk.getOptions() == null) {
                callback.onFail(new TapTapException(-1, "TapTapSdk is not initialised"));
            } else if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && images == 0) {
                callback.onFail(new TapTapException(-2, "nothing to share"));
            } else {
                callback.onSuccess("shared to TapTap: " + (TextUtils.isEmpty(title) ? content : title)
                        + " (" + images + " images, hashtags " + (hashtagIds == null ? "" : hashtagIds)
                        + ", group " + (groupLabelId == null ? "" : groupLabelId) + ")");
            }
        });
    }
}
