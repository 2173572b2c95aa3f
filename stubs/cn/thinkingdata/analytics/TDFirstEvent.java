// Stand-in for the ThinkingData SDK's TDFirstEvent: a "first time" event (name, properties and the id
// that decides what "first" means), kept for the reporter that sends it.
package cn.thinkingdata.analytics;

import org.json.JSONObject;

public class TDFirstEvent {
    private final String eventName;
    private final JSONObject properties;
    private String firstCheckId;

    public TDFirstEvent(String eventName, JSONObject properties) {
        this.eventName = eventName;
        this.properties = properties == null ? new JSONObject() : properties;
    }

    public void setFirstCheckId(String firstCheckId) {
        this.firstCheckId = firstCheckId;
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getProperties() {
        return properties;
    }

    public String getFirstCheckId() {
        return firstCheckId;
    }
}
