/*
 * Fills the consumer-name and meter-number inputs from a report object. setReport stores the
 * report, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. Later,
 * executeBindings takes and clears the bits under the object's lock. If either bit is set, it
 * copies the report's consumer name and meter number into the two inputs. The dirty-flag word is
 * the state shared between the setters and executeBindings.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ca.zennera.smartassistant.BR;
import ca.zennera.smartassistant.leakDetector.R;

public class ConsumerNameMeterNumberFormBindingImpl extends ConsumerNameMeterNumberFormBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the view with id consumer_name_layout to slot 3 of the bindings array; the other slots
     * are filled from the layout's tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.consumer_name_layout, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ConsumerNameMeterNumberFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds a 4-slot array of the layout's views: 0 is the root layout, 1 and 2 are the two
        // inputs, and 3 is the name layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConsumerNameMeterNumberFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        // Clears the tags the mapping step relied on, so the views' tags are free again.
        this.consumerNameInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.meterNumberInput.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of the dirty flags with 0x2 and schedules the first
        // binding pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.zennera.smartassistant.models.Report report = this.report;
        java.lang.String reportConsumerName = null;
        java.lang.String reportMeterNumber = null;

        // Either bit is enough. After the constructor (0x2) and a setReport (0x1) the word is 0x3,
        // and one pass writes both fields once.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null report leaves both strings null, which empties both inputs.
                if (report != null) {
                    // read report.consumerName
                    reportConsumerName = report.getConsumerName();
                    // read report.meterNumber
                    reportMeterNumber = report.getMeterNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.consumerNameInput, reportConsumerName);
            TextViewBindingAdapter.setText(this.meterNumberInput, reportMeterNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
