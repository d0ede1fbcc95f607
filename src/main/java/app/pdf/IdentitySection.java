/*
 * Inflates the identity block, compact or full, and fills it from ReportFields, which puts a
 * placeholder in place of each missing or blank report value. Two views show combined pairs: zone
 * with region, and PM code with map number. A meter-test panel is shown only for reports of type
 * METER_TEST, and both layouts must hold every id used here.
 */
package app.pdf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import common.ViewIds;
import reports.ReportType;
import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.Report;

import kotlin.jvm.internal.Intrinsics;

// Draws the identity block for PDF exports.
public final class IdentitySection {
    private final LayoutInflater inflater;
    private final Context context;
    private final boolean miniMode;

    public IdentitySection(LayoutInflater inflater, Context context, boolean miniMode) {
        Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(context, "context");
        this.inflater = inflater;
        this.context = context;
        this.miniMode = miniMode;
    }

    public View createView(Report report) {
        View view;
        if (miniMode) {
            view = inflater.inflate(R.layout.print_general_identity_layout_mini, null);
        } else {
            view = inflater.inflate(R.layout.print_general_identity_layout, null);
        }

        // Mini mode uses its own empty-value string, so a missing field can read differently on
        // small pages.
        String emptyValue = miniMode
                ? context.getString(R.string.pdf_mini_empty_value)
                : context.getString(R.string.pdf_empty_value);

        // The combined views below join with " / " whether or not either part is present; for
        // example, zone "North" with no region gives "North / " followed by the placeholder.
        ReportFields fields = new ReportFields(report, emptyValue);

        ((TextView) view.findViewById(ViewIds.mapNumberText)).setText(fields.getMapNumber());
        ((TextView) view.findViewById(ViewIds.consumerNameText)).setText(fields.getConsumerName());
        ((TextView) view.findViewById(ViewIds.meterNumberText)).setText(fields.getMeterNumber());
        ((TextView) view.findViewById(ViewIds.pmCodeText)).setText(fields.getPmCode());
        ((TextView) view.findViewById(ViewIds.zoneText)).setText(fields.getZone());
        ((TextView) view.findViewById(ViewIds.zoneRegionText)).setText(fields.getZone() + " / " + fields.getRegion());
        ((TextView) view.findViewById(ViewIds.pmCodeMapNumberText)).setText(fields.getPmCode() + " / " + fields.getMapNumber());
        ((TextView) view.findViewById(ViewIds.regionText)).setText(fields.getRegion());

        // A null report or a null report type counts as not a meter test, so the panel keeps the
        // visibility its layout sets.
        boolean isMeterTest = false;
        if (report != null) {
            ReportType reportType = report.getReportType();
            if (reportType != null && reportType.equals(ReportType.METER_TEST)) {
                isMeterTest = true;
            }
        }

        if (isMeterTest) {
            // Each mode has its own panel id, so the id chosen here must match the layout inflated
            // above.
            view.findViewById(miniMode ? ViewIds.meterTestLayoutMini : ViewIds.meterTestLayout).setVisibility(View.VISIBLE);
        }
        return view;
    }
}
