/*
 * Shows the saved results of a form: a map with a marker at the form's location, a QR image built
 * from that location, an image gallery child fragment and read-only text fields filled from
 * formData. The map view gets its lifecycle calls forwarded by hand: onCreate in onCreateView,
 * onResume in onStart and onResume, onStop in onStop and onDestroy in onDestroyView. onStart asks
 * for the map asynchronously, and onMapReady stores it in googleMap and places the marker.
 * onResume then refreshes the map, gallery, QR image and fields each time the screen comes back,
 * so the view must exist by then.
 */
package app.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ca.zennera.smartassistant.leakDetector.R
import ca.zennera.smartassistant.wizard.image_gallery.GalleryImageLoaderFragment
import ca.zennera.smartassistant.wizard.summary_section.CustomMapView
import app.export.AddressFormatter
import app.export.QrCodeGenerator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.UiSettings
import com.google.android.material.textfield.TextInputEditText
import syrodex.BaseFormFragment
import common.ViewIds

open class ResultMapFragment : BaseFormFragment() , OnMapReadyCallback {
    private var uiSettings: UiSettings? = null
    /**
     * Stays null until onMapReady runs, so updateMapLocation does nothing when called from
     * onResume before the map is ready; onMapReady calls it again once the map arrives.
     */
    private var googleMap: GoogleMap? = null

    /**
     * The single location marker; it is removed before a new one is added, so repeated updates
     * from onResume and onMapReady never leave more than one on the map.
     */
    private var mapMarker: Marker? = null


    override fun initViews() {
        // No init views.
    }

    override fun setupListeners() {
        // No init listeners.
    }

    override fun loadData() {
    }

    override fun removeListeners() {
    }

    /**
     * When no bitmap can be built, the image is cleared so an earlier QR image does not stay
     * visible. The view must exist, since the !! throws otherwise.
     */
    private fun loadLocationQr() {
        val bitmap = QrCodeGenerator().buildLocationQr(formData.location, 248)
        if (bitmap != null) {
            this.view?.findViewById<ImageView>(ViewIds.locationImage)!!.setImageBitmap(bitmap)
            return
        }
        this.view?.findViewById<ImageView>(ViewIds.locationImage)!!.setImageBitmap(null)
    }

    /**
     * Null, empty and whitespace-only comments all give the placeholder string; for example "  "
     * shows empty_list_item, while "ok" is returned as is.
     */
    fun getCommentOrDefault(comment: String?): String {
        val text = comment ?: ""
        if (text.isNullOrBlank()) {
            return getString(R.string.empty_list_item)
        }
        return text
    }

    /**
     * Called from both onStart and onResume, so an override runs at least twice when the screen is
     * first shown.
     */
    open fun onAfterMapSetup() {
        // Hook for subclasses.
    }
    override fun onDestroyView() {
        super.onDestroyView()
        this.view?.findViewById<CustomMapView>(ViewIds.mapView)!!.onDestroy()
    }

