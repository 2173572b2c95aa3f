package com.q1.sdk.common.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * One step of a traced flow: the step's name and its extra properties.
 */
public class EventStatusEntity {
    private final String eventName;
    private final Map<String, Object> params;

    public EventStatusEntity(String eventName) {
        this(eventName, null);
    }

    public EventStatusEntity(String eventName, Map<String, Object> params) {
        this.eventName = eventName;
        this.params = params == null ? new HashMap<String, Object>() : params;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
