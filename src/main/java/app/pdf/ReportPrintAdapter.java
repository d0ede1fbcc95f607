/*
 * Supplies one report page to Android printing as a PDF. onLayout creates a PrintedPdfDocument for
 * the current print attributes and reports a one-page document named by ReportFileNamer. onWrite
 * then starts each page, draws the report on its canvas, writes the document to the given file
 * descriptor and closes it. The pdfDocument field is the state shared between the two callbacks,
 * so pages are drawn only after an uncancelled onLayout. Sections switch to their compact layouts
 * when the page canvas is narrower than 400.
 */
package app.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import files.ReportFileNamer;
import ca.zennera.smartassistant.models.Report;

import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

// Handles Android printing and PDF page rendering.
public final class ReportPrintAdapter extends PrintDocumentAdapter {
    private final Context context;
    private final Report report;
    private final Bitmap logo;
    /**
     * Fixed at one and used by onWrite as the number of pages to draw.
     */
    private final int pageCount;
    private PrintedPdfDocument pdfDocument;

    public ReportPrintAdapter(Context context, Report report, Bitmap logo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(report, "report");
        this.context = context;
        this.report = report;
        this.logo = logo;
        this.pageCount = 1;
    }

    /**
     * Ignores the attributes and returns one, so onLayout always reports a single page.
     */
    private final int getPageCount(PrintAttributes newPrintAttributes) {
        return 1;
    }

    /**
     * A layout that is not attached to a window has no size until it is measured and laid out, so
     * both steps must run before drawing. The EXACTLY specs force the root to fill the whole
     * canvas.
     */
    private final void drawLayout(LinearLayout layout, Canvas canvas) {
        layout.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, canvas.getWidth(), canvas.getHeight());
        layout.draw(canvas);
    }

    /**
     * A new layout is built each time a page is drawn. For example, a canvas 300 wide gives
     * miniMode true, while a canvas 400 wide does not.
     */
    private final void drawPage(PdfDocument.Page page) {
        Canvas canvas = page.getCanvas();
        if (canvas != null) {
            Log.e("canvas: ", canvas.getWidth() + " " + canvas.getHeight());
            boolean miniMode = canvas.getWidth() < 400;
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout root = new ReportLayoutBuilder(
                    inflater,
                    context,
                    report,
                    getLogo(),
                    miniMode).build(report.getReportType());
            drawLayout(root, canvas);
        }
    }

    public final Bitmap getLogo() {
        return this.logo;
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onLayout(PrintAttributes oldPrintAttributes,
                         PrintAttributes newPrintAttributes,
                         CancellationSignal cancellationSignal,
                         PrintDocumentAdapter.LayoutResultCallback layoutResultCallback,
                         Bundle bundle) {
        Intrinsics.checkNotNullParameter(newPrintAttributes, "newAttributes");
        Intrinsics.checkNotNullParameter(layoutResultCallback, "callback");

        // A new document is made for each layout pass with the latest attributes, replacing any
        // earlier one, which is closed; a cancelled pass closes its own.
        if (this.pdfDocument != null) this.pdfDocument.close();
        this.pdfDocument = new PrintedPdfDocument(context, newPrintAttributes);
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            this.pdfDocument.close();
            this.pdfDocument = null;
            return;
        }

        int localPageCount = getPageCount(newPrintAttributes);
        if (localPageCount > 0) {
            // The PDF file name is derived from the report's UTC date and the "pdf" extension.
            String fileName = new ReportFileNamer(context, null).fileName(report.getDateTimeUTC(), "pdf");
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(fileName)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(localPageCount)
                    .build();
            // Passing true marks the content as changed, so the framework asks for a new onWrite
            // for this layout.
            layoutResultCallback.onLayoutFinished(info, true);
        } else {
            layoutResultCallback.onLayoutFailed("Page count calculation failed.");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onWrite(PageRange[] pageRanges,
                        ParcelFileDescriptor fileDescriptor,
                        CancellationSignal cancellationSignal,
                        PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        Intrinsics.checkNotNullParameter(fileDescriptor, "destination");
        Intrinsics.checkNotNullParameter(writeResultCallback, "callback");

        // Pages are started with zero-based indexes.
        if (this.pageCount > 0) {
            for (int i = 0; i < this.pageCount; i++) {
                PdfDocument.Page page = null;
                PrintedPdfDocument printedPdfDocument = this.pdfDocument;
                if (printedPdfDocument != null) {
                    // If onLayout has not run or was cancelled, pdfDocument is null, so no page is
                    // started or drawn.
                    page = printedPdfDocument.startPage(i);
                }

                if (page != null) {
                    // Cancellation is checked after the page is started, so a cancelled write
                    // closes and drops the document while that page is still open.
                    boolean cancelled = cancellationSignal != null && cancellationSignal.isCanceled();
                    if (cancelled) {
                        writeResultCallback.onWriteCancelled();
                        PrintedPdfDocument document = this.pdfDocument;
                        if (document != null) {
                            document.close();
                        }
                        this.pdfDocument = null;
                        return;
                    }

                    drawPage(page);
                    PrintedPdfDocument document = this.pdfDocument;
                    if (document != null) {
                        document.finishPage(page);
                    }
                }
            }
        }

        PrintedPdfDocument document;
        try {
            document = this.pdfDocument;
            if (document != null) {
                // writeTo writes every finished page to the descriptor supplied by the print
                // framework.
                document.writeTo(new FileOutputStream(fileDescriptor.getFileDescriptor()));
            }
        } catch (IOException e) {
            writeResultCallback.onWriteFailed(e.toString());
            return;
        } finally {
            document = this.pdfDocument;
            if (document != null) {
                document.close();
            }
            this.pdfDocument = null;
        }

        // Reports the requested page ranges back as written.
        writeResultCallback.onWriteFinished(pageRanges);
    }
}
