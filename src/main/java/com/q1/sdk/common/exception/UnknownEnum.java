package com.q1.sdk.common.exception;

/**
 * Where an unexpected SDK error happened: one nested enum per area, each naming the module.
 */
public interface UnknownEnum {

    String name();

    enum BaseModule implements UnknownEnum {
        SERVER, RESPONSE, LOGIN, PAY
    }

    enum AdModule implements UnknownEnum {
        Toutiao, Tencent, Kuaishou, Baidu, UC
    }

    enum ReportModule implements UnknownEnum {
        BC, Thinking
    }

    enum OtherModule implements UnknownEnum {
        Image
    }
}
