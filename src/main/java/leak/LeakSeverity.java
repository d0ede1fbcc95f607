package leak;

/**
 * How loud the leak noise is.
 */
public enum LeakSeverity {
    /**
     * Offered in this order in the wizard, after its placeholder entry.
     */
    LOW,
    MEDIUM,
    HIGH
}
