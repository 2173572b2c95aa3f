package com.q1.sdk.common.usecase;

import android.content.Intent;
import android.text.TextUtils;

import com.q1.sdk.entity.ThirdShareInfo;

/**
 * The share intent both share use cases send: title, text and link as plain text.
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
}
