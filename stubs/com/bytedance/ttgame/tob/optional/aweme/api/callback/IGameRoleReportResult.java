// Stand-in for the Douyin game SDK's IGameRoleReportResult: hears how a role report ended.
package com.bytedance.ttgame.tob.optional.aweme.api.callback;

public interface IGameRoleReportResult {
    void onSuccess();

    void onFailed(int errorCode, String errorMsg);
}
