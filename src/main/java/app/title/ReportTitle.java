package app.title;

import android.content.Context;

import ca.zennera.smartassistant.leakDetector.R;

import reports.ReportType;

/**
 * The localized title of a report of the given type, the wizard's last page title; a null type
 * gives the app name.
 */
public final class ReportTitle {
    private final Context context;
    private final ReportType reportType;

    public ReportTitle(Context context, ReportType reportType) {
        this.context = context;
        this.reportType = reportType;
    }

    public final String getText() {
        // Checked first because a switch on a null enum throws NullPointerException.
        if (reportType == null) {
            return context.getString(R.string.app_name);
        }
        switch (reportType) {
            case METER_TEST:
                return context.getString(R.string.report_title_meter_test);
            case METAL_DETECTION:
                return context.getString(R.string.test_report_metal_detection);
            case MARKER_DETECTION:
                return context.getString(R.string.test_report_marker_detection);
            // Leak detection, and any type without a case of its own, gets the leak detection
            // title.
            default:
                return context.getString(R.string.test_report_leak_detection);
        }
    }
}
