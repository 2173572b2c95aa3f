// Stand-in for the maker's hot-fix library (patch.reporter.PatchReporter): told of each step of a
// module's patch - update check, download, parse, install, uninstall.
package com.q1.mender.patch.reporter;

import com.q1.mender.patch.entity.ReportParams;

public interface PatchReporter {
    void onUpdateCheck(ReportParams params);

    void onDownloadSucceed(ReportParams params);

    void onDownloadFailed(ReportParams params);

    void onParseSucceed(ReportParams params);

    void onParseFailed(ReportParams params);

    void onInstallSucceed(ReportParams params);

    void onInstallFailed(ReportParams params);

    void onUnInstall();
}
