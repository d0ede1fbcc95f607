/*
 * Checks the one-line result summary of a single meter test item. Every item represents 10 L
 * through the meter, but each one runs at a different flow rate and unit. The summary names the
 * flow zone that the rate falls into, using the rated flows of a default kit. It then passes or
 * fails the 3.0 % error against the limit that the accuracy class allows in that zone. The summary
 * leaves the verdict blank when the rate is outside Q1 to Q4 or when no error can be computed.
 */
package ca.zennera.smartassistant.models.meter_test;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import meters.MaximumPermissibleError;
import meters.MeterFlowRatesCalculator;
import org.junit.Test;
import units.FlowRateUnit;
import units.VolumeUnit;

public class TestItemTest {

    // 10 L run through the meter, which reads 10.3 L: an error of indication of 3.0 %.
    private static TestItem item(double flowRate, FlowRateUnit unit) {
        TestItem item = new TestItem();
        item.setActualFlowRate(flowRate);
        item.setFlowRateUnit(unit);
        item.setActualVolume(10.0);
        item.setActualVolumeUnit(VolumeUnit.LITRE);
        item.setInitialReadingVolume(new BigDecimal("100"));
        item.setFinalReadingVolume(new BigDecimal("110.3"));
        item.setReadingVolumeUnit(VolumeUnit.LITRE);
        return item;
    }

    private static String summary(TestItem item, AccuracyClass accuracyClass) {
        // Default kit: Q3 2.5 m3/h, R160, so Q1 0.0156, Q2 0.025 and Q4 3.125 m3/h.
        MeterTestKitData kit = new MeterTestKitData();
        // All expected strings begin with "Test 1" with this final argument of 0.
        return item.getTestSummary(new MaximumPermissibleError(accuracyClass), new MeterFlowRatesCalculator(kit), 0);
    }

    @Test
    public void judgesTheErrorOfIndicationAgainstTheZoneOfItsFlowRate() {
        // 0.02 m3/h lies between Q1 0.0156 and Q2 0.025, and class 2 passes a 3.0 % error there.
        TestItem lowerZone = item(0.02, FlowRateUnit.CUBIC_METER_PER_HOUR);
        assertEquals(3.0, lowerZone.getErrorOfIndication(), 0);
        assertEquals("Test 1  3.0%   BETWEEN_Q1_Q2  Passed \u2713", summary(lowerZone, AccuracyClass.ACCURACY_CLASS_2));
        // 2500 L/h is Q3, in the upper zone where class 2 allows 2 %.
        assertEquals("Test 1  3.0%   Q3  Failed \u2717", summary(item(2500, FlowRateUnit.LITRE_PER_HOUR), AccuracyClass.ACCURACY_CLASS_2));
        // Class 1 allows 3 % at Q1, the limit itself included.
        assertEquals("Test 1  3.0%   Q1  Passed \u2713", summary(item(0.0156, FlowRateUnit.CUBIC_METER_PER_HOUR), AccuracyClass.ACCURACY_CLASS_1));
        // 3 m3/h lies between Q3 2.5 and Q4 3.125, where class 1 does not accept 3.0 %.
        assertEquals("Test 1  3.0%   BETWEEN_Q3_Q4  Failed \u2717", summary(item(3, FlowRateUnit.CUBIC_METER_PER_HOUR), AccuracyClass.ACCURACY_CLASS_1));
    }

    @Test
    public void leavesTheResultOpenOutsideTheRatedFlowsOrWithoutAnError() {
        // 0.01 m3/h is under Q1 0.0156, so the zone is named and the verdict is left as blank
        // spaces.
        assertEquals("Test 1  3.0%   BELOW_Q1   ", summary(item(0.01, FlowRateUnit.CUBIC_METER_PER_HOUR), AccuracyClass.ACCURACY_CLASS_2));
        // 60 L/min is 3.6 m3/h, above Q4 3.125.
        assertEquals("Test 1  3.0%   ABOVE_Q4   ", summary(item(60, FlowRateUnit.LITRE_PER_MIN), AccuracyClass.ACCURACY_CLASS_2));
        TestItem noVolume = item(2.5, FlowRateUnit.CUBIC_METER_PER_HOUR);
        // Without the actual volume the error cannot be computed, so "-" takes the percentage's
        // place, yet the zone is still found from the 2.5 m3/h rate.
        noVolume.setActualVolume(null);
        assertEquals("Test 1  -%   Q3   ", summary(noVolume, AccuracyClass.ACCURACY_CLASS_2));
    }
}
