/*
 * Builds a QQ or Qzone share request from a ThirdShareInfo and sends it through a Tencent instance
 * created for each call. share picks one of three payloads: for Qzone, an image-and-text share
 * whose only picture is the thumbnail URL; for a QQ friend with imageData, a picture share from a
 * file in the activity's cache; otherwise, a link share with the thumbnail URL. The listener for
 * the share in flight is kept in pending. onActivityResult takes that listener and clears it under
 * the same lock, then passes QQ's result to it. The host activity must forward its
 * onActivityResult here, or no answer reaches the caller.
 */
package com.q1.sdk.common.usecase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.entity.ThirdShareInfo;
import com.q1.sdk.utils.Q1MetaUtils;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Shares to a QQ friend or QQ zone through QQ's SDK: title, text, link and thumbnail (by URL), or a
 * picture (imageData, saved to a file first; QQ friends only). QQ's answer comes back in
 * onActivityResult, which hands it to the SDK: complete is success, an error or a cancel a failure.
 */
public class QqShareUseCase implements IUseCase {

    /**
     * Holds the listener of the most recent share. A later share replaces it before an earlier
     * answer arrives, so only the latest share's listener gets the result.
     */
    private IUiListener pending;

    private Tencent tencent() {
        Context context = CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext();
        // The file provider authority is built from the package name, so a package
        // com.example.game gives com.example.game.bc.fileprovider; callers treat a null instance
        // as QQ being unavailable.
        return Tencent.createInstance(Q1MetaUtils.getQqAppId(), context, AppUtils.getPackName() + ".bc.fileprovider");
    }

    public boolean isAppInstalled() {
        Tencent tencent = tencent();
        return tencent != null && tencent.isQQInstalled(CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext());
    }

    public void doShareFriends(Activity activity, ThirdShareInfo info, InnerCallback<String> callback) {
        share(activity, info, false, callback);
    }

    public void doShareZone(Activity activity, ThirdShareInfo info, InnerCallback<String> callback) {
        share(activity, info, true, callback);
    }

    private void share(Activity activity, ThirdShareInfo info, boolean zone, InnerCallback<String> callback) {
        // answer wraps the callback so that a game-started share also reaches the game's share
        // callback. It can still be null when no callback is given, hence the null checks on every
        // answer below.
        final InnerCallback<String> answer = ShareIntents.toGame(info, callback);
        Tencent tencent = tencent();
        // Nothing is sent in this case: the failure is answered at once with code -1.
        if (activity == null || info == null || tencent == null) {
            if (answer != null) {
                answer.onFailure(-1, "no activity or share info");
            }
            return;
        }
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TITLE, info.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, info.getContent());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, info.getLinkUrl());
        byte[] image = info.getImageData();
        // The Qzone branch ignores imageData; with no thumbnail URL it sends an empty picture
        // list.
        if (zone) {
            params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
            ArrayList<String> pictures = new ArrayList<>();
            if (!TextUtils.isEmpty(info.getThumbImageUrl())) {
                pictures.add(info.getThumbImageUrl());
            }
            params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, pictures);
        } else if (image != null && image.length > 0) {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            // Each share uses the same file name, so each share overwrites the previous picture.
            File file = new File(activity.getCacheDir(), "qq_share_image");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(image);
            } catch (Exception e) {
                // A failed write answers -2 and returns before QQ is called, so no listener is
                // stored.
                if (answer != null) {
                    answer.onFailure(-2, "QQ cannot share: " + e.getMessage());
                }
                return;
            }
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, file.getPath());
        } else {
            // The default type is a link share, with the thumbnail URL as its image.
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, info.getThumbImageUrl());
        }
        IUiListener listener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                if (answer != null) {
                    answer.onSuccess("", "分享成功");
                }
            }

            @Override
            public void onError(UiError error) {
                if (answer != null) {
                    // QQ's own error code and message are passed through unchanged.
                    answer.onFailure(error.errorCode, "分享失败：" + error.errorMessage);
                }
            }

            @Override
            public void onCancel() {
                if (answer != null) {
                    // A cancel is reported as a failure with code -3, so callers can tell it apart
                    // from QQ's errors.
                    answer.onFailure(-3, "分享取消");
                }
            }

            @Override
            public void onWarning(int code) {
            }
        };
        // The listener is stored before the share call starts QQ, so it is already in place when
        // onActivityResult runs.
        synchronized (this) {
            pending = listener;
        }
        if (zone) {
            tencent.shareToQzone(activity, params, listener);
        } else {
            tencent.shareToQQ(activity, params, listener);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are left alone, and pending is kept for them.
        if (requestCode != Constants.REQUEST_QQ_SHARE && requestCode != Constants.REQUEST_QZONE_SHARE) {
            return;
        }
        IUiListener listener;
        // The listener is taken and cleared in one locked step, so a repeated result finds pending
        // null and is not delivered twice.
        synchronized (this) {
            listener = pending;
            pending = null;
        }
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }
}
