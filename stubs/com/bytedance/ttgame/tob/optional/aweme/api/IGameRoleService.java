// Stand-in for the Douyin game SDK's IGameRoleService: reports a user's game role to Douyin.
package com.bytedance.ttgame.tob.optional.aweme.api;

import com.bytedance.ttgame.tob.optional.aweme.api.callback.IGameRoleReportResult;

public interface IGameRoleService {
    void reportGameRole(String gameUserId, GameAccountRole role, IGameRoleReportResult result);
}
