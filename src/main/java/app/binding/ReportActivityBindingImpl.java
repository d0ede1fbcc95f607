/*
 * Binds a report screen whose two inner layouts include five form layouts, and fans one report out
 * to all of them. setReport sets bit 0x20, and invalidateAll sets 0x40 and also invalidates each
 * form. executeBindings clears its own flags under the lock and hands the report to every form
 * when either bit was set. It then runs each form's pending bindings in turn. hasPendingBindings
 * reports work if this binding's flags or any form's own flags are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ca.zennera.smartassistant.BR;
import ca.zennera.smartassistant.leakDetector.R;

public class ReportActivityBindingImpl extends ReportActivityBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: 0 is the scroll view, 1 the content layout, 2 and 3 the two inner
        // layouts, 4 the operational map view, and 5 to 9 the included form bindings.
        sIncludes = new IncludedLayouts(10);
        // The view in slot 2 holds four includes, filling slots 5 to 8 in the listed name order:
        // date and time 5, map number 6, consumer name and meter number 7, zone and region 8.
        sIncludes.setIncludes(2, 
            new String[] {"form_date_time_input_layout", "form_map_number_and_code_input_layout", "form_meter_number_and_consumer_name_input_layout", "form_meter_number_zone_region_input_layout"},
            new int[] {5, 6, 7, 8},
            new int[] {R.layout.form_date_time_input_layout, R.layout.form_map_number_and_code_input_layout, R.layout.form_meter_number_and_consumer_name_input_layout, R.layout.form_meter_number_zone_region_input_layout});
        // The view in slot 3 holds the address form, filling slot 9.
        sIncludes.setIncludes(3, 
            new String[] {"form_address_input_layout"},
            new int[] {9},
            new int[] {R.layout.form_address_input_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.operational_map, 4);
    }
    // views
    private final android.widget.LinearLayout formLayoutTop;
    private final android.widget.LinearLayout formLayoutBottom;
    private final ReportAddressFormBinding addressFormBinding;

    public ReportActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ReportActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per included binding. The divider is passed
        // as null.
        super(bindingComponent, root, 5
            , (ReportAddressFormBinding) bindings[9]
            , (ConsumerNameMeterNumberFormBinding) bindings[7]
            , (DateTimeFormBinding) bindings[5]
            , null
            , (LinearLayout) bindings[1]
            , (ScrollView) bindings[0]
            , (MapNumberFormBinding) bindings[6]
            , (View) bindings[4]
            , (ZoneRegionFormBinding) bindings[8]
            );
        // Each form is linked as a contained binding, so its own rebind requests go through this
        // binding and its work runs from this binding's executeBindings.
        setContainedBinding(this.meterConsumerForm);
        setContainedBinding(this.dateTimeForm);
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.mapNumberForm);
        this.formLayoutTop = (android.widget.LinearLayout) bindings[2];
        this.formLayoutTop.setTag(null);
        this.formLayoutBottom = (android.widget.LinearLayout) bindings[3];
        this.formLayoutBottom.setTag(null);
        // The address form is also kept in its own field.
        this.addressFormBinding = (ReportAddressFormBinding) bindings[9];
        setContainedBinding(this.addressFormBinding);
        setContainedBinding(this.zoneRegionForm);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x40 only. Bit 0x20 for a set report is dropped, but
                // 0x40 alone still makes the next pass hand the report to every form.
                mDirtyFlags = 0x40L;
        }
        // Each form is reset too, so their next pass rewrites every field even when the report is
        // unchanged.
        dateTimeForm.invalidateAll();
        mapNumberForm.invalidateAll();
        meterConsumerForm.invalidateAll();
        zoneRegionForm.invalidateAll();
        addressFormBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Forms are asked in order, and the first one with work returns true.
        if (dateTimeForm.hasPendingBindings()) {
            return true;
        }
        if (mapNumberForm.hasPendingBindings()) {
            return true;
        }
        if (meterConsumerForm.hasPendingBindings()) {
            return true;
        }
        if (zoneRegionForm.hasPendingBindings()) {
            return true;
        }
        if (addressFormBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setReport(ca.zennera.smartassistant.models.Report Report) {
        this.report = Report;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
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
        // Mask 0x60 is the report bit 0x20 plus the refresh bit 0x40. On either, the report is
        // handed to all five forms.
        if ((dirtyFlags & 0x60L) != 0) {

            this.meterConsumerForm.setReport(report);
            this.dateTimeForm.setReport(report);
            this.mapNumberForm.setReport(report);
            this.zoneRegionForm.setReport(report);
            this.addressFormBinding.setReport(report);
        }
        // These calls run after the setReport calls above, so the bit each form just set is
        // handled in this same pass. They also run when no bit was set, flushing any form that was
        // dirty on its own.
        executeBindingsOn(dateTimeForm);
        executeBindingsOn(mapNumberForm);
        executeBindingsOn(meterConsumerForm);
        executeBindingsOn(zoneRegionForm);
        executeBindingsOn(addressFormBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
