/*
 * Drives the report print adapter through layout and write, as the print framework would, and
 * reads the written PDF as text. A context whose inflater records every inflated view id shows
 * which layout variant was used. On a 5x8-inch page it uses the mini layouts and writes a single
 * page; on US Letter it uses the normal ones. A third test builds the report page directly and
 * gathers the text of every TextView to check that the report and the stored company details
 * appear. The tests share the fields for the recorded ids, the document name and the write flag,
 * which the callbacks fill in.
 */
package app.pdf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.Report;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import leak.LeakCause;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import reports.ReportType;

@RunWith(RobolectricTestRunner.class)
public class ReportPrintAdapterTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<Integer> inflatedIds = new ArrayList<>();
    /**
     * Set by the layout callback, so the assertions can check the name the adapter chose.
     */
    private String documentName;
    /**
     * Set only if the write callback reports completion.
     */
    private boolean written;

    @Test
    public void printsOnePageWithTheMiniLayoutsOnANarrowPage() throws Exception {
        String pdf = print(PrintAttributes.MediaSize.NA_INDEX_5X8);
        // "/Count 1 " is the page count in the PDF page tree, so exactly one page was written.
        assertTrue(pdf.contains("/Count 1 "));
        // PDF sizes are in points at 72 per inch, so a 5 by 8 inch page is 5 × 72 = 360 by 8 × 72
        // = 576.
        assertTrue(pdf.contains("/MediaBox [0 0 360 576]"));
        assertTrue(written);
        // The print adapter names the document with no report type: the app name and the time.
        assertTrue(documentName, documentName.matches("Leak_Assistant_\\d{4}_\\d\\d_\\d\\d__\\d\\d_\\d\\d_\\w+\\.pdf"));
        // The recording inflater shows which variant the adapter chose, since the mini and normal
        // layouts use different root ids.
        assertTrue(inflatedIds.contains(R.id.meterTestLayoutMini));
        assertFalse(inflatedIds.contains(R.id.meterTestLayout));
    }

    @Test
    public void usesTheNormalLayoutsOnAWidePage() throws Exception {
        // US Letter is 8.5 by 11 inches, which is 612 by 792 points.
        assertTrue(print(PrintAttributes.MediaSize.NA_LETTER).contains("/MediaBox [0 0 612 792]"));
        assertTrue(inflatedIds.contains(R.id.meterTestLayout));
        assertFalse(inflatedIds.contains(R.id.meterTestLayoutMini));
    }

    @Test
    public void theBuiltPageShowsTheReportAndTheCompany() {
        // commit writes the values before the builder reads them; apply could still be pending
        // when the page is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("COMPANY_NAME", "Acme Water").putString("COMPANY_PHONE_NUMBER", "555-0100").commit();
        // The page is built for the leak detection type although the report is a meter test, so
        // the title follows the type passed to build, not the report's own type.
        View page = new ReportLayoutBuilder(LayoutInflater.from(app), app, report(), null, false)
                .build(ReportType.LEAK_DETECTION);
        List<String> texts = new ArrayList<>();
        collectTexts(page, texts);
        for (String expected : new String[] {"Leak detection report", "Acme Water", "555-0100", "M-42",
                "H2X 1Y4", "Corrosion", "Valve chamber flooded"}) {
            assertTrue(expected + " in " + texts, texts.contains(expected));
        }
        // The address appears within a longer line of text, so a substring match is used rather
        // than an exact one.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.contains("12 Main St")));
    }

    private String print(PrintAttributes.MediaSize size) throws Exception {
        // The adapter gets the recording context, so every view it inflates passes through the
        // factory that logs ids.
        ReportPrintAdapter adapter = new ReportPrintAdapter(recordingContext(), report(), null);
        // Zero margins and a 300 dpi colour setting give a complete set of attributes; only the
        // media size differs between the tests.
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(size)
                .setResolution(new PrintAttributes.Resolution("r", "r", 300, 300))
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        // The write step relies on the attributes from onLayout, so layout must run first; its
        // callback receives the document name.
        adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                documentName = info.getName();
            }
        }, null);
        File file = new File(app.getCacheDir(), "print.pdf");
        // Left open: closing a descriptor needs java.io opened to Robolectric on this JDK.
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file,
                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
        adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, descriptor, null,
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written = true;
                    }
                });
        // ISO-8859-1 maps each byte to one character, so the binary PDF becomes a string without
        // loss and its text markers can be searched.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }

    // Its inflater records the id of every view it inflates.
    private Context recordingContext() {
        // The application's inflater is cloned so that its factory can be set without changing the
        // shared instance, because a factory can be set only once per inflater.
        LayoutInflater inflater = LayoutInflater.from(app).cloneInContext(app);
        inflater.setFactory((name, context, attrs) -> {
            // A view without an android:id records 0; returning null from the factory leaves the
            // normal creation of the view in place.
            inflatedIds.add(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0));
            return null;
        });
        return new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                // LayoutInflater.from looks up this service, so overriding it hands the recording
                // inflater to any code that obtains an inflater from this context.
                return LAYOUT_INFLATER_SERVICE.equals(name) ? inflater : super.getSystemService(name);
            }
        };
    }

    private static Report report() {
        Report report = new Report();
        report.setReportType(ReportType.METER_TEST);
        report.setDateTimeUTC(new java.util.Date(1700000000000L));
        report.setMeterNumber("M-42");
        report.setAddressLine1("12 Main St");
        report.setPostalCode("H2X 1Y4");
        report.setLeakReason(LeakCause.CORROSION);
        report.setComment("Valve chamber flooded");
        return report;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Buttons and other TextView subclasses match here too, so their text is collected as
        // well.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
