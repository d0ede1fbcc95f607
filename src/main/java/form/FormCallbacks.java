package form;

import android.location.Location;

/**
 * Implemented by the wizard's host activity: the map step reads the stored marker location and
 * zoom, and reports the ones the user accepts.
 */
public interface FormCallbacks {

    Location getLocation();

    void onLocationChanged(Location location);

    /**
     * Float rather than float, so an implementation can return null.
     */
    Float getZoom();

    void onZoomChanged(Float zoomLevel);
}
