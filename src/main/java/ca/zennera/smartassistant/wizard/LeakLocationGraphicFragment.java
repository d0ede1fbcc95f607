/*
 * Shows a drop marker on one of two diagrams, a general layout and a main layout, placed according
 * to the leak spot stored in a Report. onCreate takes that Report from a ReportViewModel held by
 * the host activity, through the store and factory providers, so other fragments of that activity
 * that ask the same way see the same Report. Each onResume calls updateLeakSpotGraphic, which
 * hides both markers and then shows and re-anchors just one of them for the spot's value. formData
 * must be set in onCreate before the first onResume, which the fragment lifecycle order gives.
 */
package ca.zennera.smartassistant.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.Report;
import ca.zennera.smartassistant.models.ReportViewModel;

import leak.LeakLocation;
import common.ViewIds;

public final class LeakLocationGraphicFragment extends Fragment {
    static {
        new Companion(null);
    }

    /**
     * Resolved on the first getValue. Both providers read from requireActivity(), so the view
     * model comes from the activity's store, and a first access while the fragment is detached
     * throws IllegalStateException.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReportViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    /**
     * Set in onCreate from the view model. Reading it through getFormData before then throws.
     */
    public Report formData;

    private final ReportViewModel getViewModel() {
        // The cast is needed because the Lazy field is declared without a type argument.
        return (ReportViewModel) this.viewModel.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on every resume, so the marker follows any change made to the shared Report
        // while this fragment was not in front.
        updateLeakSpotGraphic();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The static initializer builds the Companion through this constructor, and the result is
         * not kept anywhere.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final Report getFormData() {
        // If onCreate has not run yet, the field is still null and the Kotlin runtime throws
        // UninitializedPropertyAccessException naming formData. The throw null after that call is
        // never reached.
        Report report = this.formData;
        if (report != null) {
            return report;
        }
        Intrinsics.throwUninitializedPropertyAccessException("formData");
        throw null;
    }

    public final void setFormData(Report report) {
        // A null stored here makes the next getFormData throw instead of returning null.
        this.formData = report;
    }

    /**
     * Both markers are hidden first so the old one does not stay on screen when the spot moves
     * between the general and main diagrams.
     */
    public final void updateLeakSpotGraphic() {
        LeakLocation leakLocation;
        int dropId;
        // getView is null before onCreateView and after onDestroyView. These first two lookups are
        // guarded, so hiding is skipped when there is no view.
        View view = getView();
        ImageView dropGeneralImage = (view == null ? null : view.findViewById(ViewIds.DROP_GENERAL_IMAGE));
        if (dropGeneralImage != null) {
            dropGeneralImage.setVisibility(View.GONE);
        }
        view = getView();
        ImageView dropMainImage = (view == null ? null : view.findViewById(ViewIds.DROP_MAIN_IMAGE));
        if (dropMainImage != null) {
            dropMainImage.setVisibility(View.GONE);
        }
        // Each side below is connected with a zero margin.
        ConstraintSet constraintSet = new ConstraintSet();
        // leakLocation is null only when the Report holds no spot, because getFormData throws
        // rather than return null.
        Report report = getFormData();
        if (report == null) {
            leakLocation = null;
        } else {
            leakLocation = report.getLeakSpot();
        }
        if (leakLocation == null) {
            // No spot leaves both markers hidden. Unlike the guarded lookups above, these calls
            // dereference the lookup result, so they need the view to exist.
            view = getView();
            (view == null ? null : view.findViewById(ViewIds.DROP_GENERAL_IMAGE)).setVisibility(View.GONE);
            view = getView();
            (view == null ? null : view.findViewById(ViewIds.DROP_MAIN_IMAGE)).setVisibility(View.GONE);
            return;
        }
        // METER, SERVICE_PIPE, SERVICE_VALVE and T_SERVICE place drop_general on the general
        // layout. MAIN_PIPE, MAIN_VALVE and CAP place drop_general_main on the main layout. Each
        // case makes its marker visible, clones that layout, reconnects the marker and applies the
        // set back to the same layout.
        switch (leakLocation) {
            case METER:
                view = getView();
                (view == null ? null : view.findViewById(ViewIds.DROP_GENERAL_IMAGE)).setVisibility(View.VISIBLE);
                view = getView();
                // Cloning copies the constraints every child has now, so applyTo changes only the
                // marker's reconnected sides and leaves the other children as they were.
                constraintSet.clone((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                dropId = R.id.drop_general;
                // With both horizontal sides connected, the marker sits between the two meter
                // guidelines, placed there by its horizontal bias.
                constraintSet.connect(dropId, ConstraintSet.LEFT, R.id.meter_left_guideline, ConstraintSet.LEFT, 0);
                constraintSet.connect(dropId, ConstraintSet.RIGHT, R.id.meter_right_guideline, ConstraintSet.RIGHT, 0);
                // Only the top is connected vertically, so the marker's top edge lines up with the
                // guideline.
                constraintSet.connect(dropId, ConstraintSet.TOP, R.id.meter_top_guideline, ConstraintSet.TOP, 0);
                view = getView();
                constraintSet.applyTo((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                return;
            case SERVICE_PIPE:
                view = getView();
                (view == null ? null : view.findViewById(ViewIds.DROP_GENERAL_IMAGE)).setVisibility(View.VISIBLE);
                view = getView();
                constraintSet.clone((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                dropId = R.id.drop_general;
                // Only left and top are set here; a right side left by an earlier spot is cleared.
                constraintSet.clear(dropId, ConstraintSet.RIGHT);
                // With the right side cleared, the marker's left edge lines up with this guideline
                // instead of the marker sitting between two guidelines.
                constraintSet.connect(dropId, ConstraintSet.LEFT, R.id.service_pipe_left_guideline, ConstraintSet.LEFT, 0);
                constraintSet.connect(dropId, ConstraintSet.TOP, R.id.top_guideline, ConstraintSet.TOP, 0);
                view = getView();
                constraintSet.applyTo((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                return;
            case SERVICE_VALVE:
                view = getView();
                (view == null ? null : view.findViewById(ViewIds.DROP_GENERAL_IMAGE)).setVisibility(View.VISIBLE);
                view = getView();
                constraintSet.clone((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                dropId = R.id.drop_general;
                constraintSet.connect(dropId, ConstraintSet.LEFT, R.id.service_valve_left_guideline, ConstraintSet.LEFT, 0);
                constraintSet.connect(dropId, ConstraintSet.RIGHT, R.id.service_valve_right_guideline, ConstraintSet.RIGHT, 0);
                constraintSet.connect(dropId, ConstraintSet.TOP, R.id.service_valve_top_guideline, ConstraintSet.TOP, 0);
                view = getView();
                constraintSet.applyTo((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                return;
            case T_SERVICE:
                view = getView();
                (view == null ? null : view.findViewById(ViewIds.DROP_GENERAL_IMAGE)).setVisibility(View.VISIBLE);
                view = getView();
                constraintSet.clone((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                dropId = R.id.drop_general;
                constraintSet.connect(dropId, ConstraintSet.LEFT, R.id.tservice_left_guideline, ConstraintSet.LEFT, 0);
                constraintSet.connect(dropId, ConstraintSet.RIGHT, R.id.tservice_right_guideline, ConstraintSet.RIGHT, 0);
                // T_SERVICE shares top_guideline with SERVICE_PIPE, so both markers sit at the
                // same height.
                constraintSet.connect(dropId, ConstraintSet.TOP, R.id.top_guideline, ConstraintSet.TOP, 0);
                view = getView();
                constraintSet.applyTo((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                return;
            case MAIN_PIPE:
                view = getView();
                (view == null ? null : view.findViewById(ViewIds.DROP_MAIN_IMAGE)).setVisibility(View.VISIBLE);
                view = getView();
                constraintSet.clone((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.MAIN_LAYOUT)));
                // The main diagram has its own marker id, so constraints on drop_general are never
                // touched by the main-layout cases.
                dropId = R.id.drop_general_main;
                constraintSet.connect(dropId, ConstraintSet.LEFT, R.id.main_pipe_left_guideline, ConstraintSet.LEFT, 0);
                constraintSet.connect(dropId, ConstraintSet.RIGHT, R.id.main_pipe_right_guideline, ConstraintSet.RIGHT, 0);
                // MAIN_PIPE takes its top from cap_top_guideline, the same top that CAP uses.
                constraintSet.connect(dropId, ConstraintSet.TOP, R.id.cap_top_guideline, ConstraintSet.TOP, 0);
                view = getView();
                constraintSet.applyTo((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.MAIN_LAYOUT)));
                return;
            case MAIN_VALVE:
                view = getView();
                (view == null ? null : view.findViewById(ViewIds.DROP_MAIN_IMAGE)).setVisibility(View.VISIBLE);
                view = getView();
                constraintSet.clone((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.MAIN_LAYOUT)));
                dropId = R.id.drop_general_main;
                constraintSet.connect(dropId, ConstraintSet.LEFT, R.id.main_valve_left_guideline, ConstraintSet.LEFT, 0);
                constraintSet.connect(dropId, ConstraintSet.RIGHT, R.id.main_valve_right_guideline, ConstraintSet.RIGHT, 0);
                constraintSet.connect(dropId, ConstraintSet.TOP, R.id.main_valve_top_guideline, ConstraintSet.TOP, 0);
                view = getView();
                constraintSet.applyTo((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.MAIN_LAYOUT)));
                return;
            case CAP:
                view = getView();
                (view == null ? null : view.findViewById(ViewIds.DROP_MAIN_IMAGE)).setVisibility(View.VISIBLE);
                view = getView();
                constraintSet.clone((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.MAIN_LAYOUT)));
                dropId = R.id.drop_general_main;
                constraintSet.connect(dropId, ConstraintSet.LEFT, R.id.cap_left_guideline, ConstraintSet.LEFT, 0);
                constraintSet.connect(dropId, ConstraintSet.RIGHT, R.id.cap_right_guideline, ConstraintSet.RIGHT, 0);
                constraintSet.connect(dropId, ConstraintSet.TOP, R.id.cap_top_guideline, ConstraintSet.TOP, 0);
                view = getView();
                constraintSet.applyTo((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.MAIN_LAYOUT)));
                return;
            default:
                // Any other LeakLocation value hides both markers, the same as having no spot.
                view = getView();
                (view == null ? null : view.findViewById(ViewIds.DROP_GENERAL_IMAGE)).setVisibility(View.GONE);
                view = getView();
                (view == null ? null : view.findViewById(ViewIds.DROP_MAIN_IMAGE)).setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Report is read once here. updateLeakSpotGraphic always uses this stored reference
        // and does not ask the view model again.
        setFormData(getViewModel().getReport());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_leak_spot_graphic, container, false);
    }
}
