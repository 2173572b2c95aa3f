/*
 * Carries one third-party login's tokens. openid has a getter but no setter, so it is the only
 * field that cannot be set through these accessors; the access token, client id and mac key can be
 * both read and written.
 */
package com.q1.sdk.user.entity;

/** Tokens of a third-party login (WeChat, TapTap) as handed to the backend. */
public class ThirdEntity {

    private String access_token;
    private String openid;
    private String client_id;
    private String mac_key;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getMac_key() {
        return mac_key;
    }

    public void setMac_key(String mac_key) {
        this.mac_key = mac_key;
    }
}
