package meters;

import app.math.NumberUtils;
import ca.zennera.smartassistant.models.meter_test.MeterTestKitData;

/**
 * The meter's flow rates in m3/h after ISO 4064: Q3 is the permanent flow rate, Q1 = Q3 / R,
 * Q2 = 1.6 Q1 and Q4 = 1.25 Q3. Each is rounded to four decimals, as the flow rate converter
 * rounds the measured flow, so a test run at a listed rate matches it exactly.
 */
public final class MeterFlowRatesCalculator {
    private final double permanentFlowRate;
    private final int q3q1Ratio;

    public MeterFlowRatesCalculator(MeterTestKitData meterData) {
        this.permanentFlowRate = meterData.getPermanentFlowRate();
        this.q3q1Ratio = meterData.getQ3q1Ratio();
    }

    public double getQ1() {
        // Example: Q3 = 2.5 and R = 160 give Q1 = 0.015625, rounded to 0.0156; Q4 = 3.125.
        return NumberUtils.round(permanentFlowRate / q3q1Ratio, 4);
    }

    public double getQ2() {
        // Computed from Q3, not from the rounded Q1, so rounding happens once: 1.6 × 2.5 / 160 =
        // 0.025.
        return NumberUtils.round(1.6 * permanentFlowRate / q3q1Ratio, 4);
    }

    public double getQ3() {
        return NumberUtils.round(permanentFlowRate, 4);
    }

    public double getQ4() {
        return NumberUtils.round(1.25 * permanentFlowRate, 4);
    }
}
