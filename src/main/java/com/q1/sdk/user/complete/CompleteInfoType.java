package com.q1.sdk.user.complete;

/** The account-completion step that has just finished. */
public enum CompleteInfoType {
    BIND_PHONE,
    SET_PWD
}
