/*
 * Holds one report as a flat record that Gson fills from JSON and can write back, with each field
 * bound to its JSON key by @SerializedName. JSON text becomes a Report through convertReportString
 * or Companion.fromGson, which both hand the string to a fresh default Gson and return a blank
 * Report when the JSON is malformed. Many measurements come in pairs: a value in a chosen unit,
 * plus a copy in a fixed unit such as litres per minute, bar, Celsius or inches. The class stores
 * both sides of a pair separately and never converts between them. Each getter returns one field
 * and each setter overwrites one field, with no validation, so boxed values stay null wherever a
 * key was absent.
 */
package ca.zennera.smartassistant.models;

import androidx.annotation.Keep;

import ca.zennera.smartassistant.models.meter_test.MeterTestKitData;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import leak.LeakCause;
import leak.LeakLocation;
import leak.LeakSeverity;
import leak.LeakType;
import leak.MeasurementMethod;

import report.ApplicationIndustry;
import report.MarkerSpot;
import report.MarkerType;
import report.MetalObject;
import report.MetalObjectMaterial;
import report.PipeMaterial;
import reports.ReportType;
import report.SurfaceType;

import units.FlowRateUnit;
import units.LengthUnit;
import units.PressureUnit;
import units.SmallLengthUnit;
import units.TemperatureUnit;
import units.VolumeUnit;

@Keep
public class Report {

    /**
     * Forwards to Companion.fromGson and shares its results. For valid JSON it returns the parsed
     * Report, and for malformed JSON a blank Report. For a null argument it returns null, because
     * Gson returns null for a null string.
     */
    public static final Report convertReportString(String gsonStringData) {
        return Report.Companion.fromGson(gsonStringData);
    }

    @Expose
    @SerializedName("address_line_1")
    private String addressLine1;

    @Expose
    @SerializedName("application_industry")
    private ApplicationIndustry applicationIndustry;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("consumer_name")
    private String consumerName;

    @Expose
    @SerializedName("country")
    private String country;

    /**
     * date and time stay as raw strings exactly as they appear in JSON, separate from dateTimeUTC.
     * Nothing here parses them or keeps them in agreement with it.
     */
    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("datetime_utc")
    @JsonAdapter(DateTimeTypeConverter.class)
    private Date dateTimeUTC;

    @Expose
    @SerializedName("depth_unit")
    private LengthUnit depthUnit;

    @Expose
    @SerializedName("error_percentage")
    private Double errorPercentage;

    /**
     * Starts as an empty list, so a new Report(), or one parsed from JSON without a files key,
     * yields an iterable list instead of null. Gson builds Report through its no-arg constructor,
     * so this initializer runs before any JSON values are applied.
     */
    @Expose
    @SerializedName("files")
    private ArrayList<ReportFile> files = new ArrayList<>();

    @Expose
    @SerializedName("flow_max")
    private Double flowMax;

    /**
     * The _litre_per_minute fields hold the same flows in litres per minute, while flowMax,
     * flowMin and flowNormal stay in flowUnit. Setting one side never updates the other, so code
     * that changes a flow has to set both to keep them matching.
     */
    @Expose
    @SerializedName("flow_max_litre_per_minute")
    private Double flowMaxLitrePerMinute;

    @Expose
    @SerializedName("flow_min")
    private Double flowMin;

    @Expose
    @SerializedName("flow_min_litre_per_minute")
    private Double flowMinLitrePerMinute;

    @Expose
    @SerializedName("flow_normal")
    private Double flowNormal;

    @Expose
    @SerializedName("flow_normal_litre_per_minute")
    private Double flowNormalLitrePerMinute;

    /**
     * flowType is a free string, unlike the enum-typed unit fields, so Gson accepts any value for
     * it without checking.
     */
    @Expose
    @SerializedName("flow_type")
    private String flowType;

    @Expose
    @SerializedName("flow_unit")
    private FlowRateUnit flowUnit;

