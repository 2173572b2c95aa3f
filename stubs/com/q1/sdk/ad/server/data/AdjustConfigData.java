// Stand-in for the overseas SDK ad module's AdjustConfigData: the Adjust settings: event listener, start-up parameters and log level.
package com.q1.sdk.ad.server.data;

import com.q1.sdk.ad.server.callback.OnAdjustListener;

import java.util.HashMap;
import java.util.Map;

public class AdjustConfigData {
    private OnAdjustListener listener;
    private Map<String, String> properties = new HashMap<>();
    private Map<String, String> globalCallbackParameters = new HashMap<>();
    private Map<String, String> globalPartnerParameters = new HashMap<>();
    private AdjustLogLevel logLevel;

    public OnAdjustListener getListener() {
        return listener;
    }

    public void setListener(OnAdjustListener listener) {
        this.listener = listener;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public Map<String, String> getGlobalCallbackParameters() {
        return globalCallbackParameters;
    }

    public void setGlobalCallbackParameters(Map<String, String> globalCallbackParameters) {
        this.globalCallbackParameters = globalCallbackParameters;
    }

    public Map<String, String> getGlobalPartnerParameters() {
        return globalPartnerParameters;
    }

    public void setGlobalPartnerParameters(Map<String, String> globalPartnerParameters) {
        this.globalPartnerParameters = globalPartnerParameters;
    }

    public void setLogLevel(AdjustLogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
