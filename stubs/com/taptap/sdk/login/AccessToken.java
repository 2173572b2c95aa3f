// Stand-in for the TapTap SDK's AccessToken: the token id (kid) and MAC key of a signed-in account.
package com.taptap.sdk.login;

public class AccessToken {
    private final String kid;
    private final String macKey;
    private final String scope;

    public AccessToken(String kid, String macKey, String scope) {
        this.kid = kid;
        this.macKey = macKey;
        this.scope = scope;
    }

    public String getKid() {
        return kid;
    }

    public String getMacKey() {
        return macKey;
    }
}
