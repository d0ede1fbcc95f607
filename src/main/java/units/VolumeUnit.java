package units;

/**
 * Volume units. The weight is how many of the unit make one litre.
 */
public enum VolumeUnit {
    LITRE(1.0),
    CUBIC_METER(0.001),
    /**
     * A US gallon is 3.785411784 L, so one litre is about 0.2642 gallons.
     */
    US_GALLON(1 / 3.785411784),
    IMP_GALLON(1 / 4.54609);

    private final Number unitWeight;

    VolumeUnit(Number unitWeight) {
        this.unitWeight = unitWeight;
    }

    public Number getUnitWeight() {
        return unitWeight;
    }
}
