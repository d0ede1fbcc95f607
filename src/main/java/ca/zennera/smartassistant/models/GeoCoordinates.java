/*
 * Holds one latitude and longitude pair that Gson reads and writes under the JSON keys lat and
 * lng; both values are boxed and may be null.
 */
package ca.zennera.smartassistant.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoCoordinates {

    @Expose
    @SerializedName("lat")
    private Double latitude;

    @Expose
    @SerializedName("lng")
    private Double longitude;

    public GeoCoordinates(Double lat, Double lng) {
        this.latitude = lat;
        this.longitude = lng;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

}
