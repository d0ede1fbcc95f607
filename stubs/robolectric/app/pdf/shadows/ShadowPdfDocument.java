// Stand-in for the platform PDF renderer under Robolectric, where PdfDocument has no native side.
// Each page draws into an ARGB bitmap of the page's size in points; writeTo writes a PDF with one
// page per finished page, each showing its bitmap as a single RGB image (on white, Flate-compressed).
package app.pdf.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfDocument.Page;
import android.graphics.pdf.PdfDocument.PageInfo;

import dalvik.system.CloseGuard;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PageInfo> pages = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private Page currentPage;
    private Bitmap currentBitmap;
    private boolean closed;
    @RealObject private PdfDocument realDocument;

    @Implementation
    protected Page startPage(PageInfo pageInfo) {
        checkOpen();
        currentBitmap = Bitmap.createBitmap(
                pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        currentPage = ReflectionHelpers.callConstructor(Page.class,
                ClassParameter.from(Canvas.class, new Canvas(currentBitmap)),
                ClassParameter.from(PageInfo.class, pageInfo));
        return currentPage;
    }

    @Implementation
    protected void finishPage(Page page) {
        if (closed) throw new IllegalStateException("document is closed!");
        // A null page throws IllegalStateException here; the platform throws
        // IllegalArgumentException.
        if (page == null || page != currentPage) throw new IllegalStateException("invalid page");
        pages.add(page.getInfo());
        bitmaps.add(currentBitmap);
        // The page itself is not finished here, so its getCanvas still gives the canvas
        // afterwards, where the platform gives null.
        currentPage = null;
    }

    @Implementation
    protected List<PageInfo> getPages() {
        return Collections.unmodifiableList(pages);
    }

    @Implementation
    protected void close() {
        if (currentPage != null) throw new IllegalStateException("Current page not finished!");
        // The platform constructor opened this guard; closing it keeps finalize from warning.
        ReflectionHelpers.<CloseGuard>getField(realDocument, "mCloseGuard").close();
        closed = true;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        checkOpen();
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        int size = 3 + 3 * bitmaps.size();
        int[] offsets = new int[size];
        StringBuilder kids = new StringBuilder();
        for (int n = 3; n < size; n += 3) kids.append(n).append(" 0 R ");
        append(pdf, "%PDF-1.4\n");
        object(pdf, offsets, 1, " /Type /Catalog /Pages 2 0 R", null);
        object(pdf, offsets, 2, " /Type /Pages /Kids [" + kids + "] /Count " + bitmaps.size(), null);
        for (int n = 3; n < size; n += 3) {
            Bitmap bitmap = bitmaps.get(n / 3 - 1);
            String box = bitmap.getWidth() + " 0 0 " + bitmap.getHeight();
            object(pdf, offsets, n, " /Type /Page /Parent 2 0 R /MediaBox [0 0 "
                    + bitmap.getWidth() + " " + bitmap.getHeight() + "] /Resources << /XObject << /Im0 "
                    + (n + 1) + " 0 R >> >> /Contents " + (n + 2) + " 0 R", null);
            object(pdf, offsets, n + 1, " /Type /XObject /Subtype /Image /Width " + bitmap.getWidth()
                    + " /Height " + bitmap.getHeight()
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode", rgb(bitmap));
            object(pdf, offsets, n + 2, "",
                    ("q " + box + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.ISO_8859_1));
        }
        int xref = pdf.size();
        append(pdf, "xref\n0 " + size + "\n0000000000 65535 f \n");
        for (int n = 1; n < size; n++) append(pdf, String.format("%010d 00000 n \n", offsets[n]));
        append(pdf, "trailer\n<< /Size " + size + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("document is closed!");
        if (currentPage != null) throw new IllegalStateException("Current page not finished!");
    }

    // The bitmap's pixels as RGB rows, top row first, alpha blended onto a white page, deflated.
    private static byte[] rgb(Bitmap bitmap) throws IOException {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        byte[] rows = new byte[pixels.length * 3];
        for (int i = 0; i < pixels.length; i++) {
            int alpha = pixels[i] >>> 24;
            for (int c = 0; c < 3; c++) {
                int value = (pixels[i] >> (16 - 8 * c)) & 0xff;
                rows[i * 3 + c] = (byte) (value * alpha / 255 + 255 - alpha);
            }
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream zip = new DeflaterOutputStream(deflated)) {
            zip.write(rows);
        }
        return deflated.toByteArray();
    }

    private static void object(ByteArrayOutputStream pdf, int[] offsets, int number, String dict,
                               byte[] stream) throws IOException {
        offsets[number] = pdf.size();
        append(pdf, number + " 0 obj\n<<" + dict
                + (stream == null ? " >>" : " /Length " + stream.length + " >>\nstream\n"));
        if (stream != null) {
            pdf.write(stream);
            append(pdf, "\nendstream");
        }
        append(pdf, "\nendobj\n");
    }

    private static void append(ByteArrayOutputStream pdf, String text) throws IOException {
        pdf.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
