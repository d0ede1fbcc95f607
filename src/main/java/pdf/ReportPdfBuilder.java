/*
 * Draws a report onto a single 5 by 8 inch PDF page. build lays out the report's views at the page
 * size and draws them on the page canvas, and write saves the document to a file and closes it.
 * The logo is not checked for null here and goes to the layout builder as given.
 */
package pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.pdf.ReportLayoutBuilder;
import ca.zennera.smartassistant.models.Report;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the report as the one-page PDF that the print adapter draws, on the export screen's
 * print size.
 */
public final class ReportPdfBuilder {
    // PrintAttributes.MediaSize.NA_INDEX_5X8 in points (1/72 inch).
    private static final int PAGE_WIDTH = 360;
    /**
     * 576 points is 8 inches, the long side of the same size.
     */
    private static final int PAGE_HEIGHT = 576;
    private final Context context;
    private final Report report;
    private final Bitmap logo;

    public ReportPdfBuilder(Context context, Report report, Bitmap logo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(report, "report");
        this.context = context;
        this.report = report;
        this.logo = logo;
    }

    public final PdfDocument build() {
        PdfDocument document = new PdfDocument();
        // The page is 360 points wide, below the 400 that the mini-layout test checks, so these
        // sizes always take the mini layouts.
        PdfDocument.Page page = document.startPage(
                new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, 0).create());
        Canvas canvas = page.getCanvas();
        // Narrow pages use the mini layouts, as in the print adapter.
        LinearLayout root = new ReportLayoutBuilder(LayoutInflater.from(context), context, report, logo,
                canvas.getWidth() < 400).build(report.getReportType());
        // EXACTLY holds the root to the page size whatever its content asks for. Only one page is
        // started, so longer content never adds pages.
        root.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, canvas.getWidth(), canvas.getHeight());
        root.draw(canvas);
        document.finishPage(page);
        return document;
    }

    // The document is closed once written.
    public final void write(PdfDocument document, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        } finally {
            // Runs even when writeTo throws, so the document is closed either way and must not be
            // used after this call.
            document.close();
        }
    }
}
