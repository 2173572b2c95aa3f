package com.q1.sdk.common.entity;

/**
 * An event a web page reports through the JS bridge: its name and message (JSON text).
 */
public class JsEvent {
    private String eventName;
    private String msg;

    public String getEventName() {
        return eventName;
    }

    public String getMsg() {
        return msg;
    }
}
