package com.q1.sdk.common.exception;

/**
 * Mistakes of the game's integration (wrong call order, missing parameters) reported to the
 * developer.
 */
public enum GameErrorEnum {
    PARAM_ERROR("参数错误"),
    PAY_ERROR("支付参数错误"),
    GET_CONFIG_ERROR("配置获取时机错误");

    private final String desc;

    GameErrorEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
