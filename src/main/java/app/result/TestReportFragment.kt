/*
 * Turns the result map screen into a leak test report. onActivityCreated first lets the parent
 * load the gallery and QR image, then inflates the leak result layout into a view stub and fills
 * the fields. populateFields extends the parent's version: it fills the comment field, then sets
 * the leak detail fields from values computed by LeakDetails, and asks the leak spot graphic child
 * fragment to redraw. The parent's onResume calls populateFields again, so these fields are
 * refreshed each time the screen resumes.
 */
package app.result

import android.os.Bundle
import android.view.ViewStub
import ca.zennera.smartassistant.leakDetector.R
import ca.zennera.smartassistant.wizard.LeakLocationGraphicFragment
import com.google.android.material.textfield.TextInputEditText
import app.pdf.LeakDetails
import common.ViewIds

class TestReportFragment : ResultMapFragment() {

    companion object {
        fun createInstance(): TestReportFragment {
            return TestReportFragment()
        }
    }

    override fun initViews() {
        // No need to initialize views
    }

    override fun removeListeners() {
        // No listeners
    }

    /**
     * The leak fields are filled only while the fragment has a context. Each value LeakDetails
     * cannot supply falls back to empty_list_item.
     */
    override fun populateFields() {
        super.populateFields()
        this.view?.findViewById<TextInputEditText>(ViewIds.commentInput)!!.setText(getCommentOrDefault(formData.comment))
        context?.let { ctx ->
            val default = ctx.getString(R.string.empty_list_item)
            val leakDetails = LeakDetails(ctx, formData, default)
            this.view?.findViewById<TextInputEditText>(ViewIds.leakReasonInput)!!.setText(leakDetails.leakReason)
            this.view?.findViewById<TextInputEditText>(ViewIds.leakSpotInput)!!.setText(leakDetails.leakSpot)
            this.view?.findViewById<TextInputEditText>(ViewIds.leakStyleInput)!!.setText(leakDetails.leakStyle)
            this.view?.findViewById<TextInputEditText>(ViewIds.leakNoiseLevelInput)!!.setText(leakDetails.leakNoiseLevel)
            this.view?.findViewById<TextInputEditText>(ViewIds.surfaceMaterialInput)!!.setText(leakDetails.surfaceMaterial)
            this.view?.findViewById<TextInputEditText>(ViewIds.pipeMaterialInput)!!.setText(leakDetails.pipeMaterial)
            this.view?.findViewById<TextInputEditText>(ViewIds.leakMeasuringMethodInput)!!.setText(leakDetails.leakMeasuringMethod)
            this.view?.findViewById<TextInputEditText>(ViewIds.leakFlowInput)!!.setText(leakDetails.leakFlow)
            this.view?.findViewById<TextInputEditText>(ViewIds.pipeSizeInput)!!.setText(leakDetails.pipeSize)
            this.view?.findViewById<TextInputEditText>(ViewIds.pipeDepthInput)!!.setText(leakDetails.pipeDepth)
            // This child must be a LeakLocationGraphicFragment, or the cast throws.
            val leakSpotGraphicFragment = childFragmentManager.findFragmentById(R.id.leak_spot_graphic)
            (leakSpotGraphicFragment as LeakLocationGraphicFragment).updateLeakSpotGraphic()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The stub has to be inflated before populateFields runs, because the leak input fields
        // exist only in the layout it inflates.
        view?.findViewById<ViewStub>(ViewIds.resultViewStub)!!.setLayoutResource(R.layout.form_leak_result__view_layout)
        view?.findViewById<ViewStub>(ViewIds.resultViewStub)!!.inflate()
        populateFields()
    }
}
