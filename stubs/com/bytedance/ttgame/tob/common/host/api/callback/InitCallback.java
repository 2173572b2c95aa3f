// Stand-in for the Douyin game SDK's InitCallback: hears how SDK start-up ended.
package com.bytedance.ttgame.tob.common.host.api.callback;

public interface InitCallback {
    void onSuccess();

    void onFailed(int code, String msg);
}
