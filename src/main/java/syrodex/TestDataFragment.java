/*
 * Edits the leak details of a report and writes every change straight back into it. onCreateView
 * binds the three number-with-unit rows, and loadData fills ten spinners from enum values and
 * shows the stored numbers and comment. setupListeners wires the spinners in CHOICES and the four
 * text inputs to listeners that all call writeForm, which reads every spinner and input and sets
 * all the report's leak fields at once. Seven spinners start with a placeholder meaning no value,
 * and the three unit spinners always hold a unit, so fill and chosen must be told the same for
 * each spinner.
 */
package syrodex;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Arrays;

import app.binding.UnitValueBindingBase;
import app.labels.CauseLabelFormatter;
import app.labels.LeakLocationLabelFormatter;
import app.labels.LeakTypeLabelFormatter;
import app.labels.MeasurementMethodLabelFormatter;
import app.labels.PipeMaterialLabelFormatter;
import app.labels.SeverityLabelFormatter;
import app.labels.SurfaceTypeLabelFormatter;
import app.units.FlowRateConverter;
import app.units.LengthConverter;
import app.units.SmallLengthConverter;
import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.PictureType;
import ca.zennera.smartassistant.models.Report;
import imagegallery.ImageLoaderFragment;
import kotlin.text.StringsKt;
import leak.LeakCause;
import leak.LeakLocation;
import leak.LeakSeverity;
import leak.LeakType;
import leak.MeasurementMethod;
import report.PipeMaterial;
import report.SurfaceType;
import units.FlowRateUnit;
import units.LengthUnit;
import units.SmallLengthUnit;

/**
 * Second step of the wizard: the leak's reason, spot, type, noise level, surface and pipe
 * materials, pipe size and depth, measuring method and flow with their units, a comment and the
 * report pictures. Each edit is written back into the report.
 */
public final class TestDataFragment extends BaseFormFragment {
    public static final Companion Companion = new Companion();

    /**
     * The choice spinners start with a placeholder that stands for no value; the unit spinners
     * list only units.
     */
    private static final int[] CHOICES = {R.id.leakReasonSpinner, R.id.leakSpotSpinner, R.id.leakStyleSpinner,
            R.id.leakNoiseLevelSpinner, R.id.surfaceMaterialSpinner, R.id.pipeMaterialSpinner,
            R.id.leakMeasuringMethodSpinner, R.id.pipeSizeUnitSpinner, R.id.pipeDepthUnitSpinner, R.id.leakFlowUnitSpinner};

    /**
     * Bindings of the included pipe size, pipe depth and leak flow rows, each with a value input.
     * They are set in onCreateView and needed by inputs() and showNumber.
     */
    private UnitValueBindingBase pipeSize;
    private UnitValueBindingBase pipeDepth;
    private UnitValueBindingBase leakFlow;

