package common;

import reports.ReportType;

/**
 * The kind of report the home screen's form opens: leak detection, the app's own kind.
 */
public final class ReportTypeProvider {

    public ReportType getReportType() {
        // Always leak detection; nothing here depends on state or settings.
        return ReportType.LEAK_DETECTION;
    }
}
