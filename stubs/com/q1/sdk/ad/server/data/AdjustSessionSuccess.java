// Stand-in for the overseas SDK ad module's AdjustSessionSuccess: a tracked app session the service accepted.
package com.q1.sdk.ad.server.data;

import org.json.JSONObject;

public class AdjustSessionSuccess {
    public String adid;
    public String message;
    public String timestamp;
    public JSONObject jsonResponse;
}
