package com.q1.sdk.common.entity;

/**
 * An event a web page reports through the JS bridge: its name and message (as the page sends it:
 * text, or an object that Gson reads as a map).
 */
public class JsEvent {
    private String eventName;
    private Object msg;

    public String getEventName() {
        return eventName;
    }

    public Object getMsg() {
        return msg;
    }
}
