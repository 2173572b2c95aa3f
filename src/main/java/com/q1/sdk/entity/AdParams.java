package com.q1.sdk.entity;

/**
 * Values handed to the ad-attribution SDKs for one event (login, register, role, level, pay).
 * Public fields; a field the event does not concern keeps its default.
 */
public class AdParams {
    public String userId;
    public String roleId;
    public String roleName;
    public int level;
    public int gameRoleLastLoginTime;
    public boolean loginResult;
    public boolean registerResult;
    public double payNum;
    public String orderId;
    public String productId;
    public String productName;
    public String productDesc;
}
