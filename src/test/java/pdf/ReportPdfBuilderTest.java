/*
 * Builds a PDF from a report that has only a meter number and reads the raw file back. The file
 * must hold one page with a 360 by 576 point media box (5 by 8 inches at 72 points per inch). Its
 * first Flate-compressed stream, once inflated, must contain a byte below 100, which shows that
 * something dark was drawn.
 */
package pdf;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import ca.zennera.smartassistant.models.Report;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportPdfBuilderTest {

    @Test
    public void writesTheReportAsOnePrintSizedPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Report report = new Report();
        report.setMeterNumber("M-42");
        ReportPdfBuilder builder = new ReportPdfBuilder(context, report, null);
        File file = new File(context.getCacheDir(), "report.pdf");
        builder.write(builder.build(), file);

        // ISO-8859-1 maps each byte to exactly one char, so string offsets equal byte offsets and
        // the binary stream converts back to the same bytes.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.contains("/Count 1 "));
        assertTrue(pdf.contains("/MediaBox [0 0 360 576]"));
        // The page image has dark pixels: the layout was drawn onto it.
        Matcher image = Pattern.compile("/FlateDecode /Length (\\d+) >>\nstream\n").matcher(pdf);
        assertTrue(image.find());
        // The stream takes as many bytes as its /Length entry gives, counted from just after the
        // newline that follows the stream keyword.
        byte[] stream = pdf.substring(image.end(), image.end() + Integer.parseInt(image.group(1)))
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] rgb = new InflaterInputStream(new ByteArrayInputStream(stream)).readAllBytes();
        boolean dark = false;
        for (byte value : rgb) dark |= (value & 0xff) < 100;
        assertTrue(dark);
    }
}
