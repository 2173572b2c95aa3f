package com.q1.sdk.common.usecase;

import android.content.Intent;
import android.text.TextUtils;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.entity.ThirdShareInfo;
import com.q1.sdk.entity.ThirdShareResult;
import com.q1.sdk.plugin.callback.CallbackManager;

/**
 * The share intent both share use cases send: title, text and link as plain text; and the game's
 * part in the outcome of a share it started.
 */
final class ShareIntents {

    private ShareIntents() {
    }

    static Intent text(ThirdShareInfo info) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(info.getTitle())) {
            text.append(info.getTitle());
        }
        if (!TextUtils.isEmpty(info.getContent())) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(info.getContent());
        }
        if (!TextUtils.isEmpty(info.getLinkUrl())) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(info.getLinkUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        return intent;
    }

    /**
     * A share the game started (source 2, set by Q1PlatformSDK.showShareDialog) also ends in the
     * game's Q1Callback.onShareCallback: code 0 on success, else the failure's code.
     */
    static InnerCallback<String> toGame(ThirdShareInfo info, final InnerCallback<String> callback) {
        if (info == null || info.getSource() != 2) {
            return callback;
        }
        return new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (callback != null) {
                    callback.onSuccess(data, msg);
                }
                CallbackManager.getInstance().onShareCallback(new ThirdShareResult(true, 0, msg));
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
                CallbackManager.getInstance().onShareCallback(new ThirdShareResult(false, code, msg));
            }
        };
    }
}
