/*
 * Ascending flow bands; TestItem indexes them by position, so order matters.
 */
package ca.zennera.smartassistant.models.meter_test;

public enum FlowRateRange {
    BELOW_Q1,
    Q1,
    BETWEEN_Q1_Q2,
    Q2,
    BETWEEN_Q2_Q3,
    Q3,
    BETWEEN_Q3_Q4,
    Q4,
    ABOVE_Q4
}
