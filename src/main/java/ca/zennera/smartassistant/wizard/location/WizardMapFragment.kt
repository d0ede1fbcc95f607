/*
 * Lets the user pick a geographic location on an embedded map for a wizard form whose host
 * activity implements FormCallbacks. At view creation it either restores the location and zoom
 * from the host or asks the fused location provider for the last known fix. When the map is ready
 * it places a single marker and applies the location. An edit mode unlocks scrolling and makes the
 * marker follow the camera; accepting it, or tapping the map, commits the marker position, and
 * cancel reverts to the last applied location. Each applied location updates the coordinate
 * fields, marker and camera, then reports the zoom and location to the host.
 */
package ca.zennera.smartassistant.wizard.location

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import form.FormCallbacks
import ca.zennera.smartassistant.leakDetector.R
import ca.zennera.smartassistant.wizard.summary_section.CustomMapView
import com.google.android.gms.maps.model.LatLng
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textfield.TextInputEditText
import com.google.android.gms.maps.CameraUpdateFactory
import app.export.DeviceUtils
import common.ViewIds

class WizardMapFragment : Fragment(), OnMapReadyCallback {

    /**
     * Last location applied to the map. Cancel reverts to it, and once it is set, later
     * fused-location results are ignored.
     */
    private var lastLocation: Location? = null
    /**
     * True while the user repositions the marker; changed only through toggleEditMode.
     */
    private var editMode: Boolean = false
    private var locationListener: FormCallbacks? = null
    /**
     * Zoom used for every camera move; 15 unless restored from the host or taken from the camera
     * on accept.
     */
    private var zoomLevel: Float = 15F
    private var marker: Marker? = null
    private var googleMap: GoogleMap? = null

    companion object {
        private const val LOCATION_PERMISSION_REQUEST_CODE = 0
    }

    /**
     * When the camera becomes idle:
     * if the edit mode is on, move the marker to the camera target
     */
    private fun onCameraIdle() {
        if (editMode) {
            marker?.position = googleMap?.cameraPosition?.target
        }
    }

    /**
     * Created once so that onMapReady registers the same listener instance each time.
     */
    private var cameraIdleListener = GoogleMap.OnCameraIdleListener { onCameraIdle() }

    /**
     * Upon a click on the map:
     * if the edit mode is on, turn it off and apply the marker's location
     * with the current camera zoom
     */
    private fun onMapTapped(latLng: LatLng) {
        if (editMode && googleMap != null) {
            toggleEditMode()
            setLocationWithZoom(getMarkerLocation(), googleMap?.cameraPosition?.zoom)
        }
    }
    private var mapClickListener = GoogleMap.OnMapClickListener { latLng -> onMapTapped(latLng) }

    /**
     * Runtime permission is requested only on API levels above LOLLIPOP; lower levels skip the
     * request.
     */
    private fun isAfterLollipop() =
        Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP

    /**
     * Copies the marker's coordinates into a new Location; returns null before onMapReady has
     * created the marker.
     */
    private fun getMarkerLocation(): Location? {
        marker?.let { 
            val markerPosition = it.position
            val location = Location("Test")
            location.latitude = markerPosition.latitude
            location.longitude = markerPosition.longitude
            return location
        }
        return null
    }

