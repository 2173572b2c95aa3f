package com.q1.sdk.common.repository;

import com.q1.sdk.common.constants.enums.EventFromTypeEnum;
import com.q1.sdk.common.constants.enums.EventReportEnum;
import com.q1.sdk.common.repository.base.AbsRepository;

import java.util.UUID;

/**
 * State of the traced event flow: the flow under way, its id and step counter, and where it was
 * started from.
 */
public class ReportTraceRepository extends AbsRepository {
    private EventReportEnum curFlow;
    private String curFlowId = "";
    private int step;
    private EventFromTypeEnum curEventFromType;
    private String curLoginType = "";

    public synchronized void setCurEventFromType(EventFromTypeEnum type) {
        this.curEventFromType = type;
    }

    public synchronized EventFromTypeEnum getCurEventFromType() {
        return curEventFromType;
    }

    /** Starts a new flow: a new id, step 0. */
    public synchronized void startFlow(EventReportEnum flow) {
        curFlow = flow;
        curFlowId = UUID.randomUUID().toString();
        step = 0;
    }

    public synchronized EventReportEnum getCurFlow() {
        return curFlow;
    }

    public synchronized String getCurFlowId() {
        return curFlowId;
    }

    /** The number of the next step in the flow, from 1. */
    public synchronized int nextStep() {
        return ++step;
    }

    public synchronized void setCurLoginType(String loginType) {
        this.curLoginType = loginType == null ? "" : loginType;
    }

    public synchronized String getCurLoginType() {
        return curLoginType;
    }
}
