package leak;

/**
 * Where on the network the leak was found. NULL is the report's default until a spot is picked.
 */
public enum LeakLocation {
    CAP,
    GROUND_SURFACE,
    FIRE_HYDRANT,
    MAIN_PIPE,
    MAIN_VALVE,
    METER,
    SERVICE_PIPE,
    SERVICE_VALVE,
    T_SERVICE,
    VALVE,
    OTHER,
    /**
     * Listed in the wizard after OTHER, since every constant is offered.
     */
    NULL
}
