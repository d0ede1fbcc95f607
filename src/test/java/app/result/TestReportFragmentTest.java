/*
 * Checks that the report summary screen, shown inside the wizard host, fills its fields from the
 * host's shared Report and that its embedded leak-spot diagram moves the drop marker when the spot
 * changes. The test writes to the same Report object that the fragment reads, so the values set
 * before show() are the ones the view displays, while a later change appears only once the diagram
 * is told to update.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.GeoCoordinates;
import ca.zennera.smartassistant.models.Report;
import ca.zennera.smartassistant.wizard.LeakLocationGraphicFragment;
import ca.zennera.smartassistant.wizard.WizardHostActivity;
import leak.LeakLocation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestReportFragmentTest {

    @Test
    public void showsTheReportFieldsLocationQrAndLeakSpotDiagram() {
        // setup() drives the activity through create, start and resume, so host.report() and
        // host.show() are usable right away.
        WizardHostActivity host = Robolectric.buildActivity(WizardHostActivity.class).setup().get();
        Report report = host.report();
        report.setMeterNumber("M-1042");
        report.setLocation(new GeoCoordinates(45.5, -73.6));
        report.setLeakSpot(LeakLocation.CAP);

        TestReportFragment fragment = host.show(TestReportFragment.Companion.createInstance());
        View view = fragment.requireView();

        assertEquals("M-1042", text(view, R.id.meterNumberInput));
        // Coordinates are shown as latitude, " / ", then longitude, each printed as Java prints a
        // double, so 45.5 and -73.6 give "45.5 / -73.6".
        assertEquals("45.5 / -73.6", text(view, R.id.coordinatesInput));
        assertEquals(host.getString(R.string.leak_location_cap), text(view, R.id.leakSpotInput));
        assertNotNull(((ImageView) view.findViewById(R.id.locationImage)).getDrawable());
        // The diagram has two drop markers; for CAP the general one is hidden and the main one is
        // anchored on its left to the cap guideline.
        View general = view.findViewById(R.id.drop_general);
        View main = view.findViewById(R.id.drop_general_main);
        assertEquals(View.GONE, general.getVisibility());
        assertEquals(View.VISIBLE, main.getVisibility());
        assertEquals(R.id.cap_left_guideline, ((ConstraintLayout.LayoutParams) main.getLayoutParams()).leftToLeft);

        // Changing the report alone does not redraw; the child diagram fragment must be asked to
        // read the spot again.
        report.setLeakSpot(LeakLocation.METER);
        ((LeakLocationGraphicFragment) fragment.getChildFragmentManager()
                .findFragmentById(R.id.leak_spot_graphic)).updateLeakSpotGraphic();

        assertEquals(View.VISIBLE, general.getVisibility());
        assertEquals(View.GONE, main.getVisibility());
        assertEquals(R.id.meter_top_guideline, ((ConstraintLayout.LayoutParams) general.getLayoutParams()).topToTop);
    }

    /**
     * Returns a TextView's text as a plain String; the cast fails if the id names a view of
     * another type.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
