/*
 * Writes a report's zone and region into two text inputs. setReport sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings takes and zeroes the flag
 * word under the lock. If either bit was set, it reads the two getters and writes both inputs.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ca.zennera.smartassistant.BR;

public class ZoneRegionFormBindingImpl extends ZoneRegionFormBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No id lookups: all three slots come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    public ZoneRegionFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ZoneRegionFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the zone input and slot 2 the region input; the base takes region first.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.regionInput.setTag(null);
        this.zoneInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call lands here, replacing the all-ones start value with 0x2.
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
        // Any id other than the report's returns false and stores nothing; a non-Report value
        // fails the cast.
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
            // Clearing inside the lock means a setReport after the snapshot keeps its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        ca.zennera.smartassistant.models.Report report = this.report;
        java.lang.String reportZone = null;
        java.lang.String reportRegion = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null report leaves both strings null and empties both inputs.
                if (report != null) {
                    // read report.zone
                    reportZone = report.getZone();
                    // read report.region
                    reportRegion = report.getRegion();
                }
        }
        // Example: a setReport alone gives flags 0x1, and 0x1 & 0x3 is 1, so both inputs are
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.regionInput, reportRegion);
            TextViewBindingAdapter.setText(this.zoneInput, reportZone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
