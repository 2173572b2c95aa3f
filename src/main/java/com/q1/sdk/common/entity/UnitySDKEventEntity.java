/*
 * A plain holder with a setter and getter for each field; nothing is checked or derived when a
 * value is stored.
 */
package com.q1.sdk.common.entity;

/**
 * The last event exchanged with the game engine, kept for the integration self-check page.
 */
public class UnitySDKEventEntity {
    /**
     * Every field starts at 0 or null, so a field that no setter has filled reads back as 0 or
     * null on the self-check page, not as empty text.
     */
    private int eventType;
    private int eventId;
    /**
     * The callback id is a long while the event type and event id are ints, so the matching setter
     * takes a long.
     */
    private long callbackId;
    private String dateString;
    private String resultMessage;
    private String dataClassName;
    private String dataString;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public long getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(long callbackId) {
        this.callbackId = callbackId;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getDataClassName() {
        return dataClassName;
    }

    public void setDataClassName(String dataClassName) {
        this.dataClassName = dataClassName;
    }

    public String getDataString() {
        return dataString;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    /**
     * The date is kept as text exactly as it was given to setDateString; this class does not
     * format or parse it.
     */
    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }
}
