/*
 * A plain data holder in which every field has a getter. Only projectId, deviceType, lat and lng
 * have setters; the other fields can be set only by reflection, as Gson does. The boxed Integer
 * and Double fields stay null when a value is absent, while isMarked stays 0.
 */
package datalink;

/**
 * One reading of a device export, read by Gson from a row zipped with the column names; latitude
 * and longitude are degree/minute/second text, lat and lng their signed decimal values.
 */
public class DeviceReading {

    private String projectId;

    private String deviceType;

    private String date;

    private String time;

    private String temperatureCelsius;

    private String humidity;

    /**
     * A primitive int, so an absent or null value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int isMarked;

    /**
     * Boxed, like the other signal and setting values, so an absent value is null rather than 0.
     */
    private Integer signalMin;

    private Integer signalMean;

    private Integer sensitivity;

    private Integer filter;

    private String latitude;

    private String longitude;

    private Double lat;

    private Double lng;

    public String getProjectId() {
        return projectId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getTemperatureCelsius() {
        return temperatureCelsius;
    }

    public String getHumidity() {
        return humidity;
    }

    public int getIsMarked() {
        return isMarked;
    }

    public Integer getSignalMin() {
        return signalMin;
    }

    public Integer getSignalMean() {
        return signalMean;
    }

    public Integer getSensitivity() {
        return sensitivity;
    }

    public Integer getFilter() {
        return filter;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
