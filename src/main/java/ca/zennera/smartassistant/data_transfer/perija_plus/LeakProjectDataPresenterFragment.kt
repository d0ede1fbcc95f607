/*
 * Shows a project's stored device readings as a bar or line chart of signal mean and minimum, next
 * to a Google map of the readings in the chart's current scroll window, with a details panel for
 * the selected reading. Readings load from the app database into dataEntities, and a reading's
 * list index is also its x position on both charts, so chart taps, marker taps and highlighting
 * all work through that index. Chart drags, chart type switches and each data load push into
 * translateSubject. After 1.2 s with no new event, the viewport edges pick the visibleEntities
 * window and rebuildMarkers redraws the map from it. Selection, marker, chart type and project id
 * live in the activity-scoped ProjectViewModel, which onCreate must fetch before onActivityCreated
 * reads projectId and chartType.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import ca.zennera.smartassistant.database.AppDatabase
import ca.zennera.smartassistant.leakDetector.R
import ca.zennera.smartassistant.wizard.ConcreteWizardActivity
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.textfield.TextInputEditText
import app.device.DeviceDataEntity
import app.project.ExcelExportTask
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import reports.ReportType
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.utils.ViewPortHandler
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Implements OnMapReadyCallback so onCreateView can pass the fragment itself to getMapAsync;
 * markers can only be drawn after onMapReady has stored the map.
 */
class LeakProjectDataPresenterFragment : Fragment(), OnMapReadyCallback {


    /**
     * Set only in onMapReady; until then the null-safe calls in rebuildMarkers add no markers and
     * move no camera.
     */
    var map: GoogleMap? = null
        private set

    /**
     * Activity-scoped and assigned in onCreate; if the fragment had no activity then, it stays
     * null, projectId is null and selections are not stored.
     */
    var viewModel: ProjectViewModel? = null

    /**
     * Created in onActivityCreated; the gesture listener, the radio listener and each database
     * emission push into it, and the debounced subscriber recomputes visibleEntities and the
     * markers.
     */
    var translateSubject: PublishSubject<String>? = null
        private set


    /**
     * Subscription to the database query, disposed in onDestroyView.
     */
    private var disposable: Disposable? = null

    /**
     * Subscription to the debounced translate pipeline, disposed in onDestroyView so a pending
     * event does not run its handler after the view is gone.
     */
    private var translateDisposable: Disposable? = null

    /**
     * Every reading of the project, in the order the query emits them; position i is reading i on
     * both charts, which onValueSelected and highlightSelectedIndex rely on. Each load refills
     * this same list in place instead of assigning a new one.
     */
    var dataEntities: ArrayList<DeviceDataEntity>? = ArrayList()
        private set

    /**
     * Readings whose x index lies inside the visible chart's viewport, as chosen by the debounced
     * translate handler; rebuildMarkers places one marker for each of them that has both lat and
     * lng.
     */
    var visibleEntities: List<DeviceDataEntity> = ArrayList()


    /**
     * Markers added by the last rebuildMarkers; emptied at the start of each rebuild along with
     * the map.
     */
    private val markers = ArrayList<Marker>()

    /**
     * Lets the marker click listener find the reading behind a marker; only markers from the last
     * rebuild are keys, so any other marker maps to null.
     */
    private val markerEntities = HashMap<Marker, DeviceDataEntity>()


    /**
     * Local copy of the chart type, read by highlightSelectedIndex and the translate handler to
     * pick the visible chart; onActivityCreated restores it from the view model.
     */
    var chartType = ProjectViewModel.ChartType.BAR_CHART


    /**
     * With two data sets the group width is groupSpace + 2 × (barWidth + barSpace) = 0.1 + 2 ×
     * 0.45 = 1.0, so group i spans exactly x = i to i + 1; changing any of these three values
     * changes the index mapping that taps and the visible window depend on.
     */
    private val groupSpace = 0.1f

    private val barSpace = 0.05f

    private val barWidth = 0.4f


    /**
     * Enables leak sheet creation only while a reading is selected, because openLeakSheetWizard
     * builds its extras from the selected reading.
     */
    private fun updateSelectionButton() {
        requireView().findViewById<Button>(R.id.btn_create_leak_sheet).isEnabled =
            viewModel?.selectedEntity != null
    }

