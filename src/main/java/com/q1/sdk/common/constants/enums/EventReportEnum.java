package com.q1.sdk.common.constants.enums;

/**
 * Traced event flows: each value starts a new flow whose steps are reported under its name.
 */
public enum EventReportEnum {
    q1SdkAuth,
    q1SdkBind
}