    /**
     * The JSON key is has_detection_data even though the Java name differs, and code handling the
     * raw JSON must use that key. The field is a boxed Boolean, so it is null when the key is
     * absent, and unboxing that null throws NullPointerException.
     */
    @Expose
    @SerializedName("has_detection_data")
    private Boolean hasExcavationData;

    @Expose
    @SerializedName("humidity")
    private Double humidity;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("leak_flow")
    private Double leakFlow;

    @Expose
    @SerializedName("leak_flow_unit")
    private FlowRateUnit leakFlowUnit;

    @Expose
    @SerializedName("leak_measuring_method")
    private MeasurementMethod leakMeasuringMethod;

    @Expose
    @SerializedName("leak_noise_level")
    private LeakSeverity leakNoiseLevel;

    /**
     * Defaults to LeakCause.NULL rather than Java null, so a report parsed without a leak_reason
     * key still holds a constant that callers can compare or switch on.
     */
    @Expose
    @SerializedName("leak_reason")
    private LeakCause leakReason = LeakCause.NULL;

    /**
     * Gets the same kind of default as leakReason, using LeakLocation.NULL. The other leak enums,
     * such as leakStyle and leakNoiseLevel, start as Java null.
     */
    @Expose
    @SerializedName("leak_spot")
    private LeakLocation leakSpot = LeakLocation.NULL;

    @Expose
    @SerializedName("leak_style")
    private LeakType leakStyle;

    @Expose
    @SerializedName("location")
    private GeoCoordinates location;

    @Expose
    @SerializedName("map_number")
    private String mapNumber;

    /**
     * Filled from the zoom_level key and stored as a boxed Float, the only single-precision field
     * here.
     */
    @Expose
    @SerializedName("zoom_level")
    private Float mapZoomLevel;

    @Expose
    @SerializedName("marker_depth")
    private Double markerDepth;

    @Expose
    @SerializedName("marker_spot")
    private MarkerSpot markerSpot;

    @Expose
    @SerializedName("marker_type")
    private MarkerType markerType;

    /**
     * Read from meter_test_fail_error_rate, a key unlike the Java name. It sits beside
     * errorPercentage, and this class never compares the two.
     */
    @Expose
    @SerializedName("meter_test_fail_error_rate")
    private Double maxErrorPercentage;

    @Expose
    @SerializedName("metal_object")
    private MetalObject metalObject;

    @Expose
    @SerializedName("metal_object_depth")
    private Double metalObjectDepth;

    @Expose
    @SerializedName("metal_object_material")
    private MetalObjectMaterial metalObjectMaterial;

    @Expose
    @SerializedName("meter_final_value")
    private Double meterFinalValue;

    @Expose
    @SerializedName("meter_initial_value")
    private Double meterInitialValue;

    @Expose
    @SerializedName("meter_manufacturer")
    private String meterManufacturer;

    @Expose
    @SerializedName("meter_number")
    private String meterNumber;

    @Expose
    @SerializedName("meter_test_volume_unit")
    private VolumeUnit meterTestVolumeUnit;

    @Expose
    @SerializedName("meter_volume_litre")
    private Double meterVolumeLitre;

    @Expose
    @SerializedName("meter_volume_unit")
    private VolumeUnit meterVolumeUnit;

    @Expose
    @SerializedName("network_material")
    private PipeMaterial networkMaterial;

    @Expose
    @SerializedName("pipe_depth")
    private Double pipeDepth;

    @Expose
    @SerializedName("pipe_depth_unit")
    private LengthUnit pipeDepthUnit;

    @Expose
    @SerializedName("pipe_material")
    private PipeMaterial pipeMaterial;

    /**
     * Mapped from pipe_size_value and held in pipeSizeUnit, while pipeSizeInch below holds the
     * inch copy. As with the flow pairs, each side is stored separately.
     */
    @Expose
    @SerializedName("pipe_size_value")
    private Double pipeSize;

