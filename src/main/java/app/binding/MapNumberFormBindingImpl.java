/*
 * Copies a report's map number and pmCode into two text inputs. setReport records the report with
 * dirty bit 0x1 and invalidateAll records a refresh with bit 0x2; each asks for a rebind.
 * executeBindings then swaps the flags out to zero under the lock and writes both inputs if either
 * bit was set.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ca.zennera.smartassistant.BR;

public class MapNumberFormBindingImpl extends MapNumberFormBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No id map is used: slots 0 to 2 (root layout, map number input, pmCode input) all come from
     * the layout's tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    public MapNumberFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MapNumberFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        // Tags are cleared after mapping so each view's tag is free for other use.
        this.mapNumberInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pmCodeInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word counts as pending, whether 0x1, 0x2 or both.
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
        synchronized(this) {
            // Reading and clearing happen under one lock. A setReport racing with this pass either
            // lands before the snapshot or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.zennera.smartassistant.models.Report report = this.report;
        java.lang.String reportMapNumber = null;
        java.lang.String reportPmCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null report both values stay null and the inputs are emptied.
                if (report != null) {
                    // read report.pmCode
                    reportPmCode = report.getPmCode();
                    // read report.mapNumber
                    reportMapNumber = report.getMapNumber();
                }
        }
        // Example: setReport followed by a pass gives flags 0x1, so 0x1 & 0x3 is nonzero and both
        // inputs are written.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mapNumberInput, reportMapNumber);
            TextViewBindingAdapter.setText(this.pmCodeInput, reportPmCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
