package com.q1.sdk.entity;

/**
 * How a logout treats the saved account: DEFAULT keeps it, CLEAR_PWD keeps it without its
 * password, CLEAR_ACCOUNT removes it.
 */
public enum LogoutType {
    DEFAULT,
    CLEAR_PWD,
    CLEAR_ACCOUNT
}