    @Expose
    @SerializedName("pipe_size_inch")
    private Double pipeSizeInch;

    @Expose
    @SerializedName("pipe_size_unit")
    private SmallLengthUnit pipeSizeUnit;

    @Expose
    @SerializedName("pm_code")
    private String pmCode;

    @Expose
    @SerializedName("postal_code")
    private String postalCode;

    @Expose
    @SerializedName("pressure_line")
    private Double pressureLine;

    /**
     * Each pressure has a _bar twin beside the value in pressureUnit, for example pressureLine
     * with pressureLineBar. Gson fills both sides independently from their own keys.
     */
    @Expose
    @SerializedName("pressure_line_bar")
    private Double pressureLineBar;

    @Expose
    @SerializedName("pressure_max")
    private Double pressureMax;

    @Expose
    @SerializedName("pressure_max_bar")
    private Double pressureMaxBar;

    @Expose
    @SerializedName("pressure_min")
    private Double pressureMin;

    @Expose
    @SerializedName("pressure_min_bar")
    private Double pressureMinBar;

    @Expose
    @SerializedName("pressure_normal")
    private Double pressureNormal;

    @Expose
    @SerializedName("pressure_normal_bar")
    private Double pressureNormalBar;

    @Expose
    @SerializedName("pressure_unit")
    private PressureUnit pressureUnit;

    @Expose
    @SerializedName("region")
    private String region;

    @Expose
    @SerializedName("type")
    private ReportType reportType;

    @Expose
    @SerializedName("result_success")
    private Boolean resultSuccess;

    @Expose
    @SerializedName("state_province_region")
    private String stateProvinceRegion;

    @Expose
    @SerializedName("surface_material")
    private SurfaceType surfaceMaterial;

    @Expose
    @SerializedName("temperature")
    private Double temperature;

    /**
     * Holds the Celsius copy of temperature, which itself is in temperatureUnit. Neither value is
     * derived from the other.
     */
    @Expose
    @SerializedName("temperature_celsius")
    private Double temperatureCelsius;

    @Expose
    @SerializedName("temperature_unit")
    private TemperatureUnit temperatureUnit;

    /**
     * Gson builds this nested object from the test_data JSON object, following MeterTestKitData's
     * own field mapping.
     */
    @Expose
    @SerializedName("test_data")
    private MeterTestKitData testData;

    @Expose
    @SerializedName("test_volume")
    private Double testVolume;

    /**
     * Holds the litre copy of testVolume and is stored independently of it.
     */
    @Expose
    @SerializedName("test_volume_litre")
    private Double testVolumeLitre;

    @Expose
    @SerializedName("time")
    private String time;

    /**
     * userId is the only camelCase key in this class, so the JSON must spell it exactly that way
     * for this field to be filled.
     */
    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("volume_unit")
    private VolumeUnit volumeUnit;

    @Expose
    @SerializedName("zone")
    private String zone;

    /**
     * Each getter returns its field as stored. Boxed numbers and Booleans come back null when the
     * JSON lacked the key, so callers must check before unboxing.
     */
    public final String getAddressLine1() {
        return this.addressLine1;
    }

