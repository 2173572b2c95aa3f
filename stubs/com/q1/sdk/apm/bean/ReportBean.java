// Stand-in for the maker's APM library (bean.ReportBean): one APM event handed to the report
// callback - its name, its params and extra info as a JSON text.
package com.q1.sdk.apm.bean;

import java.util.HashMap;

public class ReportBean {
    public String eventName;
    public HashMap<String, Object> params;
    public String extInfo;
}
