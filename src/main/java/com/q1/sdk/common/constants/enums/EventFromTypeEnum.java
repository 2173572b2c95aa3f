package com.q1.sdk.common.constants.enums;

/**
 * Where the current traced event flow was started from.
 */
public enum EventFromTypeEnum {
    from_sdk_select_account
}
