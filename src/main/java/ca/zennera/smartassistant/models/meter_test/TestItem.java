/*
 * Holds one flow test on a meter: the flow rate, the true volume, the start and end readings and
 * the pressures, each with its unit and each possibly null. The error of indication compares the
 * difference between the readings with the true volume, after both are converted to litres. The
 * flow rate, converted to m3/h, is placed in a band against the Q1..Q4 points of a caller-supplied
 * calculator. That band picks the lower or upper zone limit of a caller-supplied permissible
 * error, and getTestSummary joins the error, band and pass state into one line.
 */
package ca.zennera.smartassistant.models.meter_test;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.units.FlowRateConverter;
import app.units.VolumeConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.jvm.internal.Intrinsics;

import meters.MaximumPermissibleError;
import meters.MeterFlowRatesCalculator;

import units.FlowRateUnit;
import units.PressureUnit;
import units.VolumeUnit;

@Keep
public final class TestItem {
  @Expose
  @SerializedName("actual_flow_rate")
  private Double actualFlowRate;
  @Expose
  @SerializedName("actual_volume")
  private Double actualVolume;
  @Expose
  @SerializedName("actual_volume_unit")
  private VolumeUnit actualVolumeUnit;
  @Expose
  @SerializedName("final_reading_volume")
  private BigDecimal finalReadingVolume;
  @Expose
  @SerializedName("flow_rate_unit")
  private FlowRateUnit flowRateUnit;
  @Expose
  @SerializedName("initial_reading_volume")
  private BigDecimal initialReadingVolume;
  @Expose
  @SerializedName("initial_supply_pressure")
  private Double initialSupplyPressure;
  @Expose
  @SerializedName("pressure_unit")
  private PressureUnit pressureUnit;
  @Expose
  @SerializedName("reading_volume_unit")
  private VolumeUnit readingVolumeUnit;
  @Expose
  @SerializedName("working_pressure")
  private Double workingPressure;


  /**
   * Converts the true volume to litres so it can be compared with the indicated volume.
   */
  private final Double calculateActualVolumeLitre() {
    return (new VolumeConverter(null)).convert(this.actualVolume, this.actualVolumeUnit, VolumeUnit.LITRE);
  }

  /**
   * Walks Q1..Q4 in order and returns the first band the rate falls below or lands exactly on. If
   * the points were 0.1, 0.16, 2.5 and 3.125 and the rate 1.0 m3/h, it would pass Q1 and Q2, stop
   * at i=2 and return values()[4], which is BETWEEN_Q2_Q3. A rate above every point gives
   * ABOVE_Q4, and a null converted rate gives null.
   */
  private final FlowRateRange getFlowRateType(MeterFlowRatesCalculator calculator) {
    Double flowRate = this.getFlowRateToCubicMeterPerHour(this.actualFlowRate, this.flowRateUnit);
    if (flowRate == null) {
      return null;
    }
    // Bands follow FlowRateRange's order: below each Q comes before it, an exact match is the Q.
    double[] flowRates = {calculator.getQ1(), calculator.getQ2(), calculator.getQ3(), calculator.getQ4()};
    for (int i = 0; i < flowRates.length; i++) {
      if (flowRate < flowRates[i]) {
        return FlowRateRange.values()[2 * i];
      }
      // This is exact double equality, so a rate only counts as sitting on a Q point when it
      // matches that point exactly.
      if (flowRate == flowRates[i]) {
        return FlowRateRange.values()[2 * i + 1];
      }
    }
    return FlowRateRange.ABOVE_Q4;
  }

  /**
   * Takes the indicated volume (final minus initial reading) and converts it from the reading unit
   * to litres; when a reading is missing, null is passed to the converter.
   */
  private final Double getIndicatedVolumeLitre() {
    VolumeConverter converter = new VolumeConverter(null);
    BigDecimal indicatedVolume = this.getIndicatedVolume();
    return converter.convert(indicatedVolume != null ? indicatedVolume.doubleValue() : null, this.readingVolumeUnit, VolumeUnit.LITRE);
  }

  /**
   * Gives the pass state as a tick or a cross, or as a single space when the test cannot be
   * judged.
   */
  private final String getTestState(MaximumPermissibleError maximumPermissibleError, MeterFlowRatesCalculator calculator) {
    Boolean passed = this.testIsPassed(maximumPermissibleError, calculator);
    if (passed == null) {
      return " ";
    } else {
      return passed ? "Passed \u2713" : "Failed \u2717";
    }
  }

  /**
   * Q1 and the band between Q1 and Q2 use the lower zone limit; Q2 up to Q4 fall to the default
   * branch and use the upper zone limit.
   */
  private final Boolean testIsPassed(MaximumPermissibleError maximumPermissibleError, MeterFlowRatesCalculator calculator) {
    FlowRateRange flowRateType = this.getFlowRateType(calculator);
    Double error = this.getErrorOfIndication();
    if (flowRateType == null || error == null) {
      return null;
    }
    // No permissible error is set outside Q1..Q4, so such a test stays undetermined.
    switch (flowRateType) {
      case BELOW_Q1:
      case ABOVE_Q4:
        return null;
      case Q1:
      case BETWEEN_Q1_Q2:
        return this.testIsPassed(error, maximumPermissibleError.getLowerZoneError());
      default:
        return this.testIsPassed(error, maximumPermissibleError.getUpperZoneError());
    }
  }

