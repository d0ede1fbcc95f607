package units;

/**
 * A report field type; no code names a constant or converts between its units yet.
 */
public enum PressureUnit {
}
