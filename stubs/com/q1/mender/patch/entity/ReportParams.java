// Stand-in for the maker's hot-fix library (patch.entity.ReportParams): what a patch step reports -
// its result code (0 = done) and the module it concerns.
package com.q1.mender.patch.entity;

public class ReportParams {
    public int code;
    public String menderId;

    public ReportParams(String menderId, int code) {
        this.menderId = menderId;
        this.code = code;
    }
}
