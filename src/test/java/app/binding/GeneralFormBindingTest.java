/*
 * Checks that the general form layout passes one report into its included sub-forms. The private
 * bind helper inflates the layout, sets the report and flushes the bindings, so each test can read
 * the input fields at once. The default configuration should yield the standard generated binding.
 * A 600dp-wide configuration should yield the wide binding, whose address form is the alternative
 * address layout. Both checks read the text of the included forms' inputs and compare it with the
 * values set in the sample report.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.Report;
import databinding.GeneralFormDataWideBindingImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GeneralFormBindingTest {

    private ReportActivityBinding bind(Report report) {
        // The application context is wrapped in a MaterialComponents theme because Material
        // widgets in the layout fail to inflate without one.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
        // The layout is inflated with no parent and not attached, so the binding's root stands
        // alone and nothing else holds it.
        ReportActivityBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_general_form_data, null, false);
        binding.setReport(report);
        // Data binding normally applies values on the next frame; running the pending bindings now
        // puts the report's values into the views before the assertions read them.
        binding.executePendingBindings();
        return binding;
    }

    private static Report report() {
        Report report = new Report();
        report.setMeterNumber("M-1042");
        report.setMapNumber("7B");
        report.setZone("North");
        report.setAddressLine1("12 Main Street");
        report.setCountry("Canada");
        report.setStateProvinceRegion("Ontario");
        return report;
    }

    @Test
    public void generalFormShowsTheReportInItsIncludedForms() {
        // Each included form has its own binding, reached through the parent binding's fields.
        ReportActivityBinding binding = bind(report());

        // With no size qualifier, the default variant of the layout is inflated, so the binding is
        // the standard implementation and not the wide one.
        assertTrue(binding instanceof ReportActivityBindingImpl);
        assertEquals("M-1042", binding.meterConsumerForm.meterNumberInput.getText().toString());
        assertEquals("7B", binding.mapNumberForm.mapNumberInput.getText().toString());
        assertEquals("North", binding.zoneRegionForm.zoneInput.getText().toString());
        assertEquals("12 Main Street", binding.addressForm.addressLine1Input.getText().toString());
        assertEquals("Ontario", binding.addressForm.stateProvinceInput.getText().toString());
    }

    @Test
    @Config(qualifiers = "w600dp")
    public void wideFormBindsItsOwnAddressSlots() {
        ReportActivityBinding binding = bind(report());

        assertTrue(binding instanceof GeneralFormDataWideBindingImpl);
        // The wide variant includes the alternative address layout, but its inputs keep the same
        // field names, so the same assertions work through the shared binding type.
        assertTrue(binding.addressForm instanceof ReportAddressFormAltBindingImpl);
        assertEquals("Canada", binding.addressForm.countryInput.getText().toString());
        assertEquals("Ontario", binding.addressForm.stateProvinceInput.getText().toString());
    }
}
