// Stand-in for the Douyin game SDK's IGetDouYinAuthCallback: how the game answers a request for
// Douyin auth info.
package com.bytedance.ttgame.tob.optional.aweme.api.callback;

public interface IGetDouYinAuthCallback {
    void onSuccess(DouYinAuthInfo info);

    void onFailed(int code, String msg);
}
