/*
 * A plain mutable holder of three string parameters with getters and setters. All three start
 * null, and nothing here validates or encodes them before they are appended.
 */
package com.q1.sdk.common.entity;

/**
 * Parameters of an ad click report, appended to the click url.
 */
public class AdClickParams {
    private String adid;
    private String radid;
    private String visit;

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getRadid() {
        return radid;
    }

    public void setRadid(String radid) {
        this.radid = radid;
    }

    public String getVisit() {
        return visit;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }
}
