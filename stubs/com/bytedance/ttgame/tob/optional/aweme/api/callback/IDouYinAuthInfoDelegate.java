// Stand-in for the Douyin game SDK's IDouYinAuthInfoDelegate: the game side the SDK asks for the
// current (or a renewed) Douyin authorization.
package com.bytedance.ttgame.tob.optional.aweme.api.callback;

public interface IDouYinAuthInfoDelegate {
    void getDouYinAuthInfo(IGetDouYinAuthCallback callback);

    void updateDouYinAuthInfo(IGetDouYinAuthCallback callback);
}
