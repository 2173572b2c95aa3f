package com.q1.sdk.common.entity;

import com.q1.sdk.apm.bean.ReportBean;

/**
 * A crash report kept in the local crash table until it is sent: its row id and the report.
 */
public class CrashDBBean {
    private final int id;
    private final ReportBean reportBean;

    public CrashDBBean(int id, ReportBean reportBean) {
        this.id = id;
        this.reportBean = reportBean;
    }

    public int getId() {
        return id;
    }

    public ReportBean getReportBean() {
        return reportBean;
    }

    @Override
    public String toString() {
        return "CrashDBBean{id=" + id + '}';
    }
}
