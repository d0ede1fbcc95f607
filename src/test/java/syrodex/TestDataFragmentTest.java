/*
 * Checks the test-data wizard page. Values already on the host's report appear in its spinners and
 * pipe-size field, an unset leak spot shows the empty entry, and the picture list is of report
 * type. New spinner choices and a typed pipe size end up on the report together with the chosen
 * unit.
 */
package syrodex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;

import app.binding.UnitValueBindingBase;
import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.PictureType;
import ca.zennera.smartassistant.models.Report;
import ca.zennera.smartassistant.wizard.WizardHostActivity;
import imagegallery.ImageLoaderFragment;
import leak.LeakCause;
import leak.LeakLocation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import units.SmallLengthUnit;

@RunWith(RobolectricTestRunner.class)
public class TestDataFragmentTest {

    @Test
    public void showsTheLeakFieldsAndWritesChoicesAndThePipeSizeWithItsUnitBack() {
        WizardHostActivity host = Robolectric.buildActivity(WizardHostActivity.class).setup().get();
        Report report = host.report();
        report.setLeakReason(LeakCause.CORROSION);
        report.setPipeSize(50.0);
        report.setPipeSizeUnit(SmallLengthUnit.INCH);

        TestDataFragment fragment = host.show(TestDataFragment.Companion.newInstance());
        View view = fragment.requireView();
        UnitValueBindingBase pipeSize = DataBindingUtil.getBinding(view.findViewById(R.id.pipeSizeValue));

        assertEquals(host.getString(R.string.corrosion), spinner(view, R.id.leakReasonSpinner).getSelectedItem());
        // The leak spot was never set, so its spinner rests on the empty-list entry.
        assertEquals(host.getString(R.string.empty_list_item), spinner(view, R.id.leakSpotSpinner).getSelectedItem());
        assertEquals("50.0", pipeSize.valueInput.getText().toString());
        assertEquals(host.getString(R.string.inch), spinner(view, R.id.pipeSizeUnitSpinner).getSelectedItem());
        assertEquals(PictureType.REPORT_PICTURE, ((ImageLoaderFragment) fragment.getChildFragmentManager()
                .findFragmentById(R.id.reportPictures)).getFileType());

        // The spot spinner lists the empty entry first, so an enum value with ordinal n sits at
        // position n + 1; the unit spinner has no such entry, so its positions equal the ordinals.
        spinner(view, R.id.leakSpotSpinner).setSelection(LeakLocation.METER.ordinal() + 1);
        spinner(view, R.id.pipeSizeUnitSpinner).setSelection(SmallLengthUnit.MILLIMETER.ordinal());
        pipeSize.valueInput.setText("110");
        // Spinner selection callbacks are posted to the main looper, so it is idled before the
        // report is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LeakLocation.METER, report.getLeakSpot());
        assertEquals(LeakCause.CORROSION, report.getLeakReason());
        // The typed text 110 is stored as 110.0, and the leak reason, which was not touched, keeps
        // its value.
        assertEquals(110.0, report.getPipeSize(), 0);
        assertEquals(SmallLengthUnit.MILLIMETER, report.getPipeSizeUnit());
    }

    private static Spinner spinner(View view, int id) {
        return view.findViewById(id);
    }
}
