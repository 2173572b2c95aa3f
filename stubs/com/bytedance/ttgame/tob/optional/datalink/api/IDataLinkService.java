// Stand-in for the Douyin game SDK's IDataLinkService: the attribution events a game reports.
package com.bytedance.ttgame.tob.optional.datalink.api;

public interface IDataLinkService {
    boolean onGameActive();

    boolean onAccountRegister(String userId);

    boolean onAccountLogin(String userId, long lastLoginTime);

    boolean onRoleRegister(String userId, String roleId);

    boolean onRoleLogin(String userId, String roleId, long lastLoginTime);

    boolean onPay(String userId, String roleId, String orderId, long payAmount, String productId,
                  String productName, String productDesc);
}
