package com.q1.sdk.common.constants.enums;

/**
 * Where the game started the SDK from.
 */
public enum InitEnum {
    FROM_APPLICATION,
    FROM_ACTIVITY
}
