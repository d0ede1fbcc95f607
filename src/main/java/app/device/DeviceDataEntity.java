/*
 * Mutable holder for one device reading: getByProjectId() fills it through setters and the insert
 * adapter reads it through getters, one field per deviceData column.
 */
package app.device;

public class DeviceDataEntity {

  /**
   * A uid of 0 is stored as NULL on insert through nullif in the INSERT statement.
   */
  private int uid;

  private String projectId; 

  private String deviceType;

  private String date;

  private String time;

  /**
   * Temperature and humidity are kept as text, not numbers, and are written and read as strings.
   */
  private String temperatureCelsius;

  private String humidity;

  /**
   * Primitive, so it can never be null and is always written as a number.
   */
  private int isMarked;

  /**
   * Boxed so a missing value round-trips as NULL instead of 0; signalMean, sensitivity and filter
   * work the same way.
   */
  private Integer signalMin;

  private Integer signalMean;

  private Integer sensitivity;

  private Integer filter;

  /**
   * Text coordinates, stored apart from the numeric lat and lng below.
   */
  private String latitude;

  private String longitude;

  /**
   * Boxed Double bound as REAL, so null stays NULL in the table.
   */
  private Double lat;

  private Double lng;

  private String rawData;

  public void setProjectId(String projectId) {
    this.projectId = projectId;
  }

  public void setRawData(String rawData) {
    this.rawData = rawData;
  }

  public void setSensitivity(Integer sensitivity) {
    this.sensitivity = sensitivity;
  }

  public void setSignalMean(Integer signalMean) {
    this.signalMean = signalMean;
  }

  public void setSignalMin(Integer signalMin) {
    this.signalMin = signalMin;
  }
 
  public void setTemperatureCelsius(String temperatureCelsius) {
    this.temperatureCelsius = temperatureCelsius;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setUid(int uid) {
    this.uid = uid;
  }

  public String getDate() {
    return date;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public Integer getFilter() {
    return filter;
  }

  public String getHumidity() {
    return humidity;
  }

  public int getIsMarked() {
    return isMarked;
  }

  public Double getLat() {
    return lat;
  }

  public String getLatitude() {
    return latitude;
  }

  public Double getLng() {
    return lng;
  }

  public String getLongitude() {
    return longitude;
  }

  public String getProjectId() {
    return projectId;
  }

  public String getRawData() {
    return rawData;
  }

  public Integer getSensitivity() {
    return sensitivity;
  }

  public Integer getSignalMean() {
    return signalMean;
  }

  public Integer getSignalMin() {
    return  signalMin;
  }

  public String getTemperatureCelsius() {
    return temperatureCelsius;
  }

  public String getTime() {
    return time;
  }

  public int getUid() {
    return uid;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public void setFilter(Integer filter) {
    this.filter = filter;
  }

  public void setHumidity(String humidity) {
    this.humidity = humidity;
  }

  public void setIsMarked(int isMarked) {
    this.isMarked = isMarked;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLng(Double lng) {
    this.lng = lng;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

}
