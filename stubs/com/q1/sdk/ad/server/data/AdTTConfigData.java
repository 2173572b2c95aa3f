// Stand-in for the overseas SDK ad module's AdTTConfigData: the TikTok attribution settings (none are needed by the stand-in).
package com.q1.sdk.ad.server.data;

public class AdTTConfigData {
}
