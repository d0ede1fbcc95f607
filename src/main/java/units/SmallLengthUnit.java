package units;

/**
 * Small length units, for pipe sizes. The weight is how many of the unit make one millimeter.
 */
public enum SmallLengthUnit {
    MILLIMETER(1.0),
    /**
     * An inch is 25.4 mm, so one millimeter is about 0.03937 inches.
     */
    INCH(1 / 25.4);

    private final Number unitWeight;

    SmallLengthUnit(Number unitWeight) {
        this.unitWeight = unitWeight;
    }

    public Number getUnitWeight() {
        return unitWeight;
    }
}
