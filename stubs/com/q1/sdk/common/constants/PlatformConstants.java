// Stand-in for the overseas SDK's PlatformConstants: sign-in platforms (BC is the SDK's own account
// system) and the attribution services an AdFunConfig configures.
package com.q1.sdk.common.constants;

public enum PlatformConstants {
    BC,
    GOOGLE,
    Facebook,
    Twitter,
    Guest,
    Huawei,
    Adjust,
    Tiktok
}
