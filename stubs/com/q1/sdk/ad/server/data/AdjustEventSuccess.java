// Stand-in for the overseas SDK ad module's AdjustEventSuccess: a tracked event the service accepted.
package com.q1.sdk.ad.server.data;

import org.json.JSONObject;

public class AdjustEventSuccess {
    public String adid;
    public String message;
    public String timestamp;
    public String eventToken;
    public String callbackId;
    public JSONObject jsonResponse;
}
