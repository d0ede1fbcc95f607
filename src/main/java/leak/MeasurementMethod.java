package leak;

/**
 * How the leak flow was measured.
 */
public enum MeasurementMethod {
    /**
     * Renaming a constant loses it in reports saved by name through Gson.
     */
    SCALED_CONTAINER,
    CAVITY_VOLUME,
    MEASURING_INSTRUMENT,
    OTHER
}
