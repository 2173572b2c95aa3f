// Stand-in for the overseas SDK ad module's AdjustEventFailure: a tracked event the service refused.
package com.q1.sdk.ad.server.data;

import org.json.JSONObject;

public class AdjustEventFailure {
    public boolean willRetry;
    public String adid;
    public String message;
    public String timestamp;
    public String eventToken;
    public String callbackId;
    public JSONObject jsonResponse;
}
