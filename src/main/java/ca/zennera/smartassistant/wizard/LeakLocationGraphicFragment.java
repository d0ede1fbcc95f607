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

/**
 * Shows a drop marker on a diagram at the report's leak spot. Meter and service spots use the
 * general layout; main pipe, main valve and cap use the main layout.
 */
public final class LeakLocationGraphicFragment extends Fragment {
    static {
        new Companion(null);
    }

    /**
     * Built on first access from the hosting activity's store and factory, so every fragment in
     * that activity shares one ReportViewModel and its report.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReportViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    /**
     * Set in onCreate from the view model. Reading it through getFormData before then throws.
     */
    public Report formData;

    private final ReportViewModel getViewModel() {
        return (ReportViewModel) this.viewModel.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        updateLeakSpotGraphic();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException rather than returning null when formData was
     * never set.
     */
    public final Report getFormData() {
        Report report = this.formData;
        if (report != null) {
            return report;
        }
        Intrinsics.throwUninitializedPropertyAccessException("formData");
        throw null;
    }

    public final void setFormData(Report report) {
        this.formData = report;
    }

    /**
     * Both markers are hidden first so the old one does not stay on screen when the spot moves
     * between the general and main diagrams. Visibility 8 is View.GONE and 0 is View.VISIBLE.
     */
    public final void updateLeakSpotGraphic() {
        LeakLocation leakLocation;
        int dropId;
        View view = getView();
        ImageView dropGeneralImage = (ImageView) (view == null ? null : view.findViewById(ViewIds.DROP_GENERAL_IMAGE));
        if (dropGeneralImage != null) {
            dropGeneralImage.setVisibility(8);
        }
        view = getView();
        ImageView dropMainImage = (ImageView) (view == null ? null : view.findViewById(ViewIds.DROP_MAIN_IMAGE));
        if (dropMainImage != null) {
            dropMainImage.setVisibility(8);
        }
        // The side codes below follow ConstraintSet: 1 is left, 2 is right and 3 is top, each with
        // a zero margin.
        ConstraintSet constraintSet = new ConstraintSet();
        Report report = getFormData();
        if (report == null) {
            leakLocation = null;
        } else {
            leakLocation = report.getLeakSpot();
        }
        // With no spot chosen, both markers stay hidden.
        if (leakLocation == null) {
            view = getView();
            ((ImageView) (view == null ? null : view.findViewById(ViewIds.DROP_GENERAL_IMAGE))).setVisibility(8);
            view = getView();
            ((ImageView) (view == null ? null : view.findViewById(ViewIds.DROP_MAIN_IMAGE))).setVisibility(8);
            return;
        }
        switch (leakLocation) {
            case METER:
                view = getView();
                ((ImageView) (view == null ? null : view.findViewById(ViewIds.DROP_GENERAL_IMAGE))).setVisibility(0);
                view = getView();
                // Cloning starts from the layout's current constraints, so applyTo changes only
                // the drop's listed sides and leaves the other views where they were.
                constraintSet.clone((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                dropId = R.id.drop_general;
                constraintSet.connect(dropId, 1, R.id.meter_left_guideline, 1, 0);
                constraintSet.connect(dropId, 2, R.id.meter_right_guideline, 2, 0);
                constraintSet.connect(dropId, 3, R.id.meter_top_guideline, 3, 0);
                view = getView();
                constraintSet.applyTo((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                return;
            case SERVICE_PIPE:
                view = getView();
                ((ImageView) (view == null ? null : view.findViewById(ViewIds.DROP_GENERAL_IMAGE))).setVisibility(0);
                view = getView();
                constraintSet.clone((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                dropId = R.id.drop_general;
                // Only left and top are set here; a right side left by an earlier spot is cleared.
                constraintSet.clear(dropId, 2);
                constraintSet.connect(dropId, 1, R.id.service_pipe_left_guideline, 1, 0);
                constraintSet.connect(dropId, 3, R.id.top_guideline, 3, 0);
                view = getView();
                constraintSet.applyTo((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                return;
            case SERVICE_VALVE:
                view = getView();
                ((ImageView) (view == null ? null : view.findViewById(ViewIds.DROP_GENERAL_IMAGE))).setVisibility(0);
                view = getView();
                constraintSet.clone((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                dropId = R.id.drop_general;
                constraintSet.connect(dropId, 1, R.id.service_valve_left_guideline, 1, 0);
                constraintSet.connect(dropId, 2, R.id.service_valve_right_guideline, 2, 0);
                constraintSet.connect(dropId, 3, R.id.service_valve_top_guideline, 3, 0);
                view = getView();
                constraintSet.applyTo((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                return;
            case T_SERVICE:
                view = getView();
                ((ImageView) (view == null ? null : view.findViewById(ViewIds.DROP_GENERAL_IMAGE))).setVisibility(0);
                view = getView();
                constraintSet.clone((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                dropId = R.id.drop_general;
                constraintSet.connect(dropId, 1, R.id.tservice_left_guideline, 1, 0);
                constraintSet.connect(dropId, 2, R.id.tservice_right_guideline, 2, 0);
                constraintSet.connect(dropId, 3, R.id.top_guideline, 3, 0);
                view = getView();
                constraintSet.applyTo((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.GENERAL_LAYOUT)));
                return;
            case MAIN_PIPE:
                view = getView();
                ((ImageView) (view == null ? null : view.findViewById(ViewIds.DROP_MAIN_IMAGE))).setVisibility(0);
                view = getView();
                constraintSet.clone((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.MAIN_LAYOUT)));
                dropId = R.id.drop_general_main;
                constraintSet.connect(dropId, 1, R.id.main_pipe_left_guideline, 1, 0);
                constraintSet.connect(dropId, 2, R.id.main_pipe_right_guideline, 2, 0);
                // Uses the cap's top guideline, so a main pipe leak sits at the same height as a
                // cap leak.
                constraintSet.connect(dropId, 3, R.id.cap_top_guideline, 3, 0);
                view = getView();
                constraintSet.applyTo((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.MAIN_LAYOUT)));
                return;
            case MAIN_VALVE:
                view = getView();
                ((ImageView) (view == null ? null : view.findViewById(ViewIds.DROP_MAIN_IMAGE))).setVisibility(0);
                view = getView();
                constraintSet.clone((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.MAIN_LAYOUT)));
                dropId = R.id.drop_general_main;
                constraintSet.connect(dropId, 1, R.id.main_valve_left_guideline, 1, 0);
                constraintSet.connect(dropId, 2, R.id.main_valve_right_guideline, 2, 0);
                constraintSet.connect(dropId, 3, R.id.main_valve_top_guideline, 3, 0);
                view = getView();
                constraintSet.applyTo((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.MAIN_LAYOUT)));
                return;
            case CAP:
                view = getView();
                ((ImageView) (view == null ? null : view.findViewById(ViewIds.DROP_MAIN_IMAGE))).setVisibility(0);
                view = getView();
                constraintSet.clone((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.MAIN_LAYOUT)));
                dropId = R.id.drop_general_main;
                constraintSet.connect(dropId, 1, R.id.cap_left_guideline, 1, 0);
                constraintSet.connect(dropId, 2, R.id.cap_right_guideline, 2, 0);
                constraintSet.connect(dropId, 3, R.id.cap_top_guideline, 3, 0);
                view = getView();
                constraintSet.applyTo((ConstraintLayout) (view == null ? null : view.findViewById(ViewIds.MAIN_LAYOUT)));
                return;
            // Any spot without a case here shows no marker.
            default:
                view = getView();
                ((ImageView) (view == null ? null : view.findViewById(ViewIds.DROP_GENERAL_IMAGE))).setVisibility(8);
                view = getView();
                ((ImageView) (view == null ? null : view.findViewById(ViewIds.DROP_MAIN_IMAGE))).setVisibility(8);
                return;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setFormData(getViewModel().getReport());
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_leak_spot_graphic, viewGroup, false);
    }
}
