package app.units;

/**
 * Class that converts any numeric unit to a target unit.
 * @param <T> the enum type of the supported units.
 */
public abstract class UnitConverter<T> {
    /**
     * Function that converts a specific numeric value from an input given unit to an output given unit.
     * @param value The value to be converted.
     * @param inputUnit The original unit of the value provided.
     * @param outputUnit The desired unit of the value provided.
     * @return The converted value if the inputs are valid, null otherwise.
     */
    public abstract Double convert(Double value, T inputUnit, T outputUnit);

    /**
     * Function that return a description of the provided unit.
     * @param unit The unit to obtain the description from.
     * @return The unit label if the context and unit are valid, an empty string otherwise.
     */
    public abstract String getLabel(T unit);

    /**
     * Function that converts a specific numeric value from an input given unit to an output given unit and adds a formatted label.
     * @param value The value to be converted.
     * @param inputUnit The original unit of the value provided.
     * @param outputUnit The desired unit of the value provided.
     * @return The converted value formatted as a string, or null if any input is null.
     */
    public final String format(Double value, T inputUnit, T outputUnit) {
        // Guards before convert so a null never reaches the subclass or string concatenation.
        if (value == null || inputUnit == null || outputUnit == null) {
            return null;
        }
        // A null from convert is concatenated as the text "null", and an unknown label leaves a
        // trailing space.
        return convert(value, inputUnit, outputUnit) + " " + getLabel(outputUnit);
    }
}
