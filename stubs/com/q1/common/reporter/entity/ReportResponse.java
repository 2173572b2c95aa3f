// Stand-in for the maker's reporter library (entity.ReportResponse): the outcome of a report
// (code 0 = handed on or sent; anything else = dropped or failed, with a message).
package com.q1.common.reporter.entity;

public class ReportResponse {
    private final ReportRequest request;
    private final int code;
    private final String msg;

    private ReportResponse(ReportResponseBuilder builder) {
        request = builder.request;
        code = builder.code;
        msg = builder.msg;
    }

    public ReportRequest getRequest() {
        return request;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class ReportResponseBuilder {
        private ReportRequest request;
        private int code;
        private String msg;

        public ReportResponseBuilder request(ReportRequest request) {
            this.request = request;
            return this;
        }

        public ReportResponseBuilder code(int code) {
            this.code = code;
            return this;
        }

        public ReportResponseBuilder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public ReportResponse build() {
            return new ReportResponse(this);
        }
    }
}
