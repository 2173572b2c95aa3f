package com.q1.sdk.common.entity;

/**
 * A WeChat mini program to open: its original id and the query passed to its start page.
 */
public class MiniInfo {
    private final String id;
    private String queryParam;
    /** 0 release, 1 test, 2 preview (WeChat's numbering). */
    private int miniProgramType;

    public MiniInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getQueryParam() {
        return queryParam;
    }

    public void setQueryParam(String queryParam) {
        this.queryParam = queryParam;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }
}
