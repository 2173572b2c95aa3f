package com.q1.sdk.common.usecase;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.enums.EventFromTypeEnum;
import com.q1.sdk.common.constants.enums.EventReportEnum;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.EventStatusEntity;
import com.q1.sdk.common.repository.ReportTraceRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;

import java.util.HashMap;
import java.util.Map;

/**
 * Traces the steps of the login, bind and auth flows: a flow is started, then each step is
 * reported under the action "traceEvent" with the flow's name and id, the step's number and
 * name, the login type and where the flow came from, plus the step's own properties.
 */
public class ReportTraceUseCase implements IUseCase {
    static final String ACTION = "traceEvent";
    static final String FLOW_LOGIN = "q1SdkLogin";

    private ReportTraceRepository repository() {
        return CacheFactory.obtainRepository(ReportTraceRepository.class);
    }

    public void startTraceEventFlow(EventReportEnum flow) {
        repository().startFlow(flow);
    }

    /** Starts a login flow for the login type chosen (the type's name is reported with it). */
    public void startSdkLoginTypeTrace(Object loginType) {
        repository().startFlow(null);
        setCurLoginType(loginType);
    }

    public void setCurLoginType(Object loginType) {
        repository().setCurLoginType(loginType == null ? "" : String.valueOf(loginType));
    }

    public void reportTraceEvent(EventStatusEntity event) {
        if (event == null) {
            return;
        }
        ReportTraceRepository repository = repository();
        Map<String, Object> params = new HashMap<>(event.getParams());
        EventReportEnum flow = repository.getCurFlow();
        EventFromTypeEnum from = repository.getCurEventFromType();
        params.put("flow", flow == null ? FLOW_LOGIN : flow.name());
        params.put("flow_id", repository.getCurFlowId());
        params.put("step", repository.nextStep());
        params.put("event", event.getEventName());
        params.put("login_type", repository.getCurLoginType());
        params.put("from", from == null ? "" : from.name());
        Q1Logger.report(ACTION, params, Q1Tag.Q1_REPORT);
    }
}
