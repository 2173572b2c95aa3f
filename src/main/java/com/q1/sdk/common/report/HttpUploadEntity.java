/*
 * Holds the timing and outcome of one HTTP request for reporting. Its public fields are mirrored
 * by getters and setters.
 */
package com.q1.sdk.common.report;

public class HttpUploadEntity {
    public String viewID; //界面标记
    public String api;    //api地址
    public long starttime; //请求开始时间
    public long endtime;   //请求结束时间
    /**
     * Stored on its own; nothing here derives it from starttime and endtime, so callers must set
     * it to match them.
     */
    public long cost;      //消耗时间
    public int statuscode; //状态码
    public String message; //返回信息

    public String getViewID() {
        return viewID;
    }

    public void setViewID(String viewID) {
        this.viewID = viewID;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public long getCost() {
        return cost;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }

    public int getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(int statuscode) {
        this.statuscode = statuscode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Gives a brace-delimited form with single-quoted, unescaped strings, so it is readable
        // but not valid JSON. Null strings appear as 'null'.
        return "{" +
                "viewID='" + viewID + '\'' +
                ", api='" + api + '\'' +
                ", starttime=" + starttime +
                ", endtime=" + endtime +
                ", cost=" + cost +
                ", statuscode=" + statuscode +
                ", message='" + message + '\'' +
                '}';
    }
}
