/*
 * Shows a report's general details for editing and keeps the report in step with them.
 * onCreateView inflates the binding, initViews places the location map and a gallery of
 * operational map pictures as child fragments, and loadData binds the report to the layout and
 * fills the date and time inputs. One shared watcher sits on thirteen text inputs, and any change
 * to any of them runs writeForm, which copies all those fields back into the report at once.
 * inputs() needs both the binding and the view, so nothing here can run before onCreateView.
 */
package generalinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.binding.ReportActivityBinding;
import app.export.DatePartsFormatter;
import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.PictureType;
import ca.zennera.smartassistant.models.Report;
import ca.zennera.smartassistant.wizard.location.WizardMapFragment;
import imagegallery.ImageLoaderFragment;
import syrodex.BaseFormFragment;

/**
 * First step of the wizard: date and time, map number, consumer and meter, zone and region, the
 * address, the location map and the pictures of the operational map. The binding fills the fields
 * from the report; each edit is written back into the report.
 */
public final class GeneralInfoFragment extends BaseFormFragment {
    public static final Companion Companion = new Companion();

    /**
     * Set in onCreateView; the other methods read their included forms through it.
     */
    private ReportActivityBinding binding;

    private final TextWatcher formWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Runs after each change to any watched input and rewrites the whole form, not just the
        // field that changed.
        @Override
        public void afterTextChanged(Editable s) {
            writeForm();
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public final GeneralInfoFragment newInstance() {
            return new GeneralInfoFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_general_form_data, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void initViews() {
        ImageLoaderFragment mapPictures = new ImageLoaderFragment();
        mapPictures.setFileType(PictureType.OPERATIONAL_MAP_PICTURE);
        // Both children go in one transaction, and replace swaps out whatever sits in each
        // container, so a second call does not stack a second map or gallery.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.operational_map, new WizardMapFragment())
                .replace(R.id.operationalMapPictures, mapPictures)
                .commit();
    }

    @Override
    public void loadData() {
        this.binding.setReport(getFormData());
        // Applies the bindings now rather than on the next frame, so the fields already hold the
        // report's values before the date and time are set below.
        this.binding.executePendingBindings();
        Date dateTime = getFormData().getDateTimeUTC();
        // The date and time are shown as yyyy-MM-dd and HH:mm, the form writeForm reads back.
        if (dateTime != null) {
            dateInput().setText(new DatePartsFormatter(dateTime).formatDate());
            timeInput().setText(new DatePartsFormatter(dateTime).formatTime());
        }
    }

    @Override
    public void setupListeners() {
        for (TextView input : inputs()) {
            input.addTextChangedListener(this.formWatcher);
        }
    }

    @Override
    public void removeListeners() {
        for (TextView input : inputs()) {
            input.removeTextChangedListener(this.formWatcher);
        }
    }

    private TextView dateInput() {
        return requireView().findViewById(R.id.date);
    }

    private TextView timeInput() {
        return requireView().findViewById(R.id.time);
    }

    /**
     * Builds a new array on each call and finds the date and time through the view. Adding and
     * removing the watcher both use this same list, so the two stay symmetric.
     */
    private TextView[] inputs() {
        return new TextView[]{dateInput(), timeInput(),
                this.binding.mapNumberForm.mapNumberInput, this.binding.mapNumberForm.pmCodeInput,
                this.binding.meterConsumerForm.consumerNameInput, this.binding.meterConsumerForm.meterNumberInput,
                this.binding.zoneRegionForm.zoneInput, this.binding.zoneRegionForm.regionInput,
                this.binding.addressForm.addressLine1Input, this.binding.addressForm.cityInput,
                this.binding.addressForm.stateProvinceInput, this.binding.addressForm.countryInput,
                this.binding.addressForm.postalCodeInput};
    }

    /**
     * An empty field is stored as null, which the report reads as "not supplied".
     */
    private static String text(TextView input) {
        return input.length() == 0 ? null : input.getText().toString();
    }

    private void writeForm() {
        Report report = getFormData();
        report.setMapNumber(text(this.binding.mapNumberForm.mapNumberInput));
        report.setPmCode(text(this.binding.mapNumberForm.pmCodeInput));
        report.setConsumerName(text(this.binding.meterConsumerForm.consumerNameInput));
        report.setMeterNumber(text(this.binding.meterConsumerForm.meterNumberInput));
        report.setZone(text(this.binding.zoneRegionForm.zoneInput));
        report.setRegion(text(this.binding.zoneRegionForm.regionInput));
        report.setAddressLine1(text(this.binding.addressForm.addressLine1Input));
        report.setCity(text(this.binding.addressForm.cityInput));
        report.setStateProvinceRegion(text(this.binding.addressForm.stateProvinceInput));
        report.setCountry(text(this.binding.addressForm.countryInput));
        report.setPostalCode(text(this.binding.addressForm.postalCodeInput));
        // A date or time that does not parse leaves the report's date as it was.
        try {
            // The text is parsed in the device's default time zone and locale. Parsing stops at
            // the end of what it can read, so while a time is typed, "14:3" already stores 14:03
            // and "14:30" then stores 14:30, while "14:" fails and changes nothing.
            report.setDateTimeUTC(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .parse(dateInput().getText() + " " + timeInput().getText()));
        } catch (ParseException e) {
        }
    }
}