  /**
   * The bound on the error's magnitude is inclusive: with a limit of 2, errors of -2.0 and 2.0
   * pass and 2.01 fails.
   */
  private final boolean testIsPassed(double error, int limit) {
    return Math.abs(error) <= limit;
  }

  public final Double getActualFlowRate() {
    return this.actualFlowRate;
  }

  public final Double getActualVolume() {
    return this.actualVolume;
  }

  public final VolumeUnit getActualVolumeUnit() {
    return this.actualVolumeUnit;
  }

  /**
   * Gives the percentage error of the indicated volume relative to the true volume, or null when
   * the true volume is zero, which avoids a division by zero. For a true 10 L and an indicated
   * 10.2 L it gives (10.2 - 10) / 10 * 100 = 2.0.
   */
  public final Double getErrorOfIndication() {
    Double actualLitre = this.calculateActualVolumeLitre();
    Double indicatedLitre = this.getIndicatedVolumeLitre();
    Double error = actualLitre != null && indicatedLitre != null && actualLitre.doubleValue() != 0 ? (indicatedLitre - actualLitre) / actualLitre * 100 : null;
    if (error == null) {
      return null;
    }
    // Percentage rounded to two decimals
    return new BigDecimal(error.doubleValue()).setScale(2, RoundingMode.HALF_UP).doubleValue();
  }

  public final BigDecimal getFinalReadingVolume() {
    return this.finalReadingVolume;
  }

  /**
   * Public helper that puts any flow rate into m3/h, the unit in which the Q points are compared.
   */
  public final Double getFlowRateToCubicMeterPerHour(Double flowRate, FlowRateUnit unit) {
    return (new FlowRateConverter(null)).convert(flowRate, unit, FlowRateUnit.CUBIC_METER_PER_HOUR);
  }

  public final FlowRateUnit getFlowRateUnit() {
    return this.flowRateUnit;
  }

  /**
   * Keeps the difference between the readings as a BigDecimal for exact subtraction. It is null
   * when either reading is missing and negative when the final reading is below the initial one.
   */
  public final BigDecimal getIndicatedVolume() {
    BigDecimal initialReading = this.initialReadingVolume;
    BigDecimal finalReading = this.finalReadingVolume;
    BigDecimal indicatedVolume = null;
    if (initialReading != null && finalReading != null) {
      indicatedVolume = finalReading.subtract(initialReading);
      return indicatedVolume;
    } else {
      return indicatedVolume;
    }
  }

  public final BigDecimal getInitialReadingVolume() {
    return this.initialReadingVolume;
  }

  public final Double getInitialSupplyPressure() {
    return this.initialSupplyPressure;
  }

  public final PressureUnit getPressureUnit() {
    return this.pressureUnit;
  }

  public final VolumeUnit getReadingVolumeUnit() {
    return this.readingVolumeUnit;
  }

  /**
   * Produces a line such as "Test 1  2.0%   BETWEEN_Q2_Q3  Passed ✓". testIndex is zero-based and
   * shown plus one; a missing error prints "-" and a missing band prints a space.
   */
  public final String getTestSummary(MaximumPermissibleError maximumPermissibleError, MeterFlowRatesCalculator meterFlowRatesCalculator, int testIndex) {
    // Both collaborators are required, and a null one is rejected before any work is done.
    Intrinsics.checkNotNullParameter(maximumPermissibleError, "maximumPermissibleError");
    Intrinsics.checkNotNullParameter(meterFlowRatesCalculator, "meterFlowRatesCalculator");
    FlowRateRange flowRateType = this.getFlowRateType(meterFlowRatesCalculator);
    Double errorOfIndication = this.getErrorOfIndication();
    String summary = (new StringBuilder()).append("Test ").append(testIndex + 1).append("  ").append(errorOfIndication == null ? "-" : errorOfIndication).append("%   ").append(flowRateType == null ? " " : flowRateType).append("  ").toString();
    String testState = this.getTestState(maximumPermissibleError, meterFlowRatesCalculator);
    if (testState == null) {
      testState = "";
    }

    return summary + testState;

  }

  public final Double getWorkingPressure() {
    return this.workingPressure;
  }

  public final void setActualFlowRate(Double actualFlowRate) {
    this.actualFlowRate = actualFlowRate;
  }

  public final void setActualVolume(Double actualVolume) {
    this.actualVolume = actualVolume;
  }

  public final void setActualVolumeUnit(VolumeUnit actualVolumeUnit) {
    this.actualVolumeUnit = actualVolumeUnit;
  }

  public final void setFinalReadingVolume(BigDecimal finalReadingVolume) {
    this.finalReadingVolume = finalReadingVolume;
  }

  public final void setFlowRateUnit(FlowRateUnit flowRateUnit) {
    this.flowRateUnit = flowRateUnit;
  }

  public final void setInitialReadingVolume(BigDecimal initialReadingVolume) {
    this.initialReadingVolume = initialReadingVolume;
  }

  public final void setInitialSupplyPressure(Double initialSupplyPressure) {
    this.initialSupplyPressure = initialSupplyPressure;
  }

  public final void setPressureUnit(PressureUnit pressureUnit) {
    this.pressureUnit = pressureUnit;
  }

  public final void setReadingVolumeUnit(VolumeUnit readingVolumeUnit) {
    this.readingVolumeUnit = readingVolumeUnit;
  }

  public final void setWorkingPressure(Double workingPressure) {
    this.workingPressure = workingPressure;
  }
}
