// Stand-in for the overseas SDK's UmpDebugSetting: the consent test settings (test device, pretend to be in the EEA).
package com.q1.sdk.cmp.server.data;

public class UmpDebugSetting {
    public String testDeviceHashedId;
    public boolean debugGeographyEea;
}
