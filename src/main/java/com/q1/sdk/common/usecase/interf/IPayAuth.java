package com.q1.sdk.common.usecase.interf;

import android.content.Intent;

import com.q1.sdk.callback.InnerCallback;

/**
 * A third-party payment app's account authorisation (used to bind a withdraw account).
 */
public interface IPayAuth {
    void auth(InnerCallback<String> callback);

    boolean isAppInstalled();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
