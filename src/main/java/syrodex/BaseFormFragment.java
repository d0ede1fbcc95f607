/*
 * Base for wizard step fragments that edit one report, read from a view model scoped to the host
 * activity, so every step reads it from the same view model. Lifecycle callbacks drive subclasses
 * in a fixed order: the report is copied in onCreate, initViews then loadData run once the view
 * exists, and setupListeners and removeListeners pair up with each resume and pause. Helpers show
 * or hide an excavation section, keeping its toggle button and the report's excavation flag in
 * step with it.
 */
package syrodex;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentViewModelLazyKt;

import ca.zennera.smartassistant.models.Report;
import ca.zennera.smartassistant.models.ReportViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.export.DeviceUtils;

/**
 * Base Step Fragment to provide minimal configuration for child step Fragments
 */
public abstract class BaseFormFragment extends androidx.fragment.app.Fragment {
    private final Lazy viewModelLazy;
    public Report formData;

    public BaseFormFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ReportViewModel.class);
        Function0 storeProducer = new ActivityViewModelStoreLazy(this);
        Function0 factoryProducer = new ActivityViewModelFactoryLazy(this);
        // The view model is only created on the first getValue, so building the fragment needs no
        // activity; it is resolved in onCreate, once the fragment is attached.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, viewModelClass, storeProducer, factoryProducer);
    }

    private ReportViewModel getViewModel() {
        return (ReportViewModel)this.viewModelLazy.getValue();
    }

    /**
     * Throws if read before onCreate has copied the report from the view model.
     */
    public final Report getFormData() {
        Report report = this.formData;
        if (report == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formData");
        }

        return report;
    }

    public final void setFormData(Report report) {
        this.formData = report;
    }

    public abstract void setupListeners();

    public abstract void removeListeners();

    public abstract void initViews();

    public abstract void loadData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils.hideKeyboard(this.getActivity());
        // Needs the fragment to be attached, because the lazy view model reaches the host
        // activity; every later getFormData call relies on this assignment.
        this.setFormData(this.getViewModel().getReport());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before data is loaded, and both happen before onResume attaches
        // listeners.
        this.initViews();
        this.loadData();
    }

    /**
     * Listeners are set up on every resume, after the views are filled, since onPause removes
     * them and a pager pauses each page it leaves.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.setupListeners();
    }

    @Override
    public void onPause() {
        this.removeListeners();
        super.onPause();
    }

    public final void bindExcavationBar(View excavationBarView, LinearLayout excavationLayout, ToggleButton toggleButton) {
        // The click handler decides from the layout's current visibility, not from the toggle
        // button's checked state.
        excavationBarView.setOnClickListener(view -> onExcavationToggleClick(excavationLayout, this, toggleButton, view));
    }

    public final void hideExcavationLayout(LinearLayout excavationLayout, ToggleButton toggleButton) {
        this.getFormData().setHasExcavationData(false);
        // Hiding also clears the report's excavation flag and closes the keyboard.
        excavationLayout.setVisibility(View.GONE);
        DeviceUtils.hideKeyboard(this.getActivity());
        toggleButton.setChecked(false);
    }

    public final void showExcavationLayout(LinearLayout excavationLayout, ToggleButton toggleButton) {
        this.getFormData().setHasExcavationData(true);
        excavationLayout.setVisibility(View.VISIBLE);
        toggleButton.setChecked(true);
    }

    private static final void onExcavationToggleClick(LinearLayout excavationLayout, BaseFormFragment fragment, ToggleButton toggleButton, View view) {
        // Any visibility other than VISIBLE, including INVISIBLE, counts as hidden, so the click
        // shows the section.
        if (excavationLayout.getVisibility() == View.VISIBLE) {
            fragment.hideExcavationLayout(excavationLayout, toggleButton);
        } else {
            fragment.showExcavationLayout(excavationLayout, toggleButton);
        }

        view.requestFocus();
    }
}