    private fun hasFineLocationPermission(context: Context?) : Boolean {
        if (context == null) return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * True if either the GPS or the network provider is on; false when the fragment has no
     * context.
     */
    private fun isLocationProviderEnabled() : Boolean {
        return context?.let {
            (it.getSystemService(Context.LOCATION_SERVICE) as LocationManager).run {
                val gpsEnabled = this.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val networkEnabled = this.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                (gpsEnabled || networkEnabled)
            }
        } ?: false
    }

    @SuppressLint("MissingPermission")
    private fun fetchCurrentLocation() {

        // Returns without action when detached, when fine-location permission is missing, or when
        // both providers are off. The fix arrives asynchronously, and the success listener is tied
        // to the activity's lifecycle.
        val activity = activity ?: return

        if (hasFineLocationPermission(context) && isLocationProviderEnabled()) {

            val mFusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
            try {
                mFusedLocationClient
                    .lastLocation
                    .addOnSuccessListener(activity) { location -> onLocationFetched(location) }
            } catch (e: SecurityException) {

            }
        }
    }

    /**
     * A location that is already applied, such as one restored from the host, is kept, so a late
     * asynchronous fix cannot replace it. A null fix is dropped by applyLocation.
     */
    private fun onLocationFetched(location: Location?) {
        if (lastLocation == null) {
            applyLocation(location)
        }
    }

    private fun toLatLng(location: Location?) = 
        location?.let { LatLng(it.latitude, it.longitude) }

    /**
     * Every location change passes through here. Order: store the location, write the fields, move
     * the marker, move the camera at zoomLevel, then notify the host of the zoom before the
     * location. A null location leaves everything untouched.
     */
    private fun applyLocation(location: Location?) {

        if (location == null) return

        lastLocation = location
        fillCoordinateFields(lastLocation)
        moveMarker(location)
        moveCamera(location, zoomLevel)
        locationListener?.onZoomChanged(zoomLevel)
        locationListener?.onLocationChanged(location)
    }

    private fun setLocationWithZoom(location: Location?, zoom: Float?) {
        // A null zoom, as when the map is not ready yet, falls back to 15.
        zoomLevel = zoom ?: 15F
        applyLocation(location)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The answer to this request arrives in onRequestPermissionsResult.
        if (isAfterLollipop() && !hasFineLocationPermission(context)) {
            requestLocationPermission()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater,
                    container: ViewGroup?,
                    savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_form_map_component,
            container, false)

        // The map view needs its lifecycle forwarded by hand; onCreate must run before
        // getMapAsync, which later calls onMapReady.
        view.findViewById<CustomMapView>(ViewIds.mapView)!!.run {
            onCreate(savedInstanceState)
            getMapAsync(this@WizardMapFragment)
            isClickable = true
            isFocusable = true
            isDuplicateParentStateEnabled = false
        }

        // With no stored location a device fix is fetched. With both a stored location and zoom,
        // these are kept for onMapReady to apply. A stored location without a zoom matches neither
        // branch, so nothing is restored.
        locationListener.let { listener ->
            when {
                listener?.getLocation() == null -> fetchCurrentLocation()
                listener?.getLocation() != null && listener?.getZoom() != null -> {
                    lastLocation = listener?.getLocation()
                    zoomLevel = listener?.getZoom() ?: 15F
                }
            }
        }

        // Permission is granted but both providers are off, so the user is prompted to open
        // location settings.
        if (hasFineLocationPermission(context) && !isLocationProviderEnabled()) {
            showGpsDisabledDialog()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view?.findViewById<CustomMapView>(ViewIds.mapView)!!.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.uiSettings?.run {
            isMyLocationButtonEnabled = true
            isMyLocationButtonEnabled = true
            // Scrolling stays off until toggleEditMode enables it.
            isScrollGesturesEnabled = false
        }

        try {
            // Throws SecurityException without location permission; the map still works without
            // the my-location layer.
            this.googleMap?.isMyLocationEnabled = true
        } catch (e: SecurityException) {
            e.printStackTrace()
        }

        val location = lastLocation
        // The marker starts at the stored location when one exists, otherwise at the map's current
        // camera target.
        val position = if (marker == null && location != null)
            LatLng(location.latitude, location.longitude)
        else
            googleMap.cameraPosition.target

        // Removes any earlier marker so that only the new one exists.
        googleMap.clear()

        marker = googleMap.addMarker(
            MarkerOptions()
                .position(position)
                .title("Marker")
                .anchor(.5f, 1f)
        )
        // Moves the camera to lastLocation at zoomLevel and notifies the host again; skipped when
        // lastLocation is null.
        applyLocation(lastLocation)
        this.googleMap?.setOnCameraIdleListener(cameraIdleListener)
        this.googleMap?.setOnMapClickListener(mapClickListener)
    }

    /**
     * The click listeners set here are cleared again in onPause, so the two must stay paired.
     */
    override fun onResume() {
        super.onResume()
        view?.findViewById<CustomMapView>(ViewIds.mapView)!!.onResume()
        showEditControls(editMode)
        requireView().apply {
            findViewById<Button>(ViewIds.editLocationButton)!!.setOnClickListener(buttonClickListener)
            findViewById<ImageView>(ViewIds.acceptIcon)!!.setOnClickListener(buttonClickListener)
            findViewById<ImageView>(ViewIds.cancelIcon)!!.setOnClickListener(buttonClickListener)
        }
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<CustomMapView>(ViewIds.mapView)!!.onPause()
        requireView().apply {
            findViewById<Button>(ViewIds.editLocationButton)!!.setOnClickListener(null)
            findViewById<ImageView>(ViewIds.acceptIcon)!!.setOnClickListener(null)
            findViewById<ImageView>(ViewIds.cancelIcon)!!.setOnClickListener(null)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request code 0 is the one used by requestLocationPermission; other codes go to the
        // default handling.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Permission was granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!isLocationProviderEnabled()) {
                    showGpsDisabledDialog()
                } else {
                    fetchCurrentLocation()
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an Activity context is checked; any other context leaves locationListener null, and
        // host callbacks are skipped.
        if (context is Activity) {
            try { locationListener = context as FormCallbacks }
            catch (e: ClassCastException) {
                throw ClassCastException(activity.toString()
                        + " must implement FormCallbacks")
            }
        }
    }

    private fun fillCoordinateFields(location: Location?) {
        // Called only from applyLocation, which has already rejected null, so both fields get real
        // numbers.
        val latitude = location?.latitude.toString()
        val longitude = location?.longitude.toString()
        view?.findViewById<TextInputEditText>(ViewIds.latitudeInput)!!.setText(latitude)
        view?.findViewById<TextInputEditText>(ViewIds.longitudeInput)!!.setText(longitude)
    }

    private fun showGpsDisabledDialog() {
        val context = context ?: return
        // The positive button opens the system location settings; the negative button only closes
        // the dialog.
        val builder = AlertDialog.Builder(context, R.style.Theme_AppCompat_DayNight_Dialog)
        builder.apply {
            setMessage(context.resources.getString(R.string.gps_network_not_enabled))
            setPositiveButton(context.resources.getString(R.string.open_location_settings)) { di, i ->
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            setNegativeButton(context.getString(R.string.cancel)) { di, which -> }
            show()
        }
    }

    /**
     * Hides the keyboard first. Accept commits the marker position with the current camera zoom;
     * cancel moves the marker and camera back to lastLocation. Any other id, such as the edit
     * button, only toggles. The final toggle turns edit mode on from the edit button and off from
     * accept or cancel.
     */
    private fun onButtonClick(view: View) {
        DeviceUtils.hideKeyboardInFragment(context, activity, this)
        when (view.id) {
            R.id.accept_location_button ->
                setLocationWithZoom(getMarkerLocation(), googleMap?.cameraPosition?.zoom)
            R.id.cancel_location_button ->
                applyLocation(lastLocation)
        }
        // Focus is cleared and then requested again on the map view.
        getView()?.findViewById<CustomMapView>(ViewIds.mapView)!!.clearFocus()
        getView()?.findViewById<CustomMapView>(ViewIds.mapView)!!.requestFocus()
        toggleEditMode()
    }

    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.M)
    private fun requestLocationPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Position and zoom the camera
     * @param location The location where to center the camera
     * @param zoom The zoom level
     */
    private fun moveCamera(location: Location?, zoom: Float) {
        // toLatLng is null only for a null location, and the only caller, applyLocation, passes a
        // non-null one.
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(toLatLng(location), zoom)
        )
    }

    private fun moveMarker(location: Location?) {
        marker?.position = toLatLng(location)
    }

    /**
     * Keeps the controls, the CustomMapView flag and map scrolling in step with editMode, so the
     * camera moves only while editing.
     */
    private fun toggleEditMode() {
        editMode = !editMode
        showEditControls(editMode)
        view?.findViewById<CustomMapView>(ViewIds.mapView)!!.editMode = editMode
        googleMap?.uiSettings?.isScrollGesturesEnabled = editMode
    }

    private fun showEditControls(show: Boolean) {
        // Editing swaps the edit button and the coordinate fields for the accept and cancel
        // controls; otherwise the reverse.
        if (show) {
            view?.findViewById<Button>(ViewIds.editLocationButton)!!.visibility = View.GONE
            view?.findViewById<LinearLayout>(ViewIds.editControls)!!.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(ViewIds.coordinatesLayout)!!.visibility = View.GONE
        } else {
            view?.findViewById<Button>(ViewIds.editLocationButton)!!.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(ViewIds.editControls)!!.visibility = View.GONE
            view?.findViewById<LinearLayout>(ViewIds.coordinatesLayout)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Shared by the edit, accept and cancel views; onButtonClick tells them apart by view id.
     */
    private var buttonClickListener = View.OnClickListener { onButtonClick(it) }
}
