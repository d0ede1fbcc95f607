package leak;

/**
 * Why the pipe leaked. NULL is the report's default until a cause is picked.
 */
public enum LeakCause {
    CONSTRUCTION,
    CORROSION,
    TRAFFIC_LOAD,
    TREE_ROOT,
    WATER_PRESSURE,
    OTHER,
    /**
     * The wizard lists every constant in declaration order, so NULL is offered after OTHER.
     */
    NULL
}