    /**
     * Acts only when the map is ready and both coordinates are present. For example, a location of
     * 45.0 / -75.0 with a null mapZoomLevel places the marker there and centres the camera at zoom
     * 15.
     */
    private fun updateMapLocation() {
        if (googleMap != null) {
            formData.location?.let { location ->
                val latitude = location.latitude
                val longitude = location.longitude
                if (latitude !== null && longitude !== null) {
                    val latLng = LatLng(latitude, longitude)
                    this.mapMarker?.remove()
                    this.mapMarker = this.googleMap?.addMarker(
                        MarkerOptions().position(latLng).title("location").anchor(0.5f, 0.5f)
                    )
                    this.mapMarker?.position = latLng
                    val zoomLevel = formData.mapZoomLevel ?: 15.0f

                    // The camera jumps to the position at once, and the animation that follows
                    // targets the same position and zoom.
                    this.googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng,
                            zoomLevel
                        )
                    )
                    val cameraPosition = CameraPosition.Builder()
                        .target(latLng)
                        .zoom(zoomLevel)
                        .build()
                    this.googleMap?.animateCamera(
                        CameraUpdateFactory.newCameraPosition(cameraPosition)
                    )
                }
            }
        }
    }

    /**
     * The child with R.id.gallery_fragment must exist and be a GalleryImageLoaderFragment;
     * otherwise the cast throws.
     */
    private fun loadGalleryFragment() {
        val galleryImageLoaderFragment =
            childFragmentManager.findFragmentById(R.id.gallery_fragment)
        (galleryImageLoaderFragment as GalleryImageLoaderFragment).loadImages()
    }

    override fun onResume() {
        super.onResume()
        if (this.view?.findViewById<CustomMapView>(ViewIds.mapView) != null) {
            this.view?.findViewById<CustomMapView>(ViewIds.mapView)!!.onResume()
            updateMapLocation()
        }
        loadGalleryFragment()
        onAfterMapSetup()
        loadLocationQr()
        populateFields()
    }

    /**
     * getMapAsync(this) makes onMapReady run later. Clicks and focus are enabled, although
     * onMapReady turns scroll gestures off.
     */
    override fun onStart() {
        super.onStart()
        onAfterMapSetup()
        this.view?.findViewById<CustomMapView>(ViewIds.mapView)!!.onResume()
        this.view?.findViewById<CustomMapView>(ViewIds.mapView)!!.getMapAsync(this)
        this.view?.findViewById<CustomMapView>(ViewIds.mapView)!!.setClickable(true)
        this.view?.findViewById<CustomMapView>(ViewIds.mapView)!!.setFocusable(true)

    }

    override fun onStop() {
        super.onStop()
        this.view?.findViewById<CustomMapView>(ViewIds.mapView)!!.onStop()

    }

    /**
     * Scroll gestures are disabled so the user cannot pan the map away from the marker.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        uiSettings = googleMap.uiSettings
        uiSettings?.isMyLocationButtonEnabled = true
        uiSettings?.isScrollGesturesEnabled = false
        updateMapLocation()
    }

    /**
     * Only null fields fall back to the placeholder; an empty string is shown as it is. A blank
     * formatted address uses the multiline hyphen text instead. Coordinates appear as "latitude /
     * longitude", with "..." for a missing part, for example "45.0 / ...".
     */
    open fun populateFields() {
        val defaultValue =  getString(R.string.empty_list_item)
        this.view?.findViewById<TextInputEditText>(ViewIds.meterNumberInput)!!.setText(formData.meterNumber ?: defaultValue)
        this.view?.findViewById<TextInputEditText>(ViewIds.mapNumberInput)!!.setText(formData.mapNumber ?: defaultValue)
        this.view?.findViewById<TextInputEditText>(ViewIds.pmCodeInput)!!.setText(formData.pmCode ?: defaultValue)
        this.view?.findViewById<TextInputEditText>(ViewIds.consumerNameInput)!!.setText(formData.consumerName ?: defaultValue)
        this.view?.findViewById<TextInputEditText>(ViewIds.postalCodeInput)!!.setText(formData.postalCode ?: defaultValue)
        this.view?.findViewById<TextInputEditText>(ViewIds.zoneInput)!!.setText(formData.zone ?: defaultValue)
        this.view?.findViewById<TextInputEditText>(ViewIds.regionInput)!!.setText(formData.region ?: defaultValue)
        val formattedAddress = AddressFormatter().formatAddress(
            formData.addressLine1,
            formData.stateProvinceRegion,
            formData.city,
            formData.country
        )
        if (formattedAddress.isNotBlank()) {
            this.view?.findViewById<TextInputEditText>(ViewIds.addressInput)!!.setText(formattedAddress)
        } else {
            this.view?.findViewById<TextInputEditText>(ViewIds.addressInput)!!.setText(this.getText(R.string.empty_hyphen_space_multiline))
        }

        this.view?.findViewById<TextInputEditText>(ViewIds.coordinatesInput)!!.setText(
            "${formData.location?.latitude ?: "..."} / ${formData.location?.longitude ?: "..."}"
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadGalleryFragment()
        loadLocationQr()
    }

    /**
     * The map view has to receive onCreate with the saved state before it gets any other lifecycle
     * call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_form_results, container, false)

        val mapView = view.findViewById<CustomMapView>(ViewIds.mapView)
        mapView.onCreate(savedInstanceState)

        return view
    }

}
