// Stand-in for the overseas SDK's PrivacyPolicySetting: what privacy dialog to show: the platforms (BC own policy, GOOGLE consent) and their options.
package com.q1.sdk.cmp.server.data;

import com.q1.sdk.common.constants.PlatformConstants;

public class PrivacyPolicySetting {
    public PlatformConstants[] platformConstants;
    public boolean isExit;
    public UmpDebugSetting umpDebugSetting;
    public boolean underAgeOfConsent;
}
