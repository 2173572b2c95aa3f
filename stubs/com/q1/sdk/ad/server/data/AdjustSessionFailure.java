// Stand-in for the overseas SDK ad module's AdjustSessionFailure: a tracked app session the service refused.
package com.q1.sdk.ad.server.data;

import org.json.JSONObject;

public class AdjustSessionFailure {
    public boolean willRetry;
    public String adid;
    public String message;
    public String timestamp;
    public JSONObject jsonResponse;
}
