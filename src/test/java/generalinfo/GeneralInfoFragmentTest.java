/*
 * Checks the general-information wizard page in both directions. Values already on the host's
 * report appear in the bound inputs and in the date and time text views. The child fragments are a
 * map and a picture list of operational-map type. Edits made after a pause and resume are written
 * back to that same report object.
 */
package generalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.binding.ReportActivityBinding;
import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.PictureType;
import ca.zennera.smartassistant.models.Report;
import ca.zennera.smartassistant.wizard.WizardHostActivity;
import ca.zennera.smartassistant.wizard.location.WizardMapFragment;
import imagegallery.ImageLoaderFragment;
import java.text.SimpleDateFormat;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GeneralInfoFragmentTest {

    @Test
    public void showsTheReportAndWritesEditsBackAfterThePageWasPaused() throws Exception {
        // The report date is parsed in the default locale and time zone, and the page is expected
        // to show it back as 2024-05-14 and 09:30, so the page and the test must use the same
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        ActivityController<WizardHostActivity> controller = Robolectric.buildActivity(WizardHostActivity.class).setup();
        WizardHostActivity host = controller.get();
        Report report = host.report();
        report.setMapNumber("MAP-7");
        report.setCity("Laval");
        report.setDateTimeUTC(format.parse("2024-05-14 09:30"));

        GeneralInfoFragment fragment = host.show(GeneralInfoFragment.Companion.newInstance());
        View view = fragment.requireView();
        ReportActivityBinding binding = DataBindingUtil.getBinding(view);

        assertEquals("MAP-7", binding.mapNumberForm.mapNumberInput.getText().toString());
        assertEquals("Laval", binding.addressForm.cityInput.getText().toString());
        assertEquals("2024-05-14", ((TextView) view.findViewById(R.id.date)).getText().toString());
        assertEquals("09:30", ((TextView) view.findViewById(R.id.time)).getText().toString());
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.operational_map) instanceof WizardMapFragment);
        assertEquals(PictureType.OPERATIONAL_MAP_PICTURE, ((ImageLoaderFragment) fragment.getChildFragmentManager()
                .findFragmentById(R.id.operationalMapPictures)).getFileType());

        // Editing only after a pause and resume checks that the edit handlers still write to the
        // report once the page comes back.
        controller.pause().resume();
        binding.zoneRegionForm.zoneInput.setText("Z-3");
        // Clearing the city is expected to store null, not an empty string, while the map number,
        // which was not edited, keeps its value.
        binding.addressForm.cityInput.setText("");
        ((TextView) view.findViewById(R.id.time)).setText("10:45");

        assertEquals("Z-3", report.getZone());
        assertNull(report.getCity());
        assertEquals("MAP-7", report.getMapNumber());
        // A change to the time text alone keeps the date part, giving 2024-05-14 with the new
        // 10:45.
        assertEquals(format.parse("2024-05-14 10:45"), report.getDateTimeUTC());
    }
}
