/*
 * Copies a report's first address line, city, country, postal code and state or province into five
 * text inputs. Dirty bit 0x1 comes from setReport and 0x2 from invalidateAll, and both also
 * request a rebind. executeBindings clears the word under the lock and writes the five inputs when
 * either bit was set. Its slot layout puts state or province in slot 3 and country in slot 4.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ca.zennera.smartassistant.BR;
import ca.zennera.smartassistant.leakDetector.R;

public class ReportAddressFormBindingImpl extends ReportAddressFormBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The label with id gps_location_label becomes slot 6; the other six slots come from the
        // layout's tagged views.
        sViewsWithIds.put(R.id.gps_location_label, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ReportAddressFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReportAddressFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order. By slot: 1 address line, 2 city, 3 state or
        // province, 4 country, 5 postal code, 6 label.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            );
        // Clears the mapping tags on the five inputs and the root, leaving each view's tag free.
        this.addressLine1Input.setTag(null);
        this.cityInput.setTag(null);
        this.countryInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.postalCodeInput.setTag(null);
        this.stateProvinceInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the all-ones start value, so the constructor leaves exactly 0x2 pending.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flags mean a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setReport(ca.zennera.smartassistant.models.Report Report) {
        this.report = Report;
        synchronized(this) {
            // The bit is set under the lock, so a pass that already took its snapshot leaves it
            // for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.report == variableId) {
            setReport((ca.zennera.smartassistant.models.Report) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.zennera.smartassistant.models.Report report = this.report;
        java.lang.String reportAddressLine1 = null;
        java.lang.String reportCity = null;
        java.lang.String reportCountry = null;
        java.lang.String reportPostalCode = null;
        java.lang.String reportStateProvinceRegion = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no report, every string stays null and all five inputs are emptied.
                if (report != null) {
                    // read report.country
                    reportCountry = report.getCountry();
                    // read report.stateProvinceRegion
                    reportStateProvinceRegion = report.getStateProvinceRegion();
                    // read report.postalCode
                    reportPostalCode = report.getPostalCode();
                    // read report.city
                    reportCity = report.getCity();
                    // read report.addressLine1
                    reportAddressLine1 = report.getAddressLine1();
                }
        }
        // Both bits lead to the same writes, so a refresh with an unchanged report rewrites the
        // same values. The text adapter skips a view whose text already matches.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.addressLine1Input, reportAddressLine1);
            TextViewBindingAdapter.setText(this.cityInput, reportCity);
            TextViewBindingAdapter.setText(this.countryInput, reportCountry);
            TextViewBindingAdapter.setText(this.postalCodeInput, reportPostalCode);
            TextViewBindingAdapter.setText(this.stateProvinceInput, reportStateProvinceRegion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
