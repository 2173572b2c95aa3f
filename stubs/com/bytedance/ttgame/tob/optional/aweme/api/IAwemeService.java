// Stand-in for the Douyin game SDK's IAwemeService: Douyin authorization.
package com.bytedance.ttgame.tob.optional.aweme.api;

import android.app.Activity;

import com.bytedance.ttgame.tob.optional.aweme.api.callback.AwemeAuthCallback;
import com.bytedance.ttgame.tob.optional.aweme.api.callback.IDouYinAuthInfoDelegate;

public interface IAwemeService {
    void authorize(Activity activity, String scope, AwemeAuthCallback callback);

    void setDouYinAuthInfoDelegate(IDouYinAuthInfoDelegate delegate);

    void clearDouYinAuthInfo();
}
