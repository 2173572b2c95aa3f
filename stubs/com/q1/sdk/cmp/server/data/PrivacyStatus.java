// Stand-in for the overseas SDK's PrivacyStatus: the answer of a privacy policy dialog (not opened when already answered).
package com.q1.sdk.cmp.server.data;

public enum PrivacyStatus {
    PrivacyAgree,
    PrivacyRefuse,
    PrivacyNoOpen
}
