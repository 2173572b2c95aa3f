package com.q1.sdk.common.usecase;

import android.app.Activity;
import android.content.Intent;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.entity.ThirdShareInfo;

/**
 * Shares a link or text to QQ through QQ's own share screen. The result comes back in
 * onActivityResult: RESULT_OK is success, anything else a cancel.
 */
public class QqShareUseCase implements IUseCase {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    static final int REQUEST_FRIENDS = 0x5201;
    static final int REQUEST_ZONE = 0x5202;

    private InnerCallback<String> pending;

    public boolean isAppInstalled() {
        return AppUtils.isInstalled(QQ_PACKAGE);
    }

    public void doShareFriends(Activity activity, ThirdShareInfo info, InnerCallback<String> callback) {
        share(activity, info, REQUEST_FRIENDS, callback);
    }

    public void doShareZone(Activity activity, ThirdShareInfo info, InnerCallback<String> callback) {
        share(activity, info, REQUEST_ZONE, callback);
    }

    private void share(Activity activity, ThirdShareInfo info, int requestCode, InnerCallback<String> callback) {
        callback = ShareIntents.toGame(info, callback);
        if (activity == null || info == null) {
            if (callback != null) {
                callback.onFailure(-1, "no activity or share info");
            }
            return;
        }
        Intent intent = ShareIntents.text(info);
        intent.setPackage(QQ_PACKAGE);
        synchronized (this) {
            pending = callback;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            synchronized (this) {
                pending = null;
            }
            if (callback != null) {
                callback.onFailure(-2, "QQ cannot share: " + e.getMessage());
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FRIENDS && requestCode != REQUEST_ZONE) {
            return;
        }
        InnerCallback<String> callback;
        synchronized (this) {
            callback = pending;
            pending = null;
        }
        if (callback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            callback.onSuccess("", "分享成功");
        } else {
            callback.onFailure(-3, "分享取消");
        }
    }
}
