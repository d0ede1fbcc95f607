/*
 * Turns a report's leak fields into display strings for the detection block. Seven coded fields go
 * through label formatters, each given the placeholder. Flow, pipe size and pipe depth go through
 * unit converters, and a null converter result is replaced by the placeholder. All the work
 * happens in the constructor, so the getters only return stored strings.
 */
package app.pdf;

import android.content.Context;

import app.labels.CauseLabelFormatter;
import app.labels.LeakLocationLabelFormatter;
import app.labels.LeakTypeLabelFormatter;
import app.labels.MeasurementMethodLabelFormatter;
import app.labels.PipeMaterialLabelFormatter;
import app.labels.SeverityLabelFormatter;
import app.labels.SurfaceTypeLabelFormatter;
import app.units.FlowRateConverter;
import app.units.LengthConverter;
import app.units.SmallLengthConverter;
import ca.zennera.smartassistant.models.Report;

import kotlin.jvm.internal.Intrinsics;

// Formats leak detail fields for PDF views.
public final class LeakDetails {
    private final Report report;
    private String leakReason;
    private String leakSpot;
    private String leakStyle;
    private String leakFlow;
    private String leakNoiseLevel;
    private String leakMeasuringMethod;
    private String surfaceMaterial;
    private String pipeMaterial;
    private String pipeDepth;
    private String pipeSize;

    /**
     * Context is required by the formatters and converters. The report may be null, and the
     * repeated null checks below guard each getter call, passing null to the formatter instead.
     */
    public LeakDetails(Context context, Report report, String emptyPlaceholder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.report = report;
        // These placeholder assignments are only defaults, and every field is reassigned below.
        // For the label fields, the placeholder therefore matters only through the formatter it is
        // passed to.
        this.leakReason = emptyPlaceholder;
        this.leakSpot = emptyPlaceholder;
        this.leakStyle = emptyPlaceholder;
        this.leakFlow = emptyPlaceholder;
        this.leakNoiseLevel = emptyPlaceholder;
        this.leakMeasuringMethod = emptyPlaceholder;
        this.surfaceMaterial = emptyPlaceholder;
        this.pipeMaterial = emptyPlaceholder;
        this.pipeDepth = emptyPlaceholder;
        this.pipeSize = emptyPlaceholder;

        // Each label formatter is built for a single call and receives the placeholder, so the
        // text for a missing or unknown code is left to the formatter.
        leakReason = new CauseLabelFormatter(context, emptyPlaceholder)
                .getCauseLabel(report == null ? null : report.getLeakReason());
        leakSpot = new LeakLocationLabelFormatter(context, emptyPlaceholder)
                .getLocationLabel(report == null ? null : report.getLeakSpot());
        leakStyle = new LeakTypeLabelFormatter(context, emptyPlaceholder)
                .getLeakTypeLabel(report == null ? null : report.getLeakStyle());
        leakNoiseLevel = new SeverityLabelFormatter(context, emptyPlaceholder)
                .getSeverityLabel(report == null ? null : report.getLeakNoiseLevel());
        surfaceMaterial = new SurfaceTypeLabelFormatter(context, emptyPlaceholder)
                .getSurfaceTypeLabel(report == null ? null : report.getSurfaceMaterial());
        pipeMaterial = new PipeMaterialLabelFormatter(context, emptyPlaceholder)
                .getPipeMaterialLabel(report == null ? null : report.getPipeMaterial());
        leakMeasuringMethod = new MeasurementMethodLabelFormatter(context, emptyPlaceholder)
                .getMeasurementMethodLabel(report == null ? null : report.getLeakMeasuringMethod());
        // The report's flow unit is passed as both the second and the third argument. With no
        // report, the value and both units are null.
        String formattedFlow = new FlowRateConverter(context).format(
                report == null ? null : report.getLeakFlow(),
                report == null ? null : report.getLeakFlowUnit(),
                report == null ? null : report.getLeakFlowUnit());
        // Only a null converter result falls back to the placeholder; an empty string from the
        // converter would be shown as it is.
        leakFlow = formattedFlow == null ? emptyPlaceholder : formattedFlow;
        // Pipe size uses SmallLengthConverter while depth uses LengthConverter, and each gets the
        // stored unit for both unit arguments.
        String formattedPipeSize = new SmallLengthConverter(context).format(
                report == null ? null : report.getPipeSize(),
                report == null ? null : report.getPipeSizeUnit(),
                report == null ? null : report.getPipeSizeUnit());
        pipeSize = formattedPipeSize == null ? emptyPlaceholder : formattedPipeSize;
        String formattedPipeDepth = new LengthConverter(context).format(
                report == null ? null : report.getPipeDepth(),
                report == null ? null : report.getPipeDepthUnit(),
                report == null ? null : report.getPipeDepthUnit());
        // Same fallback rule as flow: a null result shows the placeholder.
        pipeDepth = formattedPipeDepth == null ? emptyPlaceholder : formattedPipeDepth;
    }

    // Returns the leak style label.
    public final String getLeakStyle() {
        return leakStyle;
    }

    // Returns the leak flow label.
    public final String getLeakFlow() {
        return leakFlow;
    }

    // Returns the leak location label.
    public final String getLeakSpot() {
        return leakSpot;
    }

    // Returns the leak severity label.
    public final String getLeakNoiseLevel() {
        return leakNoiseLevel;
    }

    // Returns the cause label.
    public final String getLeakReason() {
        return leakReason;
    }

    // Returns the measurement method label.
    public final String getLeakMeasuringMethod() {
        return leakMeasuringMethod;
    }

    // Returns the pipe depth label.
    public final String getPipeDepth() {
        return pipeDepth;
    }

    // Returns the pipe material label.
    public final String getPipeMaterial() {
        return pipeMaterial;
    }

    // Returns the pipe size label.
    public final String getPipeSize() {
        return pipeSize;
    }

    // Returns the surface type label.
    public final String getSurfaceMaterial() {
        return surfaceMaterial;
    }
}
