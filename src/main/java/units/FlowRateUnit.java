package units;

/**
 * Flow rate units. The weight is how many of the unit make one cubic meter per hour (a US gallon
 * is 3.785411784 L, an imperial gallon 4.54609 L, a foot 0.3048 m).
 */
public enum FlowRateUnit {
    /**
     * 1000.0 keeps the division in doubles, where 1000 / 60 would truncate to 16. One m³/h is
     * about 16.667 L/min.
     */
    LITRE_PER_MIN(1000.0 / 60),
    US_GPM(1000 / 3.785411784 / 60),
    IMPERIAL_GPM(1000 / 4.54609 / 60),
    LITRE_PER_SEC(1000.0 / 3600),
    /**
     * A cubic foot is 0.3048³ ≈ 0.0283168 m³, so one m³/h is about 35.3147 / 3600 ≈ 0.00981 ft³/s.
     */
    CUBIC_FEET_PER_SEC(1 / (0.3048 * 0.3048 * 0.3048) / 3600),
    CUBIC_METER_PER_SEC(1.0 / 3600),
    CUBIC_METER_PER_MIN(1.0 / 60),
    CUBIC_METER_PER_HOUR(1.0),
    LITRE_PER_HOUR(1000.0);

    private final Number unitWeight;

    FlowRateUnit(Number unitWeight) {
        this.unitWeight = unitWeight;
    }

    public Number getUnitWeight() {
        return unitWeight;
    }
}