    /**
     * Moves the chart highlight to the selected reading: its index in dataEntities is found on the
     * computation scheduler, and the result is applied on the main thread to whichever chart
     * chartType names. Returns at once when nothing is selected.
     */
    private fun highlightSelectedIndex() {
        val selectedEntity = viewModel?.selectedEntity ?: return
        val entities = dataEntities ?: return


        // indexOf compares with the entity's equals; -1 means the selected reading is not in the
        // current list, and the callback below then does nothing.
        val observable: Single<Int> =
            Single.create<Int> { emitter: SingleEmitter<Int> ->
                emitter.onSuccess(entities.indexOf(selectedEntity))
            }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : SingleObserver<Int> {

            override fun onSubscribe(d: Disposable) = Unit

            override fun onSuccess(index: Int) = onIndexSelected(index)
            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            fun onIndexSelected(idx: Int) {
                if (idx == -1) return
                // Checks by uid that the element at idx is still the selected reading, since a
                // load can refill the list in place between the lookup and this callback.
                if (selectedEntity.uid == entities[idx].uid) {

                    Log.e("selected: ", "" + idx)
                    val chart: Chart<*>
                    when (chartType) {
                        ProjectViewModel.ChartType.BAR_CHART -> chart =
                            requireView().findViewById<BarChart>(
                                R.id.bluetooth_data_bar_chart
                            )
                        ProjectViewModel.ChartType.LINE_CHART -> chart =
                            requireView().findViewById<LineChart>(
                                R.id.bluetooth_data_line_chart
                            )
                    }
                    // Highlights x = idx in data set 0; on the line chart reading idx sits at x =
                    // idx, and on the bar chart x = idx is where its group starts.
                    chart.highlightValue(idx.toFloat(), 0)
                }
            }
        })
    }

    /**
     * Shared by both buttons: the Excel button exports the whole dataEntities list, not only the
     * visible window, and the leak sheet button opens the wizard for the selected reading.
     */
    private val clickListener = View.OnClickListener { view ->

        when (view.id) {
            R.id.btn_create_excel_report -> {
                ExcelExportTask(
                    activity,
                    dataEntities
                ).execute()
            }
            R.id.btn_create_leak_sheet -> {
                openLeakSheetWizard()
            }
        }
    }

    /**
     * Fills the details panel from the selected reading, or puts the empty-list placeholder in
     * every field when none is selected. text_marked is shown only for a marked reading; every
     * other path ends by hiding it, so the early return below is what keeps it visible.
     */
    private fun showSelectedDetails() {
        var stringValue: String

        val entity = viewModel?.selectedEntity
        if (entity != null) {
            val signalMean = formatValue(entity.signalMean)
            val signalMin = formatValue(entity.signalMin)
            val percentage = formatValue(entity.sensitivity)
            // Passing null always yields the placeholder, so the labels field never shows reading
            // data.
            val label = formatValue(null)
            val notes = formatValue(entity.rawData)

            //Show to user
            requireView().findViewById<TextInputEditText>(R.id.viewTextMean).setText(signalMean)
            requireView().findViewById<TextInputEditText>(R.id.viewTextMin).setText(signalMin)
            requireView().findViewById<TextInputEditText>(R.id.text_percentage)
                .setText("$percentage %")
            requireView().findViewById<TextInputEditText>(R.id.text_notes).setText(notes)
            // StringBuilder appends a null latitude or longitude as the text null.
            stringValue = StringBuilder()
                .append(entity.latitude?.toString()).append(" \n")
                .append(entity.longitude?.toString())
                .toString()

            requireView().findViewById<TextInputEditText>(R.id.text_coordinates)
                .setText(stringValue)
            // For example, filter 7 gives 100-800 Hz; an unknown or null filter gives the
            // placeholder followed by Hz.
            stringValue = getThresholdLabel(entity.filter) + " Hz"
            requireView().findViewById<TextInputEditText>(R.id.text_frequency).setText(stringValue)
            requireView().findViewById<TextInputEditText>(R.id.text_labels).setText(label)
            if (entity.isMarked == 1) {
                requireView().findViewById<TextView>(R.id.text_marked)
                    .setVisibility(View.VISIBLE)
                return
            }
        } else {
            //Show none
            stringValue = resources.getString(R.string.empty_list_item)
            requireView().findViewById<TextInputEditText>(R.id.viewTextMean).setText(stringValue)
            requireView().findViewById<TextInputEditText>(R.id.viewTextMin).setText(stringValue)
            requireView().findViewById<TextInputEditText>(R.id.text_percentage)
                .setText(stringValue)
            requireView().findViewById<TextInputEditText>(R.id.text_notes).setText(stringValue)
            requireView().findViewById<TextInputEditText>(R.id.text_coordinates)
                .setText(stringValue)
            requireView().findViewById<TextInputEditText>(R.id.text_frequency)
                .setText(stringValue)
            requireView().findViewById<TextInputEditText>(R.id.text_labels).setText(stringValue)
        }
        requireView().findViewById<TextView>(R.id.text_marked).setVisibility(View.GONE)
    }

    /**
     * Only Int and String values are printed as they are; null and any other type, such as a
     * Double, become the empty-list placeholder. For example, 42 gives 42 and null gives the
     * placeholder.
     */
    private fun formatValue(value: Any?): String {
        return if (value is Int || value is String) "" + value else resources.getString(R.string.empty_list_item)
    }

    /**
     * True when the start of the string parses as yyyy-MM-dd under SimpleDateFormat's default
     * lenient parsing; null or an unparseable string gives false, and openLeakSheetWizard then
     * leaves DATE out.
     */
    private fun isValidDate(date: String?): Boolean {
        if (date == null)
            return false

        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        try {
            dateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }

        return true

    }

    /**
     * Builds the bar chart with one group per reading, min bar first and mean bar second. The
     * BarEntry x values 0 and 1 are placeholders, because groupBars later moves every entry so
     * that group i spans x = i to i + 1. Returns without drawing when the fragment is detached.
     */
    private fun setupBarChart() {
        val context: Context = context ?: return
        var mean: Int?
        var min: Int?
        val barEntriesMeanSignal = ArrayList<BarEntry>()
        val barEntriesMinSignal = ArrayList<BarEntry>()
        val size = dataEntities!!.size

        for (i in 0 until size) {
            val deviceDataEntity = dataEntities!![i]
            mean = null
            min = null

            try {
                mean = deviceDataEntity.signalMean
                min = deviceDataEntity.signalMin
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

            // A reading without mean or min keeps an empty group, so group i stays reading i.
            if (mean == null || min == null) {
                mean = 0
                min = 0
            }

            barEntriesMeanSignal.add(BarEntry(0f, mean.toFloat()))
            barEntriesMinSignal.add(BarEntry(1f, min.toFloat()))

        }

        val bdsMean =
            BarDataSet(barEntriesMeanSignal, "Signal Mean")
        // Full alpha, so a highlighted bar is drawn in the solid highlight color that
        // styleDataSets sets.
        bdsMean.setHighLightAlpha(255)
        val bdsMin =
            BarDataSet(barEntriesMinSignal, "Signal Min")
        bdsMin.setHighLightAlpha(255)
        // Min is passed first, so the min bars are White and the mean bars DodgerBlue.
        styleDataSets(bdsMin, bdsMean)

        // The order of the data sets sets the bar order inside each group: min on the left, mean
        // on the right.
        val data =
            BarData(bdsMin, bdsMean)
        data.setBarWidth(barWidth)
        val barChart = requireView().findViewById<BarChart>(R.id.bluetooth_data_bar_chart)
        barChart.setScaleEnabled(false)
        barChart.legend.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.White
            )
        )
        barChart.xAxis.setTextColor(ContextCompat.getColor(context, R.color.White))
        barChart.setData(data)

        configureLeftAxis(barChart)
        val xAxis = barChart.xAxis
        // The axis ends after the last group: with 5 readings, 1.0 × 5 = 5.0.
        xAxis.setAxisMaximum(data.getGroupWidth(groupSpace, barSpace) * dataEntities!!.size)
        xAxis.setGranularity(1f)
        xAxis.setCenterAxisLabels(true)
        barChart.animateXY(600, 600)
        barChart.setDrawGridBackground(false)
        barChart.description.setEnabled(false)
        // groupBars works on the data already set on the chart, so setData must come first;
        // starting at 0 makes group i begin at x = i.
        barChart.groupBars(0f, groupSpace, barSpace)
        barChart.invalidate()

        // Shows at most 8 groups at a time, so longer lists scroll, and each drag feeds the
        // translate pipeline.
        barChart.setVisibleXRangeMaximum(8f)
    }

    /**
     * Builds the line chart with reading i at x = i. A reading missing mean or min is skipped,
     * which leaves a gap in x instead of shifting later readings, so x stays equal to the list
     * index.
     */
    private fun setupLineChart() {
        val context: Context = context ?: return
        var mean: Int?
        var min: Int?
        val lineEntriesMeanSignal = ArrayList<Entry>()
        val lineEntriesMinSignal = ArrayList<Entry>()

        val size = dataEntities!!.size
        for (i in 0 until size) {
            val deviceDataEntity = dataEntities!![i]

            mean = null
            min = null

            try {
                mean = deviceDataEntity.signalMean
                min = deviceDataEntity.signalMin
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

            if (mean == null || min == null) {
                continue
            }

            val lineEntryMean = Entry(i.toFloat(), mean.toFloat())
            val lineEntryMin = Entry(i.toFloat(), min.toFloat())
            lineEntriesMeanSignal.add(lineEntryMean)
            lineEntriesMinSignal.add(lineEntryMin)
        }

        val dependency = YAxis.AxisDependency.LEFT

        val lineDataSetMean =
            LineDataSet(lineEntriesMeanSignal, "Signal Mean")
        lineDataSetMean.setAxisDependency(dependency)
        lineDataSetMean.setLineWidth(2f)

        val lineDataSetMin =
            LineDataSet(lineEntriesMinSignal, "Signal Min")
        lineDataSetMin.setAxisDependency(dependency)
        lineDataSetMin.setLineWidth(2f)
        styleDataSets(lineDataSetMean, lineDataSetMin)

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(lineDataSetMean)
        dataSets.add(lineDataSetMin)

        val chart = requireView().findViewById<LineChart>(R.id.bluetooth_data_line_chart)
        chart.animateXY(600, 600)
        chart.setDrawGridBackground(false)
        chart.description.setEnabled(false)
        chart.setScaleEnabled(false)
        chart.legend.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.White
            )
        )
        chart.xAxis.setTextColor(ContextCompat.getColor(context, R.color.White))

        configureLeftAxis(chart)
        val xAxis = chart.xAxis
        // The axis runs to size, one unit past the last reading: 3 readings sit at x 0, 1 and 2 on
        // an axis ending at 3.
        xAxis.setAxisMaximum(dataEntities!!.size.toFloat())
        chart.setDragEnabled(true)
        xAxis.setGranularity(1f)
        val data = LineData(dataSets)

        // If no reading has both values, the chart is cleared instead and shows its no-data state.
        if (lineEntriesMeanSignal.isEmpty() || lineEntriesMinSignal.isEmpty()) {
            chart.clear()
        } else {
            chart.setData(data)
        }
        chart.invalidate()
        // Limits the view to 8 x units, about 8 readings, so longer lists scroll.
        chart.setVisibleXRangeMaximum(8f)
    }


    /**
     * Posts rebuildMarkers to the UI thread, because Google Maps objects must be changed there;
     * does nothing once the fragment has no activity.
     */
    fun redrawOnUiThread() {
        val activity = activity ?: return

        //Make sure updating on UI thread
        activity.runOnUiThread(object : Runnable {
            override fun run() {
                rebuildMarkers()
            }
        })
    }

    /**
     * Forwards destruction to the MapView and disposes both subscriptions, so neither a database
     * emission nor the debounced translate handler touches the views afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<CustomInScrollbarMapView>(R.id.map_view_data_points).onDestroy()
        disposable?.dispose()
        translateDisposable?.dispose()
    }

    /**
     * The MapView does not follow the fragment lifecycle by itself, so each resume is forwarded
     * here.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<CustomInScrollbarMapView>(R.id.map_view_data_points).onResume()
    }

    /**
     * Stores the choice in the view model so it survives rotation, shows only the chosen chart,
     * reapplies the selected highlight on it, then asks for a new visible window, since the other
     * chart has its own viewport.
     */
    private val checkedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        when (checkedId) {
            R.id.radio_bar_chart -> {
                viewModel?.chartType = ProjectViewModel.ChartType.BAR_CHART
                chartType = ProjectViewModel.ChartType.BAR_CHART
                requireView().findViewById<LineChart>(R.id.bluetooth_data_line_chart).setVisibility(View.GONE)
                requireView().findViewById<BarChart>(R.id.bluetooth_data_bar_chart)
                    .setVisibility(View.VISIBLE)
                highlightSelectedIndex()
            }
            R.id.radio_line_chart -> {
                viewModel?.chartType = ProjectViewModel.ChartType.LINE_CHART
                chartType = ProjectViewModel.ChartType.LINE_CHART
                requireView().findViewById<BarChart>(R.id.bluetooth_data_bar_chart).setVisibility(View.GONE)
                requireView().findViewById<LineChart>(R.id.bluetooth_data_line_chart)
                    .setVisibility(View.VISIBLE)
                highlightSelectedIndex()
            }
        }

        translateSubject?.onNext("Translate")
    }


    private val valueSelectedListener: OnChartValueSelectedListener = object : OnChartValueSelectedListener {


        override fun onValueSelected(e: Entry, h: Highlight) {
            // The highlighted entry's x value is used as an index into dataEntities. That matches
            // the line chart, where x = i, and the bar chart, where group i spans x = i to i + 1,
            // since a reading without mean or min keeps an empty group there.
            val pos = e.x.toInt()
            viewModel?.selectedEntity = dataEntities!![pos]
            // rebuildMarkers picks selectedMarker again from visibleEntities and opens its info
            // window; a selection outside the visible window gets no marker.
            redrawOnUiThread()
            showSelectedDetails()
            updateSelectionButton()
        }

        // Clears the selection, so the rebuild opens no info window, the panel shows placeholders
        // and the leak sheet button is disabled.
        override fun onNothingSelected() {
            viewModel?.selectedEntity = null
            redrawOnUiThread()
            showSelectedDetails()
            updateSelectionButton()
        }
    }

    /**
     * Same rule as isValidDate with the HH:mm pattern; decides whether TIME is sent to the wizard.
     */
    private fun isValidTime(time: String?): Boolean {
        if (time == null)
            return false

        val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)

        try {
            timeFormat.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }

        return true

    }

    /**
     * Maps filter ids 0 to 18 to band labels; any other id or null gives the empty-list
     * placeholder. The table is built again on every call.
     */
    private fun getThresholdLabel(thresholdId: Int?): String {

        val thresholdLabels = HashMap<Int, String>()

        thresholdLabels[0] = "Thr-400"
        thresholdLabels[1] = "Thr-600"
        thresholdLabels[2] = "Thr-800"
        thresholdLabels[3] = "Thr-1200"
        thresholdLabels[4] = "Thr-2200"
        thresholdLabels[5] = "100-400"
        thresholdLabels[6] = "100-600"
        thresholdLabels[7] = "100-800"
        thresholdLabels[8] = "100-1200"
        thresholdLabels[9] = "100-2200"
        thresholdLabels[10] = "200-400"
        thresholdLabels[11] = "200-600"
        thresholdLabels[12] = "200-800"
        thresholdLabels[13] = "200-1200"
        thresholdLabels[14] = "200-2200"
        thresholdLabels[15] = "400-600"
        thresholdLabels[16] = "400-800"
        thresholdLabels[17] = "400-1200"
        thresholdLabels[18] = "400-2200"

        var thrValue: String? = thresholdLabels[thresholdId]

        if (thrValue == null) {
            thrValue = resources.getString(R.string.empty_list_item)
        }

        return thrValue

    }


    /**
     * The first set gets White for its bars or line and its highlight, the second gets DodgerBlue,
     * and both get Yellow value text; does nothing when detached.
     */
    private fun styleDataSets(firstDataSet: BarLineScatterCandleBubbleDataSet<*>, secondDataSet: BarLineScatterCandleBubbleDataSet<*>) {
        val context: Context = context ?: return
        firstDataSet.setColor(ContextCompat.getColor(context, R.color.White))
        firstDataSet.setHighLightColor(ContextCompat.getColor(context, R.color.White))
        secondDataSet.setColor(ContextCompat.getColor(context, R.color.DodgerBlue))
        secondDataSet.setHighLightColor(ContextCompat.getColor(context, R.color.DodgerBlue))
        firstDataSet.setValueTextColor(ContextCompat.getColor(context, R.color.Yellow))
        secondDataSet.setValueTextColor(ContextCompat.getColor(context, R.color.Yellow))
    }

    /**
     * Only dragging is acted on; scaling is disabled on both charts, and the other gestures are
     * ignored.
     */
    private val gestureListener: OnChartGestureListener = object : OnChartGestureListener {
        override fun onChartLongPressed(me: MotionEvent) = Unit
        override fun onChartDoubleTapped(me: MotionEvent) = Unit
        override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) = Unit
        override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) = Unit
        override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) =
            Unit

        override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) = Unit

        override fun onChartSingleTapped(me: MotionEvent) = Unit

        override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
            //Reposition and regenerate labels for interactive chart and recalculate position of
            //     markers on interactive map to match new axis zoom levels
            translateSubject?.onNext("Translate")
        }
    }

    /**
     * Fixes the left axis to 0..100 and hides the right axis on either chart type. The formatter
     * prints the raw float followed by a space, so a value of 50 shows as 50.0 and a space.
     */
    private fun configureLeftAxis(chart: BarLineChartBase<*>) {
        val context: Context = context ?: return
        val leftAxis = chart.axisLeft
        chart.axisRight.setDrawGridLines(false)
        chart.axisRight.setEnabled(false)
        leftAxis.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.White
            )
        )
        leftAxis.setAxisMaximum(100f)
        leftAxis.setAxisMinimum(0f)
        leftAxis.setValueFormatter { value, axis ->  "$value " }
    }

    /**
     * Starts the wizard in leak detection mode. The selected reading's lat and lng are always
     * added, possibly as null, while TIME and DATE are added only when they parse as HH:mm and
     * yyyy-MM-dd.
     */
    private fun openLeakSheetWizard() {
        val intent = Intent(activity, ConcreteWizardActivity::class.java)
        intent.putExtra("REPORT_TYPE_KEY", ReportType.LEAK_DETECTION.name)
        val latitude = viewModel?.selectedEntity?.lat
        val longitude = viewModel?.selectedEntity?.lng
        val date = viewModel?.selectedEntity?.date
        val time = viewModel?.selectedEntity?.time
        intent.putExtra("LATITUDE", latitude)
        intent.putExtra("LONGITUDE", longitude)
        if (isValidTime(time)) {
            intent.putExtra("TIME", time)
        }
        if (isValidDate(date)) {
            intent.putExtra("DATE", date)
        }
        startActivity(intent)
    }

    /**
     * Wires up the screen once the view exists, in this order: radio listener, restored chart
     * type, tap listeners, the debounced translate pipeline, the database load, then gesture and
     * button listeners. The subject exists before the load's emission arrives, so that emission
     * reaches a live pipeline.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Comes from the view model set in onCreate; it is null when there is no view model.
        val projectId = viewModel?.projectId
        requireView().findViewById<RadioGroup>(R.id.radio_btn_group).setOnCheckedChangeListener(
            checkedChangeListener
        )

        //Mark the last used chart type to the radio buttons even after  rotation
        viewModel?.let {
            // Takes the view model's chart type so the radio button matches the last choice;
            // without a view model the bar chart default stays.
            chartType = it.chartType
        }

        // check() runs after the listener is attached, so when it changes the selection the
        // listener sets chart visibility and sends a translate event.
        when (chartType) {
            ProjectViewModel.ChartType.BAR_CHART -> {
                requireView().findViewById<RadioGroup>(R.id.radio_btn_group).check(R.id.radio_bar_chart)
            }
            ProjectViewModel.ChartType.LINE_CHART -> {
                requireView().findViewById<RadioGroup>(R.id.radio_btn_group).check(R.id.radio_line_chart)
            }
        }

        //Add selected listeners to the charts
        requireView().findViewById<BarChart>(R.id.bluetooth_data_bar_chart).setOnChartValueSelectedListener(
            valueSelectedListener
        )
        requireView().findViewById<LineChart>(R.id.bluetooth_data_line_chart)
            .setOnChartValueSelectedListener(valueSelectedListener)

        //Don't call redraw on each scrollBy() when dragging horizontally, instead  redrawing (blocking open main UI thread)
        //     after  significant position change has occured
        translateSubject = PublishSubject.create()

        // Events are debounced on the computation scheduler: an event passes only after 1200 ms
        // with no newer one, and it is handled back on the main thread.
        translateDisposable = translateSubject?.subscribeOn(AndroidSchedulers.mainThread())
            ?.observeOn(Schedulers.computation())
            ?.debounce(1200, TimeUnit.MILLISECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.hide()?.subscribeWith(object : DisposableObserver<String>() {
                public override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                public override fun onComplete() {
                    Log.e("Chart ", "onComplete ")
                }

                // Works out which readings fall inside the visible chart's viewport and redraws
                // the markers for them.
                public override fun onNext(s: String) {
                    val viewport: ViewPortHandler?
                    val chart: BarLineChartBase<*>
                    when (chartType) {
                        ProjectViewModel.ChartType.BAR_CHART -> {
                            chart = requireView().findViewById<BarChart>(R.id.bluetooth_data_bar_chart)
                            viewport = chart.getViewPortHandler()
                        }
                        ProjectViewModel.ChartType.LINE_CHART -> {
                            chart = requireView().findViewById<LineChart>(R.id.bluetooth_data_line_chart)
                            viewport = chart.getViewPortHandler()
                        }
                    }
                    if (viewport == null) {
                        return
                    }
                    val contentLeft: Float = viewport.contentLeft()
                    val contentTop: Float = viewport.contentTop()

                    // Converts the viewport's left and right pixel edges into x values on the left
                    // axis. On the line chart reading i sits at x = i, so the first on screen is ceil(left);
                    // on the bar chart reading i's group spans x = i to i + 1, so it is floor(left).
                    val left = chart.getValuesByTouchPoint(contentLeft, contentTop, YAxis.AxisDependency.LEFT)
                    val right = chart.getValuesByTouchPoint(
                        viewport.contentRight(), viewport.contentBottom(),
                        YAxis.AxisDependency.LEFT
                    )

                    // Example: on the line chart with left.x = 2.3 and right.x = 9.7, leftIndex =
                    // 3 and toIndex = 9, so visibleEntities becomes readings 3 through 9 via
                    // subList(3, 10); on the bar chart leftIndex would be 2.
                    try {
                        //Override list of the underlying data entities according to current coordinates translation
                        val leftIndex = (if (chartType == ProjectViewModel.ChartType.BAR_CHART)
                            Math.floor(left.x.toDouble()) else Math.ceil(left.x.toDouble())).toInt()
                        val toIndex =
                            Math.floor(right.x.toDouble()).toInt()

                        // Clamps the visible window to the list: leftIndex is raised to 0 and
                        // toIndex+1 is capped at size. If the viewport lies wholly past the data,
                        // from can exceed to and subList throws IllegalArgumentException, which
                        // the catch below absorbs, leaving the previous visibleEntities in place.
                        // A copy, as a reload refills dataEntities in place.
                        visibleEntities = ArrayList(dataEntities!!.subList(
                            Math.max(0, leftIndex), Math.min(
                                dataEntities!!.size,
                                toIndex + 1
                            )
                        ))
                        Log.e(
                            "Chart ",
                            "translation finished " + leftIndex + " " + toIndex + " size " + visibleEntities.size
                        )

                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }


                    // Runs even when the window could not be computed, in which case markers are
                    // redrawn from the previous visibleEntities.
                    redrawOnUiThread()
                }
            })

        //Begin loading graph data
        disposable = AppDatabase.getInstance(context).deviceDataDao()
            .getByProjectId(projectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe onLoaded@{ entities ->
                if (activity == null) {
                    return@onLoaded
                }

                // Each emission replaces the list's contents in place; an emission that arrives
                // after the activity is gone is dropped by the check above.
                dataEntities?.clear()
                dataEntities?.addAll(entities)

                //Now that the list has been updated, need to redraw entire thing along with generating the y axis entries
                setupBarChart()
                setupLineChart()
                //Recompute the visible entries and markers for the initial view
                translateSubject?.onNext("Translate")
            }

        //Attach touch gesture listeners
        requireView().findViewById<BarChart>(R.id.bluetooth_data_bar_chart).setOnChartGestureListener(
            gestureListener
        )
        requireView().findViewById<LineChart>(R.id.bluetooth_data_line_chart).setOnChartGestureListener(
            gestureListener
        )

        //Attach button clicks
        requireView().findViewById<Button>(R.id.btn_create_excel_report).setOnClickListener(
            clickListener
        )
        requireView().findViewById<Button>(R.id.btn_create_leak_sheet).setOnClickListener(
            clickListener
        )
    }


    /**
     * Gets the view model scoped to the activity, so selection, chart type and project id are
     * shared with the activity and survive rotation; skipped when there is no activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val activity = activity
        if (activity == null) {
            return
        }

        viewModel = ViewModelProviders.of(activity).get(ProjectViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The MapView needs its lifecycle forwarded by hand: create with the saved state, then ask
        // for the map asynchronously, which calls onMapReady on this fragment.
        val v = inflater.inflate(R.layout.fragment_btdata_list, container, false)

        //Initiate the embedded Google Map View
        v.findViewById<CustomInScrollbarMapView>(R.id.map_view_data_points)
            .onCreate(savedInstanceState)
        v.findViewById<CustomInScrollbarMapView>(R.id.map_view_data_points)
            .getMapAsync(this)

        // Resumes the MapView right after creating it; onResume forwards the resumes that come
        // later.
        v.findViewById<CustomInScrollbarMapView>(R.id.map_view_data_points).onResume()

        return v
    }

    /**
     * Stores the map and routes marker clicks into the same selection flow as chart taps, then
     * stops the surrounding ScrollView from taking touches meant for the map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnMarkerClickListener { marker ->
            val entity = markerEntities[marker]

            //Set the current chart data and chart model, return false to allow default auto-selection of marker info-window
            viewModel?.selectedMarker = marker
            // A marker that is not in markerEntities clears the selection. Returning false keeps
            // the map's default handling, which centers the marker and opens its info window.
            viewModel?.selectedEntity = entity
            showSelectedDetails()
            highlightSelectedIndex()
            updateSelectionButton()
            false
        }

        // Finds the map view through the activity's view hierarchy rather than through this
        // fragment's view.
        val mapView = getActivity()?.findViewById<View>(R.id.map_view_data_points)

        (mapView as CustomInScrollbarMapView)
            .listener =
            object : CustomInScrollbarMapView.Listener {
                override fun onUserInteraction() {
                    // Tells the ScrollView not to intercept the current gesture, so pans and zooms
                    // reach the map.
                    requireView().findViewById<ScrollView>(R.id.scroll_view)
                        .requestDisallowInterceptTouchEvent(true)
                }

            }
    }

    /**
     * Rebuilds every marker from visibleEntities. selectedMarker is cleared first and set again
     * only if the selected reading is in the window and has coordinates; the camera then fits all
     * new markers and, once that finishes, pans to the selected one.
     */
    private fun rebuildMarkers() {


        markerEntities.clear()

        val boundsBuilder = LatLngBounds.Builder()

        markers.clear()
        viewModel?.selectedMarker = null
        // Removes every marker from the map; the lists above are emptied in the same step, so no
        // removed marker is still reachable from a click.
        map?.clear()

        val size = visibleEntities.size

        for (i in 0 until size) {
            val entity = visibleEntities[i]

            val lat = entity.lat
            val lon = entity.lng
            // A reading without coordinates gets no marker.
            if (lat == null || lon == null)
                continue

            val latLonItem = LatLng(lat, lon)
            // The title is mean-min, for example 42-30; a null mean shows as null.
            val informationMarker = map?.addMarker(
                MarkerOptions().position(latLonItem)
                    .title("${entity.signalMean?.toInt()}-${entity.signalMin}")
                )

            // addMarker is skipped while map is null, so no marker or bounds entry is made.
            if (informationMarker == null)
                continue

            //If the entry is marked, label its marker accordingly
            if (entity.isMarked == 1) {
                informationMarker.setSnippet(getString(R.string.is_marked))
            }

            informationMarker.setTag("marker_" + entity.uid)

            if (viewModel?.selectedEntity != null) {
                if (viewModel?.selectedEntity?.uid == entity.uid)
                {
                    viewModel?.selectedMarker = informationMarker
                    informationMarker.showInfoWindow()
                }
            }

            //Set the marker color according to whether the entry has been marked
            informationMarker.setIcon(BitmapDescriptorFactory.defaultMarker(if (entity.isMarked == 1) BitmapDescriptorFactory.HUE_RED else BitmapDescriptorFactory.HUE_AZURE))

            markers.add(informationMarker)
            markerEntities[informationMarker] = entity

            // Each added marker widens the bounds that the camera fits below.
            boundsBuilder.include(informationMarker.position)
        }

        try {

            // build() throws IllegalStateException when no position was included, as with an empty
            // window or no map; the catch absorbs it and the camera stays where it was.
            val bounds = boundsBuilder.build()
            // Keeps 140 pixels between the outermost markers and the map edges.
            val padding = 140
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
            map?.animateCamera(cameraUpdate, object : GoogleMap.CancelableCallback {
                override fun onCancel() {}
                // Pans to the selected marker after the fit, so the selection ends up centered
                // when it is in the window.
                override fun onFinish() {
                    //Move the camera to the selected marker
                    if (viewModel?.selectedMarker != null && map != null) {
                        map?.animateCamera(CameraUpdateFactory.newLatLng(viewModel?.selectedMarker?.position))
                    }
                }
            })
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }


    companion object
}
