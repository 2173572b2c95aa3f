// Stand-in for the overseas SDK ad module's AdjustThirdPartySharing: the user's choice on sharing data with partners, with per-partner options.
package com.q1.sdk.ad.server.data;

import java.util.ArrayList;
import java.util.List;

public class AdjustThirdPartySharing {
    private final Boolean isEnabled;
    private final List<String[]> granularOptions = new ArrayList<>();
    private final List<Object[]> partnerSharingSettings = new ArrayList<>();

    public AdjustThirdPartySharing(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void addGranularOption(String partnerName, String key, String value) {
        granularOptions.add(new String[]{partnerName, key, value});
    }

    public void addPartnerSharingSetting(String partnerName, String key, boolean value) {
        partnerSharingSettings.add(new Object[]{partnerName, key, value});
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ThirdPartySharing{enabled=").append(isEnabled);
        for (String[] o : granularOptions) {
            sb.append(", ").append(o[0]).append('.').append(o[1]).append('=').append(o[2]);
        }
        for (Object[] s : partnerSharingSettings) {
            sb.append(", ").append(s[0]).append('.').append(s[1]).append('=').append(s[2]);
        }
        return sb.append('}').toString();
    }
}
