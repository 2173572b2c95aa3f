// Stand-in for the overseas SDK's UmpDma: the consent values sent on for the EU Digital Markets Act (eea, ad_personalization, ad_user_data).
package com.q1.sdk.cmp.server.data;

public class UmpDma {
    private final String eea;
    private final String ad_personalization;
    private final String ad_user_data;

    public UmpDma(String eea, String adPersonalization, String adUserData) {
        this.eea = eea;
        this.ad_personalization = adPersonalization;
        this.ad_user_data = adUserData;
    }

    public String getEea() {
        return eea;
    }

    public String getAd_personalization() {
        return ad_personalization;
    }

    public String getAd_user_data() {
        return ad_user_data;
    }
}
