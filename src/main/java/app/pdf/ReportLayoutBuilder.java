package app.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.title.ReportTitle;
import ca.zennera.smartassistant.models.Report;
import reports.ReportType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the one-page report layout: header, identity, location, detection, comment and footer
 * stacked vertically, in the normal or mini layouts.
 */
public final class ReportLayoutBuilder {
    private final LayoutInflater inflater;
    private final Context context;
    private final Report report;
    private final boolean miniMode;

    /**
     * The bitmap is not drawn: the header shows the saved company logo itself, and the location
     * section makes its own QR image.
     */
    public ReportLayoutBuilder(LayoutInflater inflater, Context context, Report report, Bitmap logo,
                               boolean miniMode) {
        // Only the inflater and context are checked; a null report is passed on unchanged.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(context, "context");
        this.inflater = inflater;
        this.context = context;
        this.report = report;
        this.miniMode = miniMode;
    }

    // The header title is the report type's title; a null type gives the app name.
    public final LinearLayout build(ReportType reportType) {
        // The root has no parent or layout params; the caller attaches or measures it.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        String title = new ReportTitle(context, reportType).getText();
        // The chain order is the top-to-bottom order of the sections on the page; reordering the
        // calls moves the sections.
        new ReportPageBuilder(root, inflater, title, report, context, miniMode)
                .addHeader()
                .addIdentity()
                .addLocation()
                .addDetection()
                .addComment()
                .addFooter();
        return root;
    }
}
