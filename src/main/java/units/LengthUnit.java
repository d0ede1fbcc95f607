package units;

/**
 * Length units. The weight is how many of the unit make one meter.
 */
public enum LengthUnit {
    MILLIMETER(1000.0),
    CENTIMETER(100.0),
    /**
     * A foot is 0.3048 m, so one meter is about 3.2808 feet.
     */
    FOOT(1 / 0.3048),
    INCH(1 / 0.0254);

    private final Number unitWeight;

    LengthUnit(Number unitWeight) {
        this.unitWeight = unitWeight;
    }

    public Number getUnitWeight() {
        return unitWeight;
    }
}
