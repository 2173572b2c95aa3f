package com.q1.sdk.user.constant;

/**
 * Condition types of the user-center menu ("key,type[,value]" in the menu config), and the
 * platform names used when a third-party login is reported.
 */
public final class MenuConditionType {

    private MenuConditionType() {
    }

    public static final int IS_EMPTY = 1;
    public static final int NOT_EMPTY = 2;
    public static final int STARTS_WITH = 3;
    public static final int NOT_STARTS_WITH = 4;
    public static final int LESS_THAN = 5;
    public static final int GREATER_THAN = 6;
    public static final int EQUAL = 7;
    public static final int NOT_EQUAL = 8;

    public static final String WECHAT = "wechat";
    public static final String QQ = "qq";
    public static final String TAP = "taptap";
    public static final String DOUYIN = "douyin";
}
