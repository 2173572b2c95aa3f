// Stand-in for the overseas SDK's PushPlatform: which push service a token belongs to.
package com.q1.sdk.customer.server.data;

public enum PushPlatform {
    FIREBASE,
    APNS,
    JPUSH,
    GETUI
}
