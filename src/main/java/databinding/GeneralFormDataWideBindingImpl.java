package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.ReportActivityBindingImpl;

/**
 * Binding for layout-w600dp/fragment_general_form_data. The wide layout has the same slots as the
 * default one (0 scroll view, 1 content, 2 and 3 the form columns with their includes, 4 the
 * operational map), so it binds the same way.
 */
public class GeneralFormDataWideBindingImpl extends ReportActivityBindingImpl {

    public GeneralFormDataWideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // All binding happens in the parent class, so the wide layout's slots must stay in step
        // with the default layout's.
        super(bindingComponent, root);
    }
}