    public final ApplicationIndustry getApplicationIndustry() {
        return this.applicationIndustry;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getComment() {
        return this.comment;
    }

    public final String getConsumerName() {
        return this.consumerName;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getDate() {
        return this.date;
    }

    public final Date getDateTimeUTC() {
        return this.dateTimeUTC;
    }

    public final LengthUnit getDepthUnit() {
        return this.depthUnit;
    }

    public final Double getErrorPercentage() {
        return this.errorPercentage;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries changes this report. The
     * list starts empty, but setFiles can replace it with any list, including null.
     */
    public final ArrayList<ReportFile> getFiles() {
        return this.files;
    }

    public final Double getFlowMax() {
        return this.flowMax;
    }

    public final Double getFlowMaxLitrePerMinute() {
        return this.flowMaxLitrePerMinute;
    }

    public final Double getFlowMin() {
        return this.flowMin;
    }

    public final Double getFlowMinLitrePerMinute() {
        return this.flowMinLitrePerMinute;
    }

    public final Double getFlowNormal() {
        return this.flowNormal;
    }

    public final Double getFlowNormalLitrePerMinute() {
        return this.flowNormalLitrePerMinute;
    }

    public final String getFlowType() {
        return this.flowType;
    }

    /**
     * getFlowUnit and setFlowUnit are the only accessors not declared final, so a subclass may
     * override these two while every other accessor stays fixed.
     */
    public FlowRateUnit getFlowUnit() {
        return this.flowUnit;
    }

    public final Boolean getHasExcavationData() {
        return this.hasExcavationData;
    }

    public final Double getHumidity() {
        return this.humidity;
    }

    public final String getId() {
        return this.id;
    }

    public final Double getLeakFlow() {
        return this.leakFlow;
    }

    public final FlowRateUnit getLeakFlowUnit() {
        return this.leakFlowUnit;
    }

    public final MeasurementMethod getLeakMeasuringMethod() {
        return this.leakMeasuringMethod;
    }

    public final LeakSeverity getLeakNoiseLevel() {
        return this.leakNoiseLevel;
    }

    public final LeakCause getLeakReason() {
        return this.leakReason;
    }

    public final LeakLocation getLeakSpot() {
        return this.leakSpot;
    }

    public final LeakType getLeakStyle() {
        return this.leakStyle;
    }

    public final GeoCoordinates getLocation() {
        return this.location;
    }

    public final String getMapNumber() {
        return this.mapNumber;
    }

    public final Float getMapZoomLevel() {
        return this.mapZoomLevel;
    }

    public final Double getMarkerDepth() {
        return this.markerDepth;
    }

    public final MarkerSpot getMarkerSpot() {
        return this.markerSpot;
    }

    public final MarkerType getMarkerType() {
        return this.markerType;
    }

    public final Double getMaxErrorPercentage() {
        return this.maxErrorPercentage;
    }

    public final MetalObject getMetalObject() {
        return this.metalObject;
    }

    public final Double getMetalObjectDepth() {
        return this.metalObjectDepth;
    }

    public final MetalObjectMaterial getMetalObjectMaterial() {
        return this.metalObjectMaterial;
    }

    public final Double getMeterFinalValue() {
        return this.meterFinalValue;
    }

    public final Double getMeterInitialValue() {
        return this.meterInitialValue;
    }

    public final String getMeterManufacturer() {
        return this.meterManufacturer;
    }

    public final String getMeterNumber() {
        return this.meterNumber;
    }

    public final VolumeUnit getMeterTestVolumeUnit() {
        return this.meterTestVolumeUnit;
    }

    public final Double getMeterVolumeLitre() {
        return this.meterVolumeLitre;
    }

    public final VolumeUnit getMeterVolumeUnit() {
        return this.meterVolumeUnit;
    }

    public final PipeMaterial getNetworkMaterial() {
        return this.networkMaterial;
    }

    public final Double getPipeDepth() {
        return this.pipeDepth;
    }

    public final LengthUnit getPipeDepthUnit() {
        return this.pipeDepthUnit;
    }

    public final PipeMaterial getPipeMaterial() {
        return this.pipeMaterial;
    }

    public final Double getPipeSize() {
        return this.pipeSize;
    }

    public final Double getPipeSizeInch() {
        return this.pipeSizeInch;
    }

    public final SmallLengthUnit getPipeSizeUnit() {
        return this.pipeSizeUnit;
    }

    public final String getPmCode() {
        return this.pmCode;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final Double getPressureLine() {
        return this.pressureLine;
    }

    public final Double getPressureLineBar() {
        return this.pressureLineBar;
    }

    public final Double getPressureMax() {
        return this.pressureMax;
    }

    public final Double getPressureMaxBar() {
        return this.pressureMaxBar;
    }

    public final Double getPressureMin() {
        return this.pressureMin;
    }

    public final Double getPressureMinBar() {
        return this.pressureMinBar;
    }

    public final Double getPressureNormal() {
        return this.pressureNormal;
    }

    public final Double getPressureNormalBar() {
        return this.pressureNormalBar;
    }

    public final PressureUnit getPressureUnit() {
        return this.pressureUnit;
    }

    public final String getRegion() {
        return this.region;
    }

    public final ReportType getReportType() {
        return this.reportType;
    }

    public final Boolean getResultSuccess() {
        return this.resultSuccess;
    }

    public final String getStateProvinceRegion() {
        return this.stateProvinceRegion;
    }

    public final SurfaceType getSurfaceMaterial() {
        return this.surfaceMaterial;
    }

    public final Double getTemperature() {
        return this.temperature;
    }

    public final Double getTemperatureCelsius() {
        return this.temperatureCelsius;
    }

    public final TemperatureUnit getTemperatureUnit() {
        return this.temperatureUnit;
    }

    public final MeterTestKitData getTestData() {
        return this.testData;
    }

    public final Double getTestVolume() {
        return this.testVolume;
    }

    public final Double getTestVolumeLitre() {
        return this.testVolumeLitre;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final VolumeUnit getVolumeUnit() {
        return this.volumeUnit;
    }

    public final String getZone() {
        return this.zone;
    }

    /**
     * Returns true for any non-null id, whatever its content. It tells only whether an id was set
     * or parsed, and the blank fallback report answers false.
     */
    public final boolean hasId() {
        return this.id != null;
    }

    public final void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public final void setApplicationIndustry(ApplicationIndustry applicationIndustry) {
        this.applicationIndustry = applicationIndustry;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDateTimeUTC(Date dateTimeUTC) {
        this.dateTimeUTC = dateTimeUTC;
    }

    public final void setDepthUnit(LengthUnit depthUnit) {
        this.depthUnit = depthUnit;
    }

    public final void setErrorPercentage(Double errorPercentage) {
        this.errorPercentage = errorPercentage;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through this
     * report. Passing null removes the empty-list default that getFiles otherwise returns.
     */
    public final void setFiles(ArrayList<ReportFile> files) {
        this.files = files;
    }

    public final void setFlowMax(Double flowMax) {
        this.flowMax = flowMax;
    }

    public final void setFlowMaxLitrePerMinute(Double flowMaxLitrePerMinute) {
        this.flowMaxLitrePerMinute = flowMaxLitrePerMinute;
    }

    public final void setFlowMin(Double flowMin) {
        this.flowMin = flowMin;
    }

    public final void setFlowMinLitrePerMinute(Double flowMinLitrePerMinute) {
        this.flowMinLitrePerMinute = flowMinLitrePerMinute;
    }

    public final void setFlowNormal(Double flowNormal) {
        this.flowNormal = flowNormal;
    }

    public final void setFlowNormalLitrePerMinute(Double flowNormalLitrePerMinute) {
        this.flowNormalLitrePerMinute = flowNormalLitrePerMinute;
    }

    public final void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    /**
     * Overridable like getFlowUnit, and it changes only this field. The flow values and their
     * litre-per-minute copies keep their numbers.
     */
    public void setFlowUnit(FlowRateUnit flowUnit) {
        this.flowUnit = flowUnit;
    }

    public final void setHasExcavationData(Boolean hasExcavationData) {
        this.hasExcavationData = hasExcavationData;
    }

    public final void setHumidity(Double humidity) {
        this.humidity = humidity;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLeakFlow(Double leakFlow) {
        this.leakFlow = leakFlow;
    }

    public final void setLeakFlowUnit(FlowRateUnit leakFlowUnit) {
        this.leakFlowUnit = leakFlowUnit;
    }

    public final void setLeakMeasuringMethod(MeasurementMethod leakMeasuringMethod) {
        this.leakMeasuringMethod = leakMeasuringMethod;
    }

    public final void setLeakNoiseLevel(LeakSeverity leakNoiseLevel) {
        this.leakNoiseLevel = leakNoiseLevel;
    }

    /**
     * Passing null here replaces the LeakCause.NULL default with Java null, so the default holds
     * only while callers avoid passing null.
     */
    public final void setLeakReason(LeakCause leakReason) {
        this.leakReason = leakReason;
    }

    public final void setLeakSpot(LeakLocation leakSpot) {
        this.leakSpot = leakSpot;
    }

    public final void setLeakStyle(LeakType leakStyle) {
        this.leakStyle = leakStyle;
    }

    public final void setLocation(GeoCoordinates location) {
        this.location = location;
    }

    public final void setMapNumber(String mapNumber) {
        this.mapNumber = mapNumber;
    }

    public final void setMapZoomLevel(Float mapZoomLevel) {
        this.mapZoomLevel = mapZoomLevel;
    }

    public final void setMarkerDepth(Double markerDepth) {
        this.markerDepth = markerDepth;
    }

    public final void setMarkerSpot(MarkerSpot markerSpot) {
        this.markerSpot = markerSpot;
    }

    public final void setMarkerType(MarkerType markerType) {
        this.markerType = markerType;
    }

    public final void setMaxErrorPercentage(Double maxErrorPercentage) {
        this.maxErrorPercentage = maxErrorPercentage;
    }

    public final void setMetalObject(MetalObject metalObject) {
        this.metalObject = metalObject;
    }

    public final void setMetalObjectDepth(Double metalObjectDepth) {
        this.metalObjectDepth = metalObjectDepth;
    }

    public final void setMetalObjectMaterial(MetalObjectMaterial metalObjectMaterial) {
        this.metalObjectMaterial = metalObjectMaterial;
    }

    public final void setMeterFinalValue(Double meterFinalValue) {
        this.meterFinalValue = meterFinalValue;
    }

    public final void setMeterInitialValue(Double meterInitialValue) {
        this.meterInitialValue = meterInitialValue;
    }

    public final void setMeterManufacturer(String meterManufacturer) {
        this.meterManufacturer = meterManufacturer;
    }

    public final void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public final void setMeterTestVolumeUnit(VolumeUnit meterTestVolumeUnit) {
        this.meterTestVolumeUnit = meterTestVolumeUnit;
    }

    public final void setMeterVolumeLitre(Double meterVolumeLitre) {
        this.meterVolumeLitre = meterVolumeLitre;
    }

    public final void setMeterVolumeUnit(VolumeUnit meterVolumeUnit) {
        this.meterVolumeUnit = meterVolumeUnit;
    }

    public final void setNetworkMaterial(PipeMaterial networkMaterial) {
        this.networkMaterial = networkMaterial;
    }

    public final void setPipeDepth(Double pipeDepth) {
        this.pipeDepth = pipeDepth;
    }

    public final void setPipeDepthUnit(LengthUnit pipeDepthUnit) {
        this.pipeDepthUnit = pipeDepthUnit;
    }

    public final void setPipeMaterial(PipeMaterial pipeMaterial) {
        this.pipeMaterial = pipeMaterial;
    }

    public final void setPipeSize(Double pipeSize) {
        this.pipeSize = pipeSize;
    }

    public final void setPipeSizeInch(Double pipeSizeInch) {
        this.pipeSizeInch = pipeSizeInch;
    }

    public final void setPipeSizeUnit(SmallLengthUnit pipeSizeUnit) {
        this.pipeSizeUnit = pipeSizeUnit;
    }

    public final void setPmCode(String pmCode) {
        this.pmCode = pmCode;
    }

    public final void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public final void setPressureLine(Double pressureLine) {
        this.pressureLine = pressureLine;
    }

    /**
     * Changes only the bar copy, leaving pressureLine and pressureUnit as they were, so a caller
     * converting a pressure sets both fields itself.
     */
    public final void setPressureLineBar(Double pressureLineBar) {
        this.pressureLineBar = pressureLineBar;
    }

    public final void setPressureMax(Double pressureMax) {
        this.pressureMax = pressureMax;
    }

    public final void setPressureMaxBar(Double pressureMaxBar) {
        this.pressureMaxBar = pressureMaxBar;
    }

    public final void setPressureMin(Double pressureMin) {
        this.pressureMin = pressureMin;
    }

    public final void setPressureMinBar(Double pressureMinBar) {
        this.pressureMinBar = pressureMinBar;
    }

    public final void setPressureNormal(Double pressureNormal) {
        this.pressureNormal = pressureNormal;
    }

    public final void setPressureNormalBar(Double pressureNormalBar) {
        this.pressureNormalBar = pressureNormalBar;
    }

    public final void setPressureUnit(PressureUnit pressureUnit) {
        this.pressureUnit = pressureUnit;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final void setReportType(ReportType reportType) {
        this.reportType = reportType;
    }

    public final void setResultSuccess(Boolean resultSuccess) {
        this.resultSuccess = resultSuccess;
    }

    public final void setStateProvinceRegion(String stateProvinceRegion) {
        this.stateProvinceRegion = stateProvinceRegion;
    }

    public final void setSurfaceMaterial(SurfaceType surfaceMaterial) {
        this.surfaceMaterial = surfaceMaterial;
    }

    public final void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    /**
     * Like the bar setters, this changes only the Celsius copy and never recomputes temperature.
     */
    public final void setTemperatureCelsius(Double temperatureCelsius) {
        this.temperatureCelsius = temperatureCelsius;
    }

    public final void setTemperatureUnit(TemperatureUnit temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public final void setTestData(MeterTestKitData testData) {
        this.testData = testData;
    }

    public final void setTestVolume(Double testVolume) {
        this.testVolume = testVolume;
    }

    public final void setTestVolumeLitre(Double testVolumeLitre) {
        this.testVolumeLitre = testVolumeLitre;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    /**
     * Whatever is stored here is written under the camelCase key userId when the report is
     * serialized back to JSON.
     */
    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setVolumeUnit(VolumeUnit volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public final void setZone(String zone) {
        this.zone = zone;
    }

    /**
     * Holds the parsing helper exposed as Companion. Its constructor is private, so Factory
     * instances can be created only inside Report, and Companion is the one it creates.
     */
    public static final class Factory {
        private Factory() {
        }

        // Falls back to an empty report when the JSON cannot be parsed.
        public final Report fromGson(String gsonStringData) {
            // Creates a new default Gson on every call, so nothing is cached between parses. With
            // default settings, @Expose is ignored and the field annotations alone control the
            // mapping.
            try {
                // For example, the input {"city":"Oslo"} gives a Report with city set, files
                // empty, and leakReason and leakSpot at their NULL constants. A null input returns
                // null rather than a Report, so callers still need a null check despite the
                // fallback below. A JSON array instead of an object also raises
                // JsonSyntaxException and reaches the fallback.
                return new com.google.gson.Gson().fromJson(gsonStringData, Report.class);
            } catch (JsonSyntaxException unused) {
                // The fallback has every field null except files, which is an empty list, and
                // leakReason and leakSpot, which hold their NULL constants. Because id is null,
                // hasId() returns false, which sets it apart from any parsed report that carried
                // an id.
                return new Report();
            }
        }
    }

    /**
     * The single shared Factory through which convertReportString and outside callers reach
     * fromGson. It keeps no fields, so concurrent calls share nothing but this instance.
     */
    public static final Factory Companion = new Factory();
}
