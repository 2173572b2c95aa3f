// Stand-in for the overseas SDK ad module's AdjustAttribution: where the install came from.
package com.q1.sdk.ad.server.data;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String adid;
    public String costType;
    public String costCurrency;
    public String fbInstallReferrer;
}
