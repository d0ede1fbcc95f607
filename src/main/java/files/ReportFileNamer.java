package files;

import android.content.Context;

import app.export.DateFormatter;
import app.title.ReportTitle;
import reports.ReportType;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Titles a report and names its files after the title and the report time, for example
 * "Leak_detection_report_2024_03_05__14_30_PM.pdf"; a null type titles it with the app name.
 */
public final class ReportFileNamer {
    private final Context context;
    private final ReportType reportType;

    public ReportFileNamer(Context context, ReportType reportType) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.reportType = reportType;
    }

    public final String title() {
        return new ReportTitle(context, reportType).getText();
    }

    // A null date leaves the time out of the name.
    public final String fileName(Date date, String extension) {
        // Only spaces become underscores; any other character of the title stays in the file name
        // as it is.
        return title().replace(' ', '_') + "_" + new DateFormatter().formatFileTimestamp(date) + "." + extension;
    }
}
