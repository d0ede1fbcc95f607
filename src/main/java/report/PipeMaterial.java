package report;

/**
 * What the pipe is made of.
 */
public enum PipeMaterial {
    ABS,
    ASBESTOS,
    BRASS,
    CPVC,
    COPPER,
    DIP,
    GALVANIZED_STEEL,
    GRP,
    PE,
    PP,
    PVC,
    STAINLESS_STEEL,
    STEEL,
    OTHER
}
