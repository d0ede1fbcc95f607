/*
 * Maps a report type to the wizard's page titles in page order, reading them from string resources
 * through the given context.
 */
package syrodex;

import android.content.Context;

import ca.zennera.smartassistant.leakDetector.R;

import kotlin.collections.CollectionsKt;

import reports.ReportType;

import java.util.ArrayList;

public final class WizardTitleProvider {
    public final ArrayList<String> getPageTitles(ReportType reportType, Context context) {
        // Checked first because switching on a null enum throws a NullPointerException; the empty
        // list, also returned by the default case, makes every position fall past the end, so the
        // navigation bar keeps its title.
        if (reportType == null) {
            return new ArrayList();
        } else {
            // Each case gives three titles, one per step fragment: general info and test data are
            // shared, and only the last, report title depends on the type.
            switch (reportType) {
                case METER_TEST:
                    return CollectionsKt.arrayListOf(new String[]{context.getString(R.string.general_info), context.getString(R.string.test_data), context.getString(R.string.report_title_meter_test)});

                case LEAK_DETECTION:
                    return CollectionsKt.arrayListOf(new String[]{context.getString(R.string.general_info), context.getString(R.string.test_data), context.getString(R.string.test_report_leak_detection)});

                case METAL_DETECTION:
                    return CollectionsKt.arrayListOf(new String[]{context.getString(R.string.general_info), context.getString(R.string.test_data), context.getString(R.string.test_report_metal_detection)});

                case MARKER_DETECTION:
                    return CollectionsKt.arrayListOf(new String[]{context.getString(R.string.general_info), context.getString(R.string.test_data), context.getString(R.string.test_report_marker_detection)});

                default:
                    return new ArrayList();
            }
        }
    }

}
