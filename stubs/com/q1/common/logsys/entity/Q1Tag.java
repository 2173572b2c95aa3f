// Stand-in for the maker's log system (entity.Q1Tag): the module a log line or report comes from.
package com.q1.common.logsys.entity;

public enum Q1Tag {
    Q1_AD,
    Q1_APM,
    Q1_DEVICE,
    Q1_HTTP,
    Q1_JS_BRIDGE,
    Q1_LOGIN,
    Q1_MENDER,
    Q1_OTHER,
    Q1_PAY,
    Q1_RED_PACKET,
    Q1_REPORT,
    Q1_SHARE,
    Q1_USER_CENTER,
    Q1_UTILS
}
