// Stand-in for the TapTap SDK's TapTapMoment (the in-game TapTap moments). It plays the moment window on this
// host: open and openScene show it (30000, the scene id as message), close hides it (30100), closeWithConfirmWindow
// asks the person in a dialog with the given title and text (confirm 50100 then 30100, cancel 50000), publish
// checks the content and that each media file exists (10000 with a summary, else 10100 and why), and
// fetchNotification counts the unread notifications (20000; none arrive on this host). Before TapTapSdk is
// started each call answers 40100. Answers reach the callback on the main thread.
package com.taptap.sdk.moment;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.moment.model.PublishMetaData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TapTapMoment {
    private static final int PUBLISH_SUCCESS = 10000;
    private static final int PUBLISH_FAIL = 10100;
    private static final int GET_NOTICE_SUCCESS = 20000;
    private static final int MOMENT_APPEAR = 30000;
    private static final int MOMENT_DISAPPEAR = 30100;
    private static final int INIT_FAIL = 40100;
    private static final int CLOSE_CANCEL = 50000;
    private static final int CLOSE_CONFIRM = 50100;

    private static volatile TapTapMomentCallback sCallback;
    private static volatile boolean sOpen;

    private TapTapMoment() {
    }

    public static void setCallback(TapTapMomentCallback callback) {
        sCallback = callback;
    }

    public static void open() {
        openScene("");
    }

    public static void openScene(String sceneId) {
        if (initialised()) {
            sOpen = true;
            answer(MOMENT_APPEAR, sceneId == null ? "" : sceneId);
        }
    }

    public static void close() {
        if (initialised() && sOpen) {
            sOpen = false;
            answer(MOMENT_DISAPPEAR, "");
        }
    }

    public static void closeWithConfirmWindow(String title, String content) {
        final Context context = TapTapSdk.context();
        if (!initialised() || !sOpen) {
            return;
        }
        TapTapSdk.post(() -> new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(TapTapSdk.text("确定", "OK"), (dialog, which) -> {
                    answer(CLOSE_CONFIRM, "");
                    close();
                })
                .setNegativeButton(TapTapSdk.text("取消", "Cancel"), (dialog, which) -> answer(CLOSE_CANCEL, ""))
                .show());
    }

    public static void publish(PublishMetaData data) {
        if (!initialised()) {
            return;
        }
        List<String> media = new ArrayList<>();
        if (data != null) {
            media.addAll(data.getImagePaths());
            media.addAll(data.getVideoPaths());
        }
        if (data == null || (TextUtils.isEmpty(data.getContent()) && media.isEmpty())) {
            answer(PUBLISH_FAIL, "nothing to publish");
            return;
        }
        for (String path : media) {
            if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
                answer(PUBLISH_FAIL, "no such file: " + path);
                return;
            }
        }
        answer(PUBLISH_SUCCESS, "published: " + data.getContent() + " (" + data.getImagePaths().size()
                + " images, " + data.getVideoPaths().size() + " videos)");
    }

    public static void fetchNotification() {
        if (initialised()) {
            answer(GET_NOTICE_SUCCESS, "0");
        }
    }

    private static boolean initialised() {
        if (TapTapSdk.getOptions() != null) {
            return true;
        }
        answer(INIT_FAIL, "TapTapSdk is not initialised");
        return false;
    }

    private static void answer(int code, String msg) {
        TapTapSdk.post(() -> {
            TapTapMomentCallback callback = sCallback;
            if (callback != null) {
                callback.onCallback(code, msg);
            }
        });
    }
}
