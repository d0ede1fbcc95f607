/*
 * Inflates the leak-detection block, compact or full according to miniMode, and fills its ten text
 * views from a LeakDetails built for the given report. LeakDetails does all formatting and
 * fallback, and this class only picks the layout and copies each string into the matching view.
 */
package app.pdf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import common.ViewIds;
import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.Report;

import kotlin.jvm.internal.Intrinsics;

// Draws the detection details block for PDF exports.
public final class DetectionSection {
    private final LayoutInflater inflater;
    private final Context context;
    private final boolean miniMode;

    public DetectionSection(LayoutInflater inflater, Context context, boolean miniMode) {
        Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(context, "context");
        this.inflater = inflater;
        this.context = context;
        this.miniMode = miniMode;
    }

    /**
     * The report may be null, in which case LeakDetails hands null to every formatter, so the view
     * is still filled. Both layouts must contain every view id set below, since a missing id makes
     * findViewById return null and the setText call then fails.
     */
    public View createView(Report report) {

        View view;
        if (miniMode) {
            view = this.inflater.inflate(R.layout.print_detection_layout_leak_detection_mini, null);
        } else {
            view = this.inflater.inflate(R.layout.print_detection_layout_leak_detection, null);
        }
        // Unlike the identity block, the same placeholder string is used in both mini and full
        // mode.
        String emptyValue = context.getString(R.string.pdf_empty_value);
        LeakDetails details = new LeakDetails(context, report, emptyValue);

        ((TextView) view.findViewById(ViewIds.leakReasonText)).setText(details.getLeakReason());
        ((TextView) view.findViewById(ViewIds.leakSpotText)).setText(details.getLeakSpot());
        ((TextView) view.findViewById(ViewIds.leakStyleText)).setText(details.getLeakStyle());
        ((TextView) view.findViewById(ViewIds.leakNoiseLevelText)).setText(details.getLeakNoiseLevel());
        ((TextView) view.findViewById(ViewIds.surfaceMaterialText)).setText(details.getSurfaceMaterial());
        ((TextView) view.findViewById(ViewIds.pipeMaterialText)).setText(details.getPipeMaterial());
        ((TextView) view.findViewById(ViewIds.leakMeasuringMethodText)).setText(details.getLeakMeasuringMethod());
        ((TextView) view.findViewById(ViewIds.leakFlowText)).setText(details.getLeakFlow());
        ((TextView) view.findViewById(ViewIds.pipeSizeText)).setText(details.getPipeSize());
        ((TextView) view.findViewById(ViewIds.pipeDepthText)).setText(details.getPipeDepth());

        return view;
    }
}
