/*
 * Runs the leak detection wizard and its export under Robolectric. The first test types a comment,
 * closes the wizard and checks that the comment was stored. It reopens the wizard, edits the
 * comment and rotates the screen. It then presses save, waits for the export's PDF and workbook in
 * the cache folder and shares them by email. The second test blocks the workbook's file name with
 * a folder and checks that the export shows the failure toast and hides both its views. Both
 * polling loops mix real sleeps with looper idling, because the export's results arrive by the
 * main looper.
 */
package ca.zennera.smartassistant.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import ca.zennera.smartassistant.export.ExportActivity;
import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.Report;
import files.ReportFileNamer;
import reports.ReportType;
import storage.ReportStoreImpl;

@RunWith(RobolectricTestRunner.class)
public class ConcreteWizardActivityTest {

    /** Types the comment on the wizard's second page. */
    private static ConcreteWizardActivity comment(ActivityController<ConcreteWizardActivity> controller, String text) {
        // The comment field is on the second page, so the wizard moves forward and lets the looper
        // settle first.
        controller.get().findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) controller.get().findViewById(R.id.leakCommentInput)).setText(text);
        return controller.get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savesOnCloseAndItsSaveButtonExportsAndSharesTheReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ConcreteWizardActivity.class).putExtra("REPORT_TYPE_KEY", "LEAK_DETECTION");
        ConcreteWizardActivity wizard = comment(Robolectric.buildActivity(ConcreteWizardActivity.class, intent).setup(), "Joint leak");
        wizard.onBackPressed();
        // From the second page, two back presses finish the wizard, and the comment is in the
        // store afterwards.
        wizard.onBackPressed();
        assertTrue(wizard.isFinishing());
        assertEquals("Joint leak", new ReportStoreImpl(ReportType.LEAK_DETECTION, app).get().getComment());

        ActivityController<ConcreteWizardActivity> controller = Robolectric.buildActivity(ConcreteWizardActivity.class, intent).setup();
        // A new wizard opened with the same report type starts from the stored report.
        assertEquals("Joint leak", controller.get().getFormData().getComment());
        comment(controller, "Cracked joint");
        // A rotation keeps the edits rather than reading the stored report again.
        wizard = controller.recreate().get();
        assertEquals("Cracked joint", wizard.getFormData().getComment());
        // After recreation the navigation container holds one child, with no second copy.
        assertEquals(1, ((ViewGroup) wizard.findViewById(R.id.nav_fragment_container)).getChildCount());
        wizard.findViewById(R.id.save_button).performClick();
        // The save button starts the export activity; the test builds it from that intent.
        ExportActivity export = Robolectric.buildActivity(ExportActivity.class, shadowOf(wizard).getNextStartedActivity()).setup().get();
        View results = export.findViewById(R.id.resultsLayout);
        // Up to 500 rounds of a 20 ms sleep and a looper idle, until the results layout is shown.
        for (int i = 0; i < 500 && results.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // File names come from the report's date, so the test builds them with the same namer
        // under the cache folder.
        Date date = wizard.getFormData().getDateTimeUTC();
        ReportFileNamer namer = new ReportFileNamer(export, ReportType.LEAK_DETECTION);
        File workbook = new File(export.getCacheDir(), namer.fileName(date, "xlsx"));
        File pdf = new File(export.getCacheDir(), namer.fileName(date, "pdf"));
        assertTrue(workbook.length() > 0 && pdf.length() > 0);
        assertEquals("Cracked joint", new ReportStoreImpl(ReportType.LEAK_DETECTION, app).get().getComment());

        // Empties FileProvider's static cache of path strategies, so the share below resolves its
        // roots anew.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        export.findViewById(R.id.email_share).performClick();
        // The started intent wraps the send intent, which is read from EXTRA_INTENT.
        Intent send = shadowOf(export).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", send.getType());
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The PDF is the first attached stream and the workbook the second.
        assertEquals(pdf.getName(), files.get(0).getLastPathSegment());
        assertEquals(workbook.getName(), files.get(1).getLastPathSegment());
    }

    @Test
    public void anExportThatCannotWriteItsFilesSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Report report = new Report();
        // A fixed date fixes the workbook's name, so the blocking folder can be made in advance.
        report.setDateTimeUTC(new Date(1700000000000L));
        new ReportStoreImpl(ReportType.LEAK_DETECTION, app).save(report);
        // A folder under the workbook's name keeps the file from being opened.
        new File(app.getCacheDir(), new ReportFileNamer(app, ReportType.LEAK_DETECTION).fileName(report.getDateTimeUTC(), "xlsx")).mkdirs();
        // The export starts straight from the stored report, with no wizard before it.
        ExportActivity export = Robolectric.buildActivity(ExportActivity.class,
                new Intent(app, ExportActivity.class).putExtra("REPORT_TYPE_KEY", "LEAK_DETECTION")).setup().get();
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("The report files could not be written", ShadowToast.getTextOfLatestToast());
        // After the failure neither the loading view nor the results are left visible.
        assertEquals(View.GONE, export.findViewById(R.id.loadingView).getVisibility());
        assertEquals(View.GONE, export.findViewById(R.id.resultsLayout).getVisibility());
    }
}