    /**
     * One watcher shared by all four text inputs; each change rewrites the whole leak section, not
     * only the edited field.
     */
    private final TextWatcher formWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            writeForm();
        }
    };

    /**
     * If this listener is attached when a spinner lays out, Android calls onItemSelected for the
     * selection fill made in code. writeForm then reads back the same values, except that a null
     * unit becomes the first unit.
     */
    private final AdapterView.OnItemSelectedListener choiceListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            writeForm();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Lets fill take any formatter's label method as a method reference bound to an instance.
     */
    private interface Label<E> {
        String of(E value);
    }

    public static final class Companion {
        private Companion() {
        }

        public final TestDataFragment newInstance() {
            return new TestDataFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_test_data, container, false);
        // Each row is an included layout found by id and bound on its own, so its value input is
        // reached without a binding for the whole screen.
        this.pipeSize = DataBindingUtil.bind(view.findViewById(R.id.pipeSizeValue));
        this.pipeDepth = DataBindingUtil.bind(view.findViewById(R.id.pipeDepthValue));
        this.leakFlow = DataBindingUtil.bind(view.findViewById(R.id.leakFlowValue));
        return view;
    }

    @Override
    public void initViews() {
        ImageLoaderFragment reportPictures = new ImageLoaderFragment();
        reportPictures.setFileType(PictureType.REPORT_PICTURE);
        // Replace swaps out any gallery already in the container rather than adding a second one.
        getChildFragmentManager().beginTransaction().replace(R.id.reportPictures, reportPictures).commit();
    }

    @Override
    public void loadData() {
        Context context = requireContext();
        // The same text is the placeholder of the seven choice spinners. The unit spinners get
        // null and so no placeholder.
        String empty = getString(R.string.empty_list_item);
        Report report = getFormData();
        fill(R.id.leakReasonSpinner, LeakCause.values(), report.getLeakReason(), empty, new CauseLabelFormatter(context, empty)::getCauseLabel);
        fill(R.id.leakSpotSpinner, LeakLocation.values(), report.getLeakSpot(), empty, new LeakLocationLabelFormatter(context, empty)::getLocationLabel);
        fill(R.id.leakStyleSpinner, LeakType.values(), report.getLeakStyle(), empty, new LeakTypeLabelFormatter(context, empty)::getLeakTypeLabel);
        fill(R.id.leakNoiseLevelSpinner, LeakSeverity.values(), report.getLeakNoiseLevel(), empty, new SeverityLabelFormatter(context, empty)::getSeverityLabel);
        fill(R.id.surfaceMaterialSpinner, SurfaceType.values(), report.getSurfaceMaterial(), empty, new SurfaceTypeLabelFormatter(context, empty)::getSurfaceTypeLabel);
        fill(R.id.pipeMaterialSpinner, PipeMaterial.values(), report.getPipeMaterial(), empty, new PipeMaterialLabelFormatter(context, empty)::getPipeMaterialLabel);
        fill(R.id.leakMeasuringMethodSpinner, MeasurementMethod.values(), report.getLeakMeasuringMethod(), empty, new MeasurementMethodLabelFormatter(context, empty)::getMeasurementMethodLabel);
        // A unit not stored yet selects the first unit, since fill clamps index -1 to 0 when there
        // is no placeholder.
        fill(R.id.pipeSizeUnitSpinner, SmallLengthUnit.values(), report.getPipeSizeUnit(), null, new SmallLengthConverter(context)::getLabel);
        fill(R.id.pipeDepthUnitSpinner, LengthUnit.values(), report.getPipeDepthUnit(), null, new LengthConverter(context)::getLabel);
        fill(R.id.leakFlowUnitSpinner, FlowRateUnit.values(), report.getLeakFlowUnit(), null, new FlowRateConverter(context)::getLabel);
        showNumber(this.pipeSize, report.getPipeSize());
        showNumber(this.pipeDepth, report.getPipeDepth());
        showNumber(this.leakFlow, report.getLeakFlow());
        commentInput().setText(report.getComment());
    }

    @Override
    public void setupListeners() {
        // CHOICES covers all ten spinners, the three unit ones included, so a change of unit is
        // written too.
        for (int id : CHOICES) {
            ((Spinner) requireView().findViewById(id)).setOnItemSelectedListener(this.choiceListener);
        }
        for (TextView input : inputs()) {
            input.addTextChangedListener(this.formWatcher);
        }
    }

    @Override
    public void removeListeners() {
        // Clears exactly what setupListeners set, using the same ids and the same inputs() list.
        for (int id : CHOICES) {
            ((Spinner) requireView().findViewById(id)).setOnItemSelectedListener(null);
        }
        for (TextView input : inputs()) {
            input.removeTextChangedListener(this.formWatcher);
        }
    }

    private TextView commentInput() {
        return requireView().findViewById(R.id.leakCommentInput);
    }

    private TextView[] inputs() {
        // The three number fields and the comment; the spinners are reached through CHOICES
        // instead.
        return new TextView[]{this.pipeSize.valueInput, this.pipeDepth.valueInput, this.leakFlow.valueInput, commentInput()};
    }

    /**
     * Lists the labels of the values, after the placeholder when one is given, and selects the
     * current value.
     */
    private <E> void fill(int spinnerId, E[] values, E current, String placeholder, Label<E> label) {
        ArrayList<String> labels = new ArrayList<>();
        if (placeholder != null) {
            labels.add(placeholder);
        }
        for (E value : values) {
            labels.add(label.of(value));
        }
        Spinner spinner = requireView().findViewById(spinnerId);
        spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, labels));
        int index = Arrays.asList(values).indexOf(current);
        // With a placeholder, LeakSeverity gives the labels placeholder, LOW, MEDIUM, HIGH. A
        // current MEDIUM has index 1 and is shown at position 2, while a null current is not in
        // the array, gives -1 and so position 0, the placeholder.
        spinner.setSelection(placeholder == null ? Math.max(index, 0) : index + 1);
    }

    /**
     * The value at the spinner's position, or null for the placeholder at position 0.
     */
    private <E> E chosen(int spinnerId, E[] values, boolean placeholder) {
        // Undoes fill's shift: position 2 of that LeakSeverity spinner minus 1 gives index 1,
        // MEDIUM, and position 0 gives -1 and so null. Without a placeholder the position is the
        // index.
        int index = ((Spinner) requireView().findViewById(spinnerId)).getSelectedItemPosition() - (placeholder ? 1 : 0);
        return index < 0 ? null : values[index];
    }

    private static void showNumber(UnitValueBindingBase binding, Double value) {
        binding.setText(value == null ? null : value.toString());
        // Pushes the text into the input now instead of on the next frame.
        binding.executePendingBindings();
    }

    private void writeForm() {
        Report report = getFormData();
        // The choice spinners pass true because their position 0 is the placeholder; the unit
        // spinners below pass false.
        report.setLeakReason(chosen(R.id.leakReasonSpinner, LeakCause.values(), true));
        report.setLeakSpot(chosen(R.id.leakSpotSpinner, LeakLocation.values(), true));
        report.setLeakStyle(chosen(R.id.leakStyleSpinner, LeakType.values(), true));
        report.setLeakNoiseLevel(chosen(R.id.leakNoiseLevelSpinner, LeakSeverity.values(), true));
        report.setSurfaceMaterial(chosen(R.id.surfaceMaterialSpinner, SurfaceType.values(), true));
        report.setPipeMaterial(chosen(R.id.pipeMaterialSpinner, PipeMaterial.values(), true));
        report.setLeakMeasuringMethod(chosen(R.id.leakMeasuringMethodSpinner, MeasurementMethod.values(), true));
        // A number that does not parse, or an empty field, is stored as null.
        report.setPipeSize(StringsKt.toDoubleOrNull(this.pipeSize.valueInput.getText().toString()));
        report.setPipeSizeUnit(chosen(R.id.pipeSizeUnitSpinner, SmallLengthUnit.values(), false));
        report.setPipeDepth(StringsKt.toDoubleOrNull(this.pipeDepth.valueInput.getText().toString()));
        report.setPipeDepthUnit(chosen(R.id.pipeDepthUnitSpinner, LengthUnit.values(), false));
        report.setLeakFlow(StringsKt.toDoubleOrNull(this.leakFlow.valueInput.getText().toString()));
        report.setLeakFlowUnit(chosen(R.id.leakFlowUnitSpinner, FlowRateUnit.values(), false));
        // An empty comment is stored as null, the same way the other fields store an absent value.
        report.setComment(commentInput().length() == 0 ? null : commentInput().getText().toString());
    }
}
