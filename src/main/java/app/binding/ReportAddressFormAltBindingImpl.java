/*
 * Copies five address values from a report into five text inputs: first address line, city,
 * country, postal code and state or province. setReport stores the report and sets bit 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings takes and clears the flag
 * word under the lock and, on either bit, reads the five getters and writes each input. It shares
 * the abstract address form base with the other address binding but maps country and state or
 * province to different binding slots.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ca.zennera.smartassistant.BR;
import ca.zennera.smartassistant.leakDetector.R;

public class ReportAddressFormAltBindingImpl extends ReportAddressFormBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the view with id gps_location_label is found by id, into slot 6; slots 0 to 5 are
        // filled from tagged views.
        sViewsWithIds.put(R.id.gps_location_label, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ReportAddressFormAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReportAddressFormAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here: 1 address line, 2 city, 3 country, 4 state or province, 5 postal code,
        // 6 label. Country and state or province are the reverse of the other address binding.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            );
        // Mapping tags are cleared on the five inputs and the root layout; the label, found by id,
        // is left alone.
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
        synchronized(this) {
                // Discards the all-ones start value; 0x2 alone makes the next pass write all five
                // inputs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Snapshot and reset share one lock, so a flag set during the pass survives for the next
        // one.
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



                // A null report leaves all five strings null, which empties every input.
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
        // Example: construction leaves 0x2 and a setReport adds 0x1, giving 0x3. One pass sees 0x3
        // & 0x3 as nonzero and writes each input once.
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
